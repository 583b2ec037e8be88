/*
 * Shows a sheet that redeems a wallet amount against an order once the user types a four-digit
 * OTP. onCreate copies the order, patient, tests, wallet unique id, amount and eligibility from
 * the arguments, and onViewCreated wires the OTP boxes and buttons and shows the amount. Each
 * click sends a request through PhleboPresenter with a request code. onSuccess switches on that
 * code: 110 is the redeem result, 111 closes after a wallet remove, 112 reopens WalletFragment
 * after a remove, and 113 shows the resend-OTP message. The order API client is created on first
 * use and kept in NetworkService, so every later call shares it.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as showShortToastFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.callback.ValueListener
import app.network.callback.BaseResponseCallback
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.network.callback.WalletCreateOrderHandler
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.request.payment.wallet.createOrder.Attributes
import com.peldevex.phlebo.network.request.payment.wallet.createOrder.WalletCreateOrderRequest
import com.peldevex.phlebo.network.request.payment.wallet.remove.RemoveAttributes
import com.peldevex.phlebo.network.request.payment.wallet.remove.RemoveWalletRequest
import com.peldevex.phlebo.network.request.payment.wallet.resend.otp.ResendOtpAttributes
import com.peldevex.phlebo.network.request.payment.wallet.resend.otp.ResendWalletOtpRequest
import com.peldevex.phlebo.network.response.BaseResponse
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.orderSummary.PatientInfoItem
import com.peldevex.phlebo.network.response.payment.wallet.createOrder.WalletCreateOrderResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class PromoCashFragment : MvpFragment<Presenter<ResponseListener>>(), ResponseListener, View.OnClickListener {
    private var redeemAmount: Float? = null
    /**
     * Gets the wallet unique id and amount after a successful redeem, and is handed on to the
     * WalletFragment opened by the back button.
     */
    var listener: ValueListener? = null
    private var testInfoList: ArrayList<TestInfoItem>? = null
    /**
     * Stays true only when the fragment has no arguments bundle, because onCreate otherwise
     * overwrites it.
     */
    private var eligible: Boolean = true
    private var orderInfo: OrderInfoItem? = null
    private var patientInfo: PatientInfoItem? = null
    private var walletAppliedUniqueId: String? = null

    /** The view with this id in the fragment's layout, or null before the view exists (the OTP digit watchers read it). */
    fun findViewCached(id: Int): View? = view?.findViewById(id)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each watcher gets the fragment so it can reach the other boxes through findViewCached;
        // the first box has no backspace listener, only boxes 2 to 4 do.
        requireView().findViewById<EditText>(R.id.edtOTPDigit1).addTextChangedListener(OtpDigit1Watcher(this))
        requireView().findViewById<EditText>(R.id.edtOTPDigit2).addTextChangedListener(OtpDigit2Watcher(this))
        requireView().findViewById<EditText>(R.id.edtOTPDigit3).addTextChangedListener(OtpDigit3Watcher(this))
        requireView().findViewById<EditText>(R.id.edtOTPDigit4).addTextChangedListener(OtpDigit4Watcher(this))
        requireView().findViewById<EditText>(R.id.edtOTPDigit2).setOnKeyListener(OtpDigit2BackspaceListener(this))
        requireView().findViewById<EditText>(R.id.edtOTPDigit3).setOnKeyListener(OtpDigit3BackspaceListener(this))
        requireView().findViewById<EditText>(R.id.edtOTPDigit4).setOnKeyListener(OtpDigit4BackspaceListener(this))
        requireView().findViewById<ImageView>(R.id.ivPromoCashBack).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivPromoCashClose).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPromoCashRedeem).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPromoCashResendOTP).setOnClickListener(this)
        val tvPromoCashApplied: TextView = requireView().findViewById(R.id.tvPromoCashApplied)
        // The format puts the rupee symbol, the amount with no decimals and the label in that
        // order, and %.0f rounds half up, so 249.6 shows as "₹ 250" followed by the label.
        tvPromoCashApplied.text = String.format(
                """%s %.0f %s""",
                getString(R.string.rupee_sym),
                redeemAmount,
                getString(R.string.promo_cash_applied_label)
        )
    }

    override fun onSuccess(responseObject: Any, reqCode: Int) {
        when (reqCode) {
            // Result of the redeem request; the progress started in onClick is hidden here before
            // the status is checked.
            110 -> {
                dismissProgress()
                val response: WalletCreateOrderResponse = responseObject as WalletCreateOrderResponse
                // Only status 200 shows the message, notifies the listener and closes the sheet;
                // any other status leaves the sheet open so the user can retry the OTP.
                if (response.status == 200) {
                    response.message?.apply {
                        showShortToastFragment(this)
                    }

                    // The listener hears nothing unless both the unique id and the amount are
                    // non-null.
                    this.walletAppliedUniqueId?.let { uniqueId ->
                        redeemAmount?.let { amount ->
                            listener?.onValueChanged(uniqueId, amount)
                        }

                    }
                    dismiss()
                }
            }
            // The wallet was removed from the close button, so the sheet just closes.
            111 -> {
                dismiss()
            }
            // The wallet was removed from the back button: WalletFragment is reopened with the
            // same order, patient, tests, eligibility and listener, but only when all of them and
            // the fragment manager exist.
            112 -> {
                activity?.supportFragmentManager?.let { fragmentManager ->
                    orderInfo?.let { order ->
                        patientInfo?.let { patient ->
                            testInfoList?.let { tests ->
                                listener?.let { valueListener ->
                                    val isEligible = eligible
                                    val sheet = WalletFragment()
                                    sheet.listener = valueListener
                                    val bundle = Bundle()
                                    bundle.putParcelable("orderInfo", order)
                                    bundle.putParcelable("patientInfo", patient)
                                    bundle.putParcelableArrayList("testInfoList", tests)
                                    bundle.putBoolean("isEligible",isEligible)
                                    sheet.arguments = bundle
                                    sheet.show(fragmentManager, WalletFragment::class.java.simpleName)

                                }
                            }
                        }
                    }
                }
                // Runs whether or not WalletFragment was shown, so a missing value closes the
                // sheet without a replacement.
                dismiss()
            }
            // Resend shows no progress, so there is none to hide here; only the server message is
            // shown.
            113 -> {
                val baseResponse = responseObject as BaseResponse
                baseResponse.message?.apply {
                    showShortToastFragment(this)
                }
            }
        }

    }

    override fun onError(error: ErrorResponse) {
        // Hides the progress even when the failed request never showed one, as the remove and
        // resend requests do not.
        dismissProgress()
        showShortToastFragment(error.message)
    }

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            patientInfo = getParcelable("patientInfo")
            orderInfo = getParcelable("orderInfo")
            walletAppliedUniqueId = getString("walletAppliedUniqueId")
            // getFloat returns 0f when the key is missing, so the amount is non-null whenever
            // arguments exist.
            redeemAmount = getFloat("redeemAmount")
            testInfoList = getParcelableArrayList("testInfoList")
            // getBoolean returns false when the key is missing, so an absent flag counts as not
            // eligible.
            eligible = getBoolean("isEligible")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_promo_cash, container, false)
    }

    override fun onClick(view: View?) {
        var request: RemoveWalletRequest
        var service: ResendWalletOtpRequest
        when (view?.id) {
            // Close and back send the same remove request and differ only in the request code,
            // which is what makes onSuccess either just close (111) or reopen the wallet sheet
            // (112).
            R.id.ivPromoCashClose -> {
                request = RemoveWalletRequest(
                        RemoveAttributes(
                                orderInfo?.id,
                                walletAppliedUniqueId

                        )
                )
                (presenter as PhleboPresenter).removeWallet(request, 111)
            }
            R.id.ivPromoCashBack -> {
                request = RemoveWalletRequest(
                        RemoveAttributes(
                                orderInfo?.id,
                                walletAppliedUniqueId

                        )
                )
                (presenter as PhleboPresenter).removeWallet(request, 112)
            }
            R.id.tvPromoCashRedeem -> {
                val attributes = Attributes()
                val request = WalletCreateOrderRequest()
                attributes.orderId = orderInfo?.id
                attributes.walletAppliedUniqueId = walletAppliedUniqueId
                // Reads the four boxes at the moment of the click; the boxes are not checked for
                // length or digits.
                val otpDigit1 = requireView().findViewById<EditText>(R.id.edtOTPDigit1).text.toString()
                val otpDigit2 = requireView().findViewById<EditText>(R.id.edtOTPDigit2).text.toString()
                val otpDigit3 = requireView().findViewById<EditText>(R.id.edtOTPDigit3).text.toString()
                val otpDigit4 = requireView().findViewById<EditText>(R.id.edtOTPDigit4).text.toString()
                // Empty boxes add nothing, so "1", "2", "" and "4" become the OTP "124".
                attributes.otp = otpDigit1+otpDigit2+otpDigit3+otpDigit4
                request.attributes=attributes
                // Shown before the request goes out and hidden in onSuccess code 110 or in
                // onError.
                showProgress(requireContext())
                val phleboPresenter = presenter as PhleboPresenter
                // The request goes through the shared order client, and WalletCreateOrderHandler
                // brings the result back to onSuccess with code 110.
                phleboPresenter.subscribe(
                        orderApiService().walletCreateOrder(request),
                        WalletCreateOrderHandler(phleboPresenter, 110)
                )
            }
            R.id.tvPromoCashResendOTP -> {
                val phleboPresenter = presenter as PhleboPresenter
                // Asks for a new OTP for this patient and order; the result arrives as a
                // BaseResponse under code 113.
                service = ResendWalletOtpRequest(
                        ResendOtpAttributes(
                                patientInfo?.id,
                                orderInfo?.id
                        )
                )
                phleboPresenter.subscribe(
                        orderApiService().resendWalletOtp(service),
                        BaseResponseCallback(phleboPresenter, 113)
                )
            }

        }

    }

    /** Builds the order API client once and keeps it in [NetworkService]. */
    private fun orderApiService(): ApiService {
        // The client is built only on the first call; later calls reuse the instance stored in
        // NetworkService.
        if (NetworkService.orderApiService == null) {
            val retrofitBuilder = Retrofit.Builder().baseUrl("https://orderapi.example/v1/")
            val clientBuilder = OkHttpClient.Builder()
            // Connecting may take up to 60 seconds, while reads and writes are each limited to 30
            // seconds.
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
            // The interceptor is applied to every request made through this client.
            clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
            NetworkService.orderApiService = retrofitBuilder.client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                    .build()
                    .create(ApiService::class.java)
        }
        // Non-null here, since the branch above assigns it whenever it was null.
        return NetworkService.orderApiService!!
    }

}
