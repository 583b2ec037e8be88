/*
 * Exposes a list view and an error text, and holds an OrdersListAdapter that the subclass installs
 * on the list when bindings run. Assigning mAdapter directly does not reach the list; setAdapter
 * must be called.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.OrdersListAdapter;

public abstract class TaskListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView tvTaskError;

  public OrdersListAdapter mAdapter;

  public TaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvTaskError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTaskError = tvTaskError;
  }

  public abstract void setAdapter(OrdersListAdapter adapter);
}
