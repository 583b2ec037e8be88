/*
 * Forwards a tap on an order-history row to the owning adapter's DetailsListener, passing the
 * order id and status together with the adapter's selectedDate and type.
 */
package app.adapters;

import android.view.View;

import app.callback.DetailsListener;

import com.peldevex.phlebo.network.response.order.OrderHistoryResponse.ResultItem;

public final class OrderClickListener implements View.OnClickListener {
   public final ResultItem item;
   public final OrderHistoryAdapter.OrderHistoryViewHolder holder;

   @Override
   public final void onClick(View view) {
      ResultItem clickedItem = this.item;
      if (clickedItem != null) {
         String orderId = clickedItem.getOrderId();
         // The tap is ignored unless the item, its order id and its status are all present.
         if (orderId != null) {
            Number status = this.item.getStatus();
            if (status != null) {
               int statusValue = status.intValue();
               OrderHistoryAdapter adapter = this.holder.getAdapter();
               DetailsListener listener = adapter.itemClickListener;
               String selectedDate = adapter.selectedDate;
               String type = this.holder.getAdapter().type;
               // Both the date and the type come from the adapter reached through the holder, so
               // every row passes the same values.
               listener.onDetailsSubmitted(orderId, selectedDate, type, statusValue);
            }
         }
      }

   }

   public OrderClickListener(OrderHistoryAdapter.OrderHistoryViewHolder holder, ResultItem item) {
      this.holder = holder;
      this.item = item;
   }
}
