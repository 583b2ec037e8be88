/*
 * Occupation row stored in the occupations table, keyed by its string id, and Parcelable so it can
 * travel in Android bundles.
 */
package com.peldevex.phlebo.database

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "occupations")
data class OccupationData(

    @PrimaryKey
    var id : String = "",

    var description : String? = null,

    var name : String? = null
) : Parcelable
