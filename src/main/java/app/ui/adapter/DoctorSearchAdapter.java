/*
 * Renders doctor search results inside the load-more base adapter, which supplies the items list
 * and the showFooter flag and calls the createItemViewHolder and bindItemViewHolder hooks for
 * ordinary rows. Each bound row shows the id and name and gets a fresh DoctorItemClickListener
 * holding that row's item. That listener passes taps on to onItemClick. The footer's slot in items
 * is filled with an empty DoctorItem.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.doctor.DoctorItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoctorSearchAdapter extends BaseLoadMoreAdapter<DoctorItem> {
   /**
    * Starts as the shared no-op, so taps are dropped until a caller assigns a handler.
    */
   public Function1<? super DoctorItem, Unit> onItemClick = DoctorSearchNoOpListener.INSTANCE;

   @Override
   public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new DoctorSearchViewHolder(AppTextUtils.inflateView(parent, R.layout.list_item_doctor_search, parent, false, "LayoutInflater.from(pare…          false\n        )"));
   }

   @Override
   public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The cast holds for holders produced by this adapter's createItemViewHolder.
      DoctorSearchAdapter.DoctorSearchViewHolder viewHolder = (DoctorSearchAdapter.DoctorSearchViewHolder)holder;
      DoctorItem item = items.get(position);
      String name;
      // A null entry leaves both name and id null instead of throwing here.
      if (item != null) {
         name = item.getName();
      } else {
         name = null;
      }

      String doctorId;
      if (item != null) {
         doctorId = item.getDoctorId();
      } else {
         doctorId = null;
      }

      TextView detailsView = (TextView)viewHolder.itemView.findViewById(R.id.tvDoctorDetails);
      Intrinsics.checkNotNullExpressionValue(detailsView, "itemView.tvDoctorDetails");
      // For id "D42" and name "Ann" the details read "D42 Ann".
      detailsView.setText(Intrinsics.stringPlus(doctorId, " ") + name);
      // Replaced on every bind so that the listener always carries the item now shown in the
      // reused view.
      viewHolder.itemView.setOnClickListener(new DoctorItemClickListener(viewHolder, item));
   }

   // Shows the footer and appends an empty item for it.
   public void addPlaceholder() {
      showFooter = true;
      items.add(new DoctorItem());
   }

   public static final class DoctorSearchNoOpListener extends Lambda<Unit> implements Function1<DoctorItem, Unit> {
      public static final DoctorSearchAdapter.DoctorSearchNoOpListener INSTANCE = new DoctorSearchAdapter.DoctorSearchNoOpListener();

      DoctorSearchNoOpListener() {
         // 1 is the Lambda arity for the single DoctorItem argument.
         super(1);
      }

      @Override
      public Unit invoke(DoctorItem doctorItem) {
         Intrinsics.checkNotNullParameter(doctorItem, "<anonymous parameter 0>");
         return Unit.INSTANCE;
      }
   }

   public final class DoctorSearchViewHolder extends RecyclerView.ViewHolder {
      public DoctorSearchViewHolder(View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
      }

      public final DoctorSearchAdapter getAdapter() {
         return DoctorSearchAdapter.this;
      }
   }
}
