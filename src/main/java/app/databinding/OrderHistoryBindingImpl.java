/*
 * Configures the order history RecyclerView from three variables: the adapter (listItem), a
 * LinearLayoutManager and a scroll listener. Each setter sets one dirty bit (0x1 scroll listener,
 * 0x2 adapter, 0x4 layout manager) and requests a rebind. executeBindings applies each variable
 * when its own bit or the full-refresh bit 0x8 is set. The scroll listener is attached through the
 * static helper LeaveHistoryFragment.addScrollListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevex.phlebo.R;

public class OrderHistoryBindingImpl extends ItemListScreenBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appBar, 2);
    sViewsWithIds.put(R.id.search_bar, 3);
    sViewsWithIds.put(R.id.edtSearchOrderHistory, 4);
    sViewsWithIds.put(R.id.ivOrderHistorySearch, 5);
    sViewsWithIds.put(R.id.tvOrderHistoryError, 6);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public OrderHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private OrderHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: app bar 2, search field 4,
    // search icon 5, recycler 1, search bar 3, error text 6.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[2]
      , (com.google.android.material.textfield.TextInputEditText) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.TextView) bindings[6]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
  public void setScrollListener(@Nullable androidx.recyclerview.widget.RecyclerView.OnScrollListener ScrollListener) {
    this.mScrollListener = ScrollListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // binding id of scrollListener
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setListItem(@Nullable app.adapters.OrderHistoryAdapter ListItem) {
    this.mListItem = ListItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // binding id of listItem
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LayoutManager) {
    this.mLayoutManager = LayoutManager;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // binding id of layoutManager
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setListItem((app.adapters.OrderHistoryAdapter) variable);
    } else if (11 == variableId) {
      setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
    } else if (17 == variableId) {
      setScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Bits are read and zeroed together under the lock, so a concurrent setter's bit survives into
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener = mScrollListener;
    app.adapters.OrderHistoryAdapter listItem = mListItem;
    androidx.recyclerview.widget.LinearLayoutManager layoutManager = mLayoutManager;
    // Mask 0xa is the adapter bit 0x2 plus 0x8. After setListItem alone the flags are 0x2, so only
    // this branch runs; after invalidateAll (0x8) all three branches run.
    if ((dirtyFlags & 0xaL) != 0) {
      this.recyclerView.setAdapter(listItem);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Mask 0x9 is the scroll listener bit plus 0x8. The listener, possibly null, is handed to
      // the helper together with the recycler.
      com.peldevex.phlebo.ui.fragments.LeaveHistoryFragment.addScrollListener(this.recyclerView, scrollListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Mask 0xc is the layout manager bit 0x4 plus 0x8.
      this.recyclerView.setLayoutManager(layoutManager);
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): scrollListener
      flag 1 (0x2L): listItem
      flag 2 (0x4L): layoutManager
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
