/*
 * Shows a popup with preparation information for one selected test on TaskSummaryDetailsActivity.
 * It receives the row index, the tapped view and raw touch coordinates. It inflates the order info
 * layout into a focusable PopupWindow at those coordinates and wires the close button through
 * PopupDismissListener. It then fills the name and a RecyclerView list from the test at that index
 * in the activity's selected-tests adapter. The list starts with a single "no preparation
 * required" line, which pretest info from the test's reference guide entries replaces.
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
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo;
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;
import com.peldevex.phlebo.network.response.tests.RefGuideNewItem;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class OrderInfoPopup extends Lambda<Unit> implements Function4<Integer, View, Float, Float, Unit> {
    public final TaskSummaryDetailsActivity activity;

    @Override
    public Unit invoke(Integer index, View tappedView, Float touchX, Float touchY) {
        // The Kotlin boxed arguments are unwrapped; the index picks the row in
        // selectedTestsHolder.testItems.
        int swipeToRefreshIndex = ((Number) index).intValue();
        View view = (View) tappedView;
        float rawX = ((Number) touchX).floatValue();
        float rawY = ((Number) touchY).floatValue();
        Intrinsics.checkNotNullParameter(view, "view");
        TaskSummaryDetailsActivity taskSummaryDetailsActivity = this.activity;
        SlotInfo slotInfo = TaskSummaryDetailsActivity.slotInfo;
        Objects.requireNonNull(taskSummaryDetailsActivity);
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        String message = new StringBuilder("rawX ").append(rect.centerX()).append(" rawY ").append(rect.centerY())
                .append(' ').append(rect.left).append(' ').append(rect.top).toString();
        Intrinsics.checkNotNullParameter("showPopUp ", "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        View AuthenticationFilter = LayoutInflater.from(taskSummaryDetailsActivity).inflate(R.layout.order_info_popup_layout, null, false);
        // -2 is WRAP_CONTENT for width and height, and the final true makes the popup focusable,
        // so it takes touches and the back key.
        PopupWindow popupWindow = new PopupWindow(AuthenticationFilter, -2, -2, true);
        // NO_GRAVITY places the popup's top-left corner at the raw screen coordinates of the
        // touch; the view only supplies the window token.
        popupWindow.showAtLocation(view, android.view.Gravity.NO_GRAVITY, (int) rawX, (int) rawY);
        popupWindow.setOutsideTouchable(true);
        Intrinsics.checkNotNullExpressionValue(AuthenticationFilter, "layoutView");
        ImageButton imageButton = (ImageButton) AuthenticationFilter.findViewById(R.id.orderInfoCloseIb);
        imageButton.setOnClickListener(new PopupDismissListener(popupWindow));
        List<TestInfoItem> testItems = taskSummaryDetailsActivity.selectedTestsHolder.testItems;
        if (testItems != null) {
            // A null list or a null entry leaves the popup with its layout defaults and no name or
            // list filled in.
            TestInfoItem testInfoItem = testItems.get(swipeToRefreshIndex);
            if (testInfoItem != null) {
                TextView textView = (TextView) AuthenticationFilter.findViewById(R.id.orderInfoNameTv);
                Intrinsics.checkNotNullExpressionValue(textView, "layoutView.orderInfoNameTv");
                textView.setText(testInfoItem.getName());
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(taskSummaryDetailsActivity.getString(R.string.no_preparation_required));
                List<RefGuideNewItem> refGuideNew = testInfoItem.getRefGuideNew();
                boolean hasPretestInfo = false;
                if (refGuideNew != null) {
                    for (RefGuideNewItem refGuideNewItem : refGuideNew) {
                        // The first entry with non-empty pretest info clears the list, and every
                        // such entry after it adds its sentences.
                        if (!TextUtils.isEmpty(refGuideNewItem.getPretestInfo())) {
                            // Pre-test info replaces the default "no preparation" line, one entry per sentence
                            if (!hasPretestInfo) {
                                arrayList.clear();
                                hasPretestInfo = true;
                            }
                            String pretestInfo = refGuideNewItem.getPretestInfo();
                            // Splitting on ". " gives one row per sentence, e.g. "Fast 12 hours.
                            // Drink water." becomes "Fast 12 hours" and "Drink water.", with the
                            // separator removed and the final period kept.
                            List sentences = pretestInfo != null ? StringsKt.split(pretestInfo, new String[]{". "}, false, 0) : null;
                            if (sentences != null) {
                                Iterator it = sentences.iterator();
                                while (it.hasNext()) {
                                    arrayList.add((String) it.next());
                                }
                            }
                        }
                    }
                }
                RecyclerView recyclerView = (RecyclerView) AuthenticationFilter.findViewById(R.id.orderInfoInfoListRv);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "layoutView.orderInfoInfoListRv");
                // If no entry had pretest info, the adapter shows only the default line; entries
                // with empty pretest info are skipped without clearing it.
                recyclerView.setAdapter(new PickUpDetailsActivity.ItemSpacingDecoration(arrayList));
            }
        }
        return Unit.INSTANCE;
    }

    public OrderInfoPopup(TaskSummaryDetailsActivity taskSummaryDetailsActivity) {
        super(4);
        this.activity = taskSummaryDetailsActivity;
    }
}
