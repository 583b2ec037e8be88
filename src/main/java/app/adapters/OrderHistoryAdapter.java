/*
 * Binds order-history rows on top of BaseLoadMoreAdapter, which supplies the items list and the
 * showFooter flag. Each bind fills the patient name, order id, reformatted slot date, a
 * status-coloured side strip and the total amount, then attaches an OrderClickListener for that
 * row's item. The constructor's listener, selectedDate and type are read back by
 * OrderClickListener through the holder's getAdapter.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.DetailsListener;
import app.prefs.DateHelper;
import app.ui.adapter.BaseLoadMoreAdapter;
import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.order.OrderHistoryResponse.ResultItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OrderHistoryAdapter extends BaseLoadMoreAdapter<ResultItem> {
   public final String selectedDate;
   public final Context context;
   /**
    * Receives every accepted row tap through OrderClickListener.
    */
   public final DetailsListener itemClickListener;
   public final String type;

   @Override
   public RecyclerView.ViewHolder createItemViewHolder(@NotNull ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View itemView = AppTextUtils.inflateView(parent, R.layout.item_order_history, parent, false, "LayoutInflater.from(pare…      false\n            )");
      return new OrderHistoryAdapter.OrderHistoryViewHolder(itemView);
   }

   @Override
   public void bindItemViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      OrderHistoryAdapter.OrderHistoryViewHolder orderHolder = (OrderHistoryAdapter.OrderHistoryViewHolder)holder;
      // item may be null, and every field read below falls back to a default instead of failing.
      ResultItem item = this.items.get(position);
      TextView textView = (TextView)orderHolder.itemView.findViewById(R.id.tvOrderHistoryPatientName);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvOrderHistoryPatientName");
      String name;
      if (item == null || (name = item.getName()) == null) {
         name = "";
      }

      textView.setText(name);
      textView = (TextView)orderHolder.itemView.findViewById(R.id.tvOrderHistoryOrderId);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvOrderHistoryOrderId");
      String orderUniqueId;
      if (item == null || (orderUniqueId = item.getOrderUniqueId()) == null) {
         // NA marks a missing order id, while a missing name leaves the field blank.
         orderUniqueId = "NA";
      }

      textView.setText((CharSequence)orderUniqueId);
      textView = (TextView)orderHolder.itemView.findViewById(R.id.tvOrderHistoryDate);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvOrderHistoryDate");
      DateHelper dateHelper = DateHelper.INSTANCE;
      String slotDate = "";
      if (item != null) {
         String itemSlotDate = item.getSlotDate();
         if (itemSlotDate != null) {
            slotDate = itemSlotDate;
         }
      }

      // An absent slot date is passed to convertDateFormat as an empty string; the slot date goes
      // from year-month-day to day/month/year order.
      textView.setText(dateHelper.convertDateFormat("yyyy-MM-dd", "dd/MM/yyyy", slotDate));
      // Statuses 2, 0 and 1 get the green strip, status 3 the red one.
      Integer status = item != null ? item.getStatus() : null;
      // Status is fetched again for each test, so the three checks amount to the status being 0, 1
      // or 2.
      if (status != null && status == 2 || (status = item != null ? item.getStatus() : null) != null && status == 0 || (status = item != null ? item.getStatus() : null) != null && status == 1) {
         View sideBorder = orderHolder.itemView.findViewById(R.id.orderHistorySideBorder);
         Intrinsics.checkNotNullExpressionValue(sideBorder, "itemView.orderHistorySideBorder");
         // Resources.getDrawable without a theme is used for both coloured strips.
         sideBorder.setBackground(this.context.getResources().getDrawable(R.drawable.rect_home_side_green_strip));
      } else {
         if (item != null) {
            status = item.getStatus();
         } else {
            status = null;
         }

         // Any other status, or no status, gets the layout's own background back.
         if (status != null && status == 3) {
            View sideBorder = orderHolder.itemView.findViewById(R.id.orderHistorySideBorder);
            Intrinsics.checkNotNullExpressionValue(sideBorder, "itemView.orderHistorySideBorder");
            sideBorder.setBackground(this.context.getResources().getDrawable(R.drawable.rect_home_side_red_strip));
         } else {
            // Restoring the captured drawable matters because holders are recycled: without it a
            // row with no matching status would keep the previous row's strip.
            orderHolder.itemView.findViewById(R.id.orderHistorySideBorder).setBackground(orderHolder.defaultSideBorder);
         }
      }

      Float amount;
      if (item != null) {
         amount = item.getAmountAfterDiscount();
      } else {
         amount = null;
      }

      float discountedAmount;
      if (amount != null) {
         discountedAmount = amount;
      } else {
         discountedAmount = 0.0F;
      }

      if (item != null) {
         amount = item.getHomeCollectionCharges();
      } else {
         amount = null;
      }

      float homeCollectionCharges;
      if (amount != null) {
         homeCollectionCharges = amount;
      } else {
         homeCollectionCharges = 0.0F;
      }

      // Missing amounts count as zero and the int cast drops the fraction, e.g. 199.5 + 50.0 =
      // 249.5 shows as 249.
      int amountDue = (int)(discountedAmount + homeCollectionCharges);
      TextView amountView = (TextView)orderHolder.itemView.findViewById(R.id.tvOrderHistoryAmount);
      Intrinsics.checkNotNullExpressionValue(amountView, "itemView.tvOrderHistoryAmount");
      // The rupee_sym string is placed directly before the whole number, with no space; a new
      // click listener follows on every bind so a recycled row never reports the item it showed
      // before.
      amountView.setText(this.context.getResources().getString(R.string.rupee_sym) + amountDue);
      ((ConstraintLayout)orderHolder.itemView.findViewById(R.id.lytOrderHistory)).setOnClickListener((View.OnClickListener)(new OrderClickListener(orderHolder, item)));
   }

   // Appends an empty row and turns the footer on.
   public void addPlaceholderItem() {
      // No notify call is made here, so this method does not announce the list change to the
      // RecyclerView.
      this.showFooter = true;
      List<ResultItem> itemList = this.items;
      // The placeholder is a default-constructed ResultItem, bound like any other row.
      ResultItem placeholder = new ResultItem();
      itemList.add(placeholder);
   }

   /**
    * All four arguments are checked for null and kept for the adapter's lifetime.
    */
   public OrderHistoryAdapter(@NotNull Context context, @NotNull DetailsListener mIOnItemClickListener, @NotNull String selectedDate, @NotNull String type) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(mIOnItemClickListener, "mIOnItemClickListener");
      Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
      Intrinsics.checkNotNullParameter(type, "type");
      this.context = context;
      this.itemClickListener = mIOnItemClickListener;
      this.selectedDate = selectedDate;
      this.type = type;
   }

   public final class OrderHistoryViewHolder extends RecyclerView.ViewHolder {
      // Side strip background as inflated, before any status colour is set.
      final Drawable defaultSideBorder;

      public OrderHistoryViewHolder(@NotNull View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         this.defaultSideBorder = view.findViewById(R.id.orderHistorySideBorder).getBackground();
      }

      // Adapter that owns this holder.
      final OrderHistoryAdapter getAdapter() {
         return OrderHistoryAdapter.this;
      }
   }
}
