package com.peldevex.phlebo.app

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.prefs.ImageFileUtils
import app.ui.adapter.OrdersListAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.testserver.StubServerProcess
import com.peldevex.phlebo.ui.activities.AddPhotoDescActivity
import com.peldevex.phlebo.ui.activities.PaymentMethodActivity
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity
import com.peldevex.phlebo.ui.activities.SampleCollectActivity
import com.peldevex.phlebo.ui.activities.ScanLabBarCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.gms.ShadowFusedLocationProviderClient
import stubs.gms.ShadowSettingsClient
import java.io.FileOutputStream

/** Sample collection and payment (JOBS.md J12, J13), from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocationProviderClient::class, ShadowSettingsClient::class])
class CollectJobsTest {
    private val run = AppRunner()

    /** The seed's TK1001 (Asha's first pickup today, its order OR1001 made and unpaid) as the server keeps it. */
    private fun order(): JsonObject = JsonParser.parseString(StubServerProcess.command("order", "OR1001")).asJsonObject

    /** The device is at a place with location and camera allowed; binding LplLocationService gets it as Android would. */
    private fun device() {
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val lm = run.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.935
            longitude = 77.624
            time = System.currentTimeMillis()
        })
        val intent = Intent(run.app, LplLocationService::class.java)
        val service = Robolectric.buildService(LplLocationService::class.java, intent).create().get()
        shadowOf(run.app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(run.app, LplLocationService::class.java), service.onBind(intent))
    }

    /** Home's first pickup opened as a user taps its row. */
    private fun pickUp(): PickUpDetailsActivity {
        val home = run.logIn()
        val list = run.waitFor("the task list") {
            run.views(home.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is OrdersListAdapter && it.adapter!!.itemCount == 3 }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.orderItemCard).performClick()
        val pickUp = run.next(home) as PickUpDetailsActivity
        run.waitFor("the task") { pickUp.taskItem }
        return pickUp
    }

    /** The pickup's Samples button, confirmed: the collection screen. */
    private fun sampleCollect(pickUp: PickUpDetailsActivity): SampleCollectActivity {
        run.click(pickUp, R.id.pickUpCollectSampleBtn)
        run.answerDialog()
        return run.next(pickUp) as SampleCollectActivity
    }

    /** Hands [from]'s result (it has finished) to [to], which started it for a result. */
    private fun returnResult(from: Activity, to: Activity) {
        val started = shadowOf(to).nextStartedActivityForResult
        shadowOf(to).receiveResult(started.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        run.idleFor(100)
    }

    /** The scanner opened from the collection screen's barcode button. */
    private fun scanner(sample: SampleCollectActivity): ScanLabBarCodeActivity {
        run.views(sample.window.decorView, ImageButton::class.java).first { it.contentDescription == "Scan barcode" }.performClick()
        return run.next(sample) as ScanLabBarCodeActivity
    }

    /** J12: a scanned lab number and a photo with notes reach the server with the place in the collect-samples call. */
    @Test
    fun scannedLabNumberAndPhotoAreCollected() {
        device()
        val sample = sampleCollect(pickUp())
        val scan = scanner(sample)
        // the scanner view reads the barcode and hands it over, as its camera would
        scan.handleResult(Result("300000007", null, null, BarcodeFormat.CODE_128))
        ScanLabBarCodeActivity.getScannerView(scan).barCodeSubmitBtn.performClick()
        run.waitFor("the lab number checked") { scan.isFinishing.takeIf { it } }
        returnResult(scan, sample)
        assertTrue(run.texts(sample).contains("300000007"))

        // a photo: the camera writes its picture where the app asked, then the notes
        run.click(sample, R.id.btnCamera)
        val capture = shadowOf(sample).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        FileOutputStream(ImageFileUtils.lastFilePath).use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(sample).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val notes = run.waitFor("the notes screen") { shadowOf(sample).nextStartedActivity }
        val desc = run.start(notes) as AddPhotoDescActivity
        run.type(desc, R.id.etDescription, "Tube labelled, patient fasting")
        run.click(desc, R.id.btnCameraDesc)
        returnResult(desc, sample)
        assertTrue(run.texts(sample).contains("Tube labelled, patient fasting"))

        run.views(sample.window.decorView, android.widget.Button::class.java).first { it.text == "Submit" }.performClick()
        run.answerDialog()
        val payment = run.waitFor("the payment screen") { shadowOf(sample).nextStartedActivity }
        assertEquals(PaymentMethodActivity::class.java.name, payment.component!!.className)
        val stored = order()
        assertEquals("300000007", stored.get("lab_number").asString)
        assertEquals(3, stored.get("status").asInt)
        val doc = stored.getAsJsonArray("collected_documents")[0].asJsonObject
        assertEquals("Tube labelled, patient fasting", doc.get("notes").asString)
        assertEquals("12.935", stored.get("collect_latitude").asString)
        assertEquals("77.624", stored.get("collect_longitude").asString)
    }
}
