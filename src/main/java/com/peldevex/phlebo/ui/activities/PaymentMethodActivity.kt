/*
 * Shows an order's price breakdown, works out the balance still to pay, and lets the user apply or
 * cancel wallet cash and choose payment methods before moving on. onCreate reads the caller's
 * extras to find the order, then asks the presenter for the order summary and the list of payment
 * methods. Every reply comes back through onSuccess, which branches on the numeric request code.
 * The summary reply fills the price views, picks the submit button's listener and then asks for
 * the wallet balance. Several lists kept on the activity are read by the same index: method names,
 * ids, icons and selection flags. Leaving for the pay-through-link screen and coming back either
 * finishes this screen or reloads the summary.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.order.payment.Attributes
import com.peldevex.phlebo.network.request.order.payment.OrderPaymentRequest
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskAttributes
import com.peldevex.phlebo.network.request.payment.wallet.amount.WalletAmountRequest
import com.peldevex.phlebo.network.request.payment.wallet.amount.WalletAttributes
import com.peldevex.phlebo.network.request.payment.wallet.cancel.CancelWalletAttributes
import com.peldevex.phlebo.network.request.payment.wallet.cancel.CancelWalletRequest
import com.peldevex.phlebo.network.response.BaseResponse
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.order.payment.OrderPaymentResponse
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.orderSummary.OrderSummaryResponse
import com.peldevex.phlebo.network.response.orderSummary.PatientInfoItem
import com.peldevex.phlebo.network.response.payment.paymentMethods.DataItem
import com.peldevex.phlebo.network.response.payment.paymentMethods.PaymentMethodsResponse
import com.peldevex.phlebo.network.response.payment.wallet.amount.WalletAmountResponse
import com.peldevex.phlebo.network.response.task.TaskItem

import app.adapters.OrderTestsAdapter
import app.callback.ConfirmListener
import app.callback.ValueListener
import app.ui.listeners.BaseActivity
import app.network.callback.PaymentMethodsHandler
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.prefs.PreferenceStore
import app.ui.fragments.OrderDialogFragment
import app.ui.fragments.TaskCompletedFragment
import app.ui.fragments.WalletFragment
import app.ui.listeners.PaymentClickListener as PaymentAmountClickListener
import app.ui.listeners.PaymentProceedClickListener
import app.ui.listeners.PopupDismissListener3
import app.ui.listeners.BaseActivity.Companion.otherDiscountRequest
import app.ui.widget.MarginItemDecoration

import unnamed.PaymentClickListener

import kotlinx.android.synthetic.main.activity_payment_method.*

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import kotlin.jvm.internal.Ref

import java.util.concurrent.TimeUnit

class PaymentMethodActivity : BasePresenterActivity<Presenter<ResponseListener>>(), ConfirmListener, ValueListener {
    /** A view of this screen by id (the Java listeners read views through this). */
    fun findViewCached(id: Int): android.view.View? = findViewById(id)


    /**
     * Wallet amount the user chose to redeem, set through onValueChanged and reset to 0 when the
     * wallet is cancelled; any non-zero value blocks applying the wallet again.
     */
    var redeemAmount:Float = 0f
    /**
     * Filled from the wallet-amount reply (code 213); together with totalCashback it decides
     * whether the wallet dialog may open.
     */
    var pointsCashValue: Float = 0f
    /**
     * Filled from the same wallet-amount reply; 0 when the reply has no data.
     */
    var totalCashback: Float = 0f
    /**
     * The presenter is created as a PhleboPresenter, and the rest of the activity casts
     * `presenter` back to that type before each request.
     */
    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    /**
     * Identifier of the applied wallet redemption; null or empty means no wallet is applied, which
     * is what the wallet click handler checks.
     */
    var walletAppliedUniqueId: String? = null
    /**
     * Adapter for the test rows, created on first use and reused on every summary reload so only
     * its items change.
     */
    val testInfoHolder by lazy {
        OrderTestsAdapter()
    }
    /**
     * Sum of netAmount over the tests flagged as DCP, used in the credit-customer balance rules
     * and shown as the subscription discount.
     */
    var dcpDiscountTotal = 0.0f
    /**
     * Becomes false once a coupon or discount amount is present on the order, and is passed to
     * WalletFragment.
     */
    var noDiscountApplied = true
    @JvmField
    var slotExpiredShown = false

    /**
     * onReady is called first, then the summary is requested with code 208; when orderId is null
     * no request is made.
     */
    fun fetchOrderSummary() {
        onReady()
        orderId?.let { (presenter as PhleboPresenter).loadOrderSummary(it, 208) }
    }

    /**
     * Replies are routed by request code: 213 wallet amount, 208 order summary, 209 payment
     * methods, 215 wallet cancel, 212 order payment, and 5 or 210 open the completion dialog
     * directly. onSetup runs before any branch.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        onSetup()
        when(apiRequestCode) {
            213 -> {
                // The wallet figures are only stored here; they are read later when the wallet row
                // is tapped.
                val response = (responseObject as WalletAmountResponse)
                pointsCashValue = response.data?.pointsCashValue ?: 0f
                totalCashback = response.data?.totalCashback ?: 0f
            }

            208 -> {
                val response = (responseObject as OrderSummaryResponse)
                when(response.status) {
                    200 -> {

                        // Only the first order and first patient entry of the reply are used.
                        orderInfo = response.data?.orderInfo?.get(0)
                        patientInfo = response.data?.patientInfo?.get(0)

                        // A wallet redemption already saved on the order is restored into the
                        // screen's state, so the cancel icon shows after a reload as well as after
                        // onValueChanged.
                        val walletResponse = orderInfo?.walletInfo?.walletResponse
                        redeemFromWallet = walletResponse?.redeemFromWallet ?: 0f
                        walletAppliedUniqueId = walletResponse?.walletAppliedUniqueId
                        if (redeemFromWallet > 0f) {
                            tvPaymentMethodWallet.text = String.format("%s %.0f", getString(R.string.rupee_sym), redeemFromWallet)
                            ivCancelPaymentMethodWallet.visibility = View.VISIBLE
                        }

                        val orderDetailList = response.data?.orderTestInfo

                        // Either a coupon discount or an order discount amount counts, even a zero
                        // one, because only null is checked.
                        if (orderInfo?.couponInfo?.discountedAmount != null || orderInfo?.discountInfo?.amount != null)
                            noDiscountApplied = false

                        orderInfo?.let { order ->
                            val item = ArrayList<TestInfoItem>()
                            // the total is rebuilt from this response's tests
                            dcpDiscountTotal = 0f
                            // The order's test list must be present; each test is copied into a
                            // TestInfoItem and its DCP amount added to the running total.
                            for (index in orderDetailList!!) {
                                if (index.isDcpTest == true) {
                                    dcpDiscountTotal += index.netAmount ?: 0F
                                }

                                // Runs for every test, so the views end up matching the total
                                // after the last test; for example DCP net amounts 200 and 150 end
                                // at 350 and visible.
                                if (dcpDiscountTotal > 0F) {
                                    totalSubscriptionDiscountTv.visibility = View.VISIBLE
                                    totalSubscriptionDiscountAmountTv.also {tv ->
                                        tv.visibility = View.VISIBLE
                                        tv.text = String.format("%s %.0f", getString(R.string.rupee_sym), dcpDiscountTotal)
                                    }
                                } else {
                                    totalSubscriptionDiscountTv.visibility = View.GONE
                                    totalSubscriptionDiscountAmountTv.visibility = View.GONE
                                }

                                // The flag passed from isTest is inverted, with null treated as
                                // true: isTest null gives true, true gives false, false gives
                                // true.
                                item.add(
                                    TestInfoItem(
                                        index.id,
                                        index.sequenceNo,
                                        index.testCode,
                                        index.name,
                                        index.processingLab,
                                        index.priceType,
                                        index.supplementaryTestCount,
                                        index.supplementaryParentTest?.filterNotNull(),
                                        index.unitPrice.toString(),
                                        index.couponItemDiscount.toString(),
                                        null,
                                        index.discountAmount.toString(),
                                        index.discountPercentage.toString(),
                                        index.netAmount.toString(),
                                        null,
                                        null,
                                        null,
                                        index.isTest.let { if (it == null) true else !it },
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        index.isSuppTest,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        index.isDcpTest
                                    )
                                )
                            }
                            // The adapter's items are replaced and it is re-attached to the list
                            // on every summary reply.
                            testInfoHolder.testItems = item
                            rvPaymentDetails.adapter = testInfoHolder

                            // The discount shown first is actualAmount minus amountAfterDiscount;
                            // an order discount amount below replaces this text.
                            tvTotalDiscountAmount.text = String.format("%s %.2f", getString(R.string.rupee_sym), order.actualAmount?.let { it - (order.amountAfterDiscount ?: 0.0f) })
                            val isFreeHcc = order.couponInfo?.isFreeHcc ?: false


                            // The coupon row appears only for a positive discounted amount; it is
                            // never hidden here, so a later reload with no coupon leaves it as it
                            // was.
                            order.couponInfo?.let {
                                if((it.discountedAmount ?: 0f) > 0f){
                                    tvPaymentCouponDiscount.visibility = View.VISIBLE
                                    couponTv.visibility = View.VISIBLE
                                    tvPaymentCouponDiscount.text = String.format("%s %.0f", getString(R.string.rupee_sym), it.discountedAmount)
                                }
                            }

                            // Discount types are matched by their integer value; codes not listed
                            // keep the label's current text.
                            order.discountInfo?.also {

                                if((it.amount ?: 0f) > 0f){
                                    tvTotalDiscount.visibility = View.VISIBLE
                                    tvTotalDiscountAmount.visibility = View.VISIBLE
                                    tvTotalDiscountAmount.text = String.format("%s %.2f", getString(R.string.rupee_sym), it.amount)
                                    it.discountType?.let { discountType ->
                                        when (discountType.toInt()) {
                                            1 -> tvTotalDiscount.text = "Senior Citizen Discount"
                                            2 -> tvTotalDiscount.text = "Corporate Discount"
                                            3 -> tvTotalDiscount.text = "Lab Employee Discount"
                                            4 -> tvTotalDiscount.text = "CTL Discount"
                                            5 -> tvTotalDiscount.text = "Doctor Discount"
                                            21 -> tvTotalDiscount.text = "Employee Referral Discount"
                                            22 -> tvTotalDiscount.text = "Special Discount"
                                            23 -> tvTotalDiscount.text = "Sales Discount"
                                        }
                                    }
                                }
                            }

                            // Home collection charges are added unless the coupon makes collection
                            // free. Example: 900 after discount and 100 charges gives 1000, or 900
                            // when collection is free.
                            val amountAfterDiscount = if (isFreeHcc) order.amountAfterDiscount ?: 0f else order.amountAfterDiscount?.plus(order.homeCollectionCharges ?: 0f) ?: 0f

                            tvPaymentTotalPrice.text = String.format("%s %.0f", getString(R.string.rupee_sym), order.actualAmount ?: 0f)
                            tvPaymentVisitCharges.text = String.format("%s %.0f", getString(R.string.rupee_sym), order.homeCollectionCharges)

                            // Credit customers pay only the home collection charge. Screen 105
                            // always pays it, free collection pays 0, and otherwise nothing has
                            // been paid yet means pay it, while a paid amount covering DCP total
                            // plus charges means pay 0. Example: DCP 300, charges 100, paid 400
                            // gives 0; paid 200 gives 100.
                            val perBalanceAmount: Float = if (orderInfo?.isCreditCustomer == true) {

                                if (fromScreen == 105)
                                    orderInfo?.homeCollectionCharges ?: 0f
                                else if (orderInfo?.couponInfo?.isFreeHcc == true)
                                    0f
                                else {
                                    val paidAmount = orderInfo?.paidAmount ?: 0f
                                    if (paidAmount == 0F)
                                        orderInfo?.homeCollectionCharges ?: 0f
                                    else if (paidAmount >= dcpDiscountTotal + (orderInfo?.homeCollectionCharges ?: 0f))
                                        0f
                                    else
                                        orderInfo?.homeCollectionCharges ?: 0f
                                }

                            } else {
                                // Non-credit customers owe the full total less what is paid, e.g.
                                // 1000 − 400 = 600; overpayment gives a negative value.
                                amountAfterDiscount - (orderInfo?.paidAmount ?: 0f)
                            }

                            tvNetPayablePaidAmount.text = String.format("%s %.0f", getString(R.string.rupee_sym), perBalanceAmount)

                            // Float equality with 0.0 decides visibility; a null paidAmount is not
                            // equal to 0, so the paid row shows with a null amount.
                            if (order.paidAmount == 0.0f) {
                                tvPaidAmountLabel.visibility = View.GONE
                                tvPaidAmount.visibility = View.GONE
                            } else {
                                tvPaidAmountLabel.visibility = View.VISIBLE
                                tvPaidAmount.visibility = View.VISIBLE
                                tvPaidAmount.text = String.format("%s %.2f", getString(R.string.rupee_sym), order.paidAmount)
                            }

                            // This first visibility setting can be overridden by the dialog,
                            // zero-balance and endAmount checks that follow.
                            if (amountAfterDiscount != 0.0f)
                                rvPaymentMethod.visibility = View.VISIBLE
                            else
                                rvPaymentMethod.visibility = View.GONE

                            var paymentDialogShow = false

                            // The dialog opens when the balance is negative, when a credit
                            // customer without free collection has paid more than the charges, or
                            // when a credit customer with free collection has paid anything.
                            // Example: credit, not free, charges 100, paid 150 opens it.
                            if (perBalanceAmount < 0F ||
                                (order.couponInfo?.isFreeHcc != true && order.isCreditCustomer == true && (order.paidAmount ?: 0f) > (order.homeCollectionCharges ?: 0f)) ||
                                (order.couponInfo?.isFreeHcc == true && order.isCreditCustomer == true && (order.paidAmount ?: 0f) > 0f)
                            ) {
                                paymentDialogShow = true
                            }

                            if (paymentDialogShow) {
                                rvPaymentMethod.visibility = View.GONE
                                // patientInfo must be non-null here; the activity itself is passed
                                // as the dialog's listener.
                                OrderDialogFragment
                                    .newInstance(
                                        orderInfo = order,
                                        patientInfoItem = patientInfo!!,
                                        taskId = taskId,
                                        from = fromScreen,
                                        listener = this
                                    )
                                    .show(supportFragmentManager, OrderDialogFragment::class.java.simpleName)

                            }

                            // A zero balance always hides the method list, whatever was decided
                            // above.
                            if (perBalanceAmount == 0F) rvPaymentMethod.visibility = View.GONE

                            // Amount used to pick the submit behaviour: with free collection,
                            // credit customers pay 0 and others the discounted amount; otherwise
                            // credit customers pay the charges and others the discounted amount
                            // plus charges.
                            val payAmount = if (orderInfo?.couponInfo?.isFreeHcc ?: false) {
                                if (orderInfo?.isCreditCustomer != null && orderInfo!!.isCreditCustomer!!)
                                    0F
                                else
                                    orderInfo?.amountAfterDiscount ?: 0.0f
                            } else {
                                if (orderInfo?.isCreditCustomer != null && orderInfo!!.isCreditCustomer == true)
                                    orderInfo?.homeCollectionCharges ?: 0.0f
                                else
                                    (orderInfo?.amountAfterDiscount ?: 0.0f) + (orderInfo?.homeCollectionCharges ?: 0.0f)
                            }

                            // Screen 105 always uses the home collection charge, overriding
                            // payAmount.
                            val endAmount = if (fromScreen == 105)
                                orderInfo?.homeCollectionCharges ?: 0.0f
                            else
                                payAmount

                            // A mutable holder starting at 0 is handed to whichever click listener
                            // is set below, so that listener can keep a value across clicks.
                            val mLastClickTime = Ref.LongRef()
                            mLastClickTime.element = 0L

                            // Exactly one click listener is attached to the submit button per
                            // summary reply, replacing any earlier one.
                            when(endAmount) {
                                0f ->{
                                    rvPaymentMethod.visibility = View.GONE
                                    if(fromScreen == 2 || fromScreen == 105){

                                        btnPaymentMethodSubmit.setOnClickListener(PaymentProceedClickListener(this@PaymentMethodActivity, mLastClickTime))
                                    }else
                                        btnPaymentMethodSubmit.setOnClickListener(PaymentClickListener(0, this@PaymentMethodActivity, mLastClickTime))
                                }

                                else ->{
                                    val paymentStatus = orderInfo?.paymentStatus
                                    // A payment status of 2 hides the methods and uses the
                                    // PaymentClickListener with argument 1, whatever amount is
                                    // due.
                                    if(paymentStatus != null && paymentStatus == 2){
                                        rvPaymentMethod.visibility = View.GONE
                                        btnPaymentMethodSubmit.setOnClickListener(PaymentClickListener(1, this@PaymentMethodActivity, mLastClickTime))
                                    }else{
                                        val mSelectedPaymentAmount = Ref.FloatRef()
                                        // Same credit-customer rules as the balance above;
                                        // non-credit customers owe endAmount less the paid amount,
                                        // e.g. 1000 − 400 = 600.
                                        mSelectedPaymentAmount.element = if(orderInfo?.isCreditCustomer == true){
                                            if(orderInfo?.couponInfo?.isFreeHcc != true){
                                                if((orderInfo?.paidAmount ?: 0f) == 0f)
                                                    orderInfo?.homeCollectionCharges ?: 0f
                                                else
                                                    if((orderInfo?.paidAmount ?: 0f) >= (dcpDiscountTotal + (orderInfo?.homeCollectionCharges ?: 0f)))
                                                        0F
                                                    else
                                                        orderInfo?.homeCollectionCharges ?: 0f
                                            }else
                                                0f
                                        }else
                                            endAmount - (orderInfo?.paidAmount ?: 0f)

                                        // Screen 105 overrides the computed amount with the home
                                        // collection charge.
                                        if(fromScreen == 105)
                                            mSelectedPaymentAmount.element = orderInfo?.homeCollectionCharges ?: 0f

                                        // Zero or a negative amount hides the method list; a
                                        // positive amount shows it.
                                        if(mSelectedPaymentAmount.element <= 0f)
                                            rvPaymentMethod.visibility = View.GONE
                                        else
                                            rvPaymentMethod.visibility = View.VISIBLE

                                        // The amount is passed as a FloatRef, so the listener
                                        // reads the holder rather than a fixed copy.
                                        btnPaymentMethodSubmit.setOnClickListener(PaymentAmountClickListener(this@PaymentMethodActivity, mLastClickTime, mSelectedPaymentAmount))

                                    }
                                }
                            }

                            // The wallet balance is requested only after a summary with status
                            // 200, using the patient and order ids just loaded.
                            val params = WalletAmountRequest(WalletAttributes(patientInfo?.id, order.id))

                            (presenter as PhleboPresenter).walletAmount(params, 213)
                        }

                    }
                }
            }
            209 -> {
                // onSetup runs a second time here, after the call at the top of onSuccess.
                onSetup()
                val response = (responseObject as PaymentMethodsResponse)
                when(response.status) {
                    200 -> {
                        val paymentMethodResponse = response.data as ArrayList<DataItem>
                        val filteredPaymentList = ArrayList<DataItem>()

                        if (paymentMethodResponse.size > 0) {
                            for (data in paymentMethodResponse) {
                                // On screens 105, 110 and 2 the method with id 3 is dropped from
                                // all lists; every other method is kept, its id added (0 when
                                // null) and its name added when present.
                                if (fromScreen == 105 || fromScreen == 110 || fromScreen == 2) {
                                    if (data.id == 3)
                                        continue
                                    else {
                                        paymentModeIds.add(data.id ?: 0)
                                        data.name?.let { paymentMethodNames.add(it) }
                                    }
                                } else {
                                    paymentModeIds.add(data.id ?: 0)
                                    data.name?.let { paymentMethodNames.add(it) }
                                }
                                filteredPaymentList.add(data)
                            }
                            rvPaymentMethod.addItemDecoration(MarginItemDecoration(this))


                            val paymentApi = ArrayList<Int>()

                            // Icons are matched by id, so only ids 1 to 5 get an icon; the list
                            // must stay index-aligned with the names for the adapter.
                            for (data in filteredPaymentList) {
                                when (data.id) {
                                    1 -> paymentApi.add(R.drawable.ic_pay_through_pymt)
                                    2 -> paymentApi.add(R.drawable.ic_phone_pe_pymt)
                                    3 -> paymentApi.add(R.drawable.ic_cash)
                                    4 -> paymentApi.add(R.drawable.ic_machine_swipe)
                                    5 -> paymentApi.add(R.drawable.ic_paytm_logo)
                                }
                            }
                            // The extra icon belongs to the cash-on-collection entry appended
                            // below.
                            if (fromScreen == 105 || fromScreen == 2)
                                paymentApi.add(R.drawable.ic_cash_on_collection)
                            paymentModeIcons = paymentApi

                            // Every method starts unselected, with one extra flag for the
                            // cash-on-collection entry on screens 105 and 2.
                            val paymentSelection = ArrayList<Boolean>()
                            for (data in filteredPaymentList) {
                                when (data.id) {
                                    1, 2, 3, 4, 5 -> paymentSelection.add(false)
                                }
                            }
                            if (fromScreen == 105 || fromScreen == 2)
                                paymentSelection.add(false)

                            selectionStates = paymentSelection

                            // cash on collection is offered as an extra, always active entry
                            if (fromScreen == 105 || fromScreen == 2) {
                                paymentMethodNames.add("Cash On\nCollection")
                                paymentModeIds.add(0)
                                filteredPaymentList.add(DataItem(null, 1))
                            }

                            // The adapter reads icons, names, selection flags and method items by
                            // the same position, so all four lists must line up.
                            rvPaymentMethod.adapter = PaymentMethodsAdapter(
                                paymentModeIcons,
                                paymentMethodNames, selectionStates,
                                filteredPaymentList
                            )
                        }
                    }
                }
            }

            215 -> {
                val response = responseObject as BaseResponse
                when(response.status) {
                    200 -> {
                        // After a successful cancel, the empty id and zero amount let the wallet
                        // be applied again, and the summary is reloaded.
                        walletAppliedUniqueId = ""
                        redeemAmount = 0f
                        fetchOrderSummary()
                        tvPaymentMethodWallet.text = getString(R.string.wallet_label)
                        ivCancelPaymentMethodWallet.visibility = View.GONE

                        response.message?.let { showToast(it) }
                    }
                }
            }


            5 -> showSlotExpiredDialog()
            212 -> {
                val response = responseObject as OrderPaymentResponse
                when(response.status) {
                    200 -> {
                        // A successful payment clears the saved slot expiry and shows the
                        // completion dialog; other statuses do nothing.
                        PreferenceStore.getInstance().putString("SlotExpiryTime", "")
                        showSlotExpiredDialog()
                    }
                }
            }
            // Codes 5 and 210 show the same completion dialog without checking any status.
            210 -> showSlotExpiredDialog()
        }
        
    }

    /**
     * Clears the saved slot expiry, then shows TaskCompletedFragment with false, the current task,
     * order and screen mode; the dialog cannot be cancelled and touches outside the activity do
     * not finish it.
     */
    fun showSlotExpiredDialog() {
        PreferenceStore.getInstance().putString("SlotExpiryTime", "")
        val fragment = TaskCompletedFragment.newInstance(false, taskItem, orderInfo, screenMode)
        fragment.isCancelable = false
        setFinishOnTouchOutside(false)
        fragment.show(supportFragmentManager, PaymentMethodActivity::class.java.simpleName)

    }
    @SuppressLint("SetTextI18n")
    override fun onCountDownUpdate(time: String, isCountDownStopped: Boolean) {
        // Only a stopped countdown on a non-child order raises the dialog; every update still
        // shows the remaining time below.
        if (isCountDownStopped) {
            if(!isChildOrder) {
                slotExpiredShown = true
                val slotExpireDialogMessage =
                    "Selected slot for this order is expired. Please proceed to select another slot"
                // Choosing the option with value 0 returns RESULT_CANCELED with extraSlotExpired
                // set and goes back; because slotExpiredShown was just set, onBackPressed lets
                // screen 2 close.
                showConfirmDialog(
                    slotExpireDialogMessage,
                    getString(R.string.proceed_label),
                    "",
                    {
                        val discountRequest = otherDiscountRequest
                        when (it) {
                            0 -> {
                                val returnIntent = Intent()
                                returnIntent.putExtra("extraSlotExpired", true)
                                setResult(Activity.RESULT_CANCELED, returnIntent)
                                onBackPressed()
                            }
                        }
                    },
                    false
                )
            }
        }
        // The expiry row is made visible and its text set on every countdown update.
        findViewById<LinearLayout>(R.id.slotExpiryLyt).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvSlotTime).text = time
    }

    /**
     * Errors end the same way as successes start, with onSetup, followed by a toast of the error
     * message.
     */
    override fun onError(message: ErrorResponse) {
        onSetup()
        showToast(message.message)
    }

    /**
     * Identifies the calling screen; 211 stays only when the intent has no extras, otherwise the
     * default read in onCreate is 212.
     */
    @JvmField
    var fromScreen = 211
    var orderId: String? = null
    @JvmField
    var orderInfo: OrderInfoItem? = null
    var patientInfo: PatientInfoItem? = null
    var defaultIcons = ArrayList<Int>()
    var allIcons = ArrayList<Int>()
    /**
     * paymentMethodNames, paymentModeIds, paymentModeIcons and selectionStates are filled from the
     * methods reply and read by the same index; the lists are appended to, not cleared, on each
     * reply.
     */
    var paymentMethodNames = ArrayList<String>()
    /**
     * Shared with the adapter, which toggles entries in place, so openPayThroughLink sees the
     * user's current choices.
     */
    @JvmField
    var selectionStates = ArrayList<Boolean>()
    var paymentModeIcons = ArrayList<Int>()
    var paymentModeIds = ArrayList<Int>()
    var taskId: String = ""
    var taskItem: TaskItem? = null
    var screenMode = 1
    @JvmField
    var isChildOrder = false
    var updateTaskAttributes: UpdateTaskAttributes? = null
    var redeemFromWallet = 0F

    /**
     * The caller's extras must be read first because fromScreen decides the toolbar, where orderId
     * comes from and whether the countdown runs; orderId must be set before fetchOrderSummary.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method)
        defaultIcons.add(R.drawable.ic_pay_through_pymt)
        defaultIcons.add(R.drawable.ic_phone_pe_pymt)
        defaultIcons.add(R.drawable.ic_cash)

        allIcons.add(R.drawable.ic_pay_through_pymt)
        allIcons.add(R.drawable.ic_phone_pe_pymt)
        allIcons.add(R.drawable.ic_cash)
        allIcons.add(R.drawable.ic_cash_on_collection)

        // region fetch extras
        intent?.extras?.let {
            // The isChildOrder flag defaults to false and taskItem is replaced only when
            // EXTRA_ORDER is present.
            fromScreen = it.getInt("From", 212)
            screenMode = it.getInt("screenMode", 1)
            isChildOrder = it.getBoolean("isChildOrder")

            val order = it.getParcelable<TaskItem>("EXTRA_ORDER")
            if (order != null)
                taskItem = order
        }

        // Only screen 110 passes true to both toolbar flags.
        if (fromScreen == 110) {
            setupToolbar(findViewById(R.id.toolBar), true, true)

        } else {

            setupToolbar(findViewById(R.id.toolBar), false, false)
        }

        // Screen 105 reads the order id from its own extra, screen 2 from the update-task
        // attributes, and every other screen from the first entry of the task's order ids.
        when (fromScreen) {
            105 -> {
                if (intent.hasExtra("extraOrderId"))
                    orderId = intent.getStringExtra("extraOrderId")
            }
            2 -> {
                if(intent.hasExtra("updateTaskAttribute")){
                    updateTaskAttributes = intent.getParcelableExtra("updateTaskAttribute")
                    orderId = updateTaskAttributes?.orderId
                }
                taskId = taskItem?.id ?: ""
                // The countdown receiver is registered only for screen 2 and only while a slot
                // expiry time is saved.
                if(PreferenceStore.getInstance().getString("SlotExpiryTime").isNotEmpty())
                    registerCountDownReceiver()
            }
            else -> {
                orderId = taskItem?.orderId?.get(0)
                taskId = taskItem?.id ?: ""
            }
        }
        // The summary request and the payment-methods request are both sent here; their replies
        // can arrive in either order.
        fetchOrderSummary()
        onReady()
        val phleboPresenter = presenter as PhleboPresenter
        // The payment service is built once and kept in NetworkService.paymentService, so later
        // openings reuse it. It uses a 60-second connect timeout and 30-second read and write
        // timeouts, the shared request interceptor, Gson conversion and the Rx call adapter.
        if (NetworkService.paymentService == null) {
            val builder = Retrofit.Builder().baseUrl("https://payment-api.example/v1/")
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
            NetworkService.paymentService = builder.client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                .build()
                .create(ApiService::class.java)
        }
        // The methods reply is delivered through PaymentMethodsHandler with code 209 and ends up
        // in onSuccess.
        val paymentService = NetworkService.paymentService!!
        phleboPresenter.subscribe(paymentService.getPaymentMethods(), PaymentMethodsHandler(phleboPresenter, 209))

        setToolbarTitle(getString(R.string.payment_method), null)
        // Tapping a test's info icon opens a focusable popup near the touch point for that test's
        // details, taken from taskItem.orderDetails at the same position.
        testInfoHolder.onItemInfoClick = { position, view, rawX, rawY ->
            val mRect = Rect()
            view.getLocalVisibleRect(mRect)
            val popupView: View = LayoutInflater.from(this).inflate(R.layout.order_info_popup_layout, null, false)

            val popupWindow =
                PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, rawX.toInt() - popupView.width, rawY.toInt())
            popupWindow.isOutsideTouchable = true
            popupView.findViewById<ImageButton>(R.id.orderInfoCloseIb).setOnClickListener(
                PopupDismissListener3(popupWindow)
            )

            taskItem?.orderDetails?.get(position)?.let { orderTestInfo ->
                popupView.findViewById<TextView>(R.id.orderInfoNameTv).text = orderTestInfo.name
                val patientInfoList = ArrayList<String>().apply {
                    add(getString(R.string.no_preparation_required))
                }
                // The first non-empty entry replaces the default line, and every non-empty entry is
                // shown. Example: "a", "", "b" shows "a" and "b". The default line stays only if
                // every entry is empty.
                orderTestInfo.information?.let {
                    var hasInfo = false
                    for (info in it) {
                        if (!TextUtils.isEmpty(info))
                            patientInfoList.also { list ->
                                if (!hasInfo) {
                                    list.clear()
                                    hasInfo = true
                                }
                                list.add(info)
                            }
                    }
                }

                // The popup's list shows the collected info lines, or the single default line.
                popupView.findViewById<RecyclerView>(R.id.orderInfoInfoListRv).also {
                    it.adapter = PickUpDetailsActivity.ItemSpacingDecoration(patientInfoList)
                }
            }

        }

        // Wallet cash can be applied only when none is applied yet (empty id and zero redeem
        // amount) and the patient has points or cashback. The dialog also needs the order, patient
        // and test items; if any is null, nothing happens.
        lytWallet.setOnClickListener {
            if(TextUtils.isEmpty(walletAppliedUniqueId)){
                if(redeemAmount == 0.0f){
                    if(pointsCashValue > 0.0f || totalCashback > 0.0f){
                        val order = orderInfo
                        val patient = patientInfo
                        val testItems = testInfoHolder.testItems
                        if(order != null && patient != null && testItems != null)
                            WalletFragment
                                .newInstance(
                                    order,
                                    patient,
                                    testItems,
                                    this,
                                    noDiscountApplied
                                )
                                .show(supportFragmentManager, WalletFragment::class.java.simpleName)

                    }else
                        showToast("Wallet cash is not available for the patient")
                }else
                    showToast("You have already applied wallet cash.")
            }else{
                showToast("You have already applied wallet cash.")
            }
        }
        // Cancelling sends the order id and the applied wallet id with code 215; the reply resets
        // the wallet state.
        ivCancelPaymentMethodWallet.setOnClickListener {
            onReady()
            val paymentReq = CancelWalletRequest()
            val attributes = CancelWalletAttributes()
            attributes.orderId = orderId
            attributes.walletAppliedUniqueId = walletAppliedUniqueId

            paymentReq.attributes = attributes
            (presenter as PhleboPresenter).cancelWallet(paymentReq, 215)
        }
    }

    /**
     * Builds the payment request from the loaded order and sends it with code 212.
     */
    fun submitOrderPayment() {
        val paymentReq = OrderPaymentRequest()
        val attributes = Attributes()
        // Total is the discounted amount plus home collection charges unless collection is free.
        // Example: 900 + 100 = 1000.
        val totalAmount = (orderInfo?.amountAfterDiscount ?: 0f) + (if(orderInfo?.couponInfo?.isFreeHcc != true) orderInfo?.homeCollectionCharges ?: 0f else 0f)
        attributes.orderId = orderId
        attributes.patientId = patientInfo?.id
        attributes.paidAmount = orderInfo?.paidAmount.toString()
        attributes.totalAmount = totalAmount.toString()

        // Remaining amount before charges, e.g. 900 − 400 = 500.
        val remainingAmount = (orderInfo?.amountAfterDiscount ?: 0f) - (orderInfo?.paidAmount ?: 0f)
        // Screens 2 and 105 send no task id; every other screen sends it.
        when(fromScreen){
            2 -> {}
            105 -> {  }
            else ->attributes.taskId = taskId
        }

        // The pending amount adds the charges to the remaining amount unless collection is free,
        // e.g. 500 + 100 = 600.
        attributes.pendingAmount = (remainingAmount + (if (orderInfo?.couponInfo?.isFreeHcc != true) orderInfo?.homeCollectionCharges ?: 0f else 0f)).toString()
        paymentReq.attributes = attributes
        (presenter as PhleboPresenter).payOrder(paymentReq, 212)

    }

    /**
     * Returns true as soon as one flag is set; an empty list gives false.
     */
    fun anySelected(booleans: ArrayList<Boolean>): Boolean {
        for (selected in booleans) {
            if (selected) return true
        }
        return false
    }

    // region paymentMethodsAdapter
    class PaymentMethodsAdapter(val iconArrayList: ArrayList<Int>, val stringArray: ArrayList<String>, val selectionArray: ArrayList<Boolean>, val paymentMethodsList: ArrayList<DataItem>) : RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodViewHolder>() {

        inner class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            init {
                view.findViewById<TextView>(R.id.tvPaymentMethod).setOnClickListener {
                    // Taps while the row has no adapter position are ignored; otherwise the flag
                    // at that position flips in the shared list and every row is redrawn.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    selectionArray[adapterPosition] = !selectionArray[adapterPosition]
                    notifyDataSetChanged()
                }

            }
        }

        /**
         * Inactive methods stay visible but are disabled and drawn at half opacity.
         */
        override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
            val paymentItem = paymentMethodsList[holder.adapterPosition]
            if (paymentItem.isActive == 1) {
                holder.itemView.findViewById<TextView>(R.id.tvPaymentMethod).isEnabled = true
                holder.itemView.findViewById<TextView>(R.id.tvPaymentMethod).alpha = 1F

            } else {
                holder.itemView.findViewById<TextView>(R.id.tvPaymentMethod).isEnabled = false
                holder.itemView.findViewById<TextView>(R.id.tvPaymentMethod).alpha = 0.5F

            }

            // Selection, check box, label and top icon all come from the parallel lists at this
            // row's position.
            holder.itemView.findViewById<TextView>(R.id.tvPaymentMethod).isSelected = selectionArray[holder.adapterPosition]
            holder.itemView.findViewById<CheckBox>(R.id.cbPaymentMethod).isChecked = selectionArray[holder.adapterPosition]
            holder.itemView.findViewById<TextView>(R.id.tvPaymentMethod).text = stringArray[holder.adapterPosition]


            holder.itemView.findViewById<TextView>(R.id.tvPaymentMethod).setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconArrayList[holder.adapterPosition], 0, 0)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
            return PaymentMethodViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false))
        }

        /**
         * The row count follows the names list, so the icon, selection and method lists must be at
         * least as long.
         */
        override fun getItemCount(): Int {
            return stringArray.size
        }

    }
    // endregion

    override fun onConfirm() {
        // Finishes this screen with RESULT_OK when confirmed; the activity is passed as the
        // listener to OrderDialogFragment above.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val defaultValue = 0
    }

    fun openPayThroughLink(selectionStates: ArrayList<Boolean>) {
        // Maps each selected position to its method id. Example: flags false, true, false, true
        // with ids 1, 2, 4, 0 gives ids 2 and 0.
        val selectedPaymentModeIds = ArrayList<Int>()
        selectionStates.forEachIndexed { index, isChecked ->
            if (isChecked) selectedPaymentModeIds.add(paymentModeIds[index])
        }
        val args = Bundle()
        args.putParcelable("orderInfo", orderInfo)
        args.putParcelable("patientInfo", patientInfo)
        args.putString("taskId", taskId)
        if (taskItem != null) args.putParcelable("EXTRA_ORDER", taskItem)
        args.putInt("From", fromScreen)
        args.putInt("screenMode", screenMode)
        args.putIntegerArrayList("paymentModes", selectedPaymentModeIds)
        args.putString("walletAppliedUniqueId", walletAppliedUniqueId)
        args.putFloat("redeemAmount", redeemAmount)
        args.putBoolean("isChildOrder", isChildOrder)
        // The result comes back to onActivityResult under request code 180.
        launchActivity(
            PayThroughLinkActivity::class.java,
            args,
            requestCode = 180,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A true isPaymentDone extra finishes with RESULT_OK and a false one does nothing; with no
        // data or no such extra, the summary is reloaded.
        if (requestCode == 180){
             if(data != null && data.hasExtra("isPaymentDone")){
                 if(data.getBooleanExtra("isPaymentDone", false)){
                     setResult(Activity.RESULT_OK)
                     finish()
                 }
             } else {
                 fetchOrderSummary()
             }
        }
    }

    override fun onBackPressed() {
        // Back only leaves screen 110, which reports RESULT_OK, or screen 2 after the slot-expiry
        // dialog set its flag; every other press is ignored.
        if(fromScreen == 110){
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
        // The flag is cleared so a later back press on screen 2 is ignored again.
        if(fromScreen == 2 && slotExpiredShown){
            slotExpiredShown = false
            super.onBackPressed()
        }
    }

    /**
     * The home button goes through the same back rules; true is returned for every item, so no
     * menu item reaches the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home ->onBackPressed()
        }
        return true
    }

    override fun onValueChanged(walletAppliedUniqueId: String, redeemAmount: Float) {
        // An empty id means nothing was redeemed, so the current wallet state is kept.
        if (TextUtils.isEmpty(walletAppliedUniqueId)) return

        this.redeemAmount = redeemAmount

        this.walletAppliedUniqueId = walletAppliedUniqueId
        tvPaymentMethodWallet.text = String.format("%s %.0f", getString(R.string.rupee_sym), redeemAmount)
        ivCancelPaymentMethodWallet.visibility = View.VISIBLE
        // The summary is reloaded so the totals reflect the redemption just applied.
        fetchOrderSummary()
    }

}
