/*
 * Handles the two buttons of the OTP screen, chosen by index: 0 submits the entered code and 1
 * closes the screen. To submit, it joins the text of the six digit fields from the fragment's
 * current view and checks the combined length. It then builds a CorporateValidationRequest from
 * the fragment's ValidationData and hands it to the fragment's presenter, whose answer comes back
 * through the fragment's onSuccess or onError.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.view.View
import android.widget.EditText
import app.network.callback.PhleboPresenter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.corporate.validation.CorporateAttributes
import com.peldevex.phlebo.network.request.corporate.validation.CorporateValidationRequest

class OtpClickListener(private val index:Int,private val fragment: OtpValidationFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        when(index){
            0->{
                // Fields are read at click time and joined in order from digit 1 to digit 6, with
                // empty fields adding nothing.
                val concatenatedString = fragment.requireView().findViewById<EditText>(R.id.edtOTPDigit1).text.toString() + fragment.requireView().findViewById<EditText>(R.id.edtOTPDigit2).text.toString() + fragment.requireView().findViewById<EditText>(R.id.edtOTPDigit3).text.toString() + fragment.requireView().findViewById<EditText>(R.id.edtOTPDigit4).text.toString() + fragment.requireView().findViewById<EditText>(R.id.edtOTPDigit5).text.toString() + fragment.requireView().findViewById<EditText>(R.id.edtOTPDigit6).text
                if (concatenatedString.length == 4) {
                    // Only an authType of exactly "phone" sends the phone number, and any other
                    // value takes the email branch. The -1 request code is passed through, and the
                    // fragment's onSuccess ignores it.
                    if(OtpValidationFragment.getAuthData(fragment).authType == "phone"){
                        (fragment.presenter as PhleboPresenter).validateOtp(
                            CorporateValidationRequest(
                            authTypePhone = CorporateAttributes(
                                authValue = concatenatedString,
                                authType =  OtpValidationFragment.getAuthData(fragment).authType,
                                phoneNumber = OtpValidationFragment.getAuthData(fragment).phoneNumber
                            )
                        ),-1
                        )
                    }else{
                        (fragment.presenter as PhleboPresenter).validateOtp(
                            CorporateValidationRequest(
                            authTypePhone = CorporateAttributes(
                                authValue = concatenatedString,
                                authType =  OtpValidationFragment.getAuthData(fragment).authType,
                                email = OtpValidationFragment.getAuthData(fragment).email
                            )
                        ),-1
                        )
                    }

                } else {
                    // Nothing is sent in this case, and the fields keep what they hold.
                    fragment.showShortToast("Otp is not valid")
                }

            }

            1->{
                // Closes without calling onResult, so the caller gets no result for a plain close.
                fragment.dismiss()
            }
        }
    }

}
