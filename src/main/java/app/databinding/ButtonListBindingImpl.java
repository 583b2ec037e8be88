/*
 * Pushes the adapter into the RecyclerView and the click listener onto the button. Each setter
 * records its own dirty bit and requests a rebind. executeBindings later snapshots and clears the
 * bits under the lock and updates only the views whose bits are set; bit 0x4 stands for a full
 * refresh. The click listener reaches the button through one reused wrapper object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevex.phlebo.R;

public class ButtonListBindingImpl extends ButtonListBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  public app.databinding.ButtonListBindingImpl.ButtonListClickWrapper mClickListenerOnClickAndroi;

  public ButtonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array: slot 0 is the root layout, 1 the recycler and 2 the
    // button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private ButtonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.button.setTag(null);
    this.recycler.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any pending bits with 0x4, and every mask in
        // executeBindings includes 0x4.
        mDirtyFlags = 0x4L;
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
  public void setAdapter(@Nullable app.ui.adapter.MaterialRequestAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // binding id of adapter
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // binding id of clickListener
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setAdapter((app.ui.adapter.MaterialRequestAdapter) variable);
    } else if (5 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Reading and zeroing the flags in one locked block means that a setter running during this
    // pass keeps its bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.ui.adapter.MaterialRequestAdapter adapter = mAdapter;
    android.view.View.OnClickListener clickListener = mClickListener;
    app.databinding.ButtonListBindingImpl.ButtonListClickWrapper clickListenerOnClickAndroi = null;

    // Mask 0x6 is clickListener plus full refresh. With a null listener the wrapper local stays
    // null, so the button's listener is cleared. Otherwise the same wrapper is reused and only its
    // target changes.
    if ((dirtyFlags & 0x6L) != 0) {

        if (clickListener != null) {
            // reuse one wrapper around clickListener::onClick
            if (mClickListenerOnClickAndroi == null) {
                mClickListenerOnClickAndroi = new app.databinding.ButtonListBindingImpl.ButtonListClickWrapper();
            }
            clickListenerOnClickAndroi = mClickListenerOnClickAndroi;
            clickListenerOnClickAndroi.value = clickListener;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.button.setOnClickListener(clickListenerOnClickAndroi);
    }
    // Mask 0x5: after setAdapter alone the flags are 0x1, so this branch runs and the button
    // branch is skipped.
    if ((dirtyFlags & 0x5L) != 0) {

        this.recycler.setAdapter(adapter);
    }
  }
  public static class ButtonListClickWrapper implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adapter
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
