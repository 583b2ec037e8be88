/*
 * Shows the user's wallet balances for one order and patient, and lets them redeem promo cash
 * against that order. The data comes in through the arguments bundle built by newInstance and is
 * read back in onCreate. onViewCreated then requests the wallet amounts (request code 110), and
 * onSuccess fills in the balances and enables the proceed button. Proceed sends a wallet-apply
 * request (code 111), but only after the promo-cash row has been toggled on. A successful apply
 * opens PromoCashFragment with the same data, the unique id and the redeemed amount, then
 * dismisses this fragment. Every request shows a progress indicator, which onSuccess or onError
 * hides.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.callback.ValueListener
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.network.callback.WalletApplyHandler
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as showShortToastFragment
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.request.payment.wallet.amount.WalletAmountRequest
import com.peldevex.phlebo.network.request.payment.wallet.amount.WalletAttributes
import com.peldevex.phlebo.network.request.payment.wallet.apply.Attributes
import com.peldevex.phlebo.network.request.payment.wallet.apply.TestListItem
import com.peldevex.phlebo.network.request.payment.wallet.apply.WalletApplyRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.orderSummary.PatientInfoItem
import com.peldevex.phlebo.network.response.payment.wallet.amount.WalletAmountResponse
import com.peldevex.phlebo.network.response.payment.wallet.apply.WalletApplyResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class WalletFragment : BasePresenterFragment(), ResponseListener, View.OnClickListener {

    /**
     * Set directly on the instance and not stored in the arguments, so a fragment recreated from
     * its bundle has a null listener, and the listener?.run step in onSuccess then opens nothing.
     */
    var listener: ValueListener? = null
    /**
     * Flipped only by taps on the promo-cash row. Proceed refuses to send the apply request while
     * this is false.
     */
    private var promoCashSelected = false

    private var orderInfo: OrderInfoItem? = null
    private var patientInfo: PatientInfoItem? = null
    private var testInfoList: ArrayList<TestInfoItem>? = null
    /**
     * Stays true when there are no arguments. With arguments, onCreate overwrites it, and
     * Bundle.getBoolean gives false if the key is missing.
     */
    private var isEligible: Boolean = true

    companion object {
        fun newInstance(
            orderInfo: OrderInfoItem,
            patientInfo: PatientInfoItem,
            testInfoList: List<TestInfoItem>,
            listener: ValueListener,
            isEligible: Boolean
        ): WalletFragment {
            val fragment: WalletFragment = WalletFragment()
            fragment.listener = listener
            with(Bundle()) {
                putParcelable("orderInfo", orderInfo)
                putParcelable("patientInfo", patientInfo)
                // The parameter is a List but the bundle needs an ArrayList, so callers must pass
                // an ArrayList or this cast throws ClassCastException.
                putParcelableArrayList("testInfoList", testInfoList as ArrayList<TestInfoItem>)
                putBoolean("isEligible", isEligible)
                fragment.arguments = this
            }
            return fragment
        }
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        // Request codes separate the two responses: 110 is the amount lookup started in
        // onViewCreated and 111 is the apply call started from the proceed button.
        if (apiRequestCode == 110) {
            responseObject as WalletAmountResponse
            if (responseObject.status == 200) {
                // %.0f rounds to a whole number, so a pointsCashValue of 149.6 shows as the rupee
                // symbol followed by 150.
                requireView().findViewById<TextView>(R.id.tvPromoCash).text = String.format("%s %.0f", getString(R.string.rupee_sym), responseObject.data?.pointsCashValue)
                requireView().findViewById<TextView>(R.id.tvMyCashAmount).text = String.format("%s %.0f", getString(R.string.rupee_sym), responseObject.data?.totalCashback)

                dismissProgress()
                val button = requireView().findViewById<Button>(R.id.btnWalletProceed)
                // The button stays enabled if either balance is non-zero. With 0 promo cash and 25
                // cashback it is enabled, and only when both are exactly 0f is it disabled.
                button?.isEnabled =
                    (responseObject.data?.pointsCashValue != 0f || responseObject.data?.totalCashback != 0f)
            } else {
                dismissProgress()
            }

        } else if (apiRequestCode == 111) {
            dismissProgress()
            val response = (responseObject as WalletApplyResponse)
            if (response.status == 200) {

                // The PromoCashFragment hand-off happens only when the redeemed amount, the unique
                // id, the activity's fragment manager, orderInfo, patientInfo, the listener and
                // testInfoList are all non-null. Otherwise nothing is opened.
                val cashAmount: Float? = response.data?.redeemFromWallet
                response.data?.walletAppliedUniqueId?.let { uniqueId ->
                    activity?.supportFragmentManager?.let { manager ->

                        if (orderInfo != null
                            && patientInfo != null
                            && cashAmount != null) {

                            listener?.run {
                                testInfoList?.let {
                                    val promoCashFragment = PromoCashFragment()
                                    // Inside listener?.run, this is the ValueListener itself, so
                                    // PromoCashFragment gets the same listener this fragment was
                                    // given.
                                    promoCashFragment.listener = this
                                    with(Bundle()) {
                                        putParcelable("orderInfo", orderInfo)
                                        putParcelable("patientInfo", patientInfo)
                                        putString("walletAppliedUniqueId", uniqueId)
                                        putFloat("redeemAmount", cashAmount)
                                        putParcelableArrayList("testInfoList", it)
                                        putBoolean("isEligible", isEligible)
                                        promoCashFragment.arguments = this
                                    }
                                    promoCashFragment.show(
                                        manager,
                                        PromoCashFragment::class.java.simpleName
                                    )
                                }
                            }
                        }
                    }
                }
                // Runs on any 200 status, even when the hand-off above was skipped. On a non-200
                // status the fragment stays open and only the progress indicator is hidden.
                dismiss()
            }
            // Logged for every apply response, whatever its status.
            printLogD("redeemFromWallet ::::::: ${response.data?.redeemFromWallet}")
        }
    }

    override fun onError(error: ErrorResponse) {
        dismissProgress()
        showShortToastFragment(error.message)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnWalletProceed -> {
                // Without a selected payment method, a toast is shown and no progress indicator or
                // request is started.
                if (!promoCashSelected) {
                    showShortToastFragment(getString(R.string.payment_method_selection_alert))
                    return
                }
                showProgress(requireContext())

                // orderAmount is sent as text built from actualAmount. The reward name and redeem
                // type are fixed for every request.
                val request = WalletApplyRequest().apply {
                    attributes = Attributes().apply {
                        orderId = orderInfo?.id
                        patientId = patientInfo?.id
                        orderAmount = orderInfo?.actualAmount.toString()
                        loyalRewardName = "POINT"
                        redeemTypeAdopt = "ORDER_AMOUNT"
                        testList = ArrayList<TestListItem>().apply {
                            testInfoList?.forEach {
                                // Each TestInfoItem becomes one TestListItem, in the same order,
                                // always marked as not discounted.
                                TestListItem().apply {
                                    code = it.testCode
                                    finalPrice = it.unitPrice
                                    isDiscount = false
                                    isSuppTest = it.isSuppTest
                                }.run {
                                    add(this)
                                }
                            }
                        }
                    }
                }

                (presenter as PhleboPresenter).run {
                    // Create the order API service on first use
                    if (NetworkService.orderApiService == null) {
                        // The service built here is stored on NetworkService, so later apply calls
                        // reuse it. Connect timeout is 60 seconds, read and write timeouts are 30
                        // seconds, and every request passes through
                        // NetworkService.RequestInterceptor.
                        val retrofitBuilder = Retrofit.Builder().baseUrl("https://api.example/v1/")
                        val clientBuilder = OkHttpClient.Builder()
                        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
                        clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
                        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
                        clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
                        NetworkService.orderApiService = retrofitBuilder
                            .client(clientBuilder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                            .build()
                            .create(ApiService::class.java)
                    }
                    // The call is tagged with 111, the code onSuccess treats as the apply
                    // response. The presenter is passed along as this@run.
                    subscribe(
                        NetworkService.orderApiService!!.walletApply(request),
                        WalletApplyHandler(
                            this@run,
                            111
                        )
                    )
                }
            }
            R.id.ivWalletClose -> {
                dismiss()
            }
            R.id.rlPromoCash -> {
                printLogD("rlPromoCash click :::::::::::")
                // The checkbox's current state decides the toggle. promoCashSelected, isSelected
                // and isChecked are always set together, so the three never disagree.
                if (requireView().findViewById<CheckBox>(R.id.cbPromoCash).isChecked) {
                    promoCashSelected = false
                    requireView().findViewById<CheckBox>(R.id.cbPromoCash).isSelected = false
                    requireView().findViewById<CheckBox>(R.id.cbPromoCash).isChecked = false
                } else {
                    promoCashSelected = true
                    requireView().findViewById<CheckBox>(R.id.cbPromoCash).isSelected = true
                    requireView().findViewById<CheckBox>(R.id.cbPromoCash).isChecked = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress indicator is shown before the amount request, and onSuccess or onError
        // hides it again.
        showProgress(requireContext())
        val request = WalletAmountRequest().apply {
            attributes = WalletAttributes().apply {
                orderId = orderInfo?.id
                patientId = patientInfo?.id
            }
        }
        (presenter as PhleboPresenter).walletAmount(
            request,
            110
        )
        // The click listeners are attached only after the amount request starts. Proceed is still
        // clickable before the balances arrive and can run the promoCashSelected check then.
        requireView().run {
            findViewById<Button>(R.id.btnWalletProceed).setOnClickListener(this@WalletFragment)
            findViewById<ImageView>(R.id.ivWalletClose).setOnClickListener(this@WalletFragment)
            findViewById<RelativeLayout>(R.id.rlPromoCash).setOnClickListener(this@WalletFragment)
        }
    }

    /**
     * Passes this fragment as the ResponseListener, which is how onSuccess and onError receive the
     * presenter's results.
     */
    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the values put in by newInstance under the same keys. Without arguments, the
        // three references stay null.
        arguments?.let {
            patientInfo = it.getParcelable("patientInfo")
            orderInfo = it.getParcelable("orderInfo")
            testInfoList = it.getParcelableArrayList("testInfoList")
            isEligible = it.getBoolean("isEligible")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setupShowListener runs before the layout is inflated, on every view creation.
        setupShowListener()
        return inflater.inflate(R.layout.fragment_wallet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
