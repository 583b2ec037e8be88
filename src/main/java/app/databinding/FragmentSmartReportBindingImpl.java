/*
 * Builds the binding for the smart-report offer sheet, which has no data variables. mapBindings
 * collects the root and four id-mapped views into a five-slot array. The private constructor
 * passes slots 1 to 4 to the parent as the title link, the add button, the no-thanks button and
 * the close button, keeps slot 0 as the root, and requests one rebind. executeBindings only clears
 * the flag, so the fragment sets every listener and text on the view fields directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.peldevex.phlebo.R;

/**
 * fragment_smart_report: the root in slot 0, the views the fragment uses by id ("View sample
 * report" is the title link). Nothing is bound.
 */
public class FragmentSmartReportBindingImpl extends FragmentSmartReportBinding {

    /**
     * Slot numbers here must match the indices cast in the private constructor. For example,
     * btnAdd in slot 2 becomes primaryButton, and btnNoThanks in slot 3 becomes secondaryButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvViewSampleReport, 1);
        sViewsWithIds.put(R.id.btnAdd, 2);
        sViewsWithIds.put(R.id.btnNoThanks, 3);
        sViewsWithIds.put(R.id.ibClose, 4);
    }

    public final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSmartReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentSmartReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (TextView) bindings[1], (Button) bindings[2], (Button) bindings[3], (ImageButton) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the data binding library
        // can find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone stands for a pending full rebind, because there are no variable bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
