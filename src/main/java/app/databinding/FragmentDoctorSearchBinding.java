/*
 * Declares the binding for a layout holding one RecyclerView, plus three variables that
 * FragmentDoctorSearchBindingImpl applies to it. The setters are abstract so the implementation
 * can mark each change dirty and request a rebind. The getters only read back the stored fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DoctorSearchAdapter;

/**
 * Binding of fragment_doctor_search: one list whose adapter, layout manager and scroll listener
 * (the itemDecoration variable) are set by DoctorSearchFragment.
 */
public abstract class FragmentDoctorSearchBinding extends ViewDataBinding {
  public final RecyclerView rvDoctorList;

  public DoctorSearchAdapter mAdapter;
  public LinearLayoutManager mLayoutManager;
  /**
   * Holds a scroll listener despite its name. The implementation adds it to the list as a scroll
   * listener.
   */
  public RecyclerView.OnScrollListener mItemDecoration;

  public FragmentDoctorSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDoctorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDoctorList = rvDoctorList;
  }

  public abstract void setAdapter(DoctorSearchAdapter adapter);

  public abstract void setLayoutManager(LinearLayoutManager layoutManager);

  public abstract void setItemDecoration(RecyclerView.OnScrollListener itemDecoration);

  /**
   * Each getter returns the value last set, even while the rebind that applies it is still
   * pending.
   */
  public DoctorSearchAdapter getAdapter() {
    return mAdapter;
  }

  public LinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public RecyclerView.OnScrollListener getItemDecoration() {
    return mItemDecoration;
  }
}
