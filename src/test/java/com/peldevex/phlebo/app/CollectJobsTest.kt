package com.peldevex.phlebo.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.ImageFileUtils
import app.ui.adapter.OrdersListAdapter
import app.ui.adapter.PhotoListAdapter
import app.ui.fragments.OrderDialogFragment
import app.ui.fragments.PayTmScanFragment
import app.ui.fragments.PromoCashFragment
import app.ui.fragments.RefundInitiatedFragment
import app.ui.fragments.TaskCompletedFragment
import app.ui.fragments.WalletFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.peldevex.phlebo.R
import com.peldevex.phlebo.testserver.StubServerProcess
import com.peldevex.phlebo.ui.activities.AddPhotoDescActivity
import com.peldevex.phlebo.ui.activities.PayThroughLinkActivity
import com.peldevex.phlebo.ui.activities.PaymentDetailsActivity
import com.peldevex.phlebo.ui.activities.PaymentMethodActivity
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity
import com.peldevex.phlebo.ui.activities.SampleCollectActivity
import com.peldevex.phlebo.ui.activities.ScanLabBarCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
    private fun device(fix: Boolean = true) {
        // FileProvider keeps its roots (this test's files dir) for the process; Android would start it with this app
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (fix) run.moveTo(12.935, 77.624)
        run.serveLocationService()
    }

    /** Home's first pickup opened as a user taps its row (Asha's, or of the phlebo [mobile] with [tasks] tasks today). */
    private fun pickUp(mobile: String = "9876543210", password: String = "asha1234", tasks: Int = 3): PickUpDetailsActivity {
        val home = run.logIn(mobile, password)
        val list = run.waitFor("the task list") {
            run.views(home.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is OrdersListAdapter && it.adapter!!.itemCount == tasks }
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

    /** Taps the collection screen's barcode button. */
    private fun tapScanBarcode(sample: SampleCollectActivity) =
        run.views(sample.window.decorView, ImageButton::class.java).first { it.contentDescription == "Scan barcode" }.performClick()

    /** The scanner opened from the collection screen's barcode button. */
    private fun scanner(sample: SampleCollectActivity): ScanLabBarCodeActivity {
        tapScanBarcode(sample)
        return run.next(sample) as ScanLabBarCodeActivity
    }

    /** J12 as a user does it: the scanned lab number [labNumber], a photo with each of [notes], submitted; the payment screen it opens. */
    private fun collect(sample: SampleCollectActivity, labNumber: String, vararg notes: String): Intent {
        fill(sample, labNumber, *notes)
        run.views(sample.window.decorView, Button::class.java).first { it.text == "Submit" }.performClick()
        run.answerDialog()
        return run.waitFor("the payment screen") { shadowOf(sample).nextStartedActivity }
    }

    /** The scanned lab number [labNumber] and a photo with each of [notes], not yet submitted. */
    private fun fill(sample: SampleCollectActivity, labNumber: String, vararg notes: String) {
        val scan = scanner(sample)
        // the scanner view reads the barcode and hands it over, as its camera would
        scan.handleResult(Result(labNumber, null, null, BarcodeFormat.CODE_128))
        ScanLabBarCodeActivity.getScannerView(scan).barCodeSubmitBtn.performClick()
        run.waitFor("the lab number checked") { scan.isFinishing.takeIf { it } }
        returnResult(scan, sample)
        assertTrue(run.texts(sample).contains(labNumber))

        // each photo: the camera writes its picture where the app asked, then the notes
        for (note in notes) {
            run.click(sample, R.id.btnCamera)
            val capture = shadowOf(sample).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(sample).nextStartedActivity.action)
            FileOutputStream(ImageFileUtils.lastFilePath).use {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            shadowOf(sample).receiveResult(capture.intent, Activity.RESULT_OK, null)
            val desc = run.start(run.waitFor("the notes screen") { shadowOf(sample).nextStartedActivity }) as AddPhotoDescActivity
            run.type(desc, R.id.etDescription, note)
            run.click(desc, R.id.btnCameraDesc)
            returnResult(desc, sample)
        }
        val photos = run.views(sample.window.decorView, RecyclerView::class.java).first().adapter as PhotoListAdapter
        assertEquals(notes.toList(), photos.photos.map { it.description })
    }

    /** Runs the app's clock [seconds] at a time until [check] gives non-null (the app's timers poll the server). */
    private fun <T> waitTicking(what: String, check: () -> T?): T = run.waitFor(what) { run.idleFor(1000); check() }

    /** J12: a scanned lab number and a photo with notes reach the server with the place in the collect-samples call. */
    @Test
    fun scannedLabNumberAndPhotoAreCollected() {
        device()
        val payment = collect(sampleCollect(pickUp()), "300000007", "Tube labelled, patient fasting")
        assertEquals(PaymentMethodActivity::class.java.name, payment.component!!.className)
        val stored = order()
        assertEquals("300000007", stored.get("lab_number").asString)
        assertEquals(3, stored.get("status").asInt)
        assertEquals("Tube labelled, patient fasting", stored.getAsJsonArray("collected_documents")[0].asJsonObject.get("notes").asString)
        assertEquals("12.935", stored.get("collect_latitude").asString)
        assertEquals("77.624", stored.get("collect_longitude").asString)
    }

    /** The server's payment methods [names] chosen on [methods] in turn (the list laid out afresh for each), then submitted. */
    private fun submitMethods(methods: PaymentMethodActivity, vararg names: String) {
        val list = methods.findViewById<RecyclerView>(R.id.rvPaymentMethod)
        run.waitFor("the server's payment methods") { list.adapter?.takeIf { it.itemCount == 5 } }
        for (name in names) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            run.views(list, TextView::class.java).first { it.id == R.id.tvPaymentMethod && it.text == name }.performClick()
        }
        run.click(methods, R.id.btnPaymentMethodSubmit)
    }

    /** J13: after the collection, part of the due amount in cash and the rest by Paytm QR, pending until paid; then the order is complete. */
    @Test
    fun cashAndPaytmQrCompleteTheOrder() {
        device()
        val methods = run.start(collect(sampleCollect(pickUp()), "300000015", "Two tubes")) as PaymentMethodActivity
        val details = methods.findViewById<RecyclerView>(R.id.rvPaymentDetails)
        run.waitFor("the order's tests") {
            details.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            details.layout(0, 0, 1080, details.measuredHeight)
            run.texts(details).takeIf { it.containsAll(listOf("Complete Blood Count", "Lipid Profile")) }
        }
        submitMethods(methods, "Cash", "Paytm QR")
        val pay = run.next(methods) as PayThroughLinkActivity
        assertTrue(run.texts(pay).contains("₹ 1000")) // 950 for the tests and 50 for the visit

        run.type(pay, R.id.edtPayThroughCashValue, "400")
        run.click(pay, R.id.tvPayThroughCashReceived)
        run.waitFor("the cash taken") { run.texts(pay).takeIf { it.contains("₹ 600") } }

        run.type(pay, R.id.edtScanAndPayValue, "600")
        run.click(pay, R.id.tvScanAndPayReceived)
        val qr = pay.supportFragmentManager.findFragmentByTag("PayTmScanFragment") as PayTmScanFragment
        val orders = waitTicking("the Paytm QR") { StubServerProcess.command("gateway-orders", "-").takeIf { it.contains("paytm") } }
        val paytmId = orders.substringBefore(" ")
        // the app checks the payment every few seconds; the customer has not paid yet
        waitTicking("two checks of the unpaid QR") { StubServerProcess.log().count { it.contains("paytm/order-verify -> 409") }.takeIf { it >= 2 } }
        assertTrue(qr.isAdded)
        assertTrue(run.texts(pay).contains("₹ 600"))

        StubServerProcess.command("pay", paytmId) // the customer pays the QR
        waitTicking("the Paytm payment") { run.texts(pay).takeIf { it.contains("₹ 0") } }
        assertTrue(!qr.isAdded)
        run.click(pay, R.id.btnPayThroughPaymentDone)
        run.waitFor("the task completed") { pay.supportFragmentManager.fragments.firstOrNull { it is TaskCompletedFragment } }
        val stored = order()
        assertEquals(5, stored.get("status").asInt)
        assertEquals(1, stored.get("payment_status").asInt)
        assertEquals(listOf("3 400.0", "5 600.0"), stored.getAsJsonArray("payments").map { // the method's code: cash 3, Paytm 5
            it.asJsonObject.get("payment_method").asString + " " + it.asJsonObject.get("amount").asString })
    }

    /** A lab number another order already has is refused on the scanner, which stays open for another. */
    @Test
    fun labNumberUsedBeforeIsRefused() {
        device()
        val scan = scanner(sampleCollect(pickUp()))
        ScanLabBarCodeActivity.getScannerView(scan).barCodeInputField.setText("200000001")
        ScanLabBarCodeActivity.getScannerView(scan).barCodeSubmitBtn.performClick()
        run.waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("already used") } }
        assertTrue(!scan.isFinishing)
    }

    /** J12: two photos, each with its own notes, reach collect-samples as two documents, each its own file with its notes. */
    @Test
    fun twoPhotosAreCollectedEachWithItsNotes() {
        device()
        collect(sampleCollect(pickUp()), "300000023", "Serum tube", "EDTA tube")
        val docs = order().getAsJsonArray("collected_documents").map { it.asJsonObject }
        assertEquals(listOf("Serum tube", "EDTA tube"), docs.map { it.get("notes").asString })
        assertEquals(docs.map { "order/OR1001/" + it.get("name").asString }, docs.map { it.get("path").asString })
        assertEquals(2, docs.map { it.get("path").asString }.toSet().size)
    }

    /** J12: a camera request for the scanner that is interrupted (no results) opens nothing; granted, it opens the scanner. */
    @Test
    fun interruptedCameraRequestForTheScannerIsNotAnError() {
        device()
        shadowOf(run.app).denyPermissions(Manifest.permission.CAMERA)
        val sample = sampleCollect(pickUp())
        tapScanBarcode(sample)
        val request = shadowOf(sample).lastRequestedPermission
        shadowOf(sample).clearNextStartedActivities() // the system's prompt
        sample.onRequestPermissionsResult(request.requestCode, arrayOf(), IntArray(0))
        assertEquals(null, shadowOf(sample).nextStartedActivity)
        sample.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        assertEquals(ScanLabBarCodeActivity::class.java.name, shadowOf(sample).nextStartedActivity.component!!.className)
    }

    /** J12: submitted before the device has a fix, the samples go up with the first position that comes, and only once. */
    @Test
    fun samplesSubmittedWithoutAFixAreCollectedOnce() {
        device(fix = false)
        shadowOf(run.app).setUnbindServiceCallsOnServiceDisconnected(false) // as Android: unbinding calls no onServiceDisconnected
        val sample = sampleCollect(pickUp())
        fill(sample, "300000031", "Tube labelled")
        val before = StubServerProcess.log().size
        run.views(sample.window.decorView, Button::class.java).first { it.text == "Submit" }.performClick()
        run.idleFor(100)
        run.moveTo(12.935, 77.624)
        run.moveTo(12.936, 77.625) // the device moves on before the upload is answered
        run.waitFor("the payment screen") { shadowOf(sample).nextStartedActivity }
        Thread.sleep(1000)
        run.idleFor(100)
        assertEquals(1, StubServerProcess.log().drop(before).count { it.contains("collect-samples") })
        assertEquals("300000031", order().get("lab_number").asString)
    }

    /** J13: the patient's promo cash, confirmed with the OTP the patient got, lowers the amount still due; a wrong OTP is refused. */
    @Test
    fun promoCashWithItsOtpLowersTheAmountDue() {
        device()
        val methods = run.start(collect(sampleCollect(pickUp()), "300000031", "One tube")) as PaymentMethodActivity
        val due = methods.findViewById<TextView>(R.id.tvNetPayablePaidAmount)
        run.waitFor("the amount due") { due.text.toString().takeIf { it == "₹ 1000" } }
        // the wallet opens once the patient's balance has come (a tap before shows it is not available)
        val wallet = run.waitFor("the wallet") {
            methods.supportFragmentManager.fragments.firstOrNull { it is WalletFragment } ?: run { run.click(methods, R.id.lytWallet); null }
        }
        run.waitFor("the promo cash") { wallet.view?.findViewById<Button>(R.id.btnWalletProceed)?.takeIf { it.isEnabled } }
        wallet.requireView().findViewById<View>(R.id.rlPromoCash).performClick()
        wallet.requireView().findViewById<View>(R.id.btnWalletProceed).performClick()
        val promo = run.waitFor("the OTP screen") { methods.supportFragmentManager.fragments.firstOrNull { it is PromoCashFragment } }
        val otp = StubServerProcess.log().last { it.startsWith("OTP 9811111111 ") }.substringAfterLast(" ") // the patient's SMS
        fun redeem(code: String) {
            listOf(R.id.edtOTPDigit1, R.id.edtOTPDigit2, R.id.edtOTPDigit3, R.id.edtOTPDigit4).forEachIndexed { i, id ->
                promo.requireView().findViewById<TextView>(id).text = code.substring(i, i + 1)
            }
            promo.requireView().findViewById<View>(R.id.tvPromoCashRedeem).performClick()
        }

        redeem(String.format("%04d", (otp.toInt() + 1) % 10000))
        run.waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Invalid OTP" } }
        assertTrue(promo.isAdded)
        assertEquals("₹ 1000", due.text.toString())

        redeem(otp)
        run.waitFor("the payment") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Paid 150.0 from the wallet" } }
        run.waitFor("the amount still due") { due.text.toString().takeIf { it == "₹ 850" } }
        assertEquals(listOf("11 150.0"), order().getAsJsonArray("payments").map { // promo cash's code is 11
            it.asJsonObject.get("payment_method").asString + " " + it.asJsonObject.get("amount").asString })
    }

    /** J13: a PhonePe request for part of the due amount, sent again and paid by the customer, opens the receipt with the amount it paid (the resend takes nothing off). */
    @Test
    fun phonePePaymentOpensTheReceiptWithTheAmountPaid() {
        device()
        val methods = run.start(collect(sampleCollect(pickUp()), "300000049", "One tube")) as PaymentMethodActivity
        submitMethods(methods, "PhonePe")
        val pay = run.next(methods) as PayThroughLinkActivity

        run.type(pay, R.id.edtPhonePeMobile, "9811111111")
        run.type(pay, R.id.edtPhonePeAmount, "400")
        run.click(pay, R.id.tvPhonePeSendRequest)
        run.waitFor("the request sent") { pay.findViewById<TextView>(R.id.tvPhonePeSendRequest).text.toString().takeIf { it == "Check" } }
        run.click(pay, R.id.tvPhonePeResendRequest)
        run.waitFor("the request sent again") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Payment request sent again" } }
        val phonePeId = StubServerProcess.command("gateway-orders", "-").substringBefore(" ")
        StubServerProcess.command("pay", phonePeId) // the customer pays on the phone
        run.click(pay, R.id.tvPhonePeSendRequest)
        val receipt = run.next(pay)
        assertEquals(PaymentDetailsActivity::class.java, receipt.javaClass)
        assertEquals("400.0", receipt.findViewById<TextView>(R.id.edtAmount).text.toString())
        assertEquals("600.0", receipt.findViewById<TextView>(R.id.tvPayThroughLinkPendingAmountValue).text.toString())
    }

    /** J13: a prepaid order (Vikram's TK2001, 3150 paid) whose Thyroid Profile (550) is cut: after the collection the payment screen refunds 550 in cash, and the server keeps the refund. */
    @Test
    fun paidOrderWhoseTestIsCutRefundsTheDifference() {
        device()
        val pickUp = pickUp("9123456780", "vikram99", 2)
        run.click(pickUp, R.id.tvPickUpEditTests)
        val selection = run.next(pickUp)
        run.chooseTests(selection, "Thy", "Thyroid Profile")
        run.click(selection, R.id.btnTestOrPackageProceed)
        shadowOf(pickUp).receiveResult(selection.intent, Activity.RESULT_OK, shadowOf(selection).resultIntent)
        run.idleFor(500)
        run.click(pickUp, R.id.pickUpCollectSampleBtn) // Save
        run.answerDialog()
        run.waitFor("the order saved and reloaded") { pickUp.taskItem?.orderDetails?.takeIf { it.size == 1 } }
        assertEquals(3150f, pickUp.taskItem?.paidAmount) // what was paid, not the tests left
        Thread.sleep(1000) // the button takes one tap a second, by the wall clock

        val stored = refundInCash(collect(sampleCollect(pickUp), "300000056", "One tube"), "550.0", "OR2001")
        assertEquals(2600f, stored.get("paid_amount").asFloat)
    }

    /** The payment screen opened by [payment], its refund dialog's [amount] in cash proceeded: the order [orderId] as the server keeps it then. */
    private fun refundInCash(payment: Intent, amount: String, orderId: String): JsonObject {
        val methods = run.start(payment) as PaymentMethodActivity
        val refund = run.waitFor("the refund") { methods.supportFragmentManager.fragments.firstOrNull { it is OrderDialogFragment }?.view }
        assertEquals("Amount to be refunded in cash: Rs $amount", refund.findViewById<TextView>(R.id.tvAmountToRefund).text.toString())
        refund.findViewById<View>(R.id.btnProceed).performClick()
        run.waitFor("the refund initiated") { methods.supportFragmentManager.fragments.firstOrNull { it is RefundInitiatedFragment } }
        val stored = JsonParser.parseString(StubServerProcess.command("order", orderId)).asJsonObject
        assertEquals(listOf("3 -$amount"), stored.getAsJsonArray("payments").map { it.asJsonObject.get("payment_method").asString + " " + it.asJsonObject.get("amount").asString })
        return stored
    }

    /** J13: a credit customer (Lakshmi's TK3001: 500 paid, visit 50, the tests billed to the employer): after the collection the payment screen refunds 450 in cash, and the server keeps it and completes the order. */
    @Test
    fun creditCustomerIsRefundedWhatWasPaidBeyondTheCharges() {
        device()
        val stored = refundInCash(collect(sampleCollect(pickUp("9988776655", "lakshmi7", 1)), "300000057", "One tube"), "450.0", "OR3001")
        assertEquals(5, stored.get("status").asInt)
    }
}
