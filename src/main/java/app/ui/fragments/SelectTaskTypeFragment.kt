/*
 * Shows a bottom sheet with a now button and a later button. Depending on the screen code in the
 * "From" argument, each button calls either onNowCallback or onLaterCallback with its own code.
 * The caller sets both callbacks before showing the sheet.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.peldevex.phlebo.R

class SelectTaskTypeFragment : BaseBottomSheet() {
    /**
     * Both callbacks default to no-ops, and the sheet does not close itself after a button is
     * pressed.
     */
    var onNowCallback: (Int) -> Unit = {}
    var onLaterCallback: (Int) -> Unit = {}

    private var fromScreen: Int = 103

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fallback 103 applies only when there are no arguments; a bundle without "From" gives
        // 0 from getInt, which takes the non-103 path.
        fromScreen = arguments?.getInt("From") ?: 103
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_task_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 104 switches the sheet to the drop texts
        if(fromScreen == 104){

            requireView().findViewById<TextView>(R.id.tvMessage).text = getString(R.string.drop_now_or_later)
            requireView().findViewById<Button>(R.id.btnLater).text = getString(R.string.back_to_home)
            requireView().findViewById<Button>(R.id.btnNow).text = getString(R.string.finish_drop)

        }

        // Button type 0 means the now button and 1 means the later button in
        // TaskTypeClickListener.
        requireView().findViewById<Button>(R.id.btnNow).setOnClickListener(
                TaskTypeClickListener(
                        0,
                        this
                )
        )
        requireView().findViewById<Button>(R.id.btnLater).setOnClickListener(
                TaskTypeClickListener(
                        1,
                        this
                )
        )
    }

    /**
     * Reads fromScreen from the fragment at click time, not when the listener is created.
     */
    class TaskTypeClickListener(
            private val buttonType: Int,
            private val fragment: SelectTaskTypeFragment
    ) : View.OnClickListener {
        /**
         * With fromScreen 103, now calls onNowCallback(610) and later calls onNowCallback(611).
         * Any other value, for example 104 or 0, sends now to onLaterCallback(2002) and later to
         * onLaterCallback(2003).
         */
        override fun onClick(view: View?) {
            when (buttonType) {
                0 -> {
                    if (fragment.fromScreen == 103) {
                        fragment.onNowCallback.invoke(610)
                    } else {
                        fragment.onLaterCallback.invoke(2002)
                    }
                }

                1 -> {
                    if (fragment.fromScreen == 103) {
                        fragment.onNowCallback.invoke(611)
                    } else {
                        fragment.onLaterCallback.invoke(2003)
                    }
                }
            }
        }
    }
}
