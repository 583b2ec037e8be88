/*
 * Shows the create-task screen, shows or hides the collect-samples button according to
 * collectSamplesHidden, and sends the back-to-home button to the host activity's home screen.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.listeners.BaseActivity
import com.peldevex.phlebo.R

class PayLinkCreateTaskFragment :BaseFragment() {

    /**
     * Read only in onViewCreated, so it must be set before the view is created; later changes do
     * not update the button.
     */
    var collectSamplesHidden : Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewDestroyed() {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setupShowListener()

        return inflater.inflate(R.layout.fragment_create_task, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (collectSamplesHidden == false){
            requireView().findViewById<Button>(R.id.btnCreateTaskCollectSamples).visibility = View.VISIBLE
        }else{
            requireView().findViewById<Button>(R.id.btnCreateTaskCollectSamples).visibility = View.GONE
        }

        requireView().findViewById<Button>(R.id.btnCreateTaskBackToHome).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (activity as BaseActivity).openHomeScreen()
            }
        })
    }
}
