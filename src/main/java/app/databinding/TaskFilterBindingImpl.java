/*
 * Binds a day filter card that has no variables. The constructor maps four slots: the root card at
 * 0 and the group and two radio buttons at 1 to 3. It then tags the root and sets one dirty bit,
 * and the only work executeBindings does is clear that bit.
 */
package app.databinding;

import android.view.View;

import com.peldevex.phlebo.R;

public class TaskFilterBindingImpl extends TaskFilterBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rgDaySelected, 1);
        sViewsWithIds.put(R.id.rbTodayTask, 2);
        sViewsWithIds.put(R.id.rbTomorrowTask, 3);
    }
    // views
    public final androidx.cardview.widget.CardView mboundView0;

    public TaskFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 4 is index 0 plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TaskFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable or view depends on it.
                mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected and nothing is stored.
    return false;
  }

    @Override
    public void executeBindings() {
        // Clearing the bit is what makes hasPendingBindings return false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
