/*
 * Shows an information popup for one test at the touched screen point when invoked with a list
 * position, an anchor view and raw x and y coordinates. The popup is inflated from the order-info
 * layout, its close button gets a listener built around it, and its name and step list come from
 * the activity's testAdapter item at that position. The step list starts with a single
 * no-preparation line, which is replaced by the sentences of every non-empty pre-test note found
 * in the item's reference guides.
 */
package app.ui.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppTextUtils;

import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;
import com.peldevex.phlebo.network.response.tests.RefGuideNewItem;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OrderInfoPopupShower extends Lambda<Unit> implements kotlin.jvm.functions.Function4<Integer, View, Float, Float, Unit> {
    public final PickUpDetailsActivity activity;

    public OrderInfoPopupShower(PickUpDetailsActivity activity) {
        // super(4) records the four-argument arity matching the Function4 signature.
        super(4);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer a, View b, Float c, Float d) {
        int parentPosition = ((Number) a).intValue();
        View view = (View) b;
        float rawX = ((Number) c).floatValue();
        float rawY = ((Number) d).floatValue();
        Intrinsics.checkNotNullParameter(view, "view");
        PickUpDetailsActivity pickUpActivity = activity;
        int code = PickUpDetailsActivity.DEFAULT_CODE;
        Objects.requireNonNull(pickUpActivity);
        // The visible rectangle only feeds the message string; the popup's position comes from
        // rawX and rawY, not from it.
        Rect visibleRect = new Rect();
        view.getLocalVisibleRect(visibleRect);
        String msg = AppTextUtils.newBuilderFromString("rawX ").append(visibleRect.centerX()).append(" rawY ").append(visibleRect.centerY()).append(' ').append(visibleRect.left).append(' ').append(visibleRect.top).toString();
        String TAG = "showPopUp ";
        Intrinsics.checkNotNullParameter(TAG, "tag");
        Intrinsics.checkNotNullParameter(msg, "message");
        View layoutView = LayoutInflater.from(pickUpActivity).inflate(com.peldevex.phlebo.R.layout.order_info_popup_layout, null, false);
        // -2 by -2 is WRAP_CONTENT for both sides, and true makes the popup focusable so it
        // receives focus.
        PopupWindow popupWindow = new PopupWindow(layoutView, -2, -2, true);
        // Raw coordinates are truncated to int, so 120.7 and 340.2 become 120 and 340, and
        // NO_GRAVITY treats them as offsets from the top-left corner.
        popupWindow.showAtLocation(view, android.view.Gravity.NO_GRAVITY, (int) rawX, (int) rawY);
        popupWindow.setOutsideTouchable(true);
        Intrinsics.checkNotNullExpressionValue(layoutView, "layoutView");
        ImageButton infoCloseIb = (ImageButton) layoutView.findViewById(com.peldevex.phlebo.R.id.orderInfoCloseIb);
        infoCloseIb.setOnClickListener(new PopupDismissListener2(popupWindow));
        List<TestInfoItem> testItems = pickUpActivity.testAdapter.testItems;
        // With no test list the popup still shows, holding only the layout's defaults; an
        // out-of-range position makes get throw.
        if (testItems != null) {
            TestInfoItem itemInfo = testItems.get(parentPosition);
            if (itemInfo != null) {
                TextView nameTv = (TextView) layoutView.findViewById(com.peldevex.phlebo.R.id.orderInfoNameTv);
                Intrinsics.checkNotNullExpressionValue(nameTv, "layoutView.orderInfoNameTv");
                nameTv.setText(itemInfo.getName());
                ArrayList<String> infoList = new ArrayList<>();
                infoList.add(pickUpActivity.getString(com.peldevex.phlebo.R.string.no_preparation_required));
                Iterable refGuides = itemInfo.getRefGuideNew();
                boolean hasPretestInfo = false;
                if (refGuides != null) {
                    for (RefGuideNewItem refGuide : (Iterable<RefGuideNewItem>) refGuides) {
                        if (!TextUtils.isEmpty(refGuide.getPretestInfo())) {
                            // The first guide with non-empty pre-test information clears the
                            // default line, so every such guide's lines are kept.
                            if (!hasPretestInfo) {
                                infoList.clear();
                                hasPretestInfo = true;
                            }
                            String message = refGuide.getPretestInfo();
                            Iterable steps;
                            if (message != null) {
                                // Splits on a period followed by a space, with no limit: "Fast 8
                                // hours. Drink water." gives "Fast 8 hours" and "Drink water.",
                                // the final period kept.
                                steps = kotlin.text.StringsKt.split((CharSequence) message, new String[]{". "}, false, 0);
                            } else {
                                steps = null;
                            }

                            if (steps != null) {
                                for (String step : (Iterable<String>) steps) {
                                    infoList.add(step);
                                }
                            }
                        }
                    }
                }

                RecyclerView rv = (RecyclerView) layoutView.findViewById(com.peldevex.phlebo.R.id.orderInfoInfoListRv);
                Intrinsics.checkNotNullExpressionValue(rv, "layoutView.orderInfoInfoListRv");
                // The RecyclerView receives an ItemSpacingDecoration built from infoList, which at
                // this point holds either the single default line or all collected steps.
                rv.setAdapter(new PickUpDetailsActivity.ItemSpacingDecoration(infoList));
            }
        }

        return Unit.INSTANCE;
    }
}
