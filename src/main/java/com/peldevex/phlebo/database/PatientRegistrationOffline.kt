/*
 * Queued patient registration stored in the PatientRegistration table, keyed by a temporary
 * patient id and carrying its attributes under the Gson name "attributes".
 */
package com.peldevex.phlebo.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.peldevex.phlebo.network.request.patient.Attributes

import com.google.gson.annotations.SerializedName

@Entity(tableName = "PatientRegistration")
data class PatientRegistrationOffline(

    @PrimaryKey
    var tempPatientId: String = "",

    @SerializedName("attributes")
    @ColumnInfo(name = "attributes")
    var attributes: Attributes? = null

)
