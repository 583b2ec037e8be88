/*
 * Abstract binding for a description screen whose constructor receives seven views but keeps only
 * one, the dividerView argument, as toolbarLayout. The other view arguments are not stored, and no
 * bindable variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DescriptionBinding extends ViewDataBinding {
  @NonNull
  public final View toolbarLayout;

  public DescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCameraDesc, AppCompatImageView collectedPhoto, EditText etDescription,
      Guideline guidelineEnd, Guideline guidelineStart, View dividerView, TextView tvNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = dividerView;
  }
}
