/*
 * A bottom sheet with collect-now and collect-later buttons that runs the matching caller-supplied
 * action and then dismisses itself. Both actions default to NoOpAction instances, so when none is
 * set a click only closes the sheet.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.peldevex.phlebo.R

class RsrSampleCollectionFragment : BaseBottomSheet(), View.OnClickListener {
    /**
     * Callers replace these before a click, and each one runs before dismiss.
     */
    var nowAction: () -> Unit = NoOpAction.defaultNowAction
    var laterAction: () -> Unit = NoOpAction.defaultLaterAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rsr_sample_collection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().apply {
            findViewById<Button>(R.id.btnRSRSampleCollectionNow).setOnClickListener(this@RsrSampleCollectionFragment)
            findViewById<Button>(R.id.btnRSRSampleCollectionLater).setOnClickListener(this@RsrSampleCollectionFragment)
        }
    }

    override fun onClick(v: View?) {
        // A click from any other view returns early, skipping both the action and dismiss.
        val action = when (v?.id) {
            R.id.btnRSRSampleCollectionNow -> nowAction
            R.id.btnRSRSampleCollectionLater -> laterAction
            else -> return
        }
        action.invoke()
        dismiss()
    }

    /**
     * invoke does nothing for any index, so the two defaults differ only in their index.
     */
    private class NoOpAction private constructor(private val index: Int) : () -> Unit {
        override operator fun invoke() = when (index) {
            0 -> {}
            1 -> {}
            else -> {}
        }

        companion object {
            val defaultNowAction = NoOpAction(1)
            val defaultLaterAction = NoOpAction(0)
        }
    }
}
