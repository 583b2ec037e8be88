package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootView holds the toolbarLayout argument, which need not be the _root passed to super.
    this.rootView = toolbarLayout;
  }
  public final View rootView;
}
