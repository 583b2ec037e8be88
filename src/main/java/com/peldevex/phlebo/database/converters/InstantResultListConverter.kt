/*
 * Converts an InstantResultsItem list to a Gson JSON string for a Room column and back, so the
 * list survives a database round trip.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.response.tests.InstantResultsItem
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class InstantResultListConverter {

    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<InstantResultsItem?>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<InstantResultsItem> {
        if (data == null) {
            return emptyList()
        }

        val itemType = object : TypeToken<List<InstantResultsItem?>?>() {}.type
        // Gson does not enforce Kotlin nullability, so JSON null elements can still appear in the
        // returned list.
        return gson.fromJson(data, itemType) ?: emptyList()
    }
}
