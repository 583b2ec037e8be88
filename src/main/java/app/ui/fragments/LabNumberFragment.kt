/*
 * Collects a lab number and an RSR reason and passes both, trimmed, to onReasonSelected before
 * closing. Tapping the reason field opens RsrReasonPickerFragment, and ReasonSelectedCallback
 * writes the picked label back into that field. The proceed button checks the lab number first and
 * then the reason, showing a toast for the first one that fails. A LabNumberTextWatcher on the lab
 * number field reads views through findView. The caller must set onReasonSelected before proceed
 * is tapped, since the default NoOpPairCallback discards both values.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R

class LabNumberFragment : BaseFragment(), View.OnClickListener {

    override fun onViewDestroyed() {

    }

    /** The view with this id in the fragment's layout, or null before the view exists (LabNumberTextWatcher reads it). */
    fun findView(id: Int): View? = view?.findViewById(id)

    /**
     * Called only from the proceed branch once both checks pass, with the lab number first and the
     * reason second.
     */
    var onReasonSelected: (labNumber: String, reason: String) -> Unit = NoOpPairCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_lab_number, container, false).also {
            it.fitsSystemWindows = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.btnRSRProceed).setOnClickListener(this)
        // The reason field acts as a button: tapping it opens the picker instead of being used for
        // typing.
        requireView().findViewById<TextInputEditText>(R.id.edtRsrReason).setOnClickListener(this)

        requireView()
            .findViewById<TextInputEditText>(R.id.edtEnterLabNumber)
            .addTextChangedListener(LabNumberTextWatcher(this))

    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.edtRsrReason -> {
                    val filterDialog = RsrReasonPickerFragment()
                    // The callback holds both the picker and this fragment, so it can close the
                    // picker and fill edtRsrReason.
                    filterDialog.onFilterSelected = ReasonSelectedCallback(filterDialog, this)
                    filterDialog.show(
                        requireActivity().supportFragmentManager,
                        RsrReasonPickerFragment::class.simpleName
                    )
                }
                R.id.btnRSRProceed -> {

                    // The lab number is checked before trimming, while the reason below is checked
                    // after trimming.
                    val labNumberValid = requireView()
                        .findViewById<TextInputEditText>(R.id.edtEnterLabNumber)
                        .text.toString().isNotEmpty()

                    if (labNumberValid) {

                        // Despite its name, this is true when the trimmed reason has text; null
                        // text or only spaces makes it false and leads to the toast.
                        val reasonEmpty = requireView()
                            .findViewById<TextInputEditText>(R.id.edtRsrReason)
                            .text?.trim()?.isNotEmpty() == true

                        if (reasonEmpty) {
                            onReasonSelected(
                                requireView().findViewById<TextInputEditText>(R.id.edtEnterLabNumber)
                                    .text.toString().trim(),
                                requireView().findViewById<TextInputEditText>(R.id.edtRsrReason)
                                    .text.toString().trim()
                            )
                            // Runs after the callback, so the callback gets its values while the
                            // view still exists.
                            dismiss()
                        } else {
                            showShortToast(getString(R.string.valid_rsr_reason_msg))
                        }

                    } else {
                        showShortToast(getString(R.string.valid_lab_number_msg))
                    }
                }
                else -> Unit
            }
        }
    }

    companion object

}
