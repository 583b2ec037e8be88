package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {
  public HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // toolbarLayout holds the headerLayout argument, which need not be the _root passed to super.
    this.toolbarLayout = headerLayout;
  }
  public final View toolbarLayout;
}
