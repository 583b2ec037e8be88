/*
 * Hosts a barcode scanner view built in code, where a lab ID is either scanned or typed and then
 * checked with the order service before being handed back to the caller. onResume picks a camera
 * and opens it on the scanner's handler thread, and onPause releases the camera and quits that
 * thread, so the two must stay paired. A decoded result only fills the input field. The submit
 * button runs local checks, a connectivity check and then the validation call through the
 * PhleboPresenter. On a status-200 reply onSuccess returns the field text as the "barcode" extra
 * with RESULT_OK and finishes.
 */
package com.peldevex.phlebo.ui.activities

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast
import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.listeners.BaseActivity
import app.network.callback.ValidateLabNumberHandler
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.ui.listeners.ScanResetClickListener
import app.client.core.ui.scanner.view.BarcodeScannerView
import app.client.core.ui.scanner.view.CameraHandlerThread
import app.client.core.ui.scanner.view.CameraOpener
import com.google.zxing.Result
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.validate.lab.ValidateLabAttributes
import com.peldevex.phlebo.network.request.validate.lab.ValidateLabRequest
import com.peldevex.phlebo.network.response.BaseResponse
import com.peldevex.phlebo.network.response.ErrorResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ScanLabBarCodeActivity : BasePresenterActivity<Presenter<ResponseListener>>(),
    BarcodeScannerView.ResultHandler {
    /**
     * Created in onCreate; every lifecycle method and callback here reads it, so none of them may
     * run before onCreate.
     */
    private lateinit var mScannerView: BarcodeScannerView

    companion object {
        /** The scanner view, for the dialog that resumes scanning (ScanResetClickListener). */
        @JvmStatic fun getScannerView(activity: ScanLabBarCodeActivity): BarcodeScannerView = activity.mScannerView
    }

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    /**
     * No request-code check is made here; the validation call is the only one this screen sends.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        onSetup()

        var base = responseObject as BaseResponse
        // On status 200 the field's text, read when the response arrives, is returned under
        // "barcode" with RESULT_OK and the screen closes. Any other status leaves the screen as it
        // is and shows nothing.
        if (base != null && base.status == 200) {
            Log.e("BARCODE", mScannerView.barCodeInputField.text.toString())
            var intent = Intent()
            intent.putExtra("barcode", mScannerView.barCodeInputField.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is configured and its listeners attached before setContentView makes it the
        // whole content.
        mScannerView = BarcodeScannerView(this)
        mScannerView.setLaserEnabled(false)
        mScannerView.setBorderStrokeWidth(15)
        mScannerView.setSquareViewFinder(true)
        mScannerView.setBorderColor(ContextCompat.getColor(this, R.color.barScan_frame_corner_color))

        mScannerView.barCodeInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // A leading zero clears the field and shows the restriction toast. The setText("")
            // call fires this watcher again, but empty text does not start with "0", so it stops
            // there.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mScannerView.barCodeInputField.text.startsWith(
                        "0"
                    )
                ) {
                    mScannerView.barCodeInputField.setText("")
                    this@ScanLabBarCodeActivity.showLongToast(getString(R.string.lab_id_zero_restriction)
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mScannerView.barCodeSubmitBtn.setOnClickListener(object : View.OnClickListener {
            // Kept per listener and starting at 0, so the first click always passes the threshold.
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (System.currentTimeMillis() - lastClickTime < 1000)
                    return

                // Only accepted clicks update the time. Example: a click at 5000 ms is accepted,
                // one at 5600 is dropped (600 < 1000), and one at 6100 is accepted (1100 since
                // 5000).
                lastClickTime = System.currentTimeMillis()
                val editText =
                    mScannerView.barCodeInputField.text
                // Checks run in order: empty, length not exactly 9, then leading '0'. Example:
                // "12345678" has 8 characters and gets lab_id_digit_restrict_message.
                if (editText.length == 0) {
                    Toast.makeText(v.context,
                        getString(R.string.scan_lab_id_alert_msg),
                        Toast.LENGTH_LONG)
                        .show()
                } else if (editText.length != 9) {
                    this@ScanLabBarCodeActivity.showLongToast(
                        getString(R.string.lab_id_digit_restrict_message)
                    )
                } else if (editText.startsWith('0')) {
                    this@ScanLabBarCodeActivity.showLongToast(
                        getString(R.string.lab_id_zero_restriction)
                    )
                } else {
                    val connectivityManager = this@ScanLabBarCodeActivity
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // activeNetworkInfo is null when no network is active, and then only the
                    // no-internet toast is shown.
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        // onReady precedes the call, and onSuccess and onError both call onSetup
                        // when it ends.
                        onReady()
                        val phleboPresenter = presenter as PhleboPresenter
                        var request: ValidateLabRequest =
                            ValidateLabRequest(ValidateLabAttributes(editText.toString()))
                        // The order API service is created once and reused afterwards
                        if (NetworkService.orderApiService == null) {
                            // Created on the first submit and shared through NetworkService
                            // afterwards, with a 60-second connect timeout and 30-second read and
                            // write timeouts.
                            val clientBuilder = OkHttpClient.Builder()
                            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
                            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
                            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
                            clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
                            NetworkService.orderApiService = Retrofit.Builder()
                                .baseUrl("https://order.service.example/v1/")
                                .client(clientBuilder.build())
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                                .build()
                                .create(ApiService::class.java)
                        }
                        val apiService = NetworkService.orderApiService!!
                        // -1 is the request code handed to ValidateLabNumberHandler, and onSuccess
                        // does not look at it.
                        phleboPresenter.subscribe(
                            apiService
                                .validateLabNumber(request), ValidateLabNumberHandler(
                                phleboPresenter,
                                -1
                            )
                        )
                    } else {
                        Toast.makeText(this@ScanLabBarCodeActivity,
                            this@ScanLabBarCodeActivity.resources.getString(R.string.alert_internet_not_available),
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
        setContentView(mScannerView)
    }

    /**
     * A scan is never submitted directly. A 9-character result fills the field with the cursor at
     * the end, and the user still presses submit. The TextWatcher also clears that text if it
     * starts with "0". Any other length opens a non-cancelable dialog whose OK button is handled
     * by ScanResetClickListener.
     */
    override fun handleResult(rawResult: Result) {
        val barcode = rawResult.text
        if (barcode.length != 9) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Error Occured")
            builder.setMessage("Invalid LPL Lab ID")
            builder.setCancelable(false)
            builder.setPositiveButton("OK", ScanResetClickListener(builder, this))
            builder.show()
        } else {
            mScannerView.barCodeInputField.setText(barcode)
            mScannerView.barCodeInputField.setSelection(mScannerView.barCodeInputField.text.length)
        }
    }

    override fun onError(message: ErrorResponse) {
        onSetup()
        showToast(message.message)
    }

    /**
     * Returns true for every item, so all menu selections are consumed, though only home finishes
     * the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> finish()
        }
        return true
    }

    /**
     * Stops the preview and detaches the wrapper and callback from it. Releases the
     * android.hardware.Camera so it can be opened again, and nulls the wrapper. The handler thread
     * is quit and nulled so that onResume builds a new one.
     */
    override fun onPause() {
        super.onPause()
        if (mScannerView.cameraWrapper != null) {
            mScannerView.preview.stopPreview()
            val preview = mScannerView.preview
            preview.cameraWrapper = null
            preview.previewCallback = null
            mScannerView.cameraWrapper.camera.release()
            mScannerView.cameraWrapper = null
        }
        val cameraHandlerThread = mScannerView.cameraHandlerThread
        if (cameraHandlerThread != null) {
            cameraHandlerThread.quit()
            mScannerView.cameraHandlerThread = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity so handleResult receives decoded results.
        mScannerView.setResultHandler(this)
        // Use the first back-facing camera, otherwise the last camera found
        val numberOfCameras = Camera.getNumberOfCameras()
        val cameraInfo = Camera.CameraInfo()
        var cameraId = -1
        // cameraId is overwritten on each pass and the loop stops at the first back-facing camera.
        // With none, it ends on the last index; with no cameras it stays -1. Example: front, back,
        // back gives 1, and a single front camera gives 0.
        for (i in 0 until numberOfCameras) {
            cameraId = i
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break
            }
        }
        if (mScannerView.cameraHandlerThread == null) {
            mScannerView.cameraHandlerThread = CameraHandlerThread(mScannerView)
        }
        val cameraHandlerThread = mScannerView.cameraHandlerThread
        // Opening the camera is posted to the handler thread's looper rather than run on the
        // calling thread.
        Handler(cameraHandlerThread.looper).post(CameraOpener(cameraHandlerThread, cameraId))
    }
}
