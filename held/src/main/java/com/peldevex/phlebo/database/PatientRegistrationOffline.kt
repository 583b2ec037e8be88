package com.peldevex.phlebo.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.peldevex.phlebo.network.request.patient.Attributes

import d.e.d.c0.b

/**
 * attributes is stored in one column, so Room needs a type converter for Attributes.
 */
@Entity(tableName = "PatientRegistration")
data class PatientRegistrationOffline(

    @PrimaryKey
    var tempPatientId: String = "",

    @b("attributes")
    @ColumnInfo(name = "attributes")
    var attributes: Attributes? = null

)
