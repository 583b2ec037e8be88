/*
 * Room converter pair storing a SuperPanelTest list as Gson JSON text and parsing it back; the
 * writer takes non-null elements only.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.response.tests.SuperPanelTest
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class SuperPanelTestConverter {

    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<SuperPanelTest>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<SuperPanelTest> {
        if (data == null) {
            return emptyList()
        }

        val itemType = object : TypeToken<List<SuperPanelTest?>?>() {}.type
        // The read type allows null elements, so JSON nulls may appear despite the
        // List<SuperPanelTest> return type.
        return gson.fromJson(data, itemType) ?: emptyList()
    }
}
