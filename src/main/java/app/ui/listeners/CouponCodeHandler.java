/*
 * Takes a coupon code entered on the pick-up details screen and records it on the activity. It
 * makes sure a coupon presenter exists, then asks that presenter to apply the code to the current
 * test list. The presenter is built from the activity's task item the first time a code arrives
 * and reused after that.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;
import com.peldevex.phlebo.network.response.task.TaskItem;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import java.util.List;

import app.coupon.CouponPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Lambda for coupon code selection
public final class CouponCodeHandler extends Lambda<Unit>
        implements Function1<String, Unit> {
    public final PickUpDetailsActivity activity;

    public CouponCodeHandler(PickUpDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    public Unit invoke(String couponCode) {
        Intrinsics.checkNotNullParameter(couponCode, "couponCode");

        activity.couponCode2 = couponCode;

        if (activity.presenter2 == null) {
            TaskItem taskItem = activity.taskItem;
            // The presenter cannot be built without a task item, so a null one throws here and
            // nothing further runs.
            Intrinsics.checkNotNull(taskItem);
            activity.createCouponPresenter(taskItem);
        }

        PickUpDetailsActivity activity = this.activity;
        List<TestInfoItem> testItems = activity.testAdapter.testItems;
        // With no test list the code is still saved on the activity, but no coupon is applied
        // until a later call.
        if (testItems != null) {
            // Ensure presenter has latest coupon code and patient type
            CouponPresenter couponPresenter = activity.presenter2;
            if (couponPresenter != null) {
                couponPresenter.couponCode = activity.couponCode2;
            }
            if (couponPresenter != null) {
                TaskItem taskItem1 = activity.taskItem;
                // A missing task item or a missing patient type sends 0 as the patient type.
                int patientType = taskItem1 != null && taskItem1.getPatientType() != null ? ((Number) taskItem1.getPatientType()).intValue() : 0;
                couponPresenter.patientType = patientType;
            }
            CouponPresenter couponPresenter2 = activity.presenter2;
            if (couponPresenter2 != null) {
                couponPresenter2.applyCoupon(testItems);
            }
        }
        return Unit.INSTANCE;
    }

}
