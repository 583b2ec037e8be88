/*
 * Binds a FrameLayout root holding one RecyclerView to a single variable, the item adapter.
 * setItemAdapter sets bit 0x1 and asks for a rebind. executeBindings installs the adapter when
 * that bit or the full-refresh bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevex.phlebo.R;

public class ListFragmentBindingImpl extends ItemListBinding {

  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public ListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are two slots: slot 0 is the FrameLayout root and slot 1 is the RecyclerView passed to
    // ItemListBinding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private ListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.recyclerView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItemAdapter(@Nullable app.ui.adapter.MaterialHistoryAdapter ItemAdapter) {
    this.mItemAdapter = ItemAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // binding id of itemAdapter
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setItemAdapter((app.ui.adapter.MaterialHistoryAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means a setter racing with this pass keeps its bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.ui.adapter.MaterialHistoryAdapter itemAdapter = mItemAdapter;
    // Mask 0x3 is the adapter bit plus full refresh. A null adapter is passed through and detaches
    // the current one.
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setAdapter(itemAdapter);
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemAdapter
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
