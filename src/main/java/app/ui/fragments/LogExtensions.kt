package app.ui.fragments

import android.util.Log

/**
 * Debug logging helpers the fragments call: loge writes the string at error level, printLogD at
 * debug level.
 */
private const val LOG_TAG = "Phlebo"

fun String.loge() {
    Log.e(LOG_TAG, this)
}

fun printLogD(message: String) {
    Log.d(LOG_TAG, message)
}
