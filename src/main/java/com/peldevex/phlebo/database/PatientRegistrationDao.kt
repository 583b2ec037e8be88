package com.peldevex.phlebo.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Pending registration requests keyed by tempPatientId. Plain insert has no conflict strategy, so
 * a repeated tempPatientId fails with a constraint error. updatePatientId rekeys the row to
 * patientId.
 */
@Dao
interface PatientRegistrationDao {

    /** Insert patient registration request in offline db **/
    @Insert
    suspend fun insert(patientRegistrations: PatientRegistrationOffline) : Long

    /** Get patient registration requests from offline db **/
    @Query("SELECT * from PatientRegistration")
    suspend fun getPatientRegistrations() : List<PatientRegistrationOffline>

    /** Get patient registration request from offline db **/
    @Query("SELECT * from PatientRegistration WHERE tempPatientId =:tempPatientId")
    suspend fun getPatientRegRequest(tempPatientId: String) : PatientRegistrationOffline

    /** Delete patient registration request from offline db **/
    @Query("DELETE from PatientRegistration WHERE tempPatientId =:tempPatientId")
    suspend fun deletePatientRequest(tempPatientId: String) : Int

    /** Update patient id in offline records db **/
    @Query("UPDATE PatientRegistration SET tempPatientId =:patientId WHERE tempPatientId =:tempPatientId")
    suspend fun updatePatientId(tempPatientId : String, patientId : String) : Int

}
