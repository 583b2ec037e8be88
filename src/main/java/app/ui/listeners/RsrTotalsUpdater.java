/*
 * Recomputes the RSR screen totals after a test item is acted on. The item's unit price is
 * subtracted from the order's actual amount, and the result is stored on the activity and shown in
 * both the total and the discount labels. The tests are then reloaded with the activity's
 * suppTestsRequestCode, and the list is redrawn with order status 0.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;
import com.peldevex.phlebo.ui.activities.RSRActivity;

import app.util.AppTextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RsrTotalsUpdater extends Lambda<Unit>
        implements Function1<TestInfoItem, Unit> {
    public final RSRActivity activity;

    public RsrTotalsUpdater(RSRActivity activity) {
        super(1);
        this.activity = activity;
    }

    public Unit invoke(TestInfoItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        this.activity.canOrderNetPayable();
        RSRActivity context = activity;
        // Stays 0 when there is no order info or no actual amount. Example: an actual amount of
        // 500 and a unit price of "150" give 350. A null price subtracts nothing, and a price that
        // is not a number makes parseFloat throw.
        float totalAmount = 0.0f;
        if (context.orderInfo != null) {
            Float actualAmount = context.orderInfo.getActualAmount();
            if (actualAmount != null) {
                float amt = actualAmount.floatValue();
                totalAmount = amt - (item.getUnitPrice() != null ? Float.parseFloat(item.getUnitPrice()) : 0);
            }
        }
        activity.totalAmount = totalAmount;

        TextView totalAmountTv = (TextView) activity.findViewCached(R.id.totalAmountTv);
        Intrinsics.checkNotNullExpressionValue(totalAmountTv, "totalAmountTv");

        String s = activity.getString(R.string.rupee_sym);
        // The amount is rounded with no decimals, so 349.6 prints as 350 after the rupee symbol.
        String format = "%s %.0f";

        AppTextUtils.formatIntoView(new Object[]{s, activity.totalAmount}, 2, format, "java.lang.String.format(format, *args)", totalAmountTv);

        TextView totalDiscountAmountTv = (TextView) activity.findViewCached(R.id.totalDiscountAmountTv);
        Intrinsics.checkNotNullExpressionValue(totalDiscountAmountTv, "totalDiscountAmountTv");

        AppTextUtils.formatIntoView(new Object[]{activity.getString(R.string.rupee_sym), activity.totalAmount}, 2, format,  "java.lang.String.format(format, *args)", totalDiscountAmountTv);
        activity.loadTests(activity.suppTestsRequestCode);

        // Setting the status to 0 before the refresh means every row is redrawn under that status.
        activity.adapter.orderStatus = 0;
        activity.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

}
