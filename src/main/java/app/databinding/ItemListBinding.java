/*
 * Declares a binding for a list layout with one RecyclerView and a MaterialHistoryAdapter
 * variable; subclasses implement the setter that stores the adapter and applies it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MaterialHistoryAdapter;

public abstract class ItemListBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;

    // variables
    public MaterialHistoryAdapter mItemAdapter;

    public ItemListBinding(Object arg0, View arg1, int arg2, RecyclerView recyclerView) {
        super(arg0, arg1, arg2);
        this.recyclerView = recyclerView;
    }

    public abstract void setItemAdapter(MaterialHistoryAdapter itemAdapter);
}
