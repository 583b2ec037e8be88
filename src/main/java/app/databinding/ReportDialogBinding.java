/*
 * Binds the report dialog layout, which has no variables or observed fields. It maps nine views
 * and hands eight of them to DialogButtonsBinding. The root ConstraintLayout is kept here, and the
 * binding cycle only sets and clears a single invalidation bit.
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
import androidx.databinding.DataBindingComponent;

import com.peldevex.phlebo.R;

public class ReportDialogBinding extends DialogButtonsBinding  {

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ibClose, 1);
        viewsWithIds.put(R.id.tvSmartReport, 2);
        viewsWithIds.put(R.id.tvPersonalisedReport, 3);
        viewsWithIds.put(R.id.tvWhatBenifits, 4);
        viewsWithIds.put(R.id.tvWellnessReportData, 5);
        viewsWithIds.put(R.id.tvViewSampleReport, 6);
        viewsWithIds.put(R.id.btnAdd, 7);
        viewsWithIds.put(R.id.btnNoThanks, 8);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public ReportDialogBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 9, null, viewsWithIds));
    }
    private ReportDialogBinding(Object _bindingComponent, View root, Object[] bindings) {
        // Through the base parameters, btnAdd becomes primaryButton, btnNoThanks secondaryButton,
        // ibClose closeButton and tvViewSampleReport titleView. The remaining four text views fill
        // the other text parameters.
        super(_bindingComponent, root, 0
            , (Button) bindings[7], (Button) bindings[8], (ImageButton) bindings[1]
            , (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[6]
            , (TextView) bindings[5], (TextView) bindings[4]
            );
this.rootLayout = (ConstraintLayout) bindings[0];
this.rootLayout.setTag(null);
setRootTag(root);
// Invalidate all binding expressions on the root view.
invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag stays set until executeBindings runs, so hasPendingBindings reports
                // work once after construction or after each invalidation.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    // Rejects every variable id, because the layout declares none.
    return false;
  }

    @Override
    public void executeBindings() {
        // Clears the flag only, as no expression touches a view.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
