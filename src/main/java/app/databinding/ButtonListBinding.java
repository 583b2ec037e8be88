/*
 * Abstract binding for a layout holding a button and a RecyclerView. The constructor stores the
 * two views. The two bindable variables, an adapter and a click listener, are written only by
 * subclass implementations of the abstract setters and read back through the plain getters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MaterialRequestAdapter;

public abstract class ButtonListBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  public MaterialRequestAdapter mAdapter;

  @Bindable
  public View.OnClickListener mClickListener;

  public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recycler = recycler;
  }

  public abstract void setAdapter(@Nullable MaterialRequestAdapter adapter);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns whatever the last setAdapter call stored, or null before any call.
   */
  public MaterialRequestAdapter getAdapter() {
    return mAdapter;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
