/*
 * Lists the payments of an order using data-bound rows. Each bind shows the amount, a reformatted
 * creation time, a fixed done icon, a label and icon chosen from the numeric payment method and,
 * when present, the transaction id. The list starts empty and is replaced through the public
 * paymentInfos field.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PaymentModeBinding;
import app.prefs.DateHelper;
import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.orderSummary.JuspayPaymentDetails;
import com.peldevex.phlebo.network.response.orderSummary.PaymentInfoItem;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PaymentInfoAdapter extends RecyclerView.Adapter {
   /**
    * Must not be null; getItemCount reads its size directly.
    */
   @NotNull
   public List<PaymentInfoItem> paymentInfos;

   @NotNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_payment_detail, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…nt_detail, parent, false)");
      // The cast assumes item_payment_detail's generated binding is PaymentModeBinding.
      PaymentModeBinding paymentBinding = (PaymentModeBinding)binding;
      return new PaymentInfoAdapter.PaymentInfoViewHolder(paymentBinding);
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      PaymentInfoAdapter.PaymentInfoViewHolder paymentHolder = (PaymentInfoAdapter.PaymentInfoViewHolder)holder;
      int adapterPosition = paymentHolder.getAdapterPosition();
      // Row data is looked up by the holder's adapter position rather than the position argument.
      PaymentInfoItem item = this.paymentInfos.get(adapterPosition);
      TextView amountView = paymentHolder.binding.tvPaymentAmount;
      Intrinsics.checkNotNullExpressionValue(amountView, "binding.tvPaymentAmount");
      // Shows the rupee_sym string, a space and the amount rounded to whole units, e.g. 499.6
      // becomes "<symbol> 500".
      AppTextUtils.formatIntoView(new Object[]{AppTextUtils.getViewString(paymentHolder.itemView, "itemView", com.peldevex.phlebo.R.string.rupee_sym), item.getAmount()}, 2, "%s %.0f", "java.lang.String.format(format, *args)", amountView);
      TextView dateView = paymentHolder.binding.tvPaymentDate;
      Intrinsics.checkNotNullExpressionValue(dateView, "binding.tvPaymentDate");
      String createdDateTime = item.getCreatedDateTime();
      // Creation time is expected in ISO-8601 UTC form with milliseconds and is shown as
      // day/month/year, then 24-hour hour, minutes and an am/pm marker; a null time clears the
      // text.
      dateView.setText((CharSequence)(createdDateTime != null ? DateHelper.INSTANCE.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy - HH:mm:aa", createdDateTime) : null));
      paymentHolder.binding.ivPaymentDone.setImageResource(com.peldevex.phlebo.R.drawable.ic_order_done);
      Integer paymentMethod = item.getPaymentMethod();
      // Money icon and empty method type are the defaults; only some branches replace them.
      int iconRes = com.peldevex.phlebo.R.drawable.ic_money;
      String PaymentMethodType = "";
      String methodType;
      int paymentMethodStringId;
      // Code mapping: 5 uses pay_tm, 8 pay_through_link_label, 6 phone_pe_label, 4 card_label, 11
      // promo_cash_label; any other code or a null code gets cash_label. Only code 8 can carry a
      // method type.
      if (paymentMethod != null && paymentMethod == 5) {
         methodType = PaymentMethodType;
         paymentMethodStringId = com.peldevex.phlebo.R.string.pay_tm;
         iconRes = com.peldevex.phlebo.R.drawable.ic_pay_tm;
      } else if (paymentMethod != null && paymentMethod == 8) {
         paymentMethodStringId = com.peldevex.phlebo.R.string.pay_through_link_label;
         iconRes = com.peldevex.phlebo.R.drawable.ic_pay_through_link;
         // A missing details object or a missing type leaves the method type empty.
         JuspayPaymentDetails juspayPaymentDetails = item.getJuspayPaymentDetails();
         if (juspayPaymentDetails != null) {
            String juspayMethodType = juspayPaymentDetails.getPaymentMethodType();
            if (juspayMethodType != null) {
               methodType = juspayMethodType;
            } else {
               methodType = PaymentMethodType;
            }
         } else {
            methodType = PaymentMethodType;
         }
      } else if (paymentMethod == null || paymentMethod != 6) {
         // Every code except 6, null included, reaches this block; 6 alone reaches the final else.
         if (paymentMethod != null && paymentMethod == 4) {
            methodType = PaymentMethodType;
            paymentMethodStringId = com.peldevex.phlebo.R.string.card_label;
            iconRes = com.peldevex.phlebo.R.drawable.ic_machine_swipe;
         } else if (paymentMethod != null && paymentMethod == 11) {
            methodType = PaymentMethodType;
            // Promo cash keeps the default money icon.
            paymentMethodStringId = com.peldevex.phlebo.R.string.promo_cash_label;
         } else {
            methodType = PaymentMethodType;
            paymentMethodStringId = com.peldevex.phlebo.R.string.cash_label;
         }
      } else {
         String emptyMethodType = PaymentMethodType;
         paymentMethodStringId = com.peldevex.phlebo.R.string.phone_pe_label;
         iconRes = com.peldevex.phlebo.R.drawable.ic_phonepe;
         methodType = emptyMethodType;
      }

      TextView methodView = paymentHolder.binding.tvPaymentMethod;
      Intrinsics.checkNotNullExpressionValue(methodView, "binding.tvPaymentMethod");
      StringBuilder builder = new StringBuilder();
      View itemView = paymentHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      StringBuilder labelBuilder = builder.append(itemView.getContext().getString(paymentMethodStringId));
      // A non-empty method type is joined to " - " by concatStrings and appended, e.g. code 8 with
      // type UPI gives the link label followed by " - UPI"; otherwise the label stands alone.
      if (methodType.length() != 0) {
         PaymentMethodType = AppTextUtils.concatStrings(" - ", methodType);
      }

      methodView.setText((CharSequence)labelBuilder.append(PaymentMethodType).toString());
      paymentHolder.binding.ivPaymentMode.setImageResource(iconRes);
      if (item.getTransactionId() != null) {
         TextView txnIdView = paymentHolder.binding.tvTxnId;
         Intrinsics.checkNotNullExpressionValue(txnIdView, "binding.tvTxnId");
         // 0 is View.VISIBLE; it is set each time because a recycled row may have been hidden.
         txnIdView.setVisibility(0);
         TextView txnIdTextView = paymentHolder.binding.tvTxnId;
         Intrinsics.checkNotNullExpressionValue(txnIdTextView, "binding.tvTxnId");
         // Renders as "<transaction_id label>: <id>".
         AppTextUtils.formatIntoView(new Object[]{AppTextUtils.getViewString(paymentHolder.itemView, "itemView", com.peldevex.phlebo.R.string.transaction_id), item.getTransactionId()}, 2, "%s: %s", "java.lang.String.format(format, *args)", txnIdTextView);
      } else {
         TextView txnIdView = paymentHolder.binding.tvTxnId;
         Intrinsics.checkNotNullExpressionValue(txnIdView, "binding.tvTxnId");
         // 8 is View.GONE, so rows without a transaction id take no space for it.
         txnIdView.setVisibility(8);
      }

   }

   @Override
   public int getItemCount() {
      return this.paymentInfos.size();
   }

   public PaymentInfoAdapter() {
      // Starts as Kotlin's shared empty list, so a fresh adapter shows no rows.
      List emptyItems = (List)EmptyList.INSTANCE;
      this.paymentInfos = emptyItems;
   }

   public final class PaymentInfoViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public PaymentModeBinding binding;

      public PaymentInfoViewHolder(@NotNull PaymentModeBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }
   }
}
