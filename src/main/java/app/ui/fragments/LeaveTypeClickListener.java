/*
 * Shows the leave type picked in a choice dialog in the fragment's leave type text view.
 */
package app.ui.fragments;

import android.content.DialogInterface;
import android.widget.TextView;

import com.peldevex.phlebo.ui.fragments.LeaveApplyFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveTypeClickListener implements DialogInterface.OnClickListener {
    public final CharSequence[] items;
    public final LeaveApplyFragment fragment;

    public LeaveTypeClickListener(LeaveApplyFragment leaveApplyFragment, CharSequence[] charSequenceArray) {
        this.fragment = leaveApplyFragment;
        this.items = charSequenceArray;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int action) {
        TextView textView = this.fragment.getBinding().tvLeaveType;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLeaveType");
        // The clicked index picks the label from items, so items must be the same array the dialog
        // was built with, in the same order.
        textView.setText(this.items[action]);
    }
}
