/*
 * Binds the sample-collection screen. A ClickHandler, a PhotoListAdapter, a DividerItemDecoration
 * and a DoctorStatusViewModel are set as variables. The view model's loading and message LiveData
 * and the handler itself are observed, so their changes set dirty bits without a setter call.
 * executeBindings takes and clears the bits, then derives alpha and enabled state from the
 * handler's activity, visibility and clickability from the loading flag, and the text of an
 * included single-text layout from the message; it runs that included binding last. The included
 * binding also shares invalidation, pending checks and lifecycle owner with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.combined.DoctorStatusViewModel;
import app.ui.adapter.PhotoListAdapter;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.SampleCollectActivity;

public class SampleCollectBindingImpl extends SampleCollectBinding  {

    /**
     * Declares one included layout: it sits inside slot 1, the footer layout, and its binding is
     * stored in slot 7 of the bindings array.
     */
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // Thirteen slots: 0 header, 1 footer, 2 to 5 the tagged back button, title, recycler and
        // save button, 7 the included layout, and 6 and 8 to 12 views found by id.
        includedLayouts = new IncludedLayouts(13);
        final String[] includes0 = new String[]{"layout_barcod_render_coll_sample"};
        final int[] includes1 = new int[]{7};
        final int[] includes2 = new int[]{R.layout.layout_barcod_render_coll_sample};
        includedLayouts.layouts[1] = includes0;
        includedLayouts.indexes[1] = includes1;
        includedLayouts.layoutIds[1] = includes2;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 6);
        viewsWithIds.put(R.id.guideline_start, 8);
        viewsWithIds.put(R.id.guideline_end, 9);
        viewsWithIds.put(R.id.btnCamera, 10);
        viewsWithIds.put(R.id.tvLabelAddPhoto, 11);
        viewsWithIds.put(R.id.separator1CollectSample, 12);
    }

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout footerLayout;

    /**
     * Dirty bits: 0x1 loading, 0x2 toolbar, 0x4 handler, 0x8 message, 0x10 adapter, 0x20
     * decoration, 0x40 view model, 0x80 and 0x100 two handler properties, 0x200 full invalidation.
     */
    public long dirtyFlags = -1;

    // The decoration currently added to the recycler, so it can be removed before another is added.
    private DividerItemDecoration boundListManager;

    public SampleCollectBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    private SampleCollectBindingImpl(Object _bindingComponent, View root, Object[] bindings) {
        // Declares four observable local fields: 0 the loading LiveData, 1 the toolbar, 2 the
        // handler and 3 the message LiveData. onFieldChange switches on the same numbers.
        super(_bindingComponent, root, 4
            , (SingleTextBinding) bindings[7], (ImageButton) bindings[2], (ImageButton) bindings[10]
            , (Button) bindings[5], (Guideline) bindings[9], (Guideline) bindings[8]
            , (RecyclerView) bindings[4], (View) bindings[12], (View) bindings[6]
            , (TextView) bindings[11], (TextView) bindings[3]
            );
// Registers the included toolbar binding as a child of this binding.
setContainedBinding(this.toolbar);
this.backButton.setTag(null);
this.saveButton.setTag(null);
this.headerLayout = (ConstraintLayout) bindings[0];
this.headerLayout.setTag(null);
this.footerLayout = (ConstraintLayout) bindings[1];
this.footerLayout.setTag(null);
this.recycler.setTag(null);
this.titleView.setTag(null);
setRootTag(root);
// Invalidate all binding expressions on the root view.
invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone is enough because every mask tested in executeBindings contains it.
                // The included binding is invalidated too, so it also redraws.
                dirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since this binding's
        // executeBindings is what runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included layout observes its LiveData on the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed slot maps to its own handler. Returning true tells the framework that a
        // dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((SingleTextBinding) object, fieldId);
            case 2 :
                return onChangeHandler((SampleCollectActivity.ClickHandler) object, fieldId);
            case 3 :
                return onChangeViewModelMessage((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole observed object changed. Any other id is reported as unhandled.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(SingleTextBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The handler is observed as a whole (0x4) and for two of its properties. Field id 2 sets
     * 0x80, which only feeds the alpha; field id 20 sets 0x100, which only feeds the save button's
     * enabled state.
     */
    private boolean onChangeHandler(SampleCollectActivity.ClickHandler Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(LiveData<String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable SampleCollectActivity.ClickHandler Handler) {
        // Re-registers the handler in local slot 2 so its property notifications reach
        // onChangeHandler. The other setters register nothing, because executeBindings registers
        // the view model's LiveData itself.
        updateRegistration(2, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable PhotoListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable DividerItemDecoration DividerItemDecoration) {
        // The decoration is only remembered here. The swap on the recycler happens in
        // executeBindings under bit 0x20.
        this.mListManager = DividerItemDecoration;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DoctorStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable ids: 9 handler, 1 adapter, 8 decoration, 22 view model. Unknown ids return false.
    boolean variableSet = true;
    if (9 == variableId) {
      setHandler((SampleCollectActivity.ClickHandler) variable);
    } else if (1 == variableId) {
      setAdapter((PhotoListAdapter) variable);
    } else if (8 == variableId) {
      setLayoutManager((DividerItemDecoration) variable);
    } else if (22 == variableId) {
      setViewModel((DoctorStatusViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so setter or observer changes arriving
        // mid-pass schedule a new rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SampleCollectActivity.ClickHandler handler = mHandler;
        PhotoListAdapter adapter = mAdapter;
        DividerItemDecoration listManager = mListManager;
        DoctorStatusViewModel viewModel = mViewModel;
        int viewModelLoadingVisibility = 0;
        float handlerAlpha;
        boolean handlerSaveEnabled;
        // 0x384 covers the handler, its two properties and full invalidation. Alpha is 1.0 when
        // not scanned and 0.5 once scanned. Save is enabled only when the activity's view model
        // reports scanned as TRUE and photoList has at least one entry; a null or false scanned
        // value counts as not scanned.
        if ((dirtyFlags & 0x384L) != 0) {
            handlerSaveEnabled = true;
            // the handler's bindable values read the activity state (notifying them from here would dirty this binding again, each frame)
            if ((dirtyFlags & 0x284L) != 0 && handler != null) {
                boolean notScanned = !Boolean.TRUE.equals(SampleCollectActivity.getViewModel(handler.activity).scanned.getValue());
                handlerAlpha = notScanned ? 1.0f : 0.5f;
            } else {
                // With no handler, or with none of the alpha bits set, the alpha is 0.0.
                handlerAlpha = 0.0f;
            }
            if ((dirtyFlags & 0x304L) != 0 && handler != null) {
                if (Boolean.TRUE.equals(SampleCollectActivity.getViewModel(handler.activity).scanned.getValue())
                        && handler.activity.photoList.size() > 0) {
                } else {
                    handlerSaveEnabled = false;
                }
            } else {
                handlerSaveEnabled = false;
            }
        } else {
            handlerAlpha = 0.0f;
            handlerSaveEnabled = false;
        }
        // Computed up front so that each recycler update below depends on one mask: adapter (0x10)
        // or decoration (0x20), each together with full invalidation.
        long adapterDirty = dirtyFlags & 0x210L;
        long listManagerDirty = dirtyFlags & 0x220L;
        java.lang.String viewModelMessageValue = null;
        boolean viewModelNotLoading;
        if ((dirtyFlags & 0x249L) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {
                // Registers the loading LiveData in slot 0 so that later value changes set 0x1. A
                // null view model gives a null LiveData, and safeUnbox turns a missing value into
                // false.
                LiveData<Boolean> viewModelLoading = null != viewModel ? viewModel.getLoading() : null;
                this.updateLiveDataRegistration(0, viewModelLoading);
                boolean viewModelLoadingValue = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                // Visibility stays 0, which is VISIBLE, unless a view model exists and is not
                // loading. Example: a view model with loading false gives GONE and notLoading
                // true, so the back button is clickable and the title enabled. With loading true
                // the toolbar stays shown and both are disabled.
                if (viewModel != null && !viewModelLoadingValue) {
                    viewModelLoadingVisibility = View.GONE;
                }
                viewModelNotLoading = safeUnbox(!viewModelLoadingValue);
            } else {
                viewModelNotLoading = false;
            }
            if ((dirtyFlags & 0x248L) != 0) {
                // Registers the message LiveData in slot 3 so that updates set 0x8. A null
                // LiveData leaves the text null.
                LiveData<String> viewModelMessage = null != viewModel ? viewModel.getMessage() : null;
                this.updateLiveDataRegistration(3, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageValue = viewModelMessage.getValue();
                }
            }
        } else {
            viewModelNotLoading = false;
        }
        if ((dirtyFlags & 0x248L) != 0) {
            // The text is written only under 0x248, the same mask under which the message was
            // read, so the null default never overwrites an unread value.
            this.toolbar.setText(viewModelMessageValue);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.toolbar.getRoot().setVisibility(viewModelLoadingVisibility);
            this.backButton.setClickable(viewModelNotLoading);
            this.titleView.setEnabled(viewModelNotLoading);
        }
        // Alpha is applied only on API 11 and later, where View.setAlpha exists.
        if ((dirtyFlags & 0x284L) != 0 && getBuildSdkInt() >= 11) {
            this.backButton.setAlpha(handlerAlpha);
            this.titleView.setAlpha(handlerAlpha);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.saveButton.setEnabled(handlerSaveEnabled);
        }
        if (adapterDirty != 0) {
            this.recycler.setAdapter(adapter);
        }
        if (listManagerDirty != 0) {
            // Null decorations are allowed: a null previous decoration skips the removal, and a
            // null new one leaves the recycler undecorated.
            if (boundListManager != null) {
                this.recycler.removeItemDecoration(boundListManager);
            }
            boundListManager = listManager;
            if (listManager != null) {
                this.recycler.addItemDecoration(listManager);
            }
        }
        // Runs the included layout's pending bindings last, after its text and root visibility
        // were set above.
        executeBindingsOn(this.toolbar);
    }
}
