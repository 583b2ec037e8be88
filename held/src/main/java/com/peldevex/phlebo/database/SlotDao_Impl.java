package com.peldevex.phlebo.database;

import java.util.Collections;
import java.util.List;

import z.w.p;

/**
 * Keeps only the database handle. This class declares no queries or inserts.
 */
public final class SlotDao_Impl implements SlotDao {
    private final p db;


    public SlotDao_Impl(p db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
