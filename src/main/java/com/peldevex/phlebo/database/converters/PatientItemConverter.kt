/*
 * Stores a PatientItem list in a Room column as Gson JSON text and parses it back; both methods
 * declare nullable results.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class PatientItemConverter {
    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<PatientItem?>?): String? {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<PatientItem>? {
        if (data == null) {
            return emptyList()
        }

        val itemType = object : TypeToken<List<PatientItem?>?>() {}.type
        // With no elvis fallback, stored text "null" returns null here, unlike a NULL column,
        // which returns an empty list.
        return gson.fromJson(data, itemType)
    }
}
