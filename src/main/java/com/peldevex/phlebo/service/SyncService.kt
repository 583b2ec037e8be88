/*
 * An IntentService with worker name "SyncService"; each delivered intent reaches onHandleIntent.
 */
package com.peldevex.phlebo.service

import android.app.IntentService
import android.content.Intent

class SyncService : IntentService("SyncService") {

    private val tag = "SyncService"
    override fun onHandleIntent(intent: Intent?) {

    }
}
