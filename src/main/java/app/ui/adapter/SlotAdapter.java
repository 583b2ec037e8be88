/*
 * Shows time slots as tappable rows whose checked state lives on each SlotItemModel. A tap toggles
 * the tapped slot's flag and asks for that one row to be rebound. Binding then picks the selected
 * or unselected background and text color from the flag. Slots toggle independently, so any number
 * may be checked at once, and callers read the choices back from the list they passed in.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.models.SlotItemModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SlotAdapter extends RecyclerView.Adapter<SlotAdapter.SlotViewHolder> {
    public final Context context;
    /**
     * Held by reference, so taps write isChecked straight into the caller's models.
     */
    public final ArrayList<SlotItemModel> slotList;

    
    public final class SlotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ConstraintLayout containerView;
        public final View rootView;
        public final TextView timeView;

        public SlotViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.rootView = view;
            this.timeView = (TextView) view.findViewById(R.id.tv_slot_time);
            this.containerView = (ConstraintLayout) view.findViewById(R.id.slot_container_view);
            // The holder itself is the listener, set once at creation; it finds its slot by
            // adapter position at tap time.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION (-1) occurs while the row is being removed or is not yet laid out;
            // returning early avoids get(-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            boolean isChecked = SlotAdapter.this.slotList.get(getAdapterPosition()).isChecked();
            SlotAdapter.this.slotList.get(getAdapterPosition()).setChecked(!isChecked);
            // The rebind is what repaints the row; changing the flag alone leaves the view as it
            // was.
            SlotAdapter.this.notifyItemChanged(getAdapterPosition());
        }
    }

    public SlotAdapter(Context context, ArrayList<SlotItemModel> slotList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(slotList, "slotList");
        this.context = context;
        this.slotList = slotList;
    }

    @Override
    public SlotAdapter.SlotViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_emergency_slot, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont\u2026rgency_slot,parent,false)");
        return new SlotViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SlotAdapter.SlotViewHolder slotViewHolder, int i) {
        Intrinsics.checkNotNullParameter(slotViewHolder, "holder");
        // The label is "from - to", so from "09:00" and to "09:30" give "09:00 - 09:30".
        slotViewHolder.timeView.setText(this.slotList.get(i).getSlotFromTime() + " - " + this.slotList.get(i).getSlotToTime());
        if (this.slotList.get(i).isChecked()) {
            slotViewHolder.containerView.setBackgroundResource(R.drawable.slot_emergency_item_back_selected);
            slotViewHolder.timeView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.colorTextActiveSlot));
            // Returning here stops the unselected styling below from overwriting the selected one.
            // Both branches set the background and the color because holders are reused.
            return;
        }
        slotViewHolder.containerView.setBackgroundResource(R.drawable.slot_emergency_item_back_non_selected);
        slotViewHolder.timeView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.colorTextInActiveSlot));
    }

    @Override
    public int getItemCount() {
        return this.slotList.size();
    }
}
