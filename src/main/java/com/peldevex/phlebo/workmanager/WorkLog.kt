package com.peldevex.phlebo.workmanager

import android.util.Log

/** Logs a step of the background upload work. */
internal fun printIt(tag: String, message: String) {
    Log.d(tag, message)
}
