/*
 * Shows material history entries in a RecyclerView, inflating one data-bound row per holder and
 * binding the entry at each position. The adapter keeps the caller's list by reference, so later
 * changes to that list appear only after the caller notifies the adapter. Each holder is set as
 * the row's click listener, but its handler is empty, so clicks do nothing.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemInfoBaseBinding;
import app.material.model.MaterialHistoryItem;

import com.peldevex.phlebo.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MaterialHistoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<MaterialHistoryItem> materialItems;

    public MaterialHistoryAdapter(Context context, ArrayList<MaterialHistoryItem> materialItemList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(materialItemList, "materialItemList");
        this.context = context;
        this.materialItems = materialItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView attaches the row itself; the cast below
        // requires the generated binding of this layout to be an ItemInfoBaseBinding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_material_history_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate<\u2026istory_item,parent,false)");
        ItemInfoBaseBinding itemInfoBinding = (ItemInfoBaseBinding) binding;
        return new MaterialHistoryViewHolder(itemInfoBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaterialHistoryViewHolder materialHistoryViewHolder = (MaterialHistoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(materialHistoryViewHolder, "holder");
        Object obj = this.materialItems.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "materialItemList.get(position)");
        MaterialHistoryItem item = (MaterialHistoryItem) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        // Item, click listener and context are set on every bind because holders are recycled;
        // executePendingBindings applies them at once, so a reused row does not briefly show the
        // values of the entry it held before.
        materialHistoryViewHolder.binding.setItem(item);
        materialHistoryViewHolder.binding.setClickListener(materialHistoryViewHolder);
        ItemInfoBaseBinding itemInfoBaseBinding = materialHistoryViewHolder.binding;
        View root = itemInfoBaseBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        itemInfoBaseBinding.setContext(root.getContext());
        materialHistoryViewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.materialItems.size();
    }

    /**
     * The holder keeps the binding so that each rebind only resets the binding variables and needs
     * no view lookups.
     */
    public static final class MaterialHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemInfoBaseBinding binding;

        public MaterialHistoryViewHolder(ItemInfoBaseBinding itemInfoBinding) {
            super(itemInfoBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemInfoBinding, "binding");
            this.binding = itemInfoBinding;
        }

        /**
         * Empty handler: the binding installs the holder as the click listener, yet a click on a
         * history row has no effect.
         */
        @Override
        public void onClick(View view) {
        }
    }
}
