/*
 * RecyclerView decoration that gives every item the same spacing, the margin_10 dimension, on all
 * four sides. The value is resolved from the parent's resources on each getItemOffsets call, so it
 * follows the current screen density. Neighbouring items end up twice the margin apart, because
 * each item adds its own spacing above and below.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.R;

public final class MarginItemDecoration extends RecyclerView.ItemDecoration{
    /**
     * The context is only null-checked; the spacing is read from the parent at layout time
     * instead.
     */
    public MarginItemDecoration(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
    }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
       Intrinsics.checkNotNullParameter(outRect, "outRect");
       Intrinsics.checkNotNullParameter(view, "view");
       Intrinsics.checkNotNullParameter(parent, "parent");
       Intrinsics.checkNotNullParameter(state, "state");
       RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
       if (viewHolder != null) {
           viewHolder.getAdapterPosition();
       }
       // All four sides use the same resource, read again for each side.
       Context context = parent.getContext();
       Intrinsics.checkNotNullExpressionValue(context, "parent.context");
       // getDimensionPixelSize converts the dimension to whole pixels. For example, a dimension of
       // 8dp at density 2.0 gives 16 px on each side, so the gap between two stacked items is 32
       // px.
       outRect.top = context.getResources().getDimensionPixelSize(R.dimen.margin_10);
       context = parent.getContext();
       Intrinsics.checkNotNullExpressionValue(context, "parent.context");
       outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.margin_10);
       context = parent.getContext();
       Intrinsics.checkNotNullExpressionValue(context, "parent.context");
       outRect.left = context.getResources().getDimensionPixelSize(R.dimen.margin_10);
       context = parent.getContext();
       Intrinsics.checkNotNullExpressionValue(context, "parent.context");
       // Left and right padding also insets items from the RecyclerView's edges, not just from
       // each other.
       outRect.right = context.getResources().getDimensionPixelSize(R.dimen.margin_10);
   }
}
