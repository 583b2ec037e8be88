/*
 * Binds a MaterialDashboardAdapter to a RecyclerView and a click listener to an action button.
 * Each setter stores its value, sets a bit and schedules a rebind. executeBindings takes and
 * clears the bits, attaches the listener through a reused MaterialClickDelegate, and sets the
 * adapter on the list. The list view is a field of this class, because MaterialDashboardBinding
 * only knows about the button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.MaterialManagementActivity;

import app.ui.adapter.MaterialDashboardAdapter;

public class MaterialDashboardBindingImpl extends MaterialDashboardBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final RecyclerView materialList;

    // variables
    public MaterialClickDelegate clickDelegate;
    /**
     * Bits: 1 is the adapter, 2 the click listener and 4 a full rebind, which the constructor and
     * invalidateAll set.
     */
    public long dirtyFlags = -1L;

    public MaterialDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // There are three slots, found by binding tags: the root at 0, the list at 1 and the
        // button at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private MaterialDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[2]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.materialList = (RecyclerView) bindings[1];
        this.materialList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 1 and 5 select the adapter and the listener; any other id changes nothing and returns
    // false.
    if (1 == variableId) {
      setMaterialDashboardAdapter((MaterialDashboardAdapter) variable);
    } else if (5 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MaterialDashboardAdapter materialDashboardAdapter = this.materialDashboardAdapter;
        View.OnClickListener onClickListener = this.clickListener;
        MaterialClickDelegate clickDelegate = null;
        // Mask 6 means the listener changed or there is a full rebind. A null listener keeps
        // clickDelegate null, so the button's listener is removed.
        if ((dirtyFlags & 6L) != 0L) {
            if (onClickListener != null) {
                clickDelegate = this.clickDelegate;
                if (clickDelegate == null) {
                    clickDelegate = new MaterialClickDelegate();
                    this.clickDelegate = clickDelegate;
                }
                clickDelegate.delegate = onClickListener;
            }
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.actionButton.setOnClickListener(clickDelegate);
        }
        // Mask 5 means the adapter changed or there is a full rebind. Example: setClickListener
        // alone gives mask 2, and 2&5 is 0, so the adapter is not set again.
        if ((dirtyFlags & 5L) != 0L) {
            RecyclerView recyclerView = this.materialList;
            // reading the field initialises MaterialManagementActivity
            int i = MaterialManagementActivity.defaultValue;
            // These Kotlin checks throw a NullPointerException for a null argument, so a non-null
            // adapter must be in place whenever a pass with bit 1 or 4 runs, the initial pass
            // included.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(materialDashboardAdapter, "materialDashboardAdapter");
            recyclerView.setAdapter(materialDashboardAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMaterialDashboardAdapter(MaterialDashboardAdapter materialDashboardAdapter) {
        this.materialDashboardAdapter = materialDashboardAdapter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Observers hear of property 1 before the rebind is scheduled; setClickListener does the
        // same with id 5.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    /**
     * Passes each click to the listener assigned in the last pass. It is attached only after that
     * listener has been set non-null.
     */
    public static class MaterialClickDelegate implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
