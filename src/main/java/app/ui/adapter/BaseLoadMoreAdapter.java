/*
 * Base adapter for paged RecyclerView lists that keep their rows in items and can show the last
 * row as a footer holding a progress bar or a retry button. Subclasses create and bind ordinary
 * rows. The base decides for each position whether the row is the footer, inflates the footer
 * layout and keeps the bound footer holder so that setFooterState can switch its widgets later.
 * Tapping retry calls the registered LoadMoreCallback.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppTextUtils;

import com.peldevex.phlebo.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * @param <T> type of items
 */
public abstract class BaseLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list whose size is the row count; when showFooter is set, its last entry is drawn as
     * the footer instead of as an item.
     */
    public ArrayList<T> items = new ArrayList<>();
    public LoadMoreCallback loadMoreCallback;
    /**
     * Set only when a footer row is bound, and null before that and after clearItems or
     * removeFooter; while it is null, setFooterState has no effect.
     */
    public FooterViewHolder footerHolder;
    /**
     * Has no setter in this class, so it must be set before the last entry is bound for that entry
     * to get the footer view type.
     */
    public boolean showFooter;

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

    /**
     * Add and notify items to the adapter
     */
    public final void addItems(List<? extends T> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        for (T item : itemList) {
            items.add(item);
        }
        // Rebinds every row instead of notifying a range, so the last row's view type is checked
        // again against showFooter after each append; duplicate and null elements are added as
        // given.
        notifyDataSetChanged();
    }

    /**
     * Clear all items and remove footer
     */
    public final void clearItems() {
        showFooter = false;
        footerHolder = null;
        // The footer flag and holder are dropped before the list is emptied, so the rebind that
        // follows creates no footer.
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Remove the footer entry from the items list
     */
    public final void removeFooter() {
        footerHolder = null;
        // Only the last entry can be the footer. With 5 items and showFooter true, position 4 has
        // view type 2, so it is removed and notifyItemRemoved(4) leaves 4 rows. With showFooter
        // false nothing is removed, and a null last entry is never removed.
        int position = items.size() - 1;
        if (position >= 0 && items.get(position) != null) {
            if (getItemViewType(position) == 2) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
        // Cleared only after the check above, because getItemViewType needs the flag still set to
        // recognise the footer.
        showFooter = false;
    }

    /**
     * Switch statement to update footer state - load more, display error, etc.
     */
    public final void setFooterState(FooterType footerType) {
        Intrinsics.checkNotNullParameter(footerType, "footerType");
        // Branches on the ordinal, so 0 means LOAD_MORE and 1 means ERROR, and reordering
        // FooterType would swap the two behaviours. The state is not stored, so a call made before
        // the footer is bound is lost.
        int ordinal = footerType.ordinal();
        if (ordinal == 0) {
            // load more
            FooterViewHolder footerViewHolder = footerHolder;
            if (footerViewHolder != null) {
                ProgressBar progressBar = footerViewHolder.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                Button button = footerHolder.retryButton;
                if (button != null) {
                    button.setVisibility(View.GONE);
                }
            }
        } else if (ordinal == 1) {
            // show retry option
            FooterViewHolder footerViewHolder = footerHolder;
            if (footerViewHolder != null) {
                Button button = footerViewHolder.retryButton;
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                }
                ProgressBar progressBar = footerHolder.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // view types: 1 = item, 2 = footer
    @Override
    public int getItemViewType(int position) {
        // track if value is the last item
        boolean isLastItem = position == items.size() - 1;
        // With 3 items and showFooter true, positions 0 and 1 are type 1 and position 2 is type 2;
        // an empty list has no position to match.
        if (isLastItem && showFooter) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            bindItemViewHolder(holder, position);
        } else if (itemViewType == 2) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // Kept so that setFooterState can reach this footer's progress bar and retry button; a
            // footer row has nothing else to bind.
            footerHolder = (FooterViewHolder) holder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than 2 gets an item holder from the subclass.
        if (viewType == 1) {
            viewHolder = createItemViewHolder(parent);
        } else if (viewType != 2) {
            viewHolder = createItemViewHolder(parent);
        } else {
            // inflate footer
            Intrinsics.checkNotNullParameter(parent, "parent");
            viewHolder = new FooterViewHolder(AppTextUtils.inflateView(parent, R.layout.layout_list_footer, parent, false, "LayoutInflater.from(pare\u2026st_footer, parent, false)"));
        }
        return viewHolder;
    }

    /**
     * Set the callback invoked when the retry button is clicked
     */
    public final void setLoadMoreCallback(LoadMoreCallback loadMoreCallBack) {
        Intrinsics.checkNotNullParameter(loadMoreCallBack, "loadMoreCallBack");
        this.loadMoreCallback = loadMoreCallBack;
    }

    public interface LoadMoreCallback {
        void onLoadMore();
    }

    public enum FooterType {
        LOAD_MORE, // load more items
        ERROR // error in retrieving list
    }


    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public Button retryButton;

        public FooterViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            ProgressBar progressBar = view.findViewById(R.id.nextPageProgressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "view.nextPageProgressBar");
            this.progressBar = progressBar;
            Button button = view.findViewById(R.id.btnTryAgain);
            Intrinsics.checkNotNullExpressionValue(button, "view.btnTryAgain");
            this.retryButton = button;
            button.setOnClickListener(new View.OnClickListener() {
                /**
                 * On click listener to invoke load more callback
                 */
                @Override
                public final void onClick(View it) {
                    // Read at tap time, so a callback set after the footer was created is still
                    // used; if none is set, the tap does nothing.
                    LoadMoreCallback loadMoreCallback = BaseLoadMoreAdapter.this.loadMoreCallback;
                    if (loadMoreCallback != null) {
                        loadMoreCallback.onLoadMore();
                    }
                }
            });
        }
    }
}
