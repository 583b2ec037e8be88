/*
 * Renders a slot card from a SlotItemModel and a Context, and routes card clicks to a listener.
 * Setters mark context 0x1, model 0x2 and listener 0x4, with 0x8 for a full refresh, and request a
 * rebind. executeBindings reads only the model values whose inputs changed. It then updates, each
 * under its own mask, the card listener and clickability, the focusability and check box, and the
 * info text and colour.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevex.phlebo.R;

public class SlotItemBindingImpl extends SlotItemBinding {

  @Nullable
  public app.databinding.SlotItemBindingImpl.SlotClickWrapper mClickListenerOnClickAndroi;

  public SlotItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are no id-only views; the four slots are the card root 0, time text 1, info text 2 and
    // check box 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private SlotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.CheckBox) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.card.setTag(null);
    this.checkBox.setTag(null);
    this.timeView.setTag(null);
    this.infoView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
  public void setContext(@Nullable android.content.Context Context) {
    this.mContext = Context;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // binding id of context
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setModel(@Nullable com.peldevex.phlebo.models.SlotItemModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // binding id of model
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // binding id of clickListener
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (12 == variableId) {
      setContext((android.content.Context) variable);
    } else if (19 == variableId) {
      setModel((com.peldevex.phlebo.models.SlotItemModel) variable);
    } else if (5 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.content.Context context = mContext;
    com.peldevex.phlebo.models.SlotItemModel model = mModel;
    boolean modelIsAvailable = false;
    java.lang.String modelSlotInfoAndContext = null;
    java.lang.String modelSlotTime = null;
    int androidxDatabindingViewDataBindingSafeUnboxModelColorSlotAvailableContext = 0;
    boolean modelIsChecked = false;
    app.databinding.SlotItemBindingImpl.SlotClickWrapper clickListenerOnClickAndroi = null;
    android.view.View.OnClickListener clickListener = mClickListener;

    // Mask 0xe is model, listener and full refresh. Mask 0xa lies inside it, so isAvailable read
    // here serves both later branches. With a null model it stays false, leaving the card
    // unclickable and unfocusable.
    if ((dirtyFlags & 0xeL) != 0) {



                if (model != null) {
                    // read model.isAvailable
                    modelIsAvailable = model.isAvailable();
                }
    }
    // Mask 0xb is context, model and full refresh, because slot info and colour depend on both.
    // After setContext alone the flags are 0x1, so only these two values are recomputed and
    // applied.
    if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.slotInfo(context)
                    modelSlotInfoAndContext = model.getSlotInfo(context);
                    // read model.colorSlotAvailable(context)
                    androidxDatabindingViewDataBindingSafeUnboxModelColorSlotAvailableContext = model.getColorSlotAvailable(context);
                }
    }
    // Mask 0xa is model and full refresh; the slot time and checked state do not take the context.
    if ((dirtyFlags & 0xaL) != 0) {



                if (model != null) {
                    // read model.slotTime
                    modelSlotTime = model.getSlotTime();
                    // read model.isChecked
                    modelIsChecked = model.isChecked();
                }
    }
    // Same 0xe mask. A null listener leaves the wrapper local null and clears the card's listener.
    if ((dirtyFlags & 0xeL) != 0) {

                if (clickListener != null) {
                    // reuse one wrapper around clickListener::onClick
                    if (mClickListenerOnClickAndroi == null) {
                        mClickListenerOnClickAndroi = new app.databinding.SlotItemBindingImpl.SlotClickWrapper();
                    }
                    clickListenerOnClickAndroi = mClickListenerOnClickAndroi;
                    clickListenerOnClickAndroi.value = clickListener;
                }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.card.setOnClickListener(clickListenerOnClickAndroi);
        // setOnClickListener with a non-null listener makes the view clickable. Calling
        // setClickable afterwards restores the model's availability, which is why it shares the
        // listener's mask.
        this.card.setClickable(modelIsAvailable);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.card.setFocusable(modelIsAvailable);
        // With a null model modelIsChecked is false, so the box ends unchecked.
        if (this.checkBox.isChecked() != modelIsChecked) {
            this.checkBox.setChecked(modelIsChecked);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, modelSlotTime);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, modelSlotInfoAndContext);
        // The colour is an int read from the model for this context. With a null model it stays 0,
        // which setTextColor treats as fully transparent.
        this.infoView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxModelColorSlotAvailableContext);
    }
  }
  /**
   * Forwards each click to value, which executeBindings assigns before the wrapper is attached.
   */
  public static class SlotClickWrapper implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
  /**
   * The constructor's invalidateAll replaces this with 0x8 before the first bind.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): context
      flag 1 (0x2L): model
      flag 2 (0x4L): clickListener
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
