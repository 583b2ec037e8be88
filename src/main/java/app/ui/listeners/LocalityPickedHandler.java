/*
 * Applies a locality chosen in the locality search dialog to the new pick-up form, then closes
 * that dialog. Unlike the city handler, it writes only the locality name into the form field and
 * does not change the patient model.
 */
package app.ui.listeners;

import android.widget.EditText;

import app.ui.fragments.LocalitySearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.LocalityEntity;

public final class LocalityPickedHandler
  extends Lambda
  implements Function1
{
  public final LocalitySearchFragment callback;
  public final NewPickUpFragment fragment;

  public Object invoke(Object param1Object)
  {
    invoke((LocalityEntity)param1Object);
    return Unit.INSTANCE;
  }
  
  /**
   * Called with the picked LocalityEntity; the dialog is dismissed whether or not the field was
   * found.
   */
  public final void invoke(LocalityEntity localityEntity)
  {
    Intrinsics.checkNotNullParameter(localityEntity, "localityEntity");
    EditText localityText = (TextInputEditText)fragment.findViewCached(R.id.edtNewPickUpPatientLocality);
    // The cached view lookup may return null, so the text is only set when the field exists.
    if (localityText != null) {
      localityText.setText(localityEntity.getLocalityName());
    }
    callback.dismiss();
  }
  
  public LocalityPickedHandler(LocalitySearchFragment callback, NewPickUpFragment fragment)
  {
    super(1);
    this.callback = callback;
    this.fragment = fragment;
  }
}
