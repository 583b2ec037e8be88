/*
 * Binds a payment-details layout that declares no variables and observes nothing. The constructor
 * maps fifteen views, hands fourteen of them to the HomeCardBinding constructor and keeps the root
 * ConstraintLayout itself. The binding cycle tracks a single full-invalidation bit, which
 * invalidateAll sets and executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.peldevex.phlebo.R;

public class PaymentDetailsBinding extends HomeCardBinding  {

    /**
     * Every child view is found by id in slots 1 to 14. Slot 0 is the root, so mapBindings is
     * asked for 15 slots.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ibClose, 1);
        viewsWithIds.put(R.id.tvAcceptPayment, 2);
        viewsWithIds.put(R.id.tvAllInOne, 3);
        viewsWithIds.put(R.id.tvPayUsing, 4);
        viewsWithIds.put(R.id.cvPaymentDetails, 5);
        viewsWithIds.put(R.id.tvScanAndPay, 6);
        viewsWithIds.put(R.id.tvAmountToPay, 7);
        viewsWithIds.put(R.id.ivScanAndPay, 8);
        viewsWithIds.put(R.id.tvScanInPaytmApp, 9);
        viewsWithIds.put(R.id.tvPaytmWallet, 10);
        viewsWithIds.put(R.id.tvAnyUpiApp, 11);
        viewsWithIds.put(R.id.tvAnyCard, 12);
        viewsWithIds.put(R.id.view, 13);
        viewsWithIds.put(R.id.btnScanCompleted, 14);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public PaymentDetailsBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 15, null, viewsWithIds));
    }
    private PaymentDetailsBinding(Object _bindingComponent, View root, Object[] bindings) {
        // The base class receives the views in its own parameter order, not slot order: button 14,
        // card 5, close button 1, image 8, then the text views and finally the view in slot 13.
        super(_bindingComponent, root, 0
            , (Button) bindings[14], (CardView) bindings[5], (ImageButton) bindings[1]
            , (ImageView) bindings[8], (TextView) bindings[2], (TextView) bindings[3]
            , (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[11]
            , (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[6]
            , (TextView) bindings[9], (View) bindings[13]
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
                // Setting 0x1 makes hasPendingBindings report true until the next executeBindings.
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
    // This layout has no variable ids, so every setVariable call is rejected.
    return false;
  }

    @Override
    public void executeBindings() {
        // Clearing the flag is all that is needed, since no expression is bound to any view.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
