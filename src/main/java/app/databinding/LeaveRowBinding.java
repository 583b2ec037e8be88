/*
 * Abstract base for a leave row layout. It keeps an icon ImageView and a title TextView, plus
 * three public variable fields (a MaterialItem, a Context and a click listener) next to abstract
 * setters for the same three, which a subclass implements.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.material.model.MaterialItem;

public abstract class LeaveRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    public MaterialItem mLeaveItem;
    public Context mContext;
    public View.OnClickListener mClickListener;

    /**
     * Of the four views passed in, ivLeaveThumbnail is stored as iconView and titleView is stored
     * under its own name.
     */
    public LeaveRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLeaveThumbnail, TextView subtitleView, TextView rowTitle
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);


        this.iconView = ivLeaveThumbnail;
        this.titleView = titleView;
    }

    public abstract void setListener(@Nullable View.OnClickListener Listener);

    public abstract void setContext(@Nullable Context Context);

    public abstract void setLeaveItem(@Nullable MaterialItem LeaveItem);
}
