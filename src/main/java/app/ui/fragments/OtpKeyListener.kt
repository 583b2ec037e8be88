/*
 * Moves focus back one field when Delete is pressed on an OTP digit field that is already empty,
 * so erasing can carry on across fields. The index chooses the field and does not follow field
 * order: 0 checks digit 4 and focuses digit 3, 1 checks digit 2 and focuses digit 1, and 2 checks
 * digit 3 and focuses digit 2.
 */
package app.ui.fragments

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.peldevex.phlebo.R

class OtpKeyListener(private val index:Int,private val fragment: OtpValidationFragment):View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

        when(index){
            0->{
                if (keyCode == KeyEvent.KEYCODE_DEL && fragment.requireView().findViewById<EditText>(R.id.edtOTPDigit4).text.toString().length == 0){
                    fragment.requireView().findViewById<EditText>(R.id.edtOTPDigit3).requestFocus();
                }
            }

            1->{
                if (keyCode == KeyEvent.KEYCODE_DEL && fragment.requireView().findViewById<EditText>(R.id.edtOTPDigit2).text.toString().length == 0){
                    fragment.requireView().findViewById<EditText>(R.id.edtOTPDigit1).requestFocus();
                }
            }

            2->{
                if (keyCode == KeyEvent.KEYCODE_DEL && fragment.requireView().findViewById<EditText>(R.id.edtOTPDigit3).text.toString().length == 0){
                    fragment.requireView().findViewById<EditText>(R.id.edtOTPDigit2).requestFocus();
                }
            }
        }
        // Returning false leaves the key event unconsumed, so the field still handles Delete
        // normally.
        return false
    }

}
