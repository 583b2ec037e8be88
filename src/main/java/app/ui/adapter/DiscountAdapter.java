/*
 * Lists discount-group names from the list given at construction and passes the tapped group to
 * onItemClick, which does nothing until a handler is assigned. Holders read the outer adapter's
 * list and handler at bind and tap time, so replacing the handler affects rows that already exist.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.discount.discountGroup.ResultItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter listing discount groups
 */
public final class DiscountAdapter extends RecyclerView.Adapter {

    public final List<ResultItem> discounts;
    public Function1<? super ResultItem, Unit> onItemClick;

    public DiscountAdapter(List<ResultItem> discountList) {
        Intrinsics.checkNotNullParameter(discountList, "discountList");
        // Stored as given, so later changes the caller makes to the list appear only after a
        // notify call.
        this.discounts = discountList;
        this.onItemClick = DefaultDiscountClickListener.INSTANCE;
    }

    @Override
    public int getItemCount() {
        // The constructor's parameter check keeps discounts non-null, so the list size is what
        // gets returned.
        return discounts != null ? discounts.size() : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiscountAdapter.DiscountViewHolder discountViewHolder = (DiscountAdapter.DiscountViewHolder) holder;
        Intrinsics.checkNotNullParameter(discountViewHolder, "holder");
        ResultItem item = null;
        List<ResultItem> discountList = discountViewHolder.outerAdapter().discounts;
        // Indexes with the holder's adapter position; a null entry leaves the label untouched.
        if (discountList != null && (item = discountList.get(discountViewHolder.getAdapterPosition())) != null) {
            View view = discountViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView discountLabel = view.findViewById(R.id.discountLabel);
            Intrinsics.checkNotNullExpressionValue(discountLabel, "itemView.discountLabel");
            discountLabel.setText(item.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // inflate view + pass to view holder
        View discountGroupItem = AppTextUtils.inflateView(parent, R.layout.list_item_discount_group, parent, false, "LayoutInflater.from(pare\u2026      false\n            )");
        return new DiscountAdapter.DiscountViewHolder(discountGroupItem);
    }

    public final class DiscountViewHolder extends RecyclerView.ViewHolder {

        public DiscountViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function1<? super ResultItem, Unit> onItemClick = DiscountViewHolder.this.outerAdapter().onItemClick;
                    List<ResultItem> discountList = DiscountViewHolder.this.outerAdapter().discounts;
                    int position = DiscountViewHolder.this.getAdapterPosition();
                    // Taps on a holder that is no longer bound to a row are ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ResultItem rItem = (discountList != null ? discountList.get(position) : null);
                    // A null entry is replaced with an empty ResultItem, because the handler's
                    // parameter check rejects null.
                    if(rItem==null){
                        rItem= new ResultItem();
                    }
                    onItemClick.invoke(rItem);
                }
            });
        }

        final DiscountAdapter outerAdapter() {
            return DiscountAdapter.this;
        }
    }
}
