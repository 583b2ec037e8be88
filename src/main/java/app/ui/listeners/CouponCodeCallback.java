/*
 * Applies a coupon code entered on the task summary screen. The code is stored on the activity and
 * onReady is called. A CouponPresenter is built from the activity's order, charges, patient, test
 * list and presenter only the first time. Its wellness data, discount type, code and a
 * TaskSummaryUpdater callback are then set before applyCoupon runs on the test list.
 */
package app.ui.listeners;

import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import app.coupon.CouponPresenter;
import app.network.callback.PhleboPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CouponCodeCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final TaskSummaryDetailsActivity activity;

    public CouponCodeCallback(TaskSummaryDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String couponCode) {
        String message = "coupon code ::::  " + couponCode;
        activity.couponCode = couponCode;
        activity.onReady();
        // Built once and reused, so a later code reaches it only through the couponCode assignment
        // below.
        if (activity.couponCalculator == null) {
            activity.couponCalculator = new CouponPresenter(activity.orderId2, activity.couponCode, activity.homeCollectionCharges, activity.patient, activity.testInfoList, (PhleboPresenter) activity.presenter);
        }

        if (activity.wellnessData != null && activity.couponCalculator != null)
            activity.couponCalculator.wellnessData = activity.wellnessData;
        CouponPresenter couponCalculator = activity.couponCalculator;
        if (couponCalculator != null) {
            couponCalculator.patientType = activity.discountType;
            couponCalculator.couponCode = activity.couponCode;
            couponCalculator.setCallback(new TaskSummaryUpdater(activity));
        }
        if (activity.couponCalculator != null)
            activity.couponCalculator.applyCoupon(activity.testInfoList);
        return Unit.INSTANCE;
    }
}
