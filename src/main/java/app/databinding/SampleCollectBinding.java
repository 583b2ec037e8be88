/*
 * Abstract binding for the sample collection screen. The constructor receives an included toolbar
 * binding and ten views and stores six of these eleven arguments. It declares four bindable
 * variables, each written through an abstract setter: a photo list adapter, a
 * DividerItemDecoration, a DoctorStatusViewModel and the activity's click handler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.combined.DoctorStatusViewModel;
import app.ui.adapter.PhotoListAdapter;

import com.peldevex.phlebo.ui.activities.SampleCollectActivity;

public abstract class SampleCollectBinding extends ViewDataBinding {
  @NonNull
  public final SingleTextBinding toolbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the emptyView constructor argument.
   */
  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final TextView titleView;

  @Bindable
  public PhotoListAdapter mAdapter;

  @Bindable
  public androidx.recyclerview.widget.DividerItemDecoration mListManager;

  @Bindable
  public DoctorStatusViewModel mViewModel;

  @Bindable
  public SampleCollectActivity.ClickHandler mHandler;

  /**
   * closeButton, both guidelines, statusView and subtitleView are not stored.
   */
  public SampleCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SingleTextBinding toolbar, ImageButton backButton, ImageButton closeButton, Button saveButton,
      Guideline guidelineEnd, Guideline guidelineStart, RecyclerView recycler, View statusView,
      View emptyView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.recycler = recycler;
    this.toolbarLayout = emptyView;
    this.titleView = titleView;
  }

  public abstract void setAdapter(@Nullable PhotoListAdapter adapter);

  /**
   * Takes a DividerItemDecoration, the same type as the mListManager field.
   */
  public abstract void setLayoutManager(@Nullable androidx.recyclerview.widget.DividerItemDecoration layoutManager);

  public abstract void setViewModel(@Nullable DoctorStatusViewModel viewModel);

  public abstract void setHandler(@Nullable SampleCollectActivity.ClickHandler handler);
}
