/*
 * Shows a test sheet whose four clickable views share one ClickHandler, told apart by the index
 * each handler is built with. Index 0 opens a web page from a stored URL. Index 1 asks for fine
 * location and loads the test by its item ID through the presenter. Indices 2 and 3 close the
 * sheet. A successful load hands the first returned test to onTestSelected and dismisses, while an
 * empty result or an error only shows a toast. newInstance stores the test ID and invoice account
 * as arguments, and onCreate copies them into fields before any click can use them.
 */
package app.ui.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.databinding.FragmentSmartReportBinding
import app.prefs.PreferenceStore
import app.ui.listeners.BaseActivity
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as toast
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.tests.GetTestsResponse
import com.peldevex.phlebo.network.response.tests.TestItem
import com.peldevex.phlebo.ui.activities.WebUrlActivity

class SmartReportFragment : MvpFragment<Presenter<ResponseListener>>(), ResponseListener {

    private lateinit var binding: FragmentSmartReportBinding
    var onTestSelected: (TestItem) -> Unit = {}
    /**
     * Stays empty when the invoiceAccount argument is missing, and is sent to the presenter as it
     * is.
     */
    var invoiceAccount: String = ""
    /**
     * Assigned only from the testItemId argument; without it, a click on the primary button throws
     * when the handler reads it.
     */
    lateinit var testId: String

    /** Asks for fine location when it is not granted yet; the answer comes back to the host. */
    fun requestLocationPermission(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The answer is reported back under request code 9876.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 9876)
        }
    }

    /**
     * loadTestByItemId is the only request made from this fragment, so every success is cast to
     * GetTestsResponse. When the test list is null or empty, the server message, or an empty
     * string, is toasted and the sheet stays open.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        dismissProgress()
        val response = responseObject as GetTestsResponse
        if (response.data?.test?.isNotEmpty() == true) {
            onTestSelected.invoke(response.data.test[0])
            dismiss()
        } else toast(response.message ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_smart_report,
            container,
            false
        )
        return binding.root
    }

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, requireContext())
    }

    override fun onViewDestroyed() {
    }

    override fun onError(message: ErrorResponse) {
        toast(message.message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("testItemId")?.let {
            testId = it
        }
        arguments?.getString("invoiceAccount")?.let {
            invoiceAccount = it
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps a reference to the fragment so that one listener class can serve every button; an
     * index not matched below does nothing.
     */
    internal class ClickHandler(
        private val index: Int,
        private val fragment: SmartReportFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {

                0 -> {
                    (fragment.requireActivity() as BaseActivity)
                        .launchActivity(
                            WebUrlActivity::class.java,
                            Bundle()
                                .apply {
                                    // The stored wellnessUrl is passed under the extraUrlData key
                                    // for WebUrlActivity to open.
                                    putString(
                                        "extraUrlData",
                                        PreferenceStore.getInstance().getString("wellnessUrl")
                                    )
                                }
                        )
                }

                1 -> {
                    // The permission request does not wait for an answer, so the test load below
                    // is sent straight away whether or not location is granted.
                    fragment.requestLocationPermission(fragment.requireContext())
                    val cityId = PreferenceStore.getInstance().getString("cityId")
                    (fragment.presenter as PhleboPresenter).loadTestByItemId(
                        cityId,
                        fragment.invoiceAccount,
                        fragment.testId,
                        -1
                    )
                }

                2, 3 -> fragment.dismiss()
            }

        }
    }

    /**
     * Indices map to views as follows: title 0, primary button 1, secondary button 2 and close
     * button 3.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.setOnClickListener(ClickHandler(0, this))
        binding.primaryButton.setOnClickListener(ClickHandler(1, this))
        binding.secondaryButton.setOnClickListener(ClickHandler(2, this))
        binding.closeButton.setOnClickListener(ClickHandler(3, this))
    }

    companion object {
        /**
         * Building the fragment through this method sets both keys that onCreate reads, so testId
         * is always assigned for fragments made this way.
         */
        @JvmStatic
        fun newInstance(testId: String, invoiceAccount: String): SmartReportFragment {
            val fragment = SmartReportFragment()
            val bundle = Bundle()
            bundle.putString("testItemId", testId)
            bundle.putString("invoiceAccount", invoiceAccount)
            fragment.arguments = bundle
            return fragment
        }
    }

}
