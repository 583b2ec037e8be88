/*
 * Shows a bottom sheet listing earned tests for a card number, in one of two modes chosen by
 * screenInfo. newInstance packs the list, the mode and the card number into arguments, and
 * onCreate reads them back into fields. onActivityCreated then binds the list to the RecyclerView
 * and sets the message, the button label and the visibility of views for that mode. The confirm
 * button calls codeCallback with an empty string and then dismisses, while cancel only dismisses.
 * codeCallback is not stored in arguments, so the host has to set it on the instance it shows.
 */
package app.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EarnedTestAdapter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.dcp.earned.EarnedTestItem

class DcpBurnFragment : BaseBottomSheet() {

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"

        fun newInstance(
            earnedTest: List<EarnedTestItem>,
            screenInfo: Int,
            cardNumber: String
        ) =
            DcpBurnFragment().apply {
                arguments = Bundle().apply {
                    putInt("ExtraScreenInfo", screenInfo)
                    putString("ExtraCardInfo", cardNumber)
                    // The list is cast, not copied, so the caller must pass an ArrayList at
                    // runtime; any other List implementation makes the cast throw
                    // ClassCastException.
                    putParcelableArrayList(EXTRA_DATA, earnedTest as ArrayList<out Parcelable>?)
                }
            }
    }

    /*--------------- fragment parameter ---------------*/

    var earnedTests: ArrayList<EarnedTestItem> = arrayListOf()
    /**
     * Defaults to a no-op, so confirming without a host-set callback only closes the sheet.
     */
    var codeCallback: ((String) -> Unit) = {}

    private var adapter: EarnedTestAdapter = EarnedTestAdapter()
    /**
     * Mode 1 is used when arguments carry no ExtraScreenInfo; every other value takes the else
     * branch in onActivityCreated.
     */
    private var screenMode = 1
    private var cardNumber = ""

    /*--------------- lifecycle methods ---------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments or a key are missing, the current field values are kept, and a missing
        // list leaves earnedTests empty.
        screenMode = arguments?.getInt("ExtraScreenInfo", screenMode) ?: screenMode
        cardNumber = arguments?.getString("ExtraCardInfo", cardNumber) ?: cardNumber
        arguments?.getParcelableArrayList<EarnedTestItem>(EXTRA_DATA)?.let {
            earnedTests = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dcp_burn, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvDcpTestList).adapter = adapter

        // Mode 1 shows the subscriber-earned message, an OK button, no cancel button and the
        // subscription label; any other mode shows a burn button, a cancel button and hides that
        // label.
        if (screenMode == 1) {
            requireView().findViewById<TextView>(R.id.tvDcpMessage).text =
                String.format(getString(R.string.dcp_patient_subscriber_earned), cardNumber)

            adapter.tests = earnedTests
            requireView().findViewById<Button>(R.id.btnBurn).text = getString(android.R.string.ok)
            requireView().findViewById<Button>(R.id.btnCancel).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvSubscriptionTest).visibility = View.VISIBLE

        } else {
            requireView().findViewById<TextView>(R.id.tvDcpMessage).text =
                String.format(getString(R.string.dcp_patient_subscriber), cardNumber)

            adapter.tests = earnedTests
            requireView().findViewById<Button>(R.id.btnBurn).text = getString(R.string.burn)
            requireView().findViewById<Button>(R.id.btnCancel).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubscriptionTest).visibility = View.GONE
        }

        // Refreshes the list once, after either branch has replaced the adapter's tests.
        adapter.notifyDataSetChanged()

        requireView().findViewById<Button>(R.id.btnBurn).setOnClickListener(ClickListener(0, this@DcpBurnFragment))
        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener(ClickListener(1, this@DcpBurnFragment))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The show listener is set up before super so it is in place before the dialog appears.
        setupShowListener()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ClickListener(
        private val index: Int,
        private val owner: DcpBurnFragment
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            when (index) {
                // Index 0 is the burn/OK button and index 1 is cancel; both end by dismissing the
                // sheet.
                0 -> when {
                    else -> {
                        owner.codeCallback("")
                        owner.dismiss()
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
