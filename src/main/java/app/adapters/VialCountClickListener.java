/*
 * Handles taps on a vial row's minus and plus buttons. buttonType picks the action, 0 to decrement
 * and 1 to increment. holder must be the VialAdapter.VialViewHolder the listener is attached to;
 * it is kept as Object and cast on each use. Both actions ignore rows without a position and do
 * nothing when the adapter is not editable. Otherwise they write the new count into the VialInfo
 * in the adapter's list, then request a rebind of that row so the count text follows.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevex.phlebo.models.VialInfo;

import java.util.List;

public final class VialCountClickListener implements View.OnClickListener {
  /**
   * Must be 0 or 1; any other value falls through to throw null, which throws NullPointerException
   * on every click.
   */
  public final int buttonType;
  /**
   * Cast to VialViewHolder in each branch, so any other type throws ClassCastException on click.
   */
  public final Object holder;

  @Override
  public final void onClick(View view) {
    Integer newCount = null;
    switch (buttonType) {
      case 0:
        // Minus: never goes below one vial
        VialAdapter.VialViewHolder holder2 = (VialAdapter.VialViewHolder) holder;
        // A row with no position (NO_POSITION, -1) returns here, so the list is never indexed with
        // -1.
        if (holder2.getAdapterPosition() == RecyclerView.NO_POSITION) {
          return;
        }
        List<VialInfo> vals = holder2.getAdapter().vials;
        Integer cnt;
        if (vals != null) {
          VialInfo holder0 = (VialInfo) vals.get(holder2.getAdapterPosition());
          cnt = (holder0 != null ? holder0.getVialCount() : null);
        } else {
          cnt = null;
        }
        // A null list, item or count is treated as 1 and so blocks the decrement. For example, a
        // count of 2 passes and becomes 1, while a count of 1 stays unchanged.
        if ((cnt != null ? cnt : 1) > 1) {
          VialAdapter.VialViewHolder holder3 = (VialAdapter.VialViewHolder) holder;
          VialAdapter adapter = holder3.getAdapter();
          // The floor check runs first, but nothing changes unless the adapter is editable.
          if (adapter.editable) {
            List<VialInfo> vin = adapter.vials;
            if (vin != null) {
              VialInfo vn = (VialInfo) vin.get(holder3.getAdapterPosition());
              if (vn != null) {
                VialAdapter.VialViewHolder holder5 = (VialAdapter.VialViewHolder) holder;
                List<VialInfo> vp = holder5.getAdapter().vials;
                if (vp != null) {
                  // Re-reads the same list entry that vn holds, to take its current count.
                  VialInfo current = (VialInfo) vp.get(holder5.getAdapterPosition());
                  if (current != null) {
                    Integer vca = current.getVialCount();
                    if (vca != null) {
                      // For example, a count of 3 becomes 2.
                      newCount = vca - 1;
                    }
                  }
                }
                vn.setVialCount(newCount);
              }
            }

            VialAdapter.VialViewHolder holder7 = (VialAdapter.VialViewHolder) holder;
            // The rebind refreshes tvVialCount; it is requested even when the entry was null.
            holder7.getAdapter().notifyItemChanged(holder7.getAdapterPosition());
          }

        }
        return;
      case 1:
        // Plus
        VialAdapter.VialViewHolder holder6 = (VialAdapter.VialViewHolder) holder;
        if (holder6.getAdapterPosition() == RecyclerView.NO_POSITION) {
          return;
        }
        VialAdapter adapter4 = holder6.getAdapter();
        // Plus has no upper limit; it only needs editable and a non-null entry. For example, a
        // count of 1 becomes 2.
        if (adapter4.editable) {
          List<VialInfo> vin = adapter4.vials;
          if (vin != null) {
            VialInfo vn = (VialInfo) vin.get(holder6.getAdapterPosition());
            if (vn != null) {
              VialAdapter.VialViewHolder holder5 = (VialAdapter.VialViewHolder) holder;
              List<VialInfo> vp = holder5.getAdapter().vials;
              if (vp != null) {
                VialInfo current = (VialInfo) vp.get(holder5.getAdapterPosition());
                if (current != null) {
                  Integer vca = current.getVialCount();
                  if (vca != null) {
                    newCount = vca + 1;
                  }
                }
              }
              // A null count leaves newCount null, so the entry's count is set to null rather than
              // incremented.
              vn.setVialCount(newCount);
            }
          }

          VialAdapter.VialViewHolder holder7 = (VialAdapter.VialViewHolder) holder;
          holder7.getAdapter().notifyItemChanged(holder7.getAdapterPosition());
        }
        return;
    }
    throw null;
  }

  /**
   * VialViewHolder's constructor builds one instance with 0 for ibMinus and one with 1 for ibPlus.
   */
  public VialCountClickListener(int buttonType, Object holder) {
    this.buttonType = buttonType;
    this.holder = holder;
  }
}
