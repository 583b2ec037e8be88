/*
 * Declares a binding for a list screen. It keeps its RecyclerView as a view field and holds an
 * OrderHistoryAdapter, a LinearLayoutManager and a scroll listener as variables for subclasses to
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.adapters.OrderHistoryAdapter;

public abstract class ItemListScreenBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;

    // variables
    public OrderHistoryAdapter mListItem;
    public LinearLayoutManager mLayoutManager;
    public RecyclerView.OnScrollListener mScrollListener;

    /**
     * Six views are passed in, but only recyclerView is stored. el, edtSearch, ivEmpty,
     * toolbarLayout and tvEmptyMessage are not kept.
     */
    public ItemListScreenBinding(Object arg0, View arg1, int arg2, View el, TextInputEditText edtSearch, ImageView ivEmpty, RecyclerView recyclerView, FrameLayout toolbarLayout, TextView tvEmptyMessage) {
        super(arg0, arg1, arg2);
        this.recyclerView = recyclerView;
    }

    public abstract void setListItem(OrderHistoryAdapter listItem);
    public abstract void setLayoutManager(LinearLayoutManager layoutManager);
    public abstract void setScrollListener(RecyclerView.OnScrollListener scrollListener);
}
