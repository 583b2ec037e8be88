/*
 * Names the slotStatus codes; JvmName fixes the Java class name.
 */
@file:JvmName("BlockedTimeSlotsItemKt")

package com.peldevex.phlebo.network.response.emergency.requestlist

const val SLOT_REQUEST_TYPE_PENDING = 1
const val SLOT_REQUEST_TYPE_APPROVED = 2
const val SLOT_REQUEST_TYPE_REJECTED = 0
