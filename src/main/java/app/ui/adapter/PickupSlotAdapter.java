/*
 * Shows SlotItemModel rows as cards and lets the user choose one of them at a time.
 * onBindViewHolder binds each model, makes the holder its row's click listener and sets the card's
 * elevation from selectedPosition. SlotViewHolder.onClick moves selectedPosition, unchecks the
 * previous model, tells the ItemSelectListener and rebinds the whole list. The adapter and its
 * inner holder share slots, selectedPosition and listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemSelectListener;
import app.databinding.SlotItemBinding;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.models.SlotItemModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Single-choice slot list; selectedPosition tracks the chosen row.
 */
public final class PickupSlotAdapter extends RecyclerView.Adapter {

    /**
     * Used only to get the LayoutInflater for new rows; each row's binding gets its own root
     * view's context instead.
     */
    public final Context context;
    /**
     * Backing list: getItemCount returns its size, and rows and clicks index it directly by
     * adapter position. The checked flag on its models is the second record of the choice, next to
     * selectedPosition.
     */
    public ArrayList<SlotItemModel> slots;
    public ItemSelectListener listener;

    /**
     * Index into slots of the chosen row; only onClick changes it after construction.
     */
    public int selectedPosition;

    public PickupSlotAdapter(Context context, ArrayList<SlotItemModel> list, ItemSelectListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.slots = list;
        this.listener = listener;
        // -1 means no slot is chosen, so every row starts at the lower elevation.
        this.selectedPosition = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_item_schedule_pickup_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026, parent, false\n        )");
        SlotItemBinding slotItemBinding = (SlotItemBinding) binding;
        return new SlotViewHolder(slotItemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to SlotViewHolder holds.
        SlotViewHolder slotViewHolder = (SlotViewHolder) holder;
        Intrinsics.checkNotNullParameter(slotViewHolder, "holder");
        Object obj = this.slots.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        SlotItemModel item = (SlotItemModel) obj;
        Intrinsics.checkNotNullParameter(item, "slotItem");
        slotViewHolder.binding.setModel(item);
        SlotItemBinding slotItemBinding = slotViewHolder.binding;
        View root = slotItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        slotItemBinding.setContext(root.getContext());
        // The holder's own onClick handles taps, so the click reads the holder's current adapter
        // position rather than a captured index.
        slotViewHolder.binding.setClickListener(slotViewHolder);
        // Marks the selected model checked when its row is bound. Clearing the previous model
        // happens in onClick, not here.
        if (this.selectedPosition == slotViewHolder.getAdapterPosition()) {
            this.slots.get(slotViewHolder.getAdapterPosition()).setChecked(true);
        }
        // Holders are recycled, so both branches set the elevation; otherwise a reused card could
        // keep a raised value. Example: with selectedPosition 2, row 2 gets elevation_4 and rows
        // 0, 1 and 3 get elevation_1; with -1 no row matches.
        if (slotViewHolder.getAdapterPosition() == this.selectedPosition) {
            CardView cardView = slotViewHolder.binding.card;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.slotCard");
            View root2 = slotViewHolder.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
            Context context2 = root2.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
            // The selected row is raised to elevation_4 and all others use elevation_1, so the
            // choice shows through elevation alone.
            cardView.setCardElevation(context2.getResources().getDimension(R.dimen.elevation_4));
        } else {
            CardView cardView2 = slotViewHolder.binding.card;
            Intrinsics.checkNotNullExpressionValue(cardView2, "binding.slotCard");
            View root3 = slotViewHolder.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root3, "binding.root");
            Context context3 = root3.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "binding.root.context");
            cardView2.setCardElevation(context3.getResources().getDimension(R.dimen.elevation_1));
        }
        // Applies the model, context and listener now instead of on the next frame, so the row is
        // measured and drawn with its new data.
        slotViewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.slots.size();
    }

    /**
     * An inner class, so onClick can read and write the adapter's selectedPosition, slots and
     * listener.
     */
    public final class SlotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SlotItemBinding binding;

        public SlotViewHolder(SlotItemBinding slotItemBinding) {
            super(slotItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(slotItemBinding, "binding");
            this.binding = slotItemBinding;
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION comes back while the holder is being removed or a data change is pending
            // layout; returning here keeps -1 from reaching slots.get.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Unchecks the previous model before the selection moves. This is skipped while
            // nothing has been chosen yet.
            int i = PickupSlotAdapter.this.selectedPosition;
            if (i != -1) {
                PickupSlotAdapter.this.slots.get(i).setChecked(false);
            }
            // Tapping the already selected row keeps it selected and still notifies the listener
            // again.
            PickupSlotAdapter.this.selectedPosition = getAdapterPosition();
            // The listener gets the index into slots, not the model itself.
            PickupSlotAdapter.this.listener.onItemSelected(PickupSlotAdapter.this.selectedPosition);
            // Rebinds every row, because both the old and the new row change elevation.
            PickupSlotAdapter.this.notifyDataSetChanged();
        }
    }
}
