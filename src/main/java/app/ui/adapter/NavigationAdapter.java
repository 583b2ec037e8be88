/*
 * Builds a navigation menu from parallel arrays of titles and icon resource ids, and marks one
 * position as selected with a selector image. Each row's layout forwards taps to its holder, which
 * passes the tapped adapter position to the listener given at construction. The adapter never
 * changes selectedPosition itself, so the marker moves only when other code sets that field and
 * the rows are bound again.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.IntListener;

import com.peldevex.phlebo.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationAdapter extends RecyclerView.Adapter {

    public IntListener listener;
    public String[] menuList;
    /**
     * Icons are indexed by the same position as menuList and must be at least as long, since the
     * count comes from menuList; a null element throws when unboxed for setImageResource.
     */
    public Integer[] menuIcons;
    /**
     * The field starts at 0, so the first row shows the selector until another value is set.
     */
    public int selectedPosition;

    public final class NavigationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public ImageView selectorView;
        public ImageView iconView;
        public LinearLayout itemLayout;

        public NavigationViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.tvMenuItem);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.tvMenuItem");
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.ivSelector);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.ivSelector");
            this.selectorView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.ivMenuIcon);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.ivMenuIcon");
            this.iconView = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.lytNavigationItem);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.lytNavigationItem");
            LinearLayout linearLayout = (LinearLayout) findViewById4;
            this.itemLayout = linearLayout;
            // The listener is set once for each holder on the whole row layout, so it still
            // applies after the row is rebound to another position.
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is passed on unchecked, so it can be RecyclerView.NO_POSITION (-1) if
            // the row is tapped after a data change and before the next layout.
            listener.onIndexChanged(getAdapterPosition());
        }
    }

    public NavigationAdapter(IntListener mIOnItemClickListener, String[] mRightMenuList, Integer[] mRightMenuIcons) {
        Intrinsics.checkNotNullParameter(mIOnItemClickListener, "mIOnItemClickListener");
        Intrinsics.checkNotNullParameter(mRightMenuList, "mRightMenuList");
        Intrinsics.checkNotNullParameter(mRightMenuIcons, "mRightMenuIcons");
        this.listener = mIOnItemClickListener;
        this.menuList = mRightMenuList;
        this.menuIcons = mRightMenuIcons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new NavigationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavigationViewHolder navigationViewHolder = (NavigationViewHolder) holder;
        Intrinsics.checkNotNullParameter(navigationViewHolder, "holder");
        navigationViewHolder.titleView.setText(this.menuList[position]);
        // INVISIBLE rather than GONE keeps the selector's space, so unselected rows keep the same
        // layout as the selected one.
        if (position == this.selectedPosition) {
            navigationViewHolder.selectorView.setVisibility(View.VISIBLE);
        } else {
            navigationViewHolder.selectorView.setVisibility(View.INVISIBLE);
        }
        navigationViewHolder.iconView.setImageResource(this.menuIcons[position]);
    }

    @Override
    public int getItemCount() {
        // The count comes from the titles only.
        return this.menuList.length;
    }
}
