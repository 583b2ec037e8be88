/*
 * Declares an empty interface that PhleboDatabase exposes through slotDao().
 */
package com.peldevex.phlebo.database

interface SlotDao
