/*
 * Binds a NotificationAdapter to the notification RecyclerView. setAdapter stores the adapter,
 * sets bit 1 and schedules a rebind. executeBindings takes and clears the bits and sets the
 * adapter on the list whenever bit 1 or the full-rebind bit 2 is present. The list is found by its
 * binding tag; the toolbar and empty-message views are found through the id table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.NotificationActivity;

import app.ui.adapter.NotificationAdapter;

public class NotificationBindingImpl extends NotificationBinding {

    // view ids mapped to their binding indices
    public static final SparseIntArray sIncludedViews = new SparseIntArray();

    static {
        sIncludedViews.put(R.id.toolbar_layout, 2);
        sIncludedViews.put(R.id.tvEmptyMessage, 3);
    }

    // views
    public final ConstraintLayout rootLayout;

    // variables
    public long dirtyFlags = -1L;

    public NotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // There are four slots: the root at 0, the tagged RecyclerView at 1, and the two table ids
        // at 2 and 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sIncludedViews));
    }

    private NotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1], (View) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the list carry binding tags to clear; the other two views were found
        // by id.
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 1 is the adapter; any other id changes nothing and returns false.
    if (1 == variableId) {
      setAdapter((NotificationAdapter) variable);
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
        NotificationAdapter adapter = this.adapter;
        // Mask 3 covers both bits, so every pass that runs sets the adapter again. Example: mask 2
        // after construction gives 2&3 = 2. The Kotlin checks throw for a null adapter, so it must
        // be set before a pass executes.
        if ((dirtyFlags & 3L) != 0L) {
            RecyclerView recyclerView = this.recyclerView;
            // reading the field initialises NotificationActivity
            int i = NotificationActivity.defaultCode;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
            recyclerView.setAdapter(adapter);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void setAdapter(NotificationAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
