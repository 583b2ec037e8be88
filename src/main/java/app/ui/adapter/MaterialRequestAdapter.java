/*
 * Lists material request items with increase and decrease buttons that change each item's
 * requested count in place. Binding stores the item on the holder and sets the holder as the click
 * listener. A click fetches the entry again at the holder's current adapter position, changes its
 * count, asks for that row to be redrawn and logs the new count. A decrease is applied only while
 * the bound item's count is above zero; an increase has no upper bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemSlotBaseBinding;
import app.material.model.MaterialRequestItem;

import com.peldevex.phlebo.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MaterialRequestAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<MaterialRequestItem> materialItems;

    public MaterialRequestAdapter(Context context, ArrayList<MaterialRequestItem> materialItemList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(materialItemList, "materialItemList");
        this.context = context;
        this.materialItems = materialItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated unattached because the RecyclerView adds it to the parent; the
        // layout's generated binding must be an ItemSlotBaseBinding for the cast below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.layout_material_request_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate<\u2026equest_item,parent,false)");
        ItemSlotBaseBinding itemSlotBaseBinding = (ItemSlotBaseBinding) binding;
        return new MaterialRequestViewHolder(itemSlotBaseBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaterialRequestViewHolder materialRequestViewHolder = (MaterialRequestViewHolder) holder;
        Intrinsics.checkNotNullParameter(materialRequestViewHolder, "holder");
        Object obj = this.materialItems.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "materialItemList.get(position)");
        MaterialRequestItem item = (MaterialRequestItem) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        materialRequestViewHolder.binding.setItem(item);
        // The bound item is kept so that onClick can check its count and log it; at bind time it
        // is the same object as the list entry at this position.
        materialRequestViewHolder.item = item;
        materialRequestViewHolder.binding.setClickListener(materialRequestViewHolder);
        ItemSlotBaseBinding itemSlotBaseBinding = materialRequestViewHolder.binding;
        View root = itemSlotBaseBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        itemSlotBaseBinding.setContext(root.getContext());
        materialRequestViewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.materialItems.size();
    }

    /**
     * This is an inner (non-static) class, so onClick can reach the enclosing adapter's list and
     * its notifyItemChanged.
     */
    public final class MaterialRequestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemSlotBaseBinding binding;
        public MaterialRequestItem item;

        public MaterialRequestViewHolder(ItemSlotBaseBinding itemSlotBaseBinding) {
            super(itemSlotBaseBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemSlotBaseBinding, "binding");
            this.binding = itemSlotBaseBinding;
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION (-1) means the row was removed or the data changed and layout has not
            // run yet, so the click is ignored instead of indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            MaterialRequestItem current;
            Integer clickedId;
            String str;
            Object obj;
            StringBuilder append;
            String logTag = "DEC_ITEM";
            if (view != null) {
                clickedId = Integer.valueOf(view.getId());
            } else {
                clickedId = null;
            }
            // A null view, or any view other than the two buttons, returns without changing
            // anything or logging.
            if (clickedId == null || clickedId.intValue() != R.id.btn_increase_item) {
                if (clickedId == null || clickedId.intValue() != R.id.btn_decrease_item) {
                    return;
                }
                MaterialRequestItem materialRequestItem = this.item;
                // A null bound item counts as 0. Example: a count of 1 becomes 0 and the row is
                // redrawn; a count of 0 returns with no change and no log.
                if ((materialRequestItem != null ? materialRequestItem.requestedItem : 0) > 0) {
                    obj = MaterialRequestAdapter.this.materialItems.get(getAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(obj, "materialItemList.get(adapterPosition)");
                    MaterialRequestItem materialRequestItem2 = (MaterialRequestItem) obj;
                    // The list entry is changed here, not this.item; the two are the same object
                    // when the row was bound from this position.
                    materialRequestItem2.requestedItem -= 1;
                    MaterialRequestAdapter materialRequestAdapter = MaterialRequestAdapter.this;
                    int adapterPosition = getAdapterPosition();
                    // notifyItemChanged runs onBindViewHolder again for the row, so the binding
                    // shows the new count.
                    materialRequestAdapter.notifyItemChanged(adapterPosition);
                    // Message example: a decrease at position 3 that leaves the count at 2 logs
                    // "material 3 2".
                    append = new StringBuilder().append("material ").append(getAdapterPosition()).append(' ');
                    current = this.item;
                    str = String.valueOf(current != null ? Integer.valueOf(current.requestedItem) : null);
                } else {
                    return;
                }
            } else {
                obj = MaterialRequestAdapter.this.materialItems.get(getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj, "materialItemList.get(adapterPosition)");
                ((MaterialRequestItem) obj).requestedItem += 1;
                MaterialRequestAdapter.this.notifyItemChanged(getAdapterPosition());
                append = new StringBuilder().append("material ").append(getAdapterPosition()).append(' ');
                current = this.item;
                str = String.valueOf(current != null ? Integer.valueOf(current.requestedItem) : null);
                // The tag stays DEC_ITEM unless the increase branch ran.
                logTag = "INC_ITEM";
            }
            // Both branches log at error level, under INC_ITEM or DEC_ITEM.
            Log.e(logTag, append.append(str).toString());
        }
    }
}
