/*
 * Abstract base for a binding around one RecyclerView. It holds the adapter, layout manager and
 * scroll listener that the subclass setters store and mark dirty, so executeBindings can push them
 * into recyclerView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DoctorSearchAdapter;

public abstract class RecyclerBaseBinding extends ViewDataBinding{

  public final RecyclerView recyclerView;
  public RecyclerView.OnScrollListener mItemDecoration;
  public DoctorSearchAdapter mAdapter;
  public LinearLayoutManager mLayoutManager;

  public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
  public abstract void setItemDecoration(RecyclerView.OnScrollListener ItemDecoration);

  public abstract void setAdapter(DoctorSearchAdapter Adapter);

  public abstract void setLayoutManager(LinearLayoutManager LayoutManager);
}
