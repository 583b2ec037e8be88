package com.peldevex.phlebo.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.peldevex.phlebo.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: runs the app from the manifest's launcher against the stand-in server and prints each
 * screen it reaches (activity and shown texts). With -Dlogin=MOBILE:PASSWORD it logs in on the login screen and goes on
 * to home. Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner::class)
open class AppStart {
    private val run = AppRunner()

    protected open fun show(activity: Activity) {
        println("[screen] ${activity.javaClass.simpleName}: ${run.texts(activity)}")
    }

    @Test
    fun start() {
        val splash = run.launch()
        show(splash)
        val login = run.loginScreen(splash)
        show(login)
        val (mobile, password) = System.getProperty("login").orEmpty().takeIf { ":" in it }?.split(":", limit = 2) ?: return
        run.type(login, R.id.edtLoginActivityMobile, mobile)
        run.type(login, R.id.edtLoginActivityPassword, password)
        run.click(login, R.id.tvLoginActivityLogin)
        val home = run.next(login)
        run.idleFor(3000)
        Thread.sleep(2000)
        run.idleFor(1000)
        show(home)
    }
}

/** The same, saving a PNG of each screen in target/screens (Robolectric's native graphics: x86 machines). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartScreens : AppStart() {
    override fun show(activity: Activity) {
        super.show(activity)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screens", activity.javaClass.simpleName + ".png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[screenshot] $png")
    }
}
