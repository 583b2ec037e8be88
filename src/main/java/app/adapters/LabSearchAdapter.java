/*
 * Lists labs in a RecyclerView and tracks one chosen lab by both position and id. Binding fills
 * each row's name, rounded distance and address, and highlights and disables the selected lab.
 * Tapping the card of an unselected row calls onItemClick, records the new position and rebinds
 * every row. Callers set labItems and may preset selectedItemId; a null labItems shows no rows.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.drop.list.LabItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LabSearchAdapter extends RecyclerView.Adapter {
   @NotNull
   public String selectedItemId = "";
   /**
    * Adapter position of the last lab tapped here; -1 until the first accepted tap.
    */
   public int selectedPosition = -1;
   @NotNull
   public Function1<? super LabItem, Unit> onItemClick;
   @Nullable
   public List<LabItem> labItems;

   @NotNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View itemView = AppTextUtils.inflateView(parent, R.layout.item_lab_search_result, parent, false, "LayoutInflater.from(pare…      false\n            )");
      return new LabSearchAdapter.LabSearchViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      LabSearchAdapter.LabSearchViewHolder labHolder = (LabSearchAdapter.LabSearchViewHolder)holder;
      List<LabItem> items = this.labItems;
      if (items != null) {
         // A null entry in the list leaves the row's views as they were last bound.
         LabItem labItem = items.get(labHolder.getAdapterPosition());
         if (labItem != null) {
            ConstraintLayout labLayout = (ConstraintLayout)labHolder.itemView.findViewById(R.id.cnLabLyt);
            // The border appears when the row matches either selectedPosition or selectedItemId;
            // other rows get a null background, which clears a border left on a recycled row.
            Intrinsics.checkNotNullExpressionValue(labLayout, "itemView.cnLabLyt");
            // The selected lab gets a highlighted border.
            labLayout.setBackground(labHolder.getAdapterPosition() == this.selectedPosition || Intrinsics.areEqual(labItem.getId(), this.selectedItemId) ? ContextCompat.getDrawable(labHolder.itemView.getContext(), R.drawable.blue_border_background) : null);
            View itemView = labHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Only the row whose id equals selectedItemId is disabled; a row matched only by
            // selectedPosition stays enabled.
            itemView.setEnabled(!Intrinsics.areEqual(labItem.getId(), this.selectedItemId));
            TextView nameView = (TextView)labHolder.itemView.findViewById(R.id.tvLabSearchResultItemName);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.tvLabSearchResultItemName");
            nameView.setText(labItem.getName());
            itemView = labHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView distanceView = (TextView)itemView.findViewById(R.id.tvLabSearchResultItemDistance);
            Intrinsics.checkNotNullExpressionValue(distanceView, "itemView.tvLabSearchResultItemDistance");
            // The distance goes out with the pattern "%.0f km", which rounds to whole kilometres,
            // e.g. 3.6 becomes "4 km".
            AppTextUtils.formatIntoView(new Object[]{labItem.getDistance()}, 1, "%.0f km", "java.lang.String.format(format, *args)", distanceView);
            TextView localityView = (TextView)labHolder.itemView.findViewById(R.id.tvLabSearchResultItemLocality);
            Intrinsics.checkNotNullExpressionValue(localityView, "itemView.tvLabSearchResultItemLocality");
            localityView.setText(labItem.getAddress());
         }
      }

   }

   @Override
   public int getItemCount() {
      List<LabItem> items = this.labItems;
      return items != null ? items.size() : 0;
   }

   public LabSearchAdapter() {
      this.onItemClick = (Function1)NoOpItemClickListener.INSTANCE;
   }

   public final class LabSearchViewHolder extends RecyclerView.ViewHolder {
      public LabSearchViewHolder(@NotNull View view) {
         super(view);
         // The click listener sits on the card view cvLabLyt, not the whole row, and is set once
         // per holder, so it reads the current position at click time.
         Intrinsics.checkNotNullParameter(view, "view");
         ((CardView)this.itemView.findViewById(R.id.cvLabLyt)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
               // -1 is RecyclerView's NO_POSITION, returned when the holder no longer maps to a
               // row; such taps are dropped.
               if (LabSearchViewHolder.this.getAdapterPosition() != -1) {
                  List<LabItem> items = LabSearchAdapter.this.labItems;
                  if (items != null) {
                     LabItem labItem = items.get(LabSearchViewHolder.this.getAdapterPosition());
                     // Only a lab that is not already selected triggers the callback.
                     if (labItem != null && LabSearchAdapter.this.selectedPosition != LabSearchViewHolder.this.getAdapterPosition() && !Intrinsics.areEqual(LabSearchAdapter.this.selectedItemId, labItem.getId())) {
                        LabSearchAdapter.this.onItemClick.invoke(labItem);
                        // Position is stored after the callback runs, so the callback still sees
                        // the previous selectedPosition.
                        LabSearchAdapter.this.selectedPosition = LabSearchViewHolder.this.getAdapterPosition();
                        // A full refresh is used because both the old and the new highlighted rows
                        // must be rebound.
                        LabSearchAdapter.this.notifyDataSetChanged();
                     }
                  }
               }

            }
         }));
      }
   }
}
