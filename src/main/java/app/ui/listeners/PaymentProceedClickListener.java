/*
 * Handles the proceed tap on PaymentMethodActivity by first checking whether the stored booking
 * slot has expired. The expiry time is read from PreferenceStore under SlotExpiryTime. An expired
 * slot shows a confirm dialog whose callback clears that key and returns to the previous screen
 * with a slot-expired flag. Otherwise the order's payment status decides between submitting the
 * payment and showing the activity's slot-expired dialog. Taps within one second of the last
 * accepted one are ignored.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest;
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem;
import com.peldevex.phlebo.ui.activities.PaymentMethodActivity;

import app.prefs.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class PaymentProceedClickListener implements View.OnClickListener {
    public final PaymentMethodActivity activity;
    /**
     * Timestamp of the last accepted tap in milliseconds, updated only when a tap passes the
     * one-second check.
     */
    public final LongRef lastClick;

    public PaymentProceedClickListener(PaymentMethodActivity paymentMethodActivity, LongRef longRef) {
        this.activity = paymentMethodActivity;
        this.lastClick = longRef;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (System.currentTimeMillis() - this.lastClick.element >= 1000) {
                this.lastClick.element = System.currentTimeMillis();
                PreferenceStore preferenceStore = PreferenceStore.instance;
                Integer paymentStatus = null;
                // The shared PreferenceStore instance is created lazily and stored back, so later
                // reads reuse it.
                if (preferenceStore == null) {
                    preferenceStore = new PreferenceStore(null);
                }
                PreferenceStore.instance = preferenceStore;
                Intrinsics.checkNotNull(preferenceStore);
                String slotExpiryTime = preferenceStore.getString("SlotExpiryTime");
                // Milliseconds since the selected slot expired; zero when no expiry applies
                long expiredFor;
                // Child orders and an empty stored value skip the check and count as not expired.
                if (slotExpiryTime.length() > 0 && !this.activity.isChildOrder) {
                    Calendar instance = Calendar.getInstance();
                    // The stored value must be a UTC timestamp with milliseconds and a literal Z.
                    // A value that does not match makes parse throw a ParseException, which
                    // reaches the catch below.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date = simpleDateFormat.parse(slotExpiryTime);
                    Intrinsics.checkNotNullExpressionValue(instance, "slotCalendar");
                    // This is the current time minus the expiry. With expiry 10:00:00.000Z and now
                    // 10:00:05Z it gives 5000, so the slot counts as expired, while a future
                    // expiry gives a negative value.
                    expiredFor = instance.getTimeInMillis() - (date != null ? date.getTime() : 0L);
                } else {
                    expiredFor = 0L;
                }
                if (expiredFor > 0L) {
                    PaymentMethodActivity paymentMethodActivity = this.activity;
                    paymentMethodActivity.slotExpiredShown = true;
                    String string = paymentMethodActivity.getString(R.string.proceed_label);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.proceed_label)");
                    final class SlotExpiredAction extends Lambda<Unit> implements Function1<Integer, Unit> {
                        @Override
                        public Unit invoke(Integer obj) {
                            int AuthenticationFilter = ((Number) obj).intValue();
                            OtherDiscountRequest otherDiscountRequest = BaseActivity.otherDiscountRequest;
                            // Only an argument of 0 acts; clearing SlotExpiryTime makes the next
                            // proceed tap skip the expiry check.
                            if (AuthenticationFilter == 0) {
                                Intrinsics.checkNotNullParameter("test", "tag");
                                Intrinsics.checkNotNullParameter("inside Proceed clieck :::::::::::", "message");
                                PreferenceStore preferenceStore = PreferenceStore.instance;
                                if (preferenceStore == null) {
                                    preferenceStore = new PreferenceStore(null);
                                }
                                PreferenceStore.instance = preferenceStore;
                                Intrinsics.checkNotNull(preferenceStore);
                                preferenceStore.putString("SlotExpiryTime", "");
                                Intent intent = new Intent();
                                intent.putExtra("extraSlotExpired", true);
                                // Returns result code 0 carrying extraSlotExpired=true to the
                                // screen that started this one, then closes through onBackPressed.
                                PaymentProceedClickListener.this.activity.setResult(0, intent);
                                PaymentProceedClickListener.this.activity.onBackPressed();
                            }
                            return Unit.INSTANCE;
                        }

                        SlotExpiredAction() {
                            super(1);
                        }
                    }
                    BaseActivity.showConfirmDialog(paymentMethodActivity, "Selected slot for this order is expired. Please proceed to select another slot", string, "", new SlotExpiredAction(), false, null, false, 96, null);
                } else {
                    OrderInfoItem orderInfo = this.activity.orderInfo;
                    if (orderInfo != null) {
                        paymentStatus = orderInfo.getPaymentStatus();
                    }
                    // A missing orderInfo or payment status is treated like any status other than
                    // 2, and the payment is submitted.
                    if (paymentStatus == null || paymentStatus.intValue() != 2) {
                        this.activity.submitOrderPayment();
                    } else {
                        this.activity.showSlotExpiredDialog();
                    }
                }
            }
        } catch (Throwable th) {
            // Any exception, including checked ones such as ParseException, is rethrown unchanged,
            // since onClick cannot declare checked exceptions.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept a checked Throwable here; the method never
        // actually returns.
        throw (T) thrown;
    }
}
