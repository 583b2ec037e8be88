/*
 * Room type converter storing an InstructionsItem list as JSON text through Gson; the reading
 * method undoes the writing one.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.response.tests.InstructionsItem
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class InstructionItemConverter {

    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<InstructionsItem?>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<InstructionsItem> {
        if (data == null) {
            return emptyList()
        }

        val itemType = object : TypeToken<List<InstructionsItem?>?>() {}.type
        // Round trip of a null list: toJson gives "null", fromJson gives null, and the elvis
        // returns an empty list.
        return gson.fromJson(data, itemType) ?: emptyList()
    }
}
