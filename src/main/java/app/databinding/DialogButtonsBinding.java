/*
 * Abstract view holder that exposes four views of a dialog layout as public final fields: two
 * buttons, a close image button and a title text.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleView;

    public static final int NONE = 0;

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
     * the four views that subclasses such as ReportDialogBinding hand over in their own parameter
     * order.
     */
    public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton, Button secondaryButton, ImageButton closeButton
        , TextView subtitleView, TextView descriptionView, TextView titleView
        , TextView nextButton, TextView actionExt) {
        super(_bindingComponent, _root, _localFieldCount);


        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
    }
}
