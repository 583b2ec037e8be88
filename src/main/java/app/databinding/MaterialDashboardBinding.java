/*
 * Declares a binding with an action Button, a click listener variable and a
 * MaterialDashboardAdapter variable. Subclasses implement the setters that store these values and
 * apply them to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.MaterialDashboardAdapter;

public abstract class MaterialDashboardBinding extends ViewDataBinding {

    // views
    public final Button actionButton;

    // variables
    public View.OnClickListener clickListener;
    public MaterialDashboardAdapter materialDashboardAdapter;

    public MaterialDashboardBinding(Object arg0, View arg1, int arg2, Button actionButton) {
        super(arg0, arg1, arg2);
        this.actionButton = actionButton;
    }

    public abstract void setMaterialDashboardAdapter(MaterialDashboardAdapter materialDashboardAdapter);
    public abstract void setClickListener(View.OnClickListener clickListener);
}
