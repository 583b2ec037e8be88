/*
 * Shows a list of material items through data binding, with one LeaveRowBinding per row. The list
 * passed to the constructor is kept by reference, so callers that change it must notify the
 * adapter themselves. Each bind pushes into the binding the item, the holder as its listener, and
 * the row's Context, then flushes the binding at once.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LeaveRowBinding;
import app.material.model.MaterialItem;

import com.peldevex.phlebo.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialDashboardAdapter extends RecyclerView.Adapter<MaterialDashboardAdapter.MaterialViewHolder> {
   public final Context context;
   public final ArrayList<MaterialItem> materialItems;

   public MaterialDashboardAdapter(Context context, ArrayList<MaterialItem> materialItemList) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(materialItemList, "materialItemList");
      this.context = context;
      this.materialItems = materialItemList;
   }

   @Override
   public MaterialDashboardAdapter.MaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflates with the adapter's stored Context rather than the parent's. The cast below
      // requires this layout's generated binding class to be LeaveRowBinding, otherwise it throws
      // ClassCastException.
      ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.layout_material_dashboard_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate<…hboard_item,parent,false)");
      LeaveRowBinding binding = (LeaveRowBinding)inflated;
      return new MaterialDashboardAdapter.MaterialViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.materialItems.size();
   }

   @Override
   public void onBindViewHolder(MaterialDashboardAdapter.MaterialViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.materialItems.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "materialItemList.get(position)");
      MaterialItem materialItem = (MaterialItem)item;
      Intrinsics.checkNotNullParameter(materialItem, "item");
      holder.binding.setLeaveItem(materialItem);
      holder.binding.setListener(holder);
      LeaveRowBinding binding = holder.binding;
      View root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      // The Context is taken from the inflated root view, so binding expressions see the view's
      // own Context.
      binding.setContext(root.getContext());
      // Applies the bound values now instead of on the next frame, so a recycled row does not
      // briefly show its previous item.
      holder.binding.executePendingBindings();
   }

   public static final class MaterialViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final LeaveRowBinding binding;

      public MaterialViewHolder(LeaveRowBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      @Override
      public void onClick(View view) {
      }
   }
}
