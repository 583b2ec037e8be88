/*
 * Collects the money still owed on an order through up to five payment cards (pay-through link,
 * PhonePe request, cash, machine swipe, scan and pay), then records the payment on the server and
 * moves to a closing screen. onCreate reads the order and patient from intent extras, derives the
 * total, due and pending amounts, shows only the listed modes and attaches click listeners and
 * text watchers that are given this activity. Server replies come back through onSuccess or
 * onError, keyed by request code. Each successful payment reply lowers paidAmount's counterparts
 * dueAmount and mPendingAmount. Once the balance is settled, the inputs are locked and
 * submitPayment sends the order payment, whose reply picks the exit path from sourceScreen. A
 * non-empty "SlotExpiryTime" preference ties the screen to a countdown receiver.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.isBelowOne as isNotOpaque
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.enable as setEnabledWithAlpha
import com.peldevex.phlebo.network.request.order.payment.Attributes
import com.peldevex.phlebo.network.request.order.payment.OrderPaymentRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.order.payment.OrderPaymentResponse
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.orderSummary.OrderSummaryResponse
import com.peldevex.phlebo.network.response.orderSummary.PatientInfoItem
import com.peldevex.phlebo.network.response.payment.cash.CashPaymentResponse
import com.peldevex.phlebo.network.response.payment.jusPay.createOrder.CreateOrderPaymentResponse
import com.peldevex.phlebo.network.response.payment.jusPay.resendOrder.ResendOrderResponse
import com.peldevex.phlebo.network.response.payment.jusPay.verifyOrder.VerifyOrderResponse
import com.peldevex.phlebo.network.response.payment.machineSwipe.CardPaymentResponse
import com.peldevex.phlebo.network.response.payment.phonepe.create.PhonePeCreateResponse
import com.peldevex.phlebo.network.response.payment.phonepe.resend.PhonePeResendResponse
import com.peldevex.phlebo.network.response.payment.phonepe.verify.PhonePeVerifyResponse
import com.peldevex.phlebo.network.response.task.TaskItem
import app.ui.fragments.PayLinkCreateTaskFragment
import app.ui.fragments.TaskCompletedFragment
import app.ui.fragments.OrderDialogFragment
import app.ui.listeners.SwipeAmountWatcher
import app.ui.listeners.CashAmountWatcher
import app.ui.listeners.MobileTextWatcher
import app.ui.listeners.PayAmountWatcher
import app.ui.listeners.AmountTextWatcher
import app.ui.listeners.PhonePeMobileWatcher
import app.ui.listeners.ScanAndPayAmountWatcher
import app.main.core.ui.listeners.PaymentDoneClickListener
import app.callback.ConfirmListener
import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.prefs.PreferenceStore
import kotlinx.android.synthetic.main.activity_pay_through_link.*
import unnamed.PayThroughLinkClickListener
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import java.text.DecimalFormat

class PayThroughLinkActivity : BasePresenterActivity<Presenter<ResponseListener>>(), ConfirmListener {
    /** A view of this screen by id (the Java listeners read views through this). */
    fun findViewCached(id: Int): android.view.View? = findViewById(id)

    /**
     * The amount credited by the most recent successful cash, swipe, PhonePe or link-verify reply;
     * it is 0 when the reply has no amount.
     */
    @JvmField
    var lastPaidAmount = 0f
    /**
     * Starts as orderInfo.paidAmount in onCreate and grows with every credited payment;
     * submitPayment treats any value above 0 as permission to submit.
     */
    @JvmField
    var paidAmount = 0f
    /**
     * Total minus what was already paid, kept to two decimals and not rounded up; the cash, swipe
     * and link branches test this value to decide that the order is settled, and
     * buildPaymentRequest sends it as pendingAmount.
     */
    @JvmField
    var dueAmount = 0f
    /**
     * Set once a PhonePe create reply succeeds, alongside txnId.
     */
    @JvmField
    var phonePeRequestSent = false
    @JvmField
    var txnId: String? = null
    /**
     * Taken from the "From" extra; 2, 105 and 110 allow submitting with nothing paid, 1 and 212
     * add taskId to the request, and 212 also lets a cash payment refill the swipe field.
     */
    @JvmField
    var sourceScreen: Int = 0
    @JvmField
    var statusText: String = ""
    @JvmField
    var notes: String = ""
    @JvmField
    var orderCreated = false
    /**
     * Used to round floats to two decimals by formatting and parsing them back, e.g. 349.999f
     * becomes "350.00" and then 350.0f.
     */
    @JvmField
    val mFormat = DecimalFormat("0.00")
    var orderTag: String = ""
    /**
     * Copy of lastPaidAmount, set only by the PhonePe verify and link verify branches.
     */
    @JvmField
    var lastPayment =0f

    /**
     * These flags are set in onCreate as each mode's card is shown, so a flag is true only for
     * modes that appear in paymentModes.
     */
    var payLinkShown = false
    var phonePeShown = false
    var cashShown = false
    var machineSwipeShown = false
    /**
     * The first entry of paymentModes, or -1 when the list is empty or missing.
     */
    var firstPaymentMode = -1
    /**
     * Taken from a successful create-order reply, or "" when the reply has no id.
     */
    @JvmField
    var orderId = ""
    @JvmField
    var orderInfo: OrderInfoItem? = null
    @JvmField
    var patientInfo: PatientInfoItem? = null
    var taskId = ""
    /**
     * Raw home collection charge of the order, set even when the coupon makes it free; the 105
     * messages in onSuccess use it as the amount due.
     */
    var homeCollectionCharges: Float? = null
    /**
     * Passed to TaskCompletedFragment when sourceScreen is none of 2, 105 or 110; defaults to 1.
     */
    var screenMode = 1
    /**
     * When true, an expired slot countdown no longer opens the slot-expired dialog.
     */
    var childOrder = false

    /**
     * Each request code matches one branch of onSuccess; the values must stay distinct, or two
     * replies would land in the same branch.
     */
    @JvmField
    val cashRequestCode =101
    val orderPaymentRequestCode =102
    @JvmField
    val phonePeCreateRequestCode =201
    @JvmField
    val phonePeVerifyRequestCode =202
    @JvmField
    val phonePeResendRequestCode =203
    @JvmField
    val machineSwipeRequestCode =204
    @JvmField
    val createOrderRequestCode =455
    @JvmField
    val resendOrderRequestCode =456
    @JvmField
    val verifyOrderRequestCode =457
    val orderSummaryRequestCode =458


    var taskItem: TaskItem? = null
    var paymentModes = arrayListOf<Int>()
    var mTotalAmount: Float = 0f
    /**
     * Pending amount shown to the user, rounded up to a whole number in onCreate. For credit
     * customers it holds only the home collection charge. The PhonePe checks test this value, not
     * dueAmount.
     */
    @JvmField
    var mPendingAmount: Float = 0f

    /**
     * submitPayment casts presenter back to PhleboPresenter, so this must keep returning one.
     */
    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    /**
     * Dispatches every reply by apiRequestCode. Branches that end in return show their own toast
     * or none. The order-summary, PhonePe verify and resend, and failed create- or verify-order
     * branches fall through and toast message at the end. Any other code returns silently.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        // Called before any branch and for every request code.
        onSetup()

        // Left empty unless a branch sets it; the last line toasts it.
        var message = ""
        if (apiRequestCode == orderSummaryRequestCode) {
            responseObject as OrderSummaryResponse

            val data = responseObject.data ?: return
            // Replaces the order passed in the extras with the first order of the summary; a null
            // data or null first order ends handling quietly.
            orderInfo = data.orderInfo?.get(0) ?: return

            // Checked in order: first isNotOpaque(mPendingAmount) submits the payment, then a
            // negative pending amount opens the order dialog, and anything else falls through to
            // the reminder toast.
            if (isNotOpaque(mPendingAmount)) {
                submitPayment()
                return
            } else if (mPendingAmount < 0) {
                // Shows the order info dialog
                    OrderDialogFragment.newInstance(orderInfo!!, patientInfo!!, taskId,
                        212, this)
                        .show(supportFragmentManager, OrderDialogFragment::class.java.simpleName)
                return
            } else {
                message = "Please pay the pending amount to complete the order."
            }
        }

        else if (apiRequestCode == cashRequestCode) {

            responseObject as CashPaymentResponse
            val status = responseObject.status

            if (status == 200) {
                // The credited amount is parsed from the cash field's text at the time the reply
                // arrives, and all three running amounts are lowered by it.
                lastPaidAmount = edtPayThroughCashValue.text.toString().toFloat()
                paidAmount += lastPaidAmount
                dueAmount -= lastPaidAmount
                mPendingAmount -= lastPaidAmount
                // Example: due 850, pending 850, cash 500 gives paid +500, due 350 and pending
                // 350.0 after rounding.
                mPendingAmount = mFormat.format(mPendingAmount).toFloat()

                // Continuing the example, due 350 is above 1, so on source 212 with the swipe card
                // shown the swipe field is refilled with "350" and the order is not submitted yet.
                if (dueAmount > 1 && sourceScreen == 212 && machineSwipeShown) {
                    edtPayThroughMachineSwipeValue.setText(

                        String.format("%.0f", mPendingAmount)
                    )

                } else if (isNotOpaque(dueAmount)) {
                    // The order counts as settled here, so the home arrow is removed and the cash
                    // inputs are locked before submitting.
                    setupToolbar(toolBar, enableHomeAsUp = false, enableShowHome = false)
                    tvPayThroughCashReceived.setEnabledWithAlpha(false, 0.5f)
                    tvPayThroughCashReceived.isClickable = false
                    edtPayThroughCashValue.isEnabled = false
                    edtPayThroughCashValue.isClickable = false
                    tvPayThroughCashReceived.text = getString(R.string.received)
                    submitPayment()
                } else {
                    tvPayThroughCashReceived.text = getString(R.string.receive)
                }

                tvPayThroughLinkPendingAmountValue.text =
                    String.format(
                        "%s %.0f",
                        getString(R.string.rupee_sym),
                        mPendingAmount
                    )
            }
            // Runs whatever the status was, since it sits outside the status check.
            tvPayThroughCashReceived?.setEnabledWithAlpha(true, 1.0f)
            return
        }

        else if (apiRequestCode == orderPaymentRequestCode) {
            responseObject as OrderPaymentResponse
            val responseCode = responseObject.status
            // Non-200 replies end handling with no toast, and the done button stays disabled until
            // onError.
            if (responseCode != 200) return

            // For source 105 the received amount is derived as the charge minus the pending
            // amount. Example: charge 100 and pending 40 report 60 received and 40 pending. Source
            // 2 reports paidAmount instead.
            if(sourceScreen == 2 || sourceScreen == 105) {
                message =
                    if (dueAmount >= 1f
                    ) {
                        if (sourceScreen == 105){ resources.getString(
                        R.string.msg_received_amount,
                            homeCollectionCharges?.minus(mPendingAmount), mPendingAmount
                        )}else{resources.getString(
                            R.string.msg_received_amount,
                            paidAmount, mPendingAmount
                        )}
                    } else {
                        if (sourceScreen == 105){
                            resources.getString(
                                R.string.msg_received_full_amount,
                                homeCollectionCharges
                            )}else{
                        resources.getString(
                            R.string.msg_received_full_amount,
                            paidAmount
                        )}
                    }
                showToast(message)

                // Source 105 opens the create-task dialog with sample collection hidden, while
                // source 2 closes with TaskCompletedFragment in mode 2.
                if (sourceScreen != 2) {
                    slotExpiryLyt.visibility = View.GONE
                    val createTaskFragment = PayLinkCreateTaskFragment()
                    createTaskFragment.collectSamplesHidden = true
                    createTaskFragment.isCancelable = false
                    createTaskFragment.show(supportFragmentManager, PayThroughLinkActivity::class.java.simpleName)

                }else{

                    val order: OrderInfoItem = orderInfo?:return
                    // Clearing the expiry preference means later checks in onCreate and
                    // onBackPressed no longer register or unregister the countdown receiver.
                    PreferenceStore.getInstance().putString("SlotExpiryTime", "")
                    val orderDialogFragment = TaskCompletedFragment.newInstance(false, taskItem, order, 2)
                    orderDialogFragment.isCancelable = false
                    setFinishOnTouchOutside(false)
                    orderDialogFragment.show(supportFragmentManager, PaymentMethodActivity::class.java.simpleName)
                }
            }
            else if (sourceScreen == 110) {
                // Source 110 returns to its caller instead of opening a dialog, with isPaymentDone
                // set in the result intent.
                val notificationMsg = if (dueAmount >= 1f) {
                    resources.getString(
                        R.string.msg_received_amount,
                        paidAmount, mPendingAmount
                    )
                } else {
                    resources.getString(
                        R.string.msg_received_full_amount, paidAmount
                    )
                }

                showToast(notificationMsg)
                val intent = Intent().apply {
                    putExtra("isPaymentDone", true)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
            else {
                // Every other source, including 1 and 212, closes with TaskCompletedFragment using
                // screenMode; the branch stops if orderInfo is null.
                val order: OrderInfoItem = orderInfo?:return
                PreferenceStore.getInstance().putString("SlotExpiryTime", "")
                val orderDialogFragment = TaskCompletedFragment.newInstance(false, taskItem, order, screenMode)
                orderDialogFragment.isCancelable = false
                setFinishOnTouchOutside(false)
                orderDialogFragment.show(supportFragmentManager, PaymentMethodActivity::class.java.simpleName)
            }
            return
        }

        else if (apiRequestCode == phonePeCreateRequestCode) {
            responseObject as PhonePeCreateResponse
            val responseCode = responseObject.status
            if (responseCode != 200) return

            val data = responseObject.data
            // txnId may become null when the reply has no data.
            txnId = data?.txnId
            phonePeRequestSent = true
            // The send button switches to the check label and resend appears, so the next tap on
            // it can be treated as a status check.
            tvPhonePeSendRequest.text = resources.getString(R.string.label_check)
            tvPhonePeResendRequest.visibility = View.VISIBLE
            Toast.makeText(this, responseObject.message, Toast.LENGTH_SHORT).show()

            return
        }

        else if (apiRequestCode == phonePeVerifyRequestCode) {
            responseObject as PhonePeVerifyResponse
            val responseCode = responseObject.status
            if (responseCode != 200) return

            // The verified amount is subtracted from pending and due and added to paid. A missing
            // amount counts as 0.
            lastPaidAmount = responseObject.data?.amount ?: 0f
            paidAmount += responseObject.data?.amount ?: 0f
            mPendingAmount -= responseObject.data?.amount ?: 0f
            txnId = responseObject.data?.txnId
            dueAmount -= lastPaidAmount
            mPendingAmount = mFormat.format(mPendingAmount).toFloat()
            lastPayment = lastPaidAmount

            // This branch tests mPendingAmount, not dueAmount. It only locks the PhonePe inputs
            // and does not call submitPayment itself.
            if (isNotOpaque(mPendingAmount)) {
                setupToolbar(toolBar, enableHomeAsUp = false, enableShowHome = false)
                edtPhonePeMobile.isEnabled = false
                edtPhonePeAmount.isEnabled = false
            }

            tvPayThroughLinkPendingAmountValue.text =
                String.format(
                    "%s %.0f",
                    getString(R.string.rupee_sym),
                    mPendingAmount
                )

            /**
             * Opens PaymentDetailsActivity with the total, pending and paid amounts,
             * the mobile number and the transaction id.
             * */
            val bundle = Bundle().apply {
                putFloat("totalAmount", mTotalAmount)
                putFloat("pendingAmount", mPendingAmount)
                putString("Mobile", edtPhonePeMobile?.text.toString())
                putFloat("paidAmount", lastPaidAmount)
                putString("txnId", txnId)
            }
            // The details screen receives lastPaidAmount as "paidAmount", meaning this payment
            // only and not the running total.
            launchActivity(PaymentDetailsActivity::class.java, bundle = bundle)
            // After the details screen is launched, the reply message is also toasted by the last
            // line of onSuccess.
            message = responseObject.message.toString()
        }

        else if (apiRequestCode == phonePeResendRequestCode) {
            responseObject as PhonePeResendResponse
            val responseCode = responseObject.status
            if (responseCode != 200) return

            // Nothing is paid yet, so the pending amount stays; the verify takes off what was paid.
            message =
                responseObject.message.toString()
        }

        else if (apiRequestCode == createOrderRequestCode) {
            responseObject as CreateOrderPaymentResponse
            val responseCode = responseObject.status

            // On success the check button moves to its verify label and resend becomes visible,
            // matching showVerifyLinkState. Failures fall through with the server message, or a
            // generic one when it is null.
            if (responseCode == 200) {
                orderCreated = true
                tvPayThroughLinkCheck.text = getString(R.string.verify_paythrough_link)
                tvPayThroughLinkResend.visibility = View.VISIBLE
                orderId = responseObject.data?.orderId ?: ""
                    message =
                        responseObject.message ?: ""
                showToast(message)
                return
            }
            message = responseObject.message ?: resources.getString(R.string.something_went_wrong)
        }

        else if (apiRequestCode == resendOrderRequestCode) {
            responseObject as ResendOrderResponse
            val responseCode = responseObject.status
            // A successful resend changes no amounts; only its message is shown.
            if (responseCode != 200) return

            message =
                responseObject.message ?: ""
            showToast(message)
            return
        }

        else if (apiRequestCode == verifyOrderRequestCode) {
            responseObject as VerifyOrderResponse
            val responseCode = responseObject.status

            // A verified link payment is credited like the others. Whatever the due amount, the
            // pending label is refreshed and handling ends here.
            if (responseCode == 200) {
                tvPayThroughLinkCheck.text = resources.getString(R.string.label_verified)
                message =
                    responseObject.message ?: ""
                showToast(message)
                lastPaidAmount = responseObject.data?.amount ?: 0f
                paidAmount += responseObject.data?.amount ?: 0f
                dueAmount -= lastPaidAmount
                mPendingAmount -= responseObject.data?.amount ?: 0f
                mPendingAmount = mFormat.format(mPendingAmount).toFloat()
                lastPayment = lastPaidAmount

                // Once due is settled, the link inputs and resend are locked or hidden and the
                // order payment is submitted.
                if (isNotOpaque(dueAmount)) {
                    setupToolbar(
                        toolBar,
                        enableHomeAsUp = false,
                        enableShowHome = false
                    )
                    tvPayThroughLinkCheck.isEnabled = false
                    edtPayThroughLinkAmount.isEnabled = false
                    edtPayThroughLinkMobile.isEnabled = false
                    tvPayThroughLinkResend.visibility = View.GONE
                    submitPayment()

                }
                tvPayThroughLinkPendingAmountValue.text =
                    String.format(
                        "%s %.0f",
                        getString(R.string.rupee_sym),
                        mPendingAmount
                    )
                return
            }

            // A failed verify falls through and toasts the server message, or an empty string.
            message = responseObject.message ?: ""
        }

        else if (apiRequestCode == machineSwipeRequestCode) {
            responseObject as CardPaymentResponse
            val status = responseObject.status

            // Mirrors the cash branch, but reads the amount from the swipe field and locks only
            // the swipe inputs once the due amount is settled.
            if (status == 200) {
                val msg = responseObject.message
                msg?.let { showToast(it) }
                lastPaidAmount = edtPayThroughMachineSwipeValue.text.toString().toFloat()
                dueAmount -= lastPaidAmount
                paidAmount += lastPaidAmount
                mPendingAmount -= lastPaidAmount
                mPendingAmount = mFormat.format(mPendingAmount).toFloat()

                if (isNotOpaque(dueAmount)) {
                    setupToolbar(toolBar, enableHomeAsUp = false, enableShowHome = false)
                    tvPayThroughMachineSwipeReceived.isEnabled = false
                    tvPayThroughMachineSwipeReceived.isClickable = false
                    edtPayThroughMachineSwipeValue.isEnabled = false
                    edtPayThroughMachineSwipeValue.isClickable = false
                    tvPayThroughMachineSwipeReceived.text = getString(R.string.received)
                    submitPayment()
                } else {
                    tvPayThroughMachineSwipeReceived.text = getString(R.string.receive)
                }

                tvPayThroughLinkPendingAmountValue.text =
                    String.format(
                        "%s %.0f",
                        getString(R.string.rupee_sym),
                        mPendingAmount
                    )

            }
            return
        }

        else {
            // Replies with request codes not listed above are ignored.
            return
        }

        showToast(message)
    }

    /**
     * Submits the order payment unless the source is 1, 212 or another one not allowed to submit
     * empty, and nothing has been paid. Example: source 1 with paidAmount 0 only shows the
     * reminder toast.
     */
    fun submitPayment() {
        if(sourceScreen==2||sourceScreen==110||sourceScreen==105||paidAmount>0) {

            onReady()
            (presenter as PhleboPresenter).payOrder(buildPaymentRequest(), orderPaymentRequestCode)
            // Disabled once the request is sent; onError is the only place in this class that
            // turns it back on.
            btnPayThroughPaymentDone.isEnabled = false
        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.complete_your_payment),
                Toast.LENGTH_SHORT
            ).show()

        }

    }

    /**
     * Re-enables the done button for any failed request. The cash button is restored only for cash
     * failures.
     */
    override fun onError(errorResponse: ErrorResponse) {
        btnPayThroughPaymentDone.isEnabled= true
        onSetup()
        Log.e("ERR_RESP", errorResponse.toString())
        showToast(errorResponse.message)
        if (errorResponse.requestCode == cashRequestCode) {
            tvPayThroughCashReceived?.setEnabledWithAlpha(true, 1.0f)
        }
    }



    /**
     * Leaves the screen only while mPendingAmount is above 0; at 0 or below it shows the reminder
     * toast and stays.
     */
    override fun onBackPressed() {
        if (mPendingAmount > 0) {
            setResult(RESULT_OK)
            super.onBackPressed()
        } else {
            showToast(
                resources
                    .getString(R.string.msg_complete_your_task)
            )
        }

        // Unregisters the countdown receiver only when leaving with an amount pending and a slot
        // expiry stored. An exception, such as unregistering a receiver that was never registered,
        // is swallowed.
        if (mPendingAmount > 0 && PreferenceStore.getInstance().getString("SlotExpiryTime").isNotEmpty()) {
            try {
                val receiver = countDownReceiver
                if (receiver != null) {
                    unregisterReceiver(receiver)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Order of work: read extras, derive amounts, show the payment cards, then attach listeners,
     * length filters, watchers and the countdown. Watchers are attached after the prefills, so
     * setText above does not trigger them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_through_link)

        setupToolbar(toolBar, enableHomeAsUp = true, enableShowHome = true)
        setToolbarTitle(getString(R.string.payment_method), null)

        intent.extras?.let {
            patientInfo = it.getParcelable("patientInfo")
            orderInfo = it.getParcelable("orderInfo")
            // Throws if the "paymentModes" extra is missing, because the null result is cast to a
            // non-null list.
            paymentModes = it.getIntegerArrayList("paymentModes") as ArrayList<Int>
            // A missing "From" extra gives defaultCode 0, which buildPaymentRequest does not map
            // to any attributes.
            sourceScreen = it.getInt("From",
                defaultCode
            )
            screenMode = it.getInt("screenMode", 1)
            taskItem = it.getParcelable("EXTRA_ORDER")
            taskId = it.getString("taskId", "")
            orderInfo?.slotInfo
            homeCollectionCharges = orderInfo?.homeCollectionCharges

            childOrder = it.getBoolean("isChildOrder")
        }

        val logString = StringBuilder(" ---- ")
            .append(screenMode)
            .toString()

        val walletAppliedUniqueId = intent.getStringExtra("walletAppliedUniqueId")
        val amountRedeemedFromWallet = if (walletAppliedUniqueId.isNullOrEmpty()) {
            0f
        } else {
            intent.getFloatExtra("redeemAmount", 0f)
        }

        // Home collection charges count only when the coupon does not make them free
        val totalAmountAferDiscount = orderInfo?.amountAfterDiscount ?: 0f
        // This local value shadows the field; it is 0 when the coupon marks the charge as free,
        // while the field keeps the raw charge.
        val homeCollectionCharges = if (orderInfo?.couponInfo?.isFreeHcc != true) orderInfo?.homeCollectionCharges ?: 0f else 0f
        val temp = totalAmountAferDiscount + homeCollectionCharges
        val totalAmountTemp = (orderInfo?.amountAfterDiscount ?: 0f) + (if (orderInfo?.couponInfo?.isFreeHcc != true) (orderInfo?.homeCollectionCharges ?: 0f) else 0f)
        mTotalAmount = totalAmountTemp

        // Example: amount after discount 950, charge 100 not free, already paid 200: total 1050,
        // due "850.00" parsed to 850.0.
        dueAmount = mFormat.format(totalAmountTemp - (orderInfo?.paidAmount ?: 0f)).toFloat()
        // Credit customers owe only the charge (or 0 if it is free); others owe the total minus
        // what was paid.
        val balance = if (orderInfo?.isCreditCustomer != true)
            temp - (orderInfo?.paidAmount ?: 0f)
        else
            (if (orderInfo?.couponInfo?.isFreeHcc != true) orderInfo?.homeCollectionCharges ?: 0f else 0f)
        // Rounded up to a whole number, e.g. a balance of 949.4 gives a pending amount of 950
        // while due stays 949.40.
        mPendingAmount = String.format("%.0f", ceil(balance)).toFloat()
        paidAmount = orderInfo?.paidAmount ?: 0f
        tvPayThroughLinkTotalAmountValue.text =
            String.format(
                "%s %.2f",
                getString(R.string.rupee_sym),
                mTotalAmount
            )

        tvPayThroughLinkPendingAmountValue.text =
            String.format(
                "%s %.0f",
                getString(R.string.rupee_sym),
                mPendingAmount
            )


        // The pending amount is prefilled only in the first shown payment mode
        for (mode in paymentModes) {
            // Only the first mode seen is recorded; later modes leave it unchanged.
            if (firstPaymentMode == -1)
                firstPaymentMode = mode

            val pendingAmountInt = String.format("%.0f", mPendingAmount)
            // Mode 1 is prefilled without checking the other flags. For example, [3, 1] prefills
            // both cash and the link amount.
            if (mode == 1) {
                payLinkShown = true
                cvPay.visibility = View.VISIBLE
                edtPayThroughLinkAmount.setText(pendingAmountInt)
            }
            else if (mode == 2) {
                phonePeShown = true
                cvPhonePe.visibility = View.VISIBLE
                // Each later mode is prefilled only if no earlier-flagged mode in the list has
                // been seen yet; the flags grow as the loop advances, so list order decides.
                if (!payLinkShown) {
                    edtPhonePeAmount.setText(pendingAmountInt)
                }
            }
            else if (mode == 3) {
                    cashShown = true
                cvCash.visibility = View.VISIBLE
                if (!payLinkShown && !phonePeShown) {
                    edtPayThroughCashValue.setText(pendingAmountInt)
                }

            }
            else if (mode == 4) {
                machineSwipeShown = true
                cvMachineSwipe.visibility = View.VISIBLE
                if (!payLinkShown && !phonePeShown && !cashShown) {
                    edtPayThroughMachineSwipeValue.setText(pendingAmountInt)
                }
            }
            else if (mode == 5) {
                // Scan and pay sets no flag, so it never blocks prefilling of modes after it in
                // the list.
                cvScanAndPay.visibility = View.VISIBLE
                if (!payLinkShown && !phonePeShown && !cashShown && !machineSwipeShown) {
                    edtScanAndPayValue.setText(pendingAmountInt)
                }
            }
        }

        // The integer passed to each PayThroughLinkClickListener tells the buttons apart, from 0
        // for the link check to 6 for scan and pay.
        tvPayThroughLinkCheck.setOnClickListener(PayThroughLinkClickListener(0,this))
        tvPayThroughLinkResend.setOnClickListener(PayThroughLinkClickListener(1,this))
        tvPayThroughCashReceived.setOnClickListener(PayThroughLinkClickListener(2,this))
        tvPhonePeSendRequest.setOnClickListener(PayThroughLinkClickListener(3,this))
        tvPhonePeResendRequest.setOnClickListener(PayThroughLinkClickListener(4,this))
        tvPayThroughMachineSwipeReceived.setOnClickListener(PayThroughLinkClickListener(5,this))
        tvScanAndPayReceived.setOnClickListener(PayThroughLinkClickListener(6,this))


        // A mutable long starting at 0 is handed to the done-button listener, which can keep its
        // click time across taps.
        val clickTime = Ref.LongRef()
        clickTime.element = 0L
        btnPayThroughPaymentDone.setOnClickListener(PaymentDoneClickListener(this@PayThroughLinkActivity, clickTime))


        // The maximum length is the length of the total's float text, e.g. 1050.0f gives "1050.0"
        // and so 6 characters. The link amount field gets no such filter.
        edtPayThroughCashValue.filters = arrayOf(InputFilter.LengthFilter(mTotalAmount.toString().length))
        edtPhonePeAmount.filters = arrayOf(InputFilter.LengthFilter(mTotalAmount.toString().length))
        edtPayThroughMachineSwipeValue.filters =arrayOf(InputFilter.LengthFilter(mTotalAmount.toString().length))
        edtScanAndPayValue.filters = arrayOf(InputFilter.LengthFilter(mTotalAmount.toString().length))

        edtPhonePeAmount.addTextChangedListener(
            AmountTextWatcher(this@PayThroughLinkActivity)
        )
        edtPhonePeMobile.addTextChangedListener(
            PhonePeMobileWatcher(this@PayThroughLinkActivity)
        )
        edtPayThroughCashValue.addTextChangedListener(
            CashAmountWatcher(this@PayThroughLinkActivity)
        )
        edtPayThroughLinkMobile.addTextChangedListener(
            MobileTextWatcher(this@PayThroughLinkActivity)
        )
        edtPayThroughLinkAmount.addTextChangedListener(
            PayAmountWatcher(this@PayThroughLinkActivity)
        )
        edtPayThroughMachineSwipeValue.addTextChangedListener(
            SwipeAmountWatcher(this@PayThroughLinkActivity)
        )
        edtScanAndPayValue.addTextChangedListener(
            ScanAndPayAmountWatcher(this@PayThroughLinkActivity)
        )

        // A countdown receiver is registered only while a slot expiry time is stored.
        if (PreferenceStore.getInstance().getString("SlotExpiryTime").isNotEmpty()) {
            registerCountDownReceiver()

        }
    }

    /**
     * Each tick shows the slot layout with the time. A stopped countdown opens the expiry dialog
     * unless this is a child order.
     */
    override fun onCountDownUpdate(time: String, isCountDownStopped: Boolean) {

        if (isCountDownStopped && !childOrder) {
            showSlotExpiredDialog()
        }

        slotExpiryLyt.visibility = View.VISIBLE
        tvSlotTime.text = time
    }

    /**
     * Sources 212 and 1 send taskId as well. Sources 2, 105 and 110 send the same fields without
     * it. Any other source, such as the default 0, returns the request with no attributes set.
     */
    fun buildPaymentRequest(): OrderPaymentRequest {
        val orderPaymentRequest = OrderPaymentRequest()
        val attribute = Attributes()
        when (sourceScreen) {
            212, 1 -> {
                attribute.orderId = orderInfo?.id
                attribute.patientId =patientInfo?.id
                // Amounts go as text. Example: paid 500f gives "500.0", total 1050f gives
                // "1050.0", and due 350f gives "350.00".
                attribute.paidAmount = "$paidAmount"
                attribute.totalAmount = "$mTotalAmount"
                attribute.pendingAmount= String.format("%.2f", dueAmount)
                attribute.taskId = taskId
            }

            2, 105, 110 -> {
                attribute.orderId = orderInfo?.id
                attribute.patientId =patientInfo?.id
                attribute.paidAmount = "$paidAmount"
                attribute.totalAmount = "$mTotalAmount"
                attribute.pendingAmount= String.format("%.2f", dueAmount)
            }

            else -> return orderPaymentRequest
        }

        orderPaymentRequest.attributes = attribute
        return orderPaymentRequest
    }

    /**
     * Action code 0 is the proceed choice; it brings the task summary back with the slot-expired
     * flag and closes this screen.
     */
    fun showSlotExpiredDialog() {
        val proceedLabel = getString(R.string.proceed_label)
        showConfirmDialog(
            "Selected slot for this order is expired. Please proceed to select another slot",
            proceedLabel,
            "",
            { actionCode: Int ->
                if (actionCode == 0) {
                    // Reorder-to-front with single-top reuses an existing task summary screen
                    // instead of stacking a new one.
                    launchActivity(
                        TaskSummaryDetailsActivity::class.java,
                        Bundle().apply { putBoolean("extraSlotExpired", true) },
                        arrayOf(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )
                    finish()
                }
            },
            false
        )

    }

    /**
     * Shows the SEND LINK text on the pay-through-link check button and hides the resend button.
     * */
    fun showSendLinkState() {
        tvPayThroughLinkCheck.text = getString(R.string.send_paythrough_link)
        tvPayThroughLinkResend.visibility = View.GONE
    }

    /**
     * Shows the VERIFY PAYMENT text on the pay-through-link check button and shows the resend button.
     * */
    fun showVerifyLinkState() {
        tvPayThroughLinkCheck.text = getString(R.string.verify_paythrough_link)
        tvPayThroughLinkResend.visibility = View.VISIBLE
    }

    /**
     * The home arrow runs the same back handling, then sets RESULT_OK. The method reports every
     * menu item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()

                setResult(RESULT_OK)
            }
        }
        return true
    }

    /**
     * Validates the phone and entered amount
     * for initiating PhonePe txn
     *
     * */
    fun validatePhonePeInput(): Boolean {
        val phone = edtPhonePeMobile.text.toString()
        val amount = edtPhonePeAmount.text.toString()

        return when {
            // The number must have at least 10 characters and match Patterns.PHONE; the mobile
            // check runs before any amount check.
            phone.length < 10 || !Patterns.PHONE.matcher(phone).matches() -> {
                showToast(
                    resources
                        .getString(R.string.msg_invalid_mobile)
                )
                false
            }

            // The empty check runs first. Text that is not a number, such as ".", counts as
            // invalid.
            TextUtils.isEmpty(amount) || (amount.toFloatOrNull() ?: 0f) <= 0 -> {
                showToast(
                    resources
                        .getString(R.string.invalid_amt)
                )
                false
            }

            // Example: with 350 pending, "400" is rejected as too large, while "350" passes.
            amount.toFloat() > mPendingAmount -> {
                showToast(
                    resources
                        .getString(R.string.amt_exceed_pending_amt)
                )
                false
            }

            else -> true
        }
    }

    companion object {
        /**
         * Default source screen when the "From" extra is absent.
         */
        const val defaultCode = 0
    }

    /**
     * Required by ConfirmListener; does nothing on this screen.
     */
    override fun onConfirm() {

    }
}
