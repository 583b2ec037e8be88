/*
 * Each row shows the pair's label, a count and sometimes a second value. When the model has a
 * percentage, the count view shows it with a percent sign and the percentage view shows the
 * model's value; otherwise the count shows the value and the percentage view is cleared. A null
 * list gives no rows, and a label of exactly "Rating" adds the ic_rating_fill_small icon to the
 * count.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.models.PhleboPerformanceModel;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows performance rows built from (model, label) pairs. Background colours follow each row's
 * position.
 */
public final class PerformanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * These toggles flip on every bind and are never reset here. A row's colour follows its
    * position, not these toggles.
    */
   public boolean evenRowToggle;
   public boolean oddRowToggle;
   /**
    * Null until set by a caller; each pair's first part is the model and the second is the label.
    */
   @Nullable
   public ArrayList<Pair<PhleboPerformanceModel, String>> performanceItems;

   @NotNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int ViewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The item_performance layout is inflated per holder; row content is set entirely during
      // bind.
      View itemView = AppTextUtils.inflateView(parent, R.layout.item_performance, parent, false, "LayoutInflater.from(pare…rformance, parent, false)");
      return new PerformanceAdapter.PerformanceViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Any other holder type is left untouched.
      if (holder instanceof PerformanceAdapter.PerformanceViewHolder) {
         PerformanceAdapter.PerformanceViewHolder performanceHolder = (PerformanceAdapter.PerformanceViewHolder)holder;
         ArrayList<Pair<PhleboPerformanceModel, String>> items = this.performanceItems;
         // A null list or a null pair at this position leaves the row as last bound.
         Pair<PhleboPerformanceModel, String> item = items != null ? items.get(position) : null;
         if (item != null) {
            AppCompatTextView labelView = (AppCompatTextView)performanceHolder.itemView.findViewById(R.id.tvLabel);
            if (labelView != null) {
               // Missing child views are tolerated: each lookup here and below is null-checked
               // before use.
               labelView.setText((CharSequence)item.getSecond());
            }

            AppCompatTextView countView = (AppCompatTextView)performanceHolder.itemView.findViewById(R.id.tvLabelCount);
            if (countView != null) {
               Drawable ratingIcon;
               // The label comparison is exact and case-sensitive; every other label gets a null
               // icon, which clears one left behind on a recycled row.
               if (Intrinsics.areEqual((String)item.getSecond(), "Rating")) {
                  View ratingItemView = performanceHolder.itemView;
                  Intrinsics.checkNotNullExpressionValue(ratingItemView, "itemView");
                  Context context = ratingItemView.getContext();
                  ratingIcon = ContextCompat.getDrawable(context, R.drawable.ic_rating_fill_small);
               } else {
                  ratingIcon = null;
               }

               countView.setCompoundDrawablesWithIntrinsicBounds(ratingIcon, (Drawable)null, (Drawable)null, (Drawable)null);
            }

            String valueText;
            Object modelValue;
            // Each number is shown through its toString, so a zero value prints as "0.0" and is
            // turned into "0" below.
            if (((PhleboPerformanceModel)item.getFirst()).getPercentage() != null) {
               modelValue = ((PhleboPerformanceModel)item.getFirst()).getPercentage();
               String percentageText;
               if (modelValue != null) {
                  percentageText = modelValue.toString();
               } else {
                  percentageText = null;
               }

               valueText = percentageText;
               // The same tvLabelCount view is looked up again, so it also carries any rating icon
               // set above.
               AppCompatTextView percentCountView = (AppCompatTextView)performanceHolder.itemView.findViewById(R.id.tvLabelCount);
               if (percentCountView != null) {
                  Object[] formatArgs = new Object[2];
                  // Only the exact text "0.0" is shortened, e.g. 0.0 shows as "0 %" while 12.5
                  // stays "12.5 %".
                  if (Intrinsics.areEqual(valueText, "0.0")) {
                     valueText = "0";
                  }

                  formatArgs[0] = valueText;
                  formatArgs[1] = "%";
                  // The percent sign is a format argument, with a space before it.
                  String countText = String.format("%s %s", Arrays.copyOf(formatArgs, 2));
                  Intrinsics.checkNotNullExpressionValue(countText, "java.lang.String.format(format, *args)");
                  percentCountView.setText((CharSequence)countText);
               }

               // In the percentage case this view shows the model's raw value, not the percentage.
               AppCompatTextView percentageView = (AppCompatTextView)performanceHolder.itemView.findViewById(R.id.tvLabelPercentage);
               if (percentageView != null) {
                  modelValue = ((PhleboPerformanceModel)item.getFirst()).getValue();
                  String rawValueText;
                  if (modelValue != null) {
                     rawValueText = modelValue.toString();
                  } else {
                     rawValueText = null;
                  }

                  // A null value sets null text, leaving the view empty.
                  percentageView.setText((CharSequence)rawValueText);
               }
            } else {
               modelValue = ((PhleboPerformanceModel)item.getFirst()).getValue();
               if (modelValue != null) {
                  valueText = modelValue.toString();
               } else {
                  valueText = null;
               }

               AppCompatTextView percentageView = (AppCompatTextView)performanceHolder.itemView.findViewById(R.id.tvLabelPercentage);
               if (percentageView != null) {
                  // Cleared so a recycled row that showed a value keeps no stale text.
                  percentageView.setText((CharSequence)"");
               }

               AppCompatTextView valueCountView = (AppCompatTextView)performanceHolder.itemView.findViewById(R.id.tvLabelCount);
               if (valueCountView != null) {
                  String countText;
                  // A null value is passed through as null text, which leaves the view empty.
                  if (Intrinsics.areEqual(valueText, "0.0")) {
                     countText = "0";
                  } else {
                     countText = valueText;
                  }

                  valueCountView.setText((CharSequence)countText);
               }
            }

            // Even and odd rows alternate their background colours separately.
            if ((performanceHolder.getAdapterPosition() & 1) == 0) {
               LinearLayout llytContainer = (LinearLayout)performanceHolder.itemView.findViewById(R.id.llytContainer);
               if (llytContainer != null) {
                  View it = performanceHolder.itemView;
                  Intrinsics.checkNotNullExpressionValue(it, "this");
                  // Parity comes from getAdapterPosition, but bit 1 of the position argument picks
                  // the colour: 0 and 4 get colorSandyBeach, 2 and 6 get colorHawkesBlue.
                  llytContainer.setBackgroundColor(ContextCompat.getColor(it.getContext(), ((position >> 1) & 1) == 0 ? R.color.colorSandyBeach : R.color.colorHawkesBlue));
               }

               this.evenRowToggle = !this.evenRowToggle;
            } else {
               LinearLayout container = (LinearLayout)performanceHolder.itemView.findViewById(R.id.llytContainer);
               if (container != null) {
                  View rowView = performanceHolder.itemView;
                  Intrinsics.checkNotNullExpressionValue(rowView, "this");
                  Context ctx = rowView.getContext();
                  int rowColor;
                  // The row at adapter position 7 gets colorApple regardless of the pattern.
                  if (performanceHolder.getAdapterPosition() == 7) {
                     rowColor = ContextCompat.getColor(ctx, R.color.colorApple);
                  } else {
                     int colorRes;
                     // Odd rows take the opposite colour to their even neighbour: 1 and 5 get
                     // colorHawkesBlue, 3 gets colorSandyBeach, so each pair of rows swaps colours
                     // with the next pair.
                     if (((position >> 1) & 1) == 1) {
                        colorRes = R.color.colorSandyBeach;
                     } else {
                        colorRes = R.color.colorHawkesBlue;
                     }

                     rowColor = ContextCompat.getColor(ctx, colorRes);
                  }

                  container.setBackgroundColor(rowColor);
               }

               boolean previousToggle = this.oddRowToggle;
               this.oddRowToggle = !previousToggle;
            }
         }
      }

   }

   @Override
   public int getItemCount() {
      // A null list reports zero rows, so nothing is bound.
      ArrayList<Pair<PhleboPerformanceModel, String>> items = this.performanceItems;
      return items != null ? items.size() : 0;
   }

   /**
    * Holds only the row view; every bind looks child views up by id.
    */
   public final class PerformanceViewHolder extends RecyclerView.ViewHolder {
      public PerformanceViewHolder(@NotNull View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
      }
   }
}
