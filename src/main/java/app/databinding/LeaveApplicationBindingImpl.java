/*
 * Wires a leave request form layout to one click listener through the data binding dirty flag
 * cycle. The constructor maps the inflated tree into a 25-slot array, hands the slots to the
 * parent, tags the root with this binding and marks it dirty. setClickListener or setVariable
 * stores a listener and sets a bit. requestRebind later runs executeBindings, which reads and
 * clears the bits under the lock and gives six views one shared wrapper as their click handler.
 * mDirtyFlags is the state shared between these calls, guarded by synchronized(this).
 */
package app.databinding;

import android.view.View;

import com.peldevex.phlebo.R;

public class LeaveApplicationBindingImpl extends LeaveApplicationBinding  {

    /**
     * Slots 7 to 24 come from this id table; slots 0 to 6 are not listed and hold the root and the
     * six views this class binds.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.guideline_top, 8);
        sViewsWithIds.put(R.id.guideline_start, 9);
        sViewsWithIds.put(R.id.guideline_end, 10);
        sViewsWithIds.put(R.id.containerFromDate, 11);
        sViewsWithIds.put(R.id.tilFromDate, 12);
        sViewsWithIds.put(R.id.down, 13);
        sViewsWithIds.put(R.id.containerToDate, 14);
        sViewsWithIds.put(R.id.tilToDate, 15);
        sViewsWithIds.put(R.id.up, 16);
        sViewsWithIds.put(R.id.containerFromTime, 17);
        sViewsWithIds.put(R.id.tilFromTime, 18);
        sViewsWithIds.put(R.id.containerToTime, 19);
        sViewsWithIds.put(R.id.tilToTime, 20);
        sViewsWithIds.put(R.id.labelLeaveType, 21);
        sViewsWithIds.put(R.id.tvLeaveType, 22);
        sViewsWithIds.put(R.id.containerLeaveDescription, 23);
        sViewsWithIds.put(R.id.tvLeaveReason, 24);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public OnClickListenerWrapper mClickListenerWrapper;

    public LeaveApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 25 gives one slot for each index 0 through 24, the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private LeaveApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false. Each cast picks a slot by index, so every index must match
        // the position assigned to that view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ScrollView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[16]
            );
        // The bound views carried tags that mapBindings used to find them; clearing them leaves
        // View.getTag free for other code.
        this.btnSubmit.setTag(null);
        this.containerLeaveType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFromDate.setTag(null);
        this.tvToDate.setTag(null);
        this.tvFromTime.setTag(null);
        this.tvToTime.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the root view can be resolved
        // back to this instance.
        root.setTag(R.id.dataBinding, this);
        // Forces a first pass even if setClickListener is never called; that pass sets every bound
        // click handler to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. It replaces any pending bits rather than adding
                // to them, and it lies inside the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed.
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Bit 0x1 marks the listener as changed; the lock matches the one executeBindings takes
        // when it reads and clears the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id 5 that setVariable matches; the rebind request then
        // schedules the pass that attaches the listener.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 5 is accepted; any other id returns false without touching state, and a value of the
    // wrong type fails the cast.
    if (5 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setter running during this
        // pass sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerWrapper clickListenerWrapper = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 covers the listener bit and the refresh bit. Example: after invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 2, so with a listener set the wrapper is prepared.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            // reuse one wrapper and point it at the current listener
            clickListenerWrapper = mClickListenerWrapper;
            // The wrapper is created once and kept in mClickListenerWrapper; later passes only
            // swap its value, so all six views share one object.
            if (clickListenerWrapper == null) {
                clickListenerWrapper = new OnClickListenerWrapper();
                mClickListenerWrapper = clickListenerWrapper;
            }
            clickListenerWrapper.value = clickListener;
        }
        // This also runs when the listener is null; clickListenerWrapper then stays null and each
        // view's click handler is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSubmit.setOnClickListener(clickListenerWrapper);
            this.containerLeaveType.setOnClickListener(clickListenerWrapper);
            this.tvFromDate.setOnClickListener(clickListenerWrapper);
            this.tvToDate.setOnClickListener(clickListenerWrapper);
            this.tvFromTime.setOnClickListener(clickListenerWrapper);
            this.tvToTime.setOnClickListener(clickListenerWrapper);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerWrapper implements android.view.View.OnClickListener{
        /**
         * The listener currently delegated to, replaced in place by executeBindings.
         */
        public android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
