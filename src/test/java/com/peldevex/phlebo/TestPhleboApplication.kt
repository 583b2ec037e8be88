package com.peldevex.phlebo

import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer

/**
 * The app as Robolectric hosts it. On a device the InitializationProvider that the manifest declares starts WorkManager
 * before Application.onCreate; Robolectric installs no content providers, so this does the same step first.
 */
class TestPhleboApplication : PhleboApplication() {
    override fun onCreate() {
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)
        super.onCreate()
    }
}
