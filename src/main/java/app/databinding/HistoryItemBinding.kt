/*
 * Binds one history entry to a card view from three variables: the item, a context and a click
 * listener. Each setter stores its value, sets that variable's bit in mDirtyFlags under a lock,
 * notifies the property id and requests a rebind. executeBindings takes and clears the bits, then
 * updates only the view groups whose mask matches. Bit 8 is the full-refresh bit and is part of
 * every group mask, so construction and invalidateAll redraw everything. Card clicks go through
 * one reused holder that forwards to the latest listener.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.material.model.MaterialHistoryItem
import com.peldevex.phlebo.R

/**
 * Views come in by slot from the mapped bindings array: slots 1, 4 and 2 go to the base class,
 * slot 0 is the card and slot 3 is the subtitle view kept here.
 */
public class HistoryItemBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) :
    ItemInfoBaseBinding(_bindingComponent,_root, 0, bindings[1] as ImageView,
        bindings[4] as TextView, bindings[2] as TextView){

    private val cardView: CardView



    private val subtitleView: TextView

    /**
     * Starts with all bits set, and init then narrows it to the full-refresh bit 8.
     */
    private var mDirtyFlags: Long = -1

    init {
        ivIcon.tag = null
        tvTitle.tag = null
        cardView = bindings[0] as CardView
        cardView.tag = null
        subtitleView = bindings[3] as TextView
        subtitleView.tag = null
        tvSubtitle.tag = null
        // The root view stores this binding under R.id.dataBinding.
        _root.setTag(R.id.dataBinding,this)
        synchronized(this){
            // Setting the full-refresh bit before requestRebind makes the first pass fill every
            // view even if no variable is ever set.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Mapping collects 5 views from the layout rooted at view, and a null view throws at the !!
     * assertion.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View?) : this(bindingComponent, view!!, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null))

    /**
     * Bindings stay pending while any bit is still set, whether it came from a setter or from
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setItem(item: MaterialHistoryItem?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1.toLong()
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    override fun setContext(context: Context?) {
        this.context = context
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2.toLong()
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4.toLong()
        }
        notifyPropertyChanged(5)
        requestRebind()
    }


    /**
     * Routes by id: 13 is the item, 12 the context and 5 the click listener. Any other id changes
     * nothing and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            13 -> setItem(variable as MaterialHistoryItem?)
            12 -> setContext(variable as Context?)
            5 -> setClickListener(variable as View.OnClickListener?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var drawable = 0
        var item = this.item
        var drawable1: Drawable? = null
        var colorReceived: Int
        val drawable2: Drawable?
        var drawable3: Drawable? = null
        var textColor = 0
        var title: String? = null
        var subtitle: String? = null
        // Flags are read and cleared in one locked step, so a setter that runs during this pass
        // sets its bit for the next pass and the change is not lost.
        var dirtyFlags = synchronized(this) {
            val here = mDirtyFlags
            mDirtyFlags = 0
            here
        }
        var context = this.context
        val clickListener = this.clickListener
        var clickHandler: ClickListenerHolder? = null
        // The masks are 12 for click listener (4) or full (8), 9 for item (1) or full, and 11 for
        // item, context (2) or full. For example, calling only setContext leaves flags 2, so only
        // mask 11 matches: the icon and colours are redone while the texts and the click are
        // skipped.
        val flagClickListener = dirtyFlags and 12
        val flagSubtitle = dirtyFlags and 9;
        val flagIcon = dirtyFlags and 11
        if (flagIcon != 0.toLong()) {
            if (item != null) {
                drawable = item.materialDrawableId
                // isOrderReceived picks the colour pair: green text with a green circle tint when
                // true, otherwise maize for both.
                colorReceived = if (item.isOrderReceived) R.color.colorAlgaeGreen else R.color.colorMaize
                // mutate gives this drawable its own state, so tinting the circle does not change
                // other drawables loaded from the same resource.
                drawable2 = ContextCompat.getDrawable(context!!, R.drawable.circle_material_management)?.mutate()
                (drawable2 as GradientDrawable).setColor(
                    ContextCompat.getColor(context, if (item.isOrderReceived) R.color.colorAlgaeMaterialHistoryItemBack else R.color.colorMaizeMaterialHistoryItemBack)
                )
            } else {
                drawable2 = null
                colorReceived = 0
            }
            drawable1 = ContextCompat.getDrawable(context!!, drawable)
            textColor = ContextCompat.getColor(context, colorReceived)
            drawable3 = drawable2
        }
        if (flagSubtitle != 0.toLong()) {
            if (item != null) {
                title = item.materialTitle
                subtitle = item.orderedDate
            }
        }
        if (flagClickListener != 0L && clickListener != null) {
            // The holder is created once and then reused, and only its target listener changes.
            // With a null listener clickHandler stays null, and the card's listener is cleared
            // below.
            clickHandler = mclickHandler ?: ClickListenerHolder().also { mclickHandler = it }
            clickHandler.listener = clickListener
        }
        if(flagIcon != 0.toLong()){
            ivIcon.setImageDrawable(drawable1)
            tvTitle.setTextColor(textColor)
            tvTitle.background = drawable3
        }
        if (flagClickListener != 0L) {
            cardView.setOnClickListener(clickHandler)
        }
        // subtitleView receives orderedDate and tvSubtitle receives materialTitle. With a null
        // item both are set to null.
        if (flagSubtitle != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView,subtitle)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSubtitle,title)
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): context
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/

    private var mclickHandler: ClickListenerHolder? = null
    /**
     * Keeps a single OnClickListener instance on the card and forwards each click to the listener
     * it currently holds.
     */
    public class ClickListenerHolder : View.OnClickListener {

        public var listener: View.OnClickListener? = null

        override fun onClick(view: View?) {
            listener!!.onClick(view)
        }
    }
}
