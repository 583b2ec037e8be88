/*
 * Applies a city chosen in the city search dialog to the new pick-up form, then closes that
 * dialog. The chosen city name fills the patient city field and its state name is written into the
 * fragment's patient address. The fragment's view cache and patient model are shared state here,
 * so each may be absent and is checked before use.
 */
package app.ui.listeners;

import android.widget.EditText;

import app.ui.fragments.CitySearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.CityEntity;
import com.peldevex.phlebo.network.response.patient.Address;
import com.peldevex.phlebo.network.response.patient.PatientItem;

public final class CityPickedHandler
  extends Lambda
  implements Function1
{
  public final CitySearchFragment callback;
  public final NewPickUpFragment fragment;

  public Object invoke(Object param1Object)
  {
    invoke((CityEntity)param1Object);
    return Unit.INSTANCE;
  }
  
  /**
   * Called with the picked CityEntity; the dialog is dismissed even when neither the field nor the
   * patient address exists.
   */
  public final void invoke(CityEntity cityEntity)
  {
    Intrinsics.checkNotNullParameter(cityEntity, "cityEntity");
    NewPickUpFragment fragment = this.fragment;
    EditText cityText = (TextInputEditText)fragment.findViewCached(R.id.edtNewPickUpPatientCity);
    // The cached view lookup can return null, for example when the fragment's view is gone, so the
    // text is only set when the field is found.
    if (cityText != null) {
      cityText.setText(cityEntity.getCityName());
    }
    PatientItem patient = fragment.patient;
    // Only the state is copied to the address; the city name goes to the text field alone.
    if (patient != null) {
      Address address = patient.getAddress();
      if (address != null) {
        address.setState(cityEntity.getStateName());
      }
    }
    callback.dismiss();
  }
  
  public CityPickedHandler(CitySearchFragment callback, NewPickUpFragment fragment)
  {
    super(1);
    this.callback = callback;
    this.fragment = fragment;
  }
}
