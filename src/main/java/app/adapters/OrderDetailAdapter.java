/*
 * Shows orders as selectable cards in a RecyclerView and reports each selection change to a
 * callback. onBindViewHolder fills an item_drop_order_details row from the order at the holder's
 * position with the check box state, patient name, order id, sample and document counts, and
 * price. A tap on the card is wired once for each holder in OrderViewHolder's constructor. It
 * flips the order's selected flag, calls onOrderToggled with the order and its position, and asks
 * for that row to be rebound so the check box follows the flag. orders is a public field that may
 * stay null, which shows no rows.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.order.orderHistory.PatientDetails;
import com.peldevex.phlebo.network.response.task.Document;
import com.peldevex.phlebo.network.response.task.OrderDetail;

import app.util.AppTextUtils;

import java.util.List;

public final class OrderDetailAdapter extends RecyclerView.Adapter {
  /**
   * May be null, and every reader checks for that. Nothing in this class notifies the view after
   * it is replaced.
   */
  public List<OrderDetail> orders;

  /**
   * Defaults to a callback that does nothing, so a tap works before a real listener is assigned.
   * It is invoked after the flag has already been flipped.
   */
  public Function2<? super OrderDetail, ? super Integer, Unit> onOrderToggled = NoOpOrderCallback.INSTANCE;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // onCreateViewHolder only builds OrderViewHolder, so this cast matches every holder this
    // adapter creates.
    OrderDetailAdapter.OrderViewHolder holder2 = (OrderDetailAdapter.OrderViewHolder) holder;
    Intrinsics.checkNotNullParameter(holder2, "holder");
    List<OrderDetail> orderList = holder2.getAdapter().orders;
    OrderDetail order = null;
    if (orderList != null) {
      order = orderList.get(holder2.getAdapterPosition());
    }
    if (order != null) {
      View itemView1 = holder2.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView1, "itemView");
      CheckBox cbDropItemOrder = (CheckBox) itemView1.findViewById(R.id.cbDropItemOrder);
      Intrinsics.checkNotNullExpressionValue(cbDropItemOrder, "itemView.cbDropItemOrder");
      // The check box only mirrors isSelected. No listener is set on it here; the card's click
      // listener is what changes the flag.
      cbDropItemOrder.setChecked(order.isSelected());
      View itemView2 = holder2.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
      TextView tvDropItemPatientName = (TextView) itemView2.findViewById(R.id.tvDropItemPatientName);
      Intrinsics.checkNotNullExpressionValue(tvDropItemPatientName, "itemView.tvDropItemPatientName");
      StringBuilder stringBuilder = new StringBuilder();
      PatientDetails patientDetails = order.getPatientDetails();
      String firstName = null;
      if (patientDetails != null) {
        firstName = patientDetails.getFirstName();
      }
      if (firstName == null) {
        firstName = "";
      }
      // Missing name parts become empty strings. A first name alone shows with a trailing space,
      // and an order with no patient details shows a single space.
      StringBuilder nameBuilder = stringBuilder.append(firstName).append(' ');
      PatientDetails patientDetails2 = order.getPatientDetails();
      String lastName = null;
      if (patientDetails2 != null) {
        lastName = patientDetails2.getLastName();
      }
      if (lastName == null) {
        lastName = "";
      }
      tvDropItemPatientName.setText(nameBuilder.append(lastName).toString());
      View itemView3 = holder2.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
      TextView tvDropItemOrderId = (TextView) itemView3.findViewById(R.id.tvDropItemOrderId);
      Intrinsics.checkNotNullExpressionValue(tvDropItemOrderId, "itemView.tvDropItemOrderId");
      String orderUniqueId = order.getOrderUniqueId();
      // Prefers the unique order id and falls back to the plain order id when that is null.
      tvDropItemOrderId.setText(orderUniqueId != null ? orderUniqueId : order.getOrderId());
      View itemView4 = holder2.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
      TextView tvDropItemSamples = (TextView) itemView4.findViewById(R.id.tvDropItemSamples);
      Intrinsics.checkNotNullExpressionValue(tvDropItemSamples, "itemView.tvDropItemSamples");
      Object[] arrobject = new Object[2];
      Integer supplementaryTestCount = order.getSupplementaryTestCount();
      // A null supplementary count shows as 0. For example, a count of 2 with the samples text
      // gives "2-" followed by that text.
      arrobject[0] = supplementaryTestCount != null ? supplementaryTestCount.intValue() : 0;
      arrobject[1] = AppTextUtils.getViewString(holder2.itemView, "itemView", R.string.samples);
      AppTextUtils.formatIntoView(arrobject, 2, "%d-%s", "java.lang.String.format(format, *args)", tvDropItemSamples);
      View itemView5 = holder2.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView5, "itemView");
      TextView tvDropItemDocuments = (TextView) itemView5.findViewById(R.id.tvDropItemDocuments);
      Intrinsics.checkNotNullExpressionValue(tvDropItemDocuments, "itemView.tvDropItemDocuments");
      Object[] documentArgs = new Object[2];
      List<Document> documents = order.getDocuments();
      // Counts attached documents, treating a null list as 0.
      documentArgs[0] = documents != null ? documents.size() : 0;
      documentArgs[1] = AppTextUtils.getViewString(holder2.itemView, "itemView", R.string.documents);
      AppTextUtils.formatIntoView(documentArgs, 2, "%d-%s", "java.lang.String.format(format, *args)", tvDropItemDocuments);
      View itemView6 = holder2.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView6, "itemView");
      TextView tvDropItemPrice = (TextView) itemView6.findViewById(R.id.tvDropItemPrice);
      Intrinsics.checkNotNullExpressionValue(tvDropItemPrice, "itemView.tvDropItemPrice");
      // %.0f drops the decimals by rounding, so an amount of 149.6 shows as the rupee symbol
      // followed by 150.
      AppTextUtils.formatIntoView(new Object[]{AppTextUtils.getViewString(holder2.itemView, "itemView", R.string.rupee_sym), order.getAmount()}, 2,
          "%s%.0f", "java.lang.String.format(format, *args)", tvDropItemPrice);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflates item_drop_order_details against parent with the attach flag false.
    View itemView = AppTextUtils.inflateView(parent, R.layout.item_drop_order_details, parent, false, "LayoutInflater.from(pare…      false\n            )");
    return new OrderDetailAdapter.OrderViewHolder(itemView);
  }

  @Override
  public int getItemCount() {
    List orderList = this.orders;
    // A null list shows zero rows.
    return (orderList != null ? orderList.size() : 0);
  }

  public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public OrderViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      // The listener is attached once for each holder and outlives rebinding to other rows, so it
      // reads the position at tap time instead of capturing one.
      View itemView = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      ((CardView) itemView.findViewById(R.id.cvDropOrder)).setOnClickListener(new View.OnClickListener() {
        // Toggles the selection and reports it to the callback
        @Override
        public final void onClick(View v) {
          OrderDetailAdapter adapter = OrderViewHolder.this.getAdapter();
          int adapterPosition = OrderViewHolder.this.getAdapterPosition();
          // A tap while the row has no position (NO_POSITION, -1) returns here, so the list is
          // never indexed with -1.
          if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
          }
          List<OrderDetail> orderList = adapter.orders;
          OrderDetail order = null;
          if (orderList != null) {
            order = orderList.get(adapterPosition);
          }
          if (order != null) {
            // Changes the OrderDetail object held in orders itself, so anyone holding the same
            // list sees the new flag.
            order.setSelected(!order.isSelected());
            // The callback sees the new state; an order that was unselected arrives with
            // isSelected true.
            OrderViewHolder.this.getAdapter().onOrderToggled.invoke(order, OrderViewHolder.this.getAdapterPosition());
          }
          // Rebinding is requested even when the order is null, and it is what makes the check box
          // show the new state.
          OrderViewHolder.this.getAdapter().notifyItemChanged(OrderViewHolder.this.getAdapterPosition());
        }
      });
    }

    final OrderDetailAdapter getAdapter() {
      return OrderDetailAdapter.this;
    }
  }
}
