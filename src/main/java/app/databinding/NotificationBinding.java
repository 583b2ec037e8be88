/*
 * Declares a binding for a notification list. It keeps the RecyclerView and the toolbar view and
 * holds a NotificationAdapter variable that subclasses apply through setAdapter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.NotificationAdapter;

public abstract class NotificationBinding extends ViewDataBinding {

    // variables
    public NotificationAdapter adapter;

    // views
    public final RecyclerView recyclerView;
    public final View toolbarLayout;

    /**
     * Three views are passed in, but tvEmptyMessage is not stored.
     */
    public NotificationBinding(Object arg0, View arg1, int arg2, RecyclerView recyclerView, View toolbarLayout, TextView tvEmptyMessage) {
        super(arg0, arg1, arg2);
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setAdapter(NotificationAdapter adapter);
}
