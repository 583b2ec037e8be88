package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The toolbarLayout field holds the toolbarLayout argument, which need not be the _root passed to super.
    this.toolbarLayout = toolbarLayout;
  }
  public final View toolbarLayout;
}
