package com.peldevex.phlebo.database

import io.reactivex.Maybe

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.peldevex.phlebo.network.response.patient.PatientItem

/**
 * Patient rows; list queries return the newest timestamp first.
 */
@Dao
interface PatientListDao {

    // Insert Patient to offline db
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(patientItem: PatientItem) : Long

    /**
     * IGNORE leaves patients already stored untouched; each skipped row gets -1 in the returned
     * list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(list: List<PatientItem>) : List<Long>

    // Get all patients from offline db
    @Query("SELECT * from patients ORDER BY timestamp DESC")
    fun getAllPatients() : LiveData<List<PatientItem>>

    /** Get patient item from db **/
    @Query("SELECT * from patients WHERE patientId =:patientId")
    suspend fun getPatient(patientId : String) : PatientItem

    // Get patient list from offline db
    @Query("SELECT * from patients WHERE mobile =:phoneNumber ORDER BY timestamp DESC")
    fun getPatientList(phoneNumber : String) : Maybe<List<PatientItem>>

    // Delete patient from offline db
    @Query("DELETE FROM patients WHERE patientId =:tempPatientId")
    suspend fun deletePatient(tempPatientId : String) : Int

    /**
     * Matches rows by each item's primary key; items not in the table are skipped without error.
     */
    @Delete
    suspend fun deletePatients(list: List<PatientItem>)
}
