/*
 * Shows or hides a row's nested supplementary-tests list when a view is clicked. Each click flips
 * the clicked view's selected state and rotates it half a turn, so its direction follows whether
 * the list is shown.
 */
package app.adapters;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import com.peldevex.phlebo.R;

/**
 * Click listener for Expand Toggle.
 */
public final class ExpandToggleListener implements View.OnClickListener {
    public final OrderTestsAdapter.OrderDetailViewHolder holder;

    public ExpandToggleListener(OrderTestsAdapter.OrderDetailViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        it.setSelected(!it.isSelected());
        // isVisible is true when the list is GONE, that is collapsed, so the first branch expands
        // it.
        boolean isVisible = holder.itemView.findViewById(R.id.rvRsrSuppTestsList).getVisibility() == View.GONE;
        ViewPropertyAnimator animator = it.animate();
        if (isVisible) {
            // Expanding rotates by +180 over 300 ms and collapsing by -180 over 150 ms, so each
            // expand and collapse pair returns the view to its starting angle.
            animator.rotationBy(180F)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration(300)
                    .start();
            holder.itemView.findViewById(R.id.rvRsrSuppTestsList).setVisibility(View.VISIBLE);
        } else {
            animator.rotationBy(-180F)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration(150)
                    .start();
            holder.itemView.findViewById(R.id.rvRsrSuppTestsList).setVisibility(View.GONE);
        }
    }
}
