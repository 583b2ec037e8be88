package com.peldevex.phlebo.database

import android.app.Application
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Opens the database the way the app does (getInstance with the app context) and closes it after
 * each test, so every test starts from a new, empty file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class DatabaseTest {
    protected val db: PhleboDatabase by lazy {
        PhleboDatabase.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun closeDatabase() {
        db.close()
        // The singleton outlives the test's application; the next test opens its own file.
        PhleboDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}
