/*
 * Lists vials with a name and a count, and lets the user change each count with minus and plus
 * buttons. onBindViewHolder writes both texts for the vial at the holder's position into an
 * item_vails_to_use row. Each VialViewHolder attaches a VialCountClickListener to ibMinus with
 * type 0 and to ibPlus with type 1. That listener reads and updates the same vials list through
 * getAdapter, then requests a rebind of the row. editable decides whether those taps change
 * anything.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.models.VialInfo;

import app.util.AppTextUtils;

import java.util.ArrayList;
import java.util.List;

public final class VialAdapter extends RecyclerView.Adapter {
  /**
   * When false, both buttons leave every count unchanged; it defaults to true. No rows are rebound
   * when this field changes.
   */
  public boolean editable = true;

  /**
   * May be null, which shows no rows. Count changes from the buttons are written straight into its
   * VialInfo entries.
   */
  public ArrayList<VialInfo> vials;

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    VialViewHolder holder3 = (VialViewHolder) holder;
    Intrinsics.checkNotNullParameter(holder3, "holder");
    List adapter2 = holder3.getAdapter().vials;
    if (adapter2 != null) {
      // Indexes by the holder's current adapter position, the same lookup the click listener uses.
      VialInfo vals = (VialInfo) adapter2.get(holder3.getAdapterPosition());
      if (vals != null) {
        View itemView = holder3.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView vialCountView = (TextView) itemView.findViewById(R.id.tvVialCount);
        Intrinsics.checkNotNullExpressionValue(vialCountView, "itemView.tvVialCount");
        vialCountView.setText(String.valueOf(vals.getVialCount()));
        View sameItemView = holder3.itemView;
        Intrinsics.checkNotNullExpressionValue(sameItemView, "itemView");
        TextView vialNameView = (TextView) sameItemView.findViewById(R.id.tvVialName);
        Intrinsics.checkNotNullExpressionValue(vialNameView, "itemView.tvVialName");
        vialNameView.setText(vals.getVialName());
      }
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflates item_vails_to_use against parent with the attach flag false.
    View itemView = AppTextUtils.inflateView(parent, R.layout.item_vails_to_use, parent, false,
            "LayoutInflater.from(pare…ls_to_use, parent, false)");
    return new VialAdapter.VialViewHolder(itemView);
  }

  @Override public int getItemCount() {
    ArrayList arrayList = this.vials;
    // A null list shows zero rows.
    return (arrayList != null ? arrayList.size() : 0);
  }

  public final class VialViewHolder extends RecyclerView.ViewHolder {
    public VialViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      // Both listeners are attached once for each holder and look up the position only when
      // clicked, so they keep working after the holder is recycled for another row.
      View itemView = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      ((ImageButton) itemView.findViewById(R.id.ibMinus)).setOnClickListener(new VialCountClickListener(0, this));
      View itemView2 = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
      ((ImageButton) itemView2.findViewById(R.id.ibPlus)).setOnClickListener(new VialCountClickListener(1, this));
    }

    final VialAdapter getAdapter() {
      return VialAdapter.this;
    }
  }
}
