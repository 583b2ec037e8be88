/*
 * Handles taps on the payment controls of PayThroughLinkActivity. A single class serves seven
 * actions, picked by the integer given at construction, and each action reads its inputs from the
 * activity's views and fields. Actions 0 through 5 build a request object and make sure the shared
 * static NetworkService.paymentApiService exists. They then hand the API call, plus a callback
 * tagged with one of the activity's request codes, to the activity's presenter. Action 6 opens a
 * scan dialog fragment instead. Typed amounts are checked against the activity's pending amount
 * before anything is sent, and results return through the callbacks rather than through this
 * class.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.location.LplLocationService;
import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.NetworkService;
import com.peldevex.phlebo.network.request.payment.cash.CashPaymentRequest;
import com.peldevex.phlebo.network.request.payment.jusPay.createOrder.Attributes;
import com.peldevex.phlebo.network.request.payment.jusPay.createOrder.CreateOrderPaymentRequest;
import com.peldevex.phlebo.network.request.payment.jusPay.resendOrder.ResendOrderRequest;
import com.peldevex.phlebo.network.request.payment.jusPay.verifyOrder.VerifyOrderRequest;
import com.peldevex.phlebo.network.request.payment.machineSwipe.CardPaymentRequest;
import com.peldevex.phlebo.network.request.payment.phonepe.create.PhonePeCreateRequest;
import com.peldevex.phlebo.network.request.payment.phonepe.resend.PhonePeResendRequest;
import com.peldevex.phlebo.network.request.payment.phonepe.verify.PhonePeVerifyRequest;
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem;
import com.peldevex.phlebo.network.response.orderSummary.PatientInfoItem;
import com.peldevex.phlebo.ui.activities.PayThroughLinkActivity;

import app.network.error.RxCallAdapterFactory;
import app.network.callback.CardPaymentHandler;
import app.network.callback.CashPaymentHandler;
import app.network.callback.CreateOrderPaymentCallback;
import app.network.callback.PhleboPresenter;
import app.network.callback.PhonePeCreateCallback;
import app.network.callback.PhonePeResendCallback;
import app.network.callback.PhonePeVerifyCallback;
import app.network.callback.ResendOrderCallback;
import app.network.callback.VerifyOrderCallback;
import app.ui.fragments.PayTmScanFragment;
import app.ui.listeners.PendingAmountUpdater;

import okhttp3.OkHttpClient;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Click handler shared by the payment options of PayThroughLinkActivity; {@code action} selects the option.
 */
public final class PayThroughLinkClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick. Values 0 through 6 are handled, and any other value
     * reaches the default case and throws.
     */
    public final int action;
    /**
     * Every branch casts this to PayThroughLinkActivity, so it must be that activity or the tap
     * fails with ClassCastException.
     */
    public final Object target;

    /**
     * Runs on the UI thread like any click handler. Each branch first hides the keyboard, then
     * checks its input and returns early on a failure, so a tap starts at most one request or one
     * dialog.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PayThroughLinkActivity activity = (PayThroughLinkActivity) this.target;
                activity.dismissKeyboard();
                TextView textView = (TextView) activity.findViewCached(R.id.tvPayThroughLinkCheck);
                // The label of tvPayThroughLinkCheck doubles as state. The send label creates a
                // new link order and the verify label checks the existing one. Any other label
                // returns at the next check without a request and without reaching onReady.
                if (Objects.equals(textView.getText(), activity.getString(R.string.send_paythrough_link))) {
                    AppCompatEditText amountEditText = (TextInputEditText) activity.findViewCached(R.id.edtPayThroughLinkAmount);
                    // Kotlin's trim strips surrounding whitespace, so a stray space around the
                    // amount or the mobile number does not fail the checks below.
                    String amount = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(amountEditText.getText())).toString();
                    AppCompatEditText mobileEditText = (TextInputEditText) activity.findViewCached(R.id.edtPayThroughLinkMobile);
                    String mobile = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(mobileEditText.getText())).toString();
                    // Both trimmed values are stored on the activity before validation, so they
                    // stay there even when a check below rejects them.
                    activity.statusText = amount;
                    activity.notes = mobile;
                    // The mobile number is checked before the amount, so with both fields bad only
                    // the invalid-mobile toast appears. Patterns.PHONE is a loose match that
                    // accepts digits with common separators and an optional leading plus.
                    if (!Patterns.PHONE.matcher(mobile).matches()) {
                        String message = activity.getResources().getString(R.string.msg_invalid_mobile);
                        activity.showToast(message);
                        return;
                    }
                    // An empty string after trimming means the amount field was blank or held only
                    // spaces.
                    if (amount.length() == 0) {
                        String message = activity.getResources().getString(R.string.amount_mobile_mandatory);
                        activity.showToast(message);
                        return;
                    }
                    // Parsing to float and printing back normalises the amount. For example "100"
                    // becomes "100.0" and "2.50" becomes "2.5".
                    String amountValue = String.valueOf(Float.parseFloat(amount));
                    OrderInfoItem orderInfoItem = activity.orderInfo;
                    // When orderInfo is null the ternary yields null, and String.valueOf(Object)
                    // turns it into the text "null". That text is what the request then carries as
                    // its order id.
                    String orderId = String.valueOf(orderInfoItem != null ? orderInfoItem.getId() : null);
                    // Positional constructor taking the amount, three empty strings, the order id,
                    // the mobile number, another empty string and the fixed tag "phlebo". The
                    // meaning of each slot is defined by Attributes.
                    Attributes attributes = new Attributes(amountValue, "", "", "", orderId, mobile, "", "phlebo");
                    CreateOrderPaymentRequest request = new CreateOrderPaymentRequest(attributes);
                    PhleboPresenter presenter = (PhleboPresenter) activity.presenter;
                    // The request code goes to the callback with the result, tagging which of the
                    // activity's request types finished.
                    int requestCode = activity.createOrderRequestCode;
                    // Builds the shared static ApiService lazily on first use. Every branch
                    // repeats this block, so whichever action runs first creates the service and
                    // all later taps reuse it. The check-then-assign has no lock and relies on
                    // clicks arriving on the single UI thread.
                    if (NetworkService.paymentApiService == null) {
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                                .baseUrl("https://payment-api.example/v1/");
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        TimeUnit unit = TimeUnit.SECONDS;
                        // Connecting may take up to 60 seconds, while reads and writes each allow
                        // up to 30. A call that stalls longer fails at these limits.
                        clientBuilder.connectTimeout(60L, unit);
                        clientBuilder.readTimeout(30L, unit);
                        clientBuilder.writeTimeout(30L, unit);
                        // Every request sent through this client passes through
                        // NetworkService.RequestInterceptor.
                        clientBuilder.addInterceptor(new NetworkService.RequestInterceptor());
                        // Gson converts request and response bodies. RxCallAdapterFactory lets
                        // ApiService methods return the type that presenter.subscribe takes.
                        NetworkService.paymentApiService = retrofitBuilder.client(new OkHttpClient(clientBuilder))
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(new RxCallAdapterFactory()).build().create(ApiService.class);
                    }
                    ApiService apiService = NetworkService.paymentApiService;
                    // The presenter subscribes and routes the result to CreateOrderPaymentCallback
                    // with createOrderRequestCode. This method does not wait for the response.
                    presenter.subscribe(apiService.createJusPayOrder(request), new CreateOrderPaymentCallback(presenter, requestCode));
                } else {
                    TextView checkTextView = (TextView) activity.findViewCached(R.id.tvPayThroughLinkCheck);
                    // Reads the label again. Anything other than the verify label returns here,
                    // skipping the request and onReady.
                    if (!checkTextView.getText().equals(activity.getString(R.string.verify_paythrough_link))) {
                        return;
                    }
                    // Verifies whatever order id the activity currently holds. Nothing here checks
                    // that an earlier send set it.
                    String jusPayOrderId = activity.orderId;
                    com.peldevex.phlebo.network.request.payment.jusPay.verifyOrder.Attributes attributes = new com.peldevex.phlebo.network.request.payment.jusPay.verifyOrder.Attributes(jusPayOrderId);
                    VerifyOrderRequest request = new VerifyOrderRequest(attributes);
                    PhleboPresenter presenter = (PhleboPresenter) activity.presenter;
                    int requestCode = activity.verifyOrderRequestCode;
                    // Same lazy creation as in the send branch, skipped once any action has built
                    // the service.
                    if (NetworkService.paymentApiService == null) {
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                                .baseUrl("https://payment-api.example/v1/");
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        TimeUnit unit = TimeUnit.SECONDS;
                        clientBuilder.connectTimeout(60L, unit);
                        clientBuilder.readTimeout(30L, unit);
                        clientBuilder.writeTimeout(30L, unit);
                        clientBuilder.addInterceptor(new NetworkService.RequestInterceptor());
                        NetworkService.paymentApiService = retrofitBuilder.client(new OkHttpClient(clientBuilder))
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(new RxCallAdapterFactory()).build().create(ApiService.class);
                    }
                    ApiService apiService = NetworkService.paymentApiService;
                    // The result reaches VerifyOrderCallback tagged with verifyOrderRequestCode.
                    presenter.subscribe(apiService.verifyOrder(request), new VerifyOrderCallback(presenter, requestCode));
                }
                // Reached only after one of the two requests is queued, because every failed check
                // above returns first.
                activity.onReady();
                return;
            }
            case 1: {
                PayThroughLinkActivity activity = (PayThroughLinkActivity) this.target;
                activity.dismissKeyboard();
                // The resend reads the mobile field again, trimmed, but does not match it against
                // Patterns.PHONE the way the send branch does.
                AppCompatEditText mobileEditText = (TextInputEditText) activity.findViewCached(R.id.edtPayThroughLinkMobile);
                String mobile = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(mobileEditText.getText())).toString();
                // Pairs the typed mobile number with the order id the activity currently holds.
                String jusPayOrderId = activity.orderId;
                com.peldevex.phlebo.network.request.payment.jusPay.resendOrder.Attributes attributes = new com.peldevex.phlebo.network.request.payment.jusPay.resendOrder.Attributes(mobile, jusPayOrderId);
                ResendOrderRequest request = new ResendOrderRequest(attributes);
                PhleboPresenter presenter = (PhleboPresenter) activity.presenter;
                int requestCode = activity.resendOrderRequestCode;
                // Same lazy service creation as in action 0.
                if (NetworkService.paymentApiService == null) {
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                            .baseUrl("https://payment-api.example/v1/");
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.connectTimeout(60L, unit);
                    clientBuilder.readTimeout(30L, unit);
                    clientBuilder.writeTimeout(30L, unit);
                    clientBuilder.addInterceptor(new NetworkService.RequestInterceptor());
                    NetworkService.paymentApiService = retrofitBuilder.client(new OkHttpClient(clientBuilder))
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(new RxCallAdapterFactory()).build().create(ApiService.class);
                }
                ApiService apiService = NetworkService.paymentApiService;
                // The result reaches ResendOrderCallback tagged with resendOrderRequestCode.
                presenter.subscribe(apiService.resendOrder(request), new ResendOrderCallback(presenter, requestCode));
                // As in action 0, onReady follows the subscribe call, whereas actions 3 and 4 call
                // it before subscribing.
                activity.onReady();
                return;
            }
            case 2: {
                PayThroughLinkActivity activity = (PayThroughLinkActivity) this.target;
                activity.dismissKeyboard();
                AppCompatEditText cashEditText = (TextInputEditText) activity.findViewCached(R.id.edtPayThroughCashValue);
                String cashValue = String.valueOf(cashEditText.getText());
                // Rejects an empty field, and text starting with "." such as ".5", with the
                // enter-valid-amount toast. All other text goes on to be parsed.
                if (!TextUtils.isEmpty(cashValue) && !kotlin.text.StringsKt.startsWith(cashValue, ".", false)) {
                    // The amount is read from the view again rather than taken from cashValue.
                    cashEditText = (TextInputEditText) activity.findViewCached(R.id.edtPayThroughCashValue);
                    float parseFloat = Float.parseFloat(String.valueOf(cashEditText.getText()));
                    // A zero amount skips the request and falls through to the same amount-exceeds
                    // toast used for an amount above the pending total.
                    if (Float.compare(parseFloat, 0.0F) != 0) {
                        // The pending amount goes through mFormat and is parsed back, so the
                        // comparison uses the pending amount as mFormat prints it. mFormat's
                        // output must therefore stay readable by Float.parseFloat.
                        String pendingAmount = activity.mFormat.format(Float.valueOf(activity.mPendingAmount));
                        // Equal amounts pass. With 500 pending, an input of 500 proceeds while
                        // 500.01 is rejected.
                        if (Float.compare(parseFloat, Float.parseFloat(pendingAmount)) <= 0) {
                            activity.onReady();
                            TextView cashReceivedView = (TextView) activity.findViewCached(R.id.tvPayThroughCashReceived);
                            // Runs only when the cash-received view exists in the layout. It
                            // passes false and 0.5F to Utils.enable before the request is queued.
                            if (cashReceivedView != null) {
                                LplLocationService.LocationListener.Utils.enable(cashReceivedView, false, 0.5F);
                            }
                            PhleboPresenter presenter = (PhleboPresenter) activity.presenter;
                            CashPaymentRequest cashPaymentRequest = new CashPaymentRequest();
                            com.peldevex.phlebo.network.request.payment.cash.Attributes attributes = new com.peldevex.phlebo.network.request.payment.cash.Attributes();
                            cashEditText = (TextInputEditText) activity.findViewCached(R.id.edtPayThroughCashValue);
                            // Normalised as in action 0, so a typed "250" is sent as "250.0".
                            attributes.setAmount(String.valueOf(Float.parseFloat(String.valueOf(cashEditText.getText()))));
                            OrderInfoItem orderInfoItem = activity.orderInfo;
                            // A null orderInfo or patientInfo leaves that id null in the request
                            // rather than stopping the tap.
                            attributes.setOrderId(orderInfoItem != null ? orderInfoItem.getId() : null);
                            PatientInfoItem patientInfoItem = activity.patientInfo;
                            attributes.setPatientId(patientInfoItem != null ? patientInfoItem.getId() : null);
                            // Fixed payment-method code for the cash branch. The machine-swipe
                            // branch sends 4 instead.
                            attributes.setPaymentMethod(3);
                            cashPaymentRequest.setAttributes(attributes);
                            int requestCode = activity.cashRequestCode;
                            // Same lazy service creation as in action 0.
                            if (NetworkService.paymentApiService == null) {
                                Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                                        .baseUrl("https://payment-api.example/v1/");
                                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                                TimeUnit unit = TimeUnit.SECONDS;
                                clientBuilder.connectTimeout(60L, unit);
                                clientBuilder.readTimeout(30L, unit);
                                clientBuilder.writeTimeout(30L, unit);
                                clientBuilder.addInterceptor(new NetworkService.RequestInterceptor());
                                NetworkService.paymentApiService = retrofitBuilder.client(new OkHttpClient(clientBuilder))
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .addCallAdapterFactory(new RxCallAdapterFactory()).build().create(ApiService.class);
                            }
                            ApiService apiService = NetworkService.paymentApiService;
                            // CashPaymentHandler receives the result with cashRequestCode. The
                            // return keeps execution from reaching the toast below.
                            presenter.subscribe(apiService.cashPayment(cashPaymentRequest), new CashPaymentHandler(presenter, requestCode));
                            return;
                        }
                    }
                    // Reached for a zero amount or one above the formatted pending amount. A
                    // duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, activity.getResources().getString(R.string.amt_exceed_pending_amt), 0).show();
                    return;
                }
                // Reached when the field is empty or begins with a dot.
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_amt), 0).show();
                return;
            }
            case 3: {
                PayThroughLinkActivity activity = (PayThroughLinkActivity) this.target;
                activity.dismissKeyboard();
                // phonePeRequestSent picks the step. Once it is set, a tap verifies the
                // transaction in activity.txnId; before that, a tap creates a new request. Both
                // steps require validatePhonePeInput, and a false result ends the tap with no
                // request and no onReady.
                if (activity.phonePeRequestSent) {
                    if (activity.validatePhonePeInput()) {
                        PhonePeVerifyRequest phonePeVerifyRequest = new PhonePeVerifyRequest();
                        com.peldevex.phlebo.network.request.payment.phonepe.verify.Attributes attributes = new com.peldevex.phlebo.network.request.payment.phonepe.verify.Attributes();
                        // Verification sends only the transaction id held by the activity.
                        attributes.setTxnId(activity.txnId);
                        phonePeVerifyRequest.setAttributes(attributes);
                        int requestCode = activity.phonePeVerifyRequestCode;
                        // Here onReady runs before the service is built and the call subscribed.
                        activity.onReady();
                        PhleboPresenter presenter = (PhleboPresenter) activity.presenter;
                        // Same lazy service creation as in action 0.
                        if (NetworkService.paymentApiService == null) {
                            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                                    .baseUrl("https://payment-api.example/v1/");
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                            TimeUnit unit = TimeUnit.SECONDS;
                            clientBuilder.connectTimeout(60L, unit);
                            clientBuilder.readTimeout(30L, unit);
                            clientBuilder.writeTimeout(30L, unit);
                            clientBuilder.addInterceptor(new NetworkService.RequestInterceptor());
                            NetworkService.paymentApiService = retrofitBuilder.client(new OkHttpClient(clientBuilder))
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .addCallAdapterFactory(new RxCallAdapterFactory()).build().create(ApiService.class);
                        }
                        ApiService apiService = NetworkService.paymentApiService;
                        // The result reaches PhonePeVerifyCallback with phonePeVerifyRequestCode.
                        presenter.subscribe(apiService.phonePeVerify(phonePeVerifyRequest), new PhonePeVerifyCallback(presenter, requestCode));
                    }
                } else if (activity.validatePhonePeInput()) {
                    // Stays null unless one of the sourceScreen branches below finds an orderInfo.
                    String orderId = null;
                    PhonePeCreateRequest phonePeCreateRequest = new PhonePeCreateRequest();
                    com.peldevex.phlebo.network.request.payment.phonepe.create.Attributes attributes = new com.peldevex.phlebo.network.request.payment.phonepe.create.Attributes();
                    AppCompatEditText phonePeEditText = (TextInputEditText) activity.findViewCached(R.id.edtPhonePeAmount);
                    // The amount is normalised through Float. The phone number on the next lines
                    // is sent exactly as typed, without the trim used in action 0.
                    attributes.setAmount(String.valueOf(Float.parseFloat(String.valueOf(phonePeEditText.getText()))));
                    phonePeEditText = (TextInputEditText) activity.findViewCached(R.id.edtPhonePeMobile);
                    attributes.setPhone(String.valueOf(phonePeEditText.getText()));
                    phonePeCreateRequest.setAttributes(attributes);
                    // Four sourceScreen values set the order id in the same way. Any other value
                    // leaves the order id unset on the attributes.
                    int sourceScreen = activity.sourceScreen;
                    if (sourceScreen == 212) {
                        OrderInfoItem orderInfoItem = activity.orderInfo;
                        if (orderInfoItem != null) {
                            orderId = orderInfoItem.getId();
                        }
                        attributes.setOrderId(orderId);
                    } else if (sourceScreen == 1) {
                        OrderInfoItem orderInfoItem = activity.orderInfo;
                        if (orderInfoItem != null) {
                            orderId = orderInfoItem.getId();
                        }
                        attributes.setOrderId(orderId);
                    } else if (sourceScreen == 2 || sourceScreen == 105) {
                        OrderInfoItem orderInfoItem = activity.orderInfo;
                        if (orderInfoItem != null) {
                            orderId = orderInfoItem.getId();
                        }
                        attributes.setOrderId(orderId);
                    }
                    int requestCode = activity.phonePeCreateRequestCode;
                    // As in the verify step, onReady comes before the subscribe call.
                    activity.onReady();
                    PhleboPresenter presenter = (PhleboPresenter) activity.presenter;
                    // Same lazy service creation as in action 0.
                    if (NetworkService.paymentApiService == null) {
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                                .baseUrl("https://payment-api.example/v1/");
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        TimeUnit unit = TimeUnit.SECONDS;
                        clientBuilder.connectTimeout(60L, unit);
                        clientBuilder.readTimeout(30L, unit);
                        clientBuilder.writeTimeout(30L, unit);
                        clientBuilder.addInterceptor(new NetworkService.RequestInterceptor());
                        NetworkService.paymentApiService = retrofitBuilder.client(new OkHttpClient(clientBuilder))
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(new RxCallAdapterFactory()).build().create(ApiService.class);
                    }
                    ApiService apiService = NetworkService.paymentApiService;
                    // The result reaches PhonePeCreateCallback with phonePeCreateRequestCode.
                    presenter.subscribe(apiService.phonePeCreate(phonePeCreateRequest), new PhonePeCreateCallback(presenter, requestCode));
                }
                // Reached both after a request is queued and when validation fails, with no toast
                // from this branch in either case.
                return;
            }
            case 4: {
                PayThroughLinkActivity activity = (PayThroughLinkActivity) this.target;
                activity.dismissKeyboard();
                PhonePeResendRequest phonePeResendRequest = new PhonePeResendRequest();
                com.peldevex.phlebo.network.request.payment.phonepe.resend.Attributes attributes = new com.peldevex.phlebo.network.request.payment.phonepe.resend.Attributes();
                // The resend needs no input checks and reuses whatever activity.txnId currently
                // holds.
                attributes.setTxnId(activity.txnId);
                phonePeResendRequest.setAttributes(attributes);
                int requestCode = activity.phonePeResendRequestCode;
                // onReady runs before the request is subscribed, matching action 3.
                activity.onReady();
                PhleboPresenter presenter = (PhleboPresenter) activity.presenter;
                // Same lazy service creation as in action 0.
                if (NetworkService.paymentApiService == null) {
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                            .baseUrl("https://payment-api.example/v1/");
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.connectTimeout(60L, unit);
                    clientBuilder.readTimeout(30L, unit);
                    clientBuilder.writeTimeout(30L, unit);
                    clientBuilder.addInterceptor(new NetworkService.RequestInterceptor());
                    NetworkService.paymentApiService = retrofitBuilder.client(new OkHttpClient(clientBuilder))
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(new RxCallAdapterFactory()).build().create(ApiService.class);
                }
                ApiService apiService = NetworkService.paymentApiService;
                // The result reaches PhonePeResendCallback with phonePeResendRequestCode.
                presenter.subscribe(apiService.phonePeResend(phonePeResendRequest), new PhonePeResendCallback(presenter, requestCode));
                return;
            }
            case 5: {
                PayThroughLinkActivity activity = (PayThroughLinkActivity) this.target;
                activity.dismissKeyboard();
                AppCompatEditText swipeEditText = (TextInputEditText) activity.findViewCached(R.id.edtPayThroughMachineSwipeValue);
                String swipeValue = String.valueOf(swipeEditText.getText());
                // Same empty-field and leading-dot rejection as the cash branch.
                if (!TextUtils.isEmpty(swipeValue) && !kotlin.text.StringsKt.startsWith(swipeValue, ".", false)) {
                    swipeEditText = (TextInputEditText) activity.findViewCached(R.id.edtPayThroughMachineSwipeValue);
                    float parseFloat = Float.parseFloat(String.valueOf(swipeEditText.getText()));
                    // notes and lastPayment are written before the zero and pending checks, so
                    // they change even when the amount is then rejected.
                    activity.notes = "1234567890";
                    activity.lastPayment = parseFloat;
                    if (Float.compare(parseFloat, 0.0F) != 0) {
                        String format = activity.mFormat.format(Float.valueOf(activity.mPendingAmount));
                        // Same comparison against the mFormat-rounded pending amount as in action
                        // 2, where an amount equal to the pending amount passes.
                        if (Float.compare(parseFloat, Float.parseFloat(format)) <= 0) {
                            // Unlike the cash branch, no view is passed to Utils.enable before the
                            // request.
                            activity.onReady();
                            PhleboPresenter presenter = (PhleboPresenter) activity.presenter;
                            CardPaymentRequest cardPaymentRequest = new CardPaymentRequest();
                            com.peldevex.phlebo.network.request.payment.machineSwipe.Attributes attributes = new com.peldevex.phlebo.network.request.payment.machineSwipe.Attributes();
                            swipeEditText = (TextInputEditText) activity.findViewCached(R.id.edtPayThroughMachineSwipeValue);
                            // Normalised through Float, so a typed "75" is sent as "75.0".
                            attributes.setAmount(String.valueOf(Float.parseFloat(String.valueOf(swipeEditText.getText()))));
                            OrderInfoItem orderInfoItem = activity.orderInfo;
                            attributes.setOrderId(orderInfoItem != null ? orderInfoItem.getId() : null);
                            PatientInfoItem patientInfoItem = activity.patientInfo;
                            attributes.setPatientId(patientInfoItem != null ? patientInfoItem.getId() : null);
                            // Fixed payment-method code for the machine-swipe branch, where cash
                            // sends 3.
                            attributes.setPaymentMethod(4);
                            cardPaymentRequest.setAttributes(attributes);
                            int requestCode = activity.machineSwipeRequestCode;
                            // Same lazy service creation as in action 0.
                            if (NetworkService.paymentApiService == null) {
                                Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                                        .baseUrl("https://payment-api.example/v1/");
                                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                                TimeUnit unit = TimeUnit.SECONDS;
                                clientBuilder.connectTimeout(60L, unit);
                                clientBuilder.readTimeout(30L, unit);
                                clientBuilder.writeTimeout(30L, unit);
                                clientBuilder.addInterceptor(new NetworkService.RequestInterceptor());
                                NetworkService.paymentApiService = retrofitBuilder.client(new OkHttpClient(clientBuilder))
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .addCallAdapterFactory(new RxCallAdapterFactory()).build().create(ApiService.class);
                            }
                            ApiService apiService = NetworkService.paymentApiService;
                            // CardPaymentHandler receives the result with machineSwipeRequestCode.
                            presenter.subscribe(apiService.cardPayment(cardPaymentRequest), new CardPaymentHandler(presenter, requestCode));
                            return;
                        }
                    }
                    // Reached for a zero amount or one above the formatted pending amount.
                    Toast.makeText(activity, activity.getResources().getString(R.string.amt_exceed_pending_amt), 0).show();
                    return;
                }
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_amt), 0).show();
                return;
            }
            case 6: {
                PayThroughLinkActivity activity = (PayThroughLinkActivity) this.target;
                activity.dismissKeyboard();
                AppCompatEditText scanEditText = (TextInputEditText) activity.findViewCached(R.id.edtScanAndPayValue);
                String scanValue = String.valueOf(scanEditText.getText());
                // Same empty-field and leading-dot rejection as actions 2 and 5.
                if (!TextUtils.isEmpty(scanValue) && !kotlin.text.StringsKt.startsWith(scanValue, ".", false)) {
                    scanEditText = (TextInputEditText) activity.findViewCached(R.id.edtScanAndPayValue);
                    float parseFloat = Float.parseFloat(String.valueOf(scanEditText.getText()));
                    // Stored before the range checks, so a rejected amount still replaces
                    // lastPayment.
                    activity.lastPayment = parseFloat;
                    if (Float.compare(parseFloat, 0.0F) != 0) {
                        String pendingAmount = activity.mFormat.format(Float.valueOf(activity.mPendingAmount));
                        // Same inclusive comparison with the formatted pending amount as actions 2
                        // and 5.
                        if (Float.compare(parseFloat, Float.parseFloat(pendingAmount)) <= 0) {
                            boolean posId;
                            String orderId;
                            // The posid flag is true only for sourceScreen 2.
                            if (activity.sourceScreen == 2) {
                                posId = true;
                            } else {
                                posId = false;
                            }
                            OrderInfoItem orderInfoItem = activity.orderInfo;
                            if (orderInfoItem != null) {
                                orderId = orderInfoItem.getId();
                            } else {
                                orderId = null;
                            }
                            // A missing orderInfo or id becomes an empty string, so ORDER_ID in
                            // the bundle is never null.
                            if (orderId == null) {
                                orderId = "";
                            }
                            // Read back from lastPayment, which holds the value parsed above.
                            float amount = activity.lastPayment;
                            PayTmScanFragment payTmScanFragment = new PayTmScanFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("posid", posId);
                            bundle.putString("ORDER_ID", orderId);
                            bundle.putFloat("AMOUNT", amount);
                            payTmScanFragment.setArguments(bundle);
                            // PendingAmountUpdater holds both the fragment and the activity, and
                            // is registered as the fragment's retry handler.
                            PendingAmountUpdater pendingAmountUpdater = new PendingAmountUpdater(payTmScanFragment, activity);
                            payTmScanFragment.setOnRetry(pendingAmountUpdater);
                            // No network call is made in this branch. The dialog fragment is shown
                            // on the activity's support fragment manager and takes over from here.
                            payTmScanFragment.show(activity.getSupportFragmentManager(), "PayTmScanFragment");
                            return;
                        }
                    }
                    // Reached for a zero amount or one above the formatted pending amount.
                    Toast.makeText(activity, activity.getResources().getString(R.string.amt_exceed_pending_amt), 0).show();
                    return;
                }
                // Reached when the field is empty or begins with a dot.
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_amt), 0).show();
                return;
            }
            default:
                // Throwing null raises NullPointerException, so an action outside 0 to 6 fails on
                // the first tap.
                throw null;
        }
    }

    /**
     * Stores the action code and target without checking them, so a bad pair only fails when the
     * view is clicked.
     */
    public PayThroughLinkClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
