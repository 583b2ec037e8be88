/*
 * Shows a popup of a test's preparation instructions at a touched point. Invoked with a row
 * position, the touched view and touch coordinates, it inflates order_info_popup_layout, shows it
 * at those coordinates and wires its close button. It then fills in the name of the test at that
 * position in the activity's testDetailsAdapter.testItems, and a list of instruction lines built
 * from that test's reference guide items.
 */
package app.ui.listeners;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;
import com.peldevex.phlebo.network.response.tests.RefGuideNewItem;
import com.peldevex.phlebo.ui.activities.OrderDetailsActivity;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ShowInfoPopupFunction extends Lambda<Unit> implements Function4<Integer, View, Float, Float, Unit> {
    public final OrderDetailsActivity activity;

    public ShowInfoPopupFunction(OrderDetailsActivity orderDetailsActivity) {
        // Arity 4 matches the four parameters that invoke takes, as the Kotlin Lambda base
        // expects.
        super(4);
        activity = orderDetailsActivity;
    }

    @Override
    public Unit invoke(Integer p1, View p2, Float p3, Float p4) {
        // Kotlin passes boxed arguments, and each is unboxed before use, so a null position or
        // coordinate throws here.
        int position = ((Number) p1).intValue();
        View view = (View) p2;
        float x = ((Number) p3).floatValue();
        float y = ((Number) p4).floatValue();
        Intrinsics.checkNotNullParameter(view, "view");
        OrderDetailsActivity orderDetailsActivity = activity;
        String tag = "showPopUp ";
        Objects.requireNonNull(orderDetailsActivity);
        Rect anchorRect = new Rect();
        view.getLocalVisibleRect(anchorRect);
        StringBuilder builder = new StringBuilder();
        builder.append("rawX ");
        builder.append(anchorRect.centerX());
        builder.append(" rawY ");
        builder.append(anchorRect.centerY());
        builder.append(' ');
        builder.append(anchorRect.left);
        builder.append(' ');
        builder.append(anchorRect.top);
        String message = builder.toString();
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        LayoutInflater layoutInflater = LayoutInflater.from(orderDetailsActivity);
        View layoutView = layoutInflater.inflate(R.layout.order_info_popup_layout, null, false);
        // Both -2 sizes are WRAP_CONTENT, so the popup takes its layout's own size; true makes it
        // focusable.
        final PopupWindow popupWindow = new PopupWindow(layoutView, -2, -2, true);
        // Coordinates are truncated to whole pixels, so x 120.7 becomes 120; with NO_GRAVITY they
        // are offsets from the top-left of the window that holds view.
        popupWindow.showAtLocation(view, android.view.Gravity.NO_GRAVITY, (int) x, (int) y);
        popupWindow.setOutsideTouchable(true);
        Intrinsics.checkNotNullExpressionValue(layoutView, "layoutView");
        ((ImageButton) layoutView.findViewById(R.id.orderInfoCloseIb)).setOnClickListener(new PopupDismissListener(popupWindow));
        List<TestInfoItem> list = orderDetailsActivity.testDetailsAdapter.testItems;
        // position must be a valid index into testItems or get throws; when testItems is null, the
        // popup stays shown with neither name nor instruction list.
        TestInfoItem testInfo = list != null ? list.get(position) : null;
        if (testInfo != null) {
            TextView orderInfoNameTv = layoutView.findViewById(R.id.orderInfoNameTv);
            Intrinsics.checkNotNullExpressionValue(orderInfoNameTv, "layoutView.orderInfoNameTv");
            orderInfoNameTv.setText(testInfo.getName());
            // Starts with the default no-preparation line, which stays the only line unless some
            // guide item carries pretest info.
            ArrayList items = new ArrayList();
            items.add(orderDetailsActivity.getString(R.string.no_preparation_required));
            Iterable<RefGuideNewItem> refGuideNew = testInfo.getRefGuideNew();
            boolean hasPretestInfo = false;
            if (refGuideNew != null) {

                for (RefGuideNewItem refGuideItem : refGuideNew) {
                    if (!TextUtils.isEmpty(refGuideItem.getPretestInfo())) {
                        // The first guide item with non-empty pretest info clears the default
                        // line, so every such item's sentences are shown.
                        if (!hasPretestInfo) {
                            items.clear();
                            hasPretestInfo = true;
                        }
                        String pretestInfo = refGuideItem.getPretestInfo();
                        // Splits only on a period followed by a space, so "Fast 10 hours. Drink
                        // water." gives "Fast 10 hours" and "Drink water.", keeping the final
                        // period; limit 0 means no limit on pieces.
                        Iterable<String> iterable = pretestInfo != null ? StringsKt.split(pretestInfo, new String[]{". "}, false, 0) : null;
                        if (iterable != null) {
                            Iterator iterator1 = iterable.iterator();
                            while (iterator1.hasNext()) {
                                items.add(iterator1.next());
                            }
                        }
                    }
                }
            }
            RecyclerView orderInfoInfoListRv2 = layoutView.findViewById(R.id.orderInfoInfoListRv);
            Intrinsics.checkNotNullExpressionValue(orderInfoInfoListRv2, "layoutView.orderInfoInfoListRv");
            // Lines appear in guide-item order, each item's sentences in the order they were
            // written.
            orderInfoInfoListRv2.setAdapter(new PickUpDetailsActivity.InfoListAdapter(items));
        }
        return Unit.INSTANCE;
    }
}
