/*
 * Holds the database handle for SlotDao and declares no type converters; it implements no queries
 * or inserts.
 */
package com.peldevex.phlebo.database;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;

public final class SlotDao_Impl implements SlotDao {
    private final RoomDatabase db;


    public SlotDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
