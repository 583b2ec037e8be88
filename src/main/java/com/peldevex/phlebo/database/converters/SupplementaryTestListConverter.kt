/*
 * Persists a SupplementaryTestsItem list in a single Room column as JSON produced by Gson and
 * rebuilds the list from that text on reads.
 */
package com.peldevex.phlebo.database.converters

import androidx.room.TypeConverter
import com.peldevex.phlebo.network.response.tests.SupplementaryTestsItem
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class SupplementaryTestListConverter {

    var gson = Gson()

    @TypeConverter
    fun documentListToString(someObject: List<SupplementaryTestsItem?>?): String {
        return gson.toJson(someObject)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<SupplementaryTestsItem> {
        // A NULL column and stored "null" both end as an empty list, so this method never returns
        // null.
        if (data == null) {
            return emptyList()
        }

        val itemType = object : TypeToken<List<SupplementaryTestsItem?>?>() {}.type
        return gson.fromJson(data, itemType) ?: emptyList()
    }
}
