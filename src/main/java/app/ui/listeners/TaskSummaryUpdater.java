/*
 * Six-argument callback that applies recalculated order prices to TaskSummaryDetailsActivity. It
 * takes the test list plus the total, the amount after discount, the patient-type discount, the
 * coupon amount and the total discount. It stores these on the activity, reads the applied coupon
 * held statically by CouponPresenter, and writes amounts with the rupee symbol string into the
 * coupon, order total, net payable and payment views. Unless the coupon's isFreeHcc is true, it
 * also zeroes the patient-type discount view and extra charge, clears the wellness data and pushes
 * the test list into the selected-tests adapter. Coupon views are shown only when a coupon code is
 * present.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;
import com.peldevex.phlebo.network.response.orderSummary.CouponInfo;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import app.adapters.OrderTestsAdapter;
import app.coupon.CouponPresenter;
import app.util.AppTextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class TaskSummaryUpdater extends Lambda<Unit>
        implements Function6<List<? extends TestInfoItem>, Float, Float, Float, Float, Float, Unit> {
    public final TaskSummaryDetailsActivity activity;

    public TaskSummaryUpdater(TaskSummaryDetailsActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public Unit invoke(List<? extends TestInfoItem> p1, Float p2, Float p3, Float p4, Float p5, Float p6) {
        List testInfoList = (List) p1;
        float total = ((Number) p2).floatValue();
        float amntAfterDiscount = ((Number) p3).floatValue();
        float totalPatientTypeDiscount = ((Number) p4).floatValue();
        float couponAmnt = ((Number) p5).floatValue();
        float totalDiscount = ((Number) p6).floatValue();
        Intrinsics.checkNotNullParameter(testInfoList, "testInfoList");
        // With no extra charge and no discount amount, the new total and discounted amount are
        // stored here first; for a coupon whose isFreeHcc is true, this is the only place they are
        // updated.
        if (activity.extraCharge == 0.0f && activity.discountAmount == 0.0f) {
            activity.actualAmount = total;
            activity.amountAfterDiscount = amntAfterDiscount;

        }
        CouponInfo couponInfo = CouponPresenter.appliedCoupon;
        // Comparing with true via Intrinsics.areEqual treats both a missing coupon and a null
        // isFreeHcc as false, so this branch runs in those cases too.
        if (!Intrinsics.areEqual(couponInfo != null ? couponInfo.isFreeHcc() : null, true)) {
            TextView textView = (TextView) activity.findViewCached(R.id.totalPatientTypeDiscountAmountTv);
            Intrinsics.checkNotNullExpressionValue(textView, "totalPatientTypeDiscountAmountTv");
            // The patient-type discount view is reset to zero rather than showing the passed
            // value; "%.0f" rounds to whole units, e.g. 149.6 shows as 150.
            AppTextUtils.formatIntoView(new Object[]{activity.getString(R.string.rupee_sym), 0.0F}, 2, "%s %.0f",
                    "java.lang.String.format(format, *args)", textView);
            activity.extraCharge = 0.0f;
            activity.actualAmount = total;
            activity.amountAfterDiscount = amntAfterDiscount;
            activity.getDiscountHelper().wellnessData = null;
            OrderTestsAdapter orderDetailAdapter = activity.selectedTestsHolder;
            // The adapter's list is replaced outright, and notifyDataSetChanged redraws every row.
            orderDetailAdapter.testItems = testInfoList;
            orderDetailAdapter.notifyDataSetChanged();
            // The cast needs the caller to pass an ArrayList; any other List implementation throws
            // ClassCastException here.
            activity.testInfoList = (ArrayList) testInfoList;
        }
        activity.totalDiscount = totalDiscount;
        activity.couponAmount = couponAmnt;

        // The subscription discount update runs only after the new total discount and coupon
        // amount are on the activity.
        TaskSummaryDetailsActivity.updateSubscriptionDiscount(activity);

        CouponInfo appliedCoupon = CouponPresenter.appliedCoupon;
        // The coupon is read again, so if no coupon is applied the code is null and the coupon
        // view block below is skipped.
        activity.couponCode = appliedCoupon != null ? appliedCoupon.getCode() : null;
        TextView couponAmountTv = (TextView) activity.findViewCached(R.id.couponAmountTv);
        Intrinsics.checkNotNullExpressionValue(couponAmountTv, "couponAmountTv");
        AppTextUtils.formatIntoView(new Object[]{activity.getString(R.string.rupee_sym), couponAmnt}, 2, "%s %.0f",
                "java.lang.String.format(format, *args)", couponAmountTv);
        TextView tvTaskSummaryTotalOrderPrice = (TextView) activity.findViewCached(R.id.tvTaskSummaryTotalOrderPrice);
        Intrinsics.checkNotNullExpressionValue(tvTaskSummaryTotalOrderPrice, "tvTaskSummaryTotalOrderPrice");
        AppTextUtils.formatIntoView(new Object[]{activity.getString(R.string.rupee_sym), amntAfterDiscount}, 2,
                "%s %.0f", "java.lang.String.format(format, *args)", tvTaskSummaryTotalOrderPrice);

        TextView tvNetPayableTotalAmount = (TextView) activity.findViewCached(R.id.tvNetPayableTotalAmount);
        Intrinsics.checkNotNullExpressionValue(tvNetPayableTotalAmount, "tvNetPayableTotalAmount");
        Object[] objects = new Object[2];
        objects[0] = activity.getString(R.string.rupee_sym);
        // Net payable is the stored amount after discount, minus the total discount, plus the home
        // collection charges, which are dropped when the coupon's isFreeHcc is true. It uses the
        // activity field, not the argument, so with extra charges set the older stored value
        // applies. E.g. 1000 - 150 + 50 shows as 900.
        float amountAfterDiscount = activity.amountAfterDiscount - activity.totalDiscount;
        CouponInfo appliedCoupon2 = CouponPresenter.appliedCoupon;
        objects[1] = amountAfterDiscount + (Intrinsics.areEqual(appliedCoupon2 != null ? appliedCoupon2.isFreeHcc() : null, true) ? 0 : activity.homeCollectionCharges);
        AppTextUtils.formatIntoView(objects, 2, "%s %.0f", "java.lang.String.format(format, *args)", tvNetPayableTotalAmount);


        TextView tvTaskSummaryPymt = (TextView) activity.findViewCached(R.id.tvTaskSummaryPymt);
        Intrinsics.checkNotNullExpressionValue(tvTaskSummaryPymt, "tvTaskSummaryPymt");
        // The payment line shows the stored amount after discount, with no discount taken off or
        // charge added, then a dash and the not-paid string, e.g. the symbol, 1000, " - " and the
        // label.
        AppTextUtils.formatIntoView(new Object[]{activity.getString(R.string.rupee_sym), activity.amountAfterDiscount, activity.getString(R.string.not_paid)}, 3, "%s%.0f - %s", "java.lang.String.format(format, *args)", tvTaskSummaryPymt);


        // The coupon views are made visible only when a coupon is applied.
        if (activity.couponCode != null) {
            TextView couponAmountTv1 = (TextView) activity.findViewCached(R.id.couponAmountTv);
            Intrinsics.checkNotNullExpressionValue(couponAmountTv1, "couponAmountTv");
            couponAmountTv1.setVisibility(View.VISIBLE);
            TextView couponTv = (TextView) activity.findViewCached(R.id.couponTv);
            Intrinsics.checkNotNullExpressionValue(couponTv, "couponTv");
            couponTv.setVisibility(View.VISIBLE);
            TextView tvPickUpDetailsSelectCoupon = (TextView) activity.findViewCached(R.id.tvPickUpDetailsSelectCoupon);
            Intrinsics.checkNotNullExpressionValue(tvPickUpDetailsSelectCoupon, "tvPickUpDetailsSelectCoupon");
            Object[] array2 = new Object[1];
            String couponCode = activity.couponCode;
            // The code is upper-cased for display, e.g. "save10" appears as "SAVE10 Applied".
            array2[0] = couponCode != null ? couponCode.toUpperCase() : null;
            AppTextUtils.formatIntoView(array2, 1, "%s Applied", "java.lang.String.format(format, *args)",
                    tvPickUpDetailsSelectCoupon);
            ((TextView) activity.findViewCached(R.id.tvPickUpDetailsSelectCoupon))
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coupon, 0, 0, 0);
            ImageView removeCouponIcon = (ImageView) activity.findViewCached(R.id.removeCouponIcon);
            Intrinsics.checkNotNullExpressionValue(removeCouponIcon, "removeCouponIcon");
            removeCouponIcon.setVisibility(View.VISIBLE);
        }
        CouponInfo appliedCoupon3 = CouponPresenter.appliedCoupon;
        // When the coupon's isFreeHcc is true, neither this block nor the earlier one touches the
        // adapter, so the displayed test list is left as it was.
        if (!Intrinsics.areEqual(appliedCoupon3 != null ? appliedCoupon3.isFreeHcc() : null, true)) {
            activity.getDiscountHelper().wellnessData = null;
            OrderTestsAdapter orderDetailAdapter2 = activity.selectedTestsHolder;
            orderDetailAdapter2.testItems = testInfoList;
            orderDetailAdapter2.notifyDataSetChanged();
            activity.testInfoList = (ArrayList) testInfoList;
        }
        return Unit.INSTANCE;
    }
}
