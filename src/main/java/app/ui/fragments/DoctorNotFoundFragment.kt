/*
 * Shows a doctor-not-found layout with two buttons. One closes this fragment and opens
 * AddDoctorActivity through the host activity; the other only closes it. Both buttons share the
 * nested ClickListener, which picks its action by index.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.listeners.BaseActivity
import com.peldevex.phlebo.R
import com.peldevex.phlebo.ui.activities.AddDoctorActivity
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity

class DoctorNotFoundFragment : BaseFragment() {
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

     return inflater.inflate(R.layout.layout_doctor_not_found, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout lacks either button, findViewById returns null and that button simply gets
        // no listener.
        val btnAddNewDoctor = view.findViewById<Button>(R.id.btnAddNewDoctor)
        btnAddNewDoctor?.setOnClickListener(ClickListener(0, this))

        val btnSearchBack = view.findViewById<Button>(R.id.btnSearchBack)
        btnSearchBack?.setOnClickListener(ClickListener(1, this))


    }

    class ClickListener(private val index: Int, private val fragment: DoctorNotFoundFragment) : View.OnClickListener {
        override fun onClick(p0: View) {
            when (index) {
                0 -> {
                    // Dismisses first, then casts the host activity, which throws a
                    // ClassCastException unless the host is TaskSummaryDetailsActivity. The
                    // arguments, including the 1212 value, go to launchActivity unchanged.
                    fragment.dismiss()
                    (fragment.activity as TaskSummaryDetailsActivity).launchActivity(
                            AddDoctorActivity::class.java,
                            null,
                            null,
                            0,
                            1212,
                            false
                    )
                }
                1 -> {
                    fragment.dismiss()
                }
            }
        }

    }

}
