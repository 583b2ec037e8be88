/*
 * Shows a logout confirmation bottom sheet with two buttons, both wired through one ClickListener
 * class that is told apart by index. Confirm calls logout on the hosting activity, which must be a
 * BaseActivity or the cast throws ClassCastException; cancel only dismisses the sheet.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.listeners.BaseActivity
import com.peldevex.phlebo.R

class LogoutFragment : BaseBottomSheet() {

    /*--------------- lifecycle methods ---------------*/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets up the show listener before the layout is inflated.
        setupShowListener()
        return inflater.inflate(R.layout.fragment_logout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.btnLogout).setOnClickListener(ClickListener(0, this@LogoutFragment))
        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener(ClickListener(1, this@LogoutFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ClickListener(
        private val index: Int,
        private val owner: LogoutFragment
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            when(index) {
                // This branch leaves the sheet open and relies on the activity's logout to move
                // on.
                0 -> when {
                    else -> {
                        (owner.activity as BaseActivity).logout()
                    }
                }

                1 -> when {
                    else -> {
                        owner.dismiss()
                    }
                }
            }
        }
    }
}
