/*
 * Shows one test or package in a view that can be dismissed: its name, how many parameters it
 * covers, either its analyte names or its supplementary tests, and text taken from its reference
 * guide. newInstance stores the item in testItem, and onViewCreated reads it once to fill every
 * view, so the item has to be set before the view is created. Fields the item leaves unset fall
 * back to blank text or to the not_available and no_preparation_required strings.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.tests.adapters.SupplementaryTestInfoAdapter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.tests.TestItem
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity

class TestPackageFragment : BaseFragment() {

    /**
     * Read only in onViewCreated; when null, the name is blank, the parameters list is shown empty
     * and the reference guide views are left untouched.
     */
    var testItem: TestItem? = null

    companion object {

        fun newInstance(testItem: TestItem): TestPackageFragment {

            return TestPackageFragment().also {
                it.testItem = testItem
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_test_or_package, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The OK button closes this fragment.
        view.findViewById<Button>(R.id.btnInfoOk).setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.tvPackageName).text = testItem?.itemName ?: ""

        view.findViewById<TextView>(R.id.tvPackageDesc).text =
            String.format("%d Parameter(s) Covered", testItem?.parametersAnalyteList?.size)

        // Analyte names, blank where a name is missing
        val params = ArrayList<String>()
        // Keeps the order of parametersAnalyteList, with a blank entry for each missing
        // analyteName.
        testItem?.parametersAnalyteList?.forEach { parameter ->

            params.add(parameter.analyteName ?: "")
        }

        // Only an empty, non-null supplementaryTests list takes this branch; a null list goes to
        // the else branch, where the inner check switches the parameter views back on, so both
        // null and empty end up showing the analyte names.
        if (testItem?.supplementaryTests?.isEmpty() == true) {

            view.findViewById<TextView>(R.id.tvSupplementaryTest).visibility = View.GONE
            view.findViewById<RecyclerView>(R.id.rvSupplementaryTest).visibility =
                View.GONE

            view.findViewById<RecyclerView>(R.id.rvParametersList).adapter =
                PickUpDetailsActivity.ItemSpacingDecoration(params)
        } else {
            view.findViewById<TextView>(R.id.tvParameters).visibility = View.GONE
            view.findViewById<RecyclerView>(R.id.rvParametersList).visibility =
                View.GONE

            if (!testItem?.supplementaryTests.isNullOrEmpty()) {

                view.findViewById<RecyclerView>(R.id.rvSupplementaryTest).adapter =
                    SupplementaryTestInfoAdapter(testItem?.supplementaryTests)
            } else {
                view.findViewById<TextView>(R.id.tvParameters).visibility = View.VISIBLE
                view.findViewById<RecyclerView>(R.id.rvParametersList).visibility =
                    View.VISIBLE

                view.findViewById<TextView>(R.id.tvSupplementaryTest).visibility = View.GONE
                view.findViewById<RecyclerView>(R.id.rvSupplementaryTest).visibility =
                    View.GONE

                view.findViewById<RecyclerView>(R.id.rvParametersList).adapter =
                    PickUpDetailsActivity.ItemSpacingDecoration(params)
            }

        }

        // With no refGuideNew, none of the reference text views below are set and they keep
        // whatever the layout holds.
        testItem?.refGuideNew?.let { refGuideNew ->
            // Create reference for string information
            var concert: String? = ""
            var specimenInfo: String? = null
            var refrigeratorInfo: String? = null
            var frozenInfo: String? = null
            var methodInfo: String? = null
            var roomInfo: String? = null
            var reportInfo: String? = null
            var categoryInfo: String? = null

            // Each entry's pretestInfo is appended as its own "- " line, while every other field
            // keeps only the last non-null value. For entries with pretestInfo "Fast 8 hours" and
            // "No water", and specimen "Blood" then "Serum", concert becomes "- Fast 8 hours\n- No
            // water\n" and specimenInfo becomes "- Serum".
            refGuideNew.forEach {

                it.pretestInfo?.let {
                    concert += "- $it\n"
                }

                it.specimen?.let {
                    specimenInfo = "- $it"
                }

                it.refrigerator?.let {
                    refrigeratorInfo = "- $it"
                }

                it.frozen?.let {
                    frozenInfo = "- $it"
                }

                it.method?.let {
                    methodInfo = "- $it"
                }

                it.room?.let {
                    roomInfo = "- $it"

                }

                it.report?.let {

                    reportInfo = "- $it"

                }

                it.category?.let {

                    categoryInfo = "- $it"

                }
            }

            concert?.replace("null", "")

            // concert starts as an empty string and is never null here. With no pretestInfo the
            // view shows no_preparation_required.
            view.findViewById<TextView>(R.id.tvConcerts).text = concert?.takeIf { it.isNotEmpty() }
                ?: this.getString(R.string.no_preparation_required)

            // A field that no entry supplied is still null here and shows the not_available
            // string.
            view.findViewById<TextView>(R.id.tvSpecimenInfo).text = specimenInfo
                ?: this.getString(R.string.not_available)

            view.findViewById<TextView>(R.id.tvRefrigeratorInfo).text = refrigeratorInfo
                ?: this.getString(R.string.not_available)

            view.findViewById<TextView>(R.id.tvFrozenInfo).text = frozenInfo
                ?: this.getString(R.string.not_available)

            view.findViewById<TextView>(R.id.tvMethodInfo).text = methodInfo
                ?: this.getString(R.string.not_available)

            view.findViewById<TextView>(R.id.tvRoomInfo).text = roomInfo
                ?: this.getString(R.string.not_available)

            view.findViewById<TextView>(R.id.tvReportInfo).text = reportInfo
                ?: this.getString(R.string.not_available)

            view.findViewById<TextView>(R.id.tvCategoryInfo).text = categoryInfo
                ?: this.getString(R.string.not_available)
        }
    }

}
