/*
 * Shows a payment QR code in a dismissible sheet and closes it when the payment step ends or the
 * code expires. Once the view exists, it fetches the Firebase messaging token and sends it with
 * the amount and order ID through the presenter. The result comes back to onSuccess under request
 * code 201. That branch draws the returned QR data as a bitmap, then starts a ten-minute expiry
 * timer and a verification poller. Code 202, or expiry, calls onRetry and dismisses. The arguments
 * read in onCreate must be in place before onViewCreated uses them, and onStop and onStart pause
 * and restart the expiry timer.
 */
package app.ui.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.network.callback.PaytmQrcodeCallback
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.databinding.FragmentPaytmScanBinding
import com.google.firebase.messaging.FirebaseMessaging
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.paytm.PaytmAttributes
import com.peldevex.phlebo.network.request.paytm.PaytmRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.paytm.qrcode.PaytmQrcodeResponse
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class PayTmScanFragment : MvpFragment<Presenter<ResponseListener>>(), ResponseListener {

    private lateinit var binding: FragmentPaytmScanBinding
    /**
     * Set only from the ORDER_ID argument in onCreate; if the fragment has no arguments it stays
     * uninitialised, and reading it in the token callback throws.
     */
    lateinit var orderId: String
    var amount = 0F
    var posIdEnabled = false
    /**
     * Order ID taken from the QR response; null until code 201 arrives, or when the response
     * carries none.
     */
    var paytmOrderId: String? = null

    private val job = Job()
    /**
     * Invoked both on code 202 and on expiry; the host assigns it, and the default does nothing.
     */
    var onRetry: () -> Unit = {}

    var qrTimer: CountDownTimer? = null

    /**
     * The request code comes from the callback: 201 is the QR creation result and 202 ends the
     * flow, while any other code is ignored.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        when (apiRequestCode) {
            201 -> {
                val qrResponse = responseObject as PaytmQrcodeResponse
                paytmOrderId = qrResponse.data?.orderId
                val writer = MultiFormatWriter()

                // Without QR data nothing can be drawn, so the sheet closes and the method returns
                // before any timer starts, leaving qrTimer null.
                val qrData = qrResponse.data?.qrData ?: run {
                    showShortToast(getString(R.string.something_went_wrong))
                    dismiss()
                    return
                }
                // ZXing encodes into a 200 by 200 grid with default hints; the width and height
                // used below are read back from the matrix itself.
                val bitMatrix: BitMatrix = writer.encode(
                    qrData,
                    BarcodeFormat.QR_CODE,
                    200,
                    200,
                    null
                )
                val w = bitMatrix.width
                val h = bitMatrix.height
                // Pixels are stored row by row, so module (x, y) lands at y * w + x; with w = 200,
                // module (3, 2) is index 403.
                val pixels = IntArray(w * h)
                for (y in 0 until h) {
                    val offset = y * w
                    for (x in 0 until w) {
                        pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                // setPixels uses w as the stride, which matches the row layout of the array filled
                // above.
                val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                bmp.setPixels(pixels, 0, w, 0, 0, w, h)
                binding.iconView.setImageBitmap(bmp)
                // 10 * 60 * 1000 = 600,000 ms, or ten minutes, ticking each second; onTick is
                // empty, so only onFinish matters. Assigning qrTimer also switches onError into
                // its keep-polling branch.
                qrTimer = object : CountDownTimer(10 * 60 * 1000, 1000) {
                    override fun onFinish() {
                        qrTimer?.cancel()
                        onRetry()
                        dismiss()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                    }

                }.apply {
                    start()
                }
                // the payment is checked every few seconds until it arrives (onSuccess 202) or the code expires
                PaytmVerifyTimer(this, 10 * 60 * 1000L, 5000L).start()
            }
            202 -> {
                onRetry()
                dismiss()
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paytm_scan, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupShowListener()
        binding.closeButton.setOnClickListener { dismiss() }
        setLoading(false)
        // %.0f rounds to whole units, so an amount of 499.6 shows as 500 after the rupee symbol.
        binding.tvAmountToPay.text = "%s %.0f".format(getString(R.string.rupee_sym), amount)

        // The token arrives asynchronously; a null or empty token sends no request, and the sheet
        // stays open with no code.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
            if (!fcmToken.isNullOrEmpty()) {
                (presenter as PhleboPresenter).let {
                    // amount.toString() sends the float form, so an amount of 500F goes out as
                    // "500.0".
                    val request = PaytmRequest(
                        PaytmAttributes(fcmToken, amount.toString(), orderId)
                    )
                    // The payment API client is built once and reused
                    if (NetworkService.paymentApiService == null) {
                        NetworkService.paymentApiService = Retrofit.Builder()
                            .baseUrl("https://payments.example/v1/")
                            .client(
                                OkHttpClient.Builder()
                                    .connectTimeout(60L, TimeUnit.SECONDS)
                                    .readTimeout(30L, TimeUnit.SECONDS)
                                    .writeTimeout(30L, TimeUnit.SECONDS)
                                    .addInterceptor(NetworkService.RequestInterceptor())
                                    .build()
                            )
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                            .build()
                            .create(ApiService::class.java)
                    }
                    // PaytmQrcodeCallback carries request code 201, which routes the result into
                    // the QR branch of onSuccess.
                    it.subscribe(
                        NetworkService.paymentApiService!!.createBarcodePaytmOrder(request),
                        PaytmQrcodeCallback(it, 201)
                    )
                }
            }
        }

    }

    override fun onViewDestroyed() {
    }

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, requireContext())
    }

    override fun onError(message: ErrorResponse) {
        canRetry = true
        // Before a code is shown, a failed request closes the sheet with the server's message and
        // books nothing; later errors are unpaid checks and keep polling.
        if (qrTimer == null) {
            showShortToast(message.message)
            dismiss()
        }
    }

    var canRetry = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing keys fall back to false, an empty order ID and 0F; with no arguments at all,
        // orderId is never assigned.
        arguments?.let {
            posIdEnabled = it.getBoolean("posid")
            orderId = it.getString("ORDER_ID") ?: ""
            amount = it.getFloat("AMOUNT")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Because the timer is cancelled on stop and started on start, returning to the screen
     * restarts the countdown from the full ten minutes. Before a code is shown, qrTimer is null
     * and both calls do nothing.
     */
    override fun onStop() {
        super.onStop()
        qrTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        qrTimer?.start()
    }
}
