/*
 * Dispatches on switchId: 0 runs the full selection logic for a tapped test, 1 hands the click to
 * handleTestSelection, and 2 toggles the test through toggleTestSelection. In mode 0, a test being
 * selected must pass a chain of restriction checks on TestSelectionActivity. On success its
 * isSelected flag flips and selectedTests is updated, with DCP, burn or wellness prompts shown
 * along the way; on failure the first error message is shown. A test click in mode 0, but not a
 * package click, ends by redrawing the row and pushing the current selections to both list
 * fragments.
 */
package com.peldevex.phlebo.ui.activities

import android.widget.Button
import app.network.callback.PhleboPresenter
import app.ui.fragments.DcpBurnFragment
import app.ui.fragments.SmartReportFragment
import app.ui.listeners.TestDiscountCallback
import app.ui.listeners.TestIdCollector
import app.ui.listeners.TestItemClickHandler
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.tests.TestItem

/**
 * Handles a click on a test or package row: toggles the selection, shows the DCP burn
 * and smart-report prompts or the validation error, and refreshes the lists.
 */
class TestClickHandler(
        val switchId: Int,
        private val item: Any): Function2<TestItem, Int, Unit> {

    override fun invoke(testItem: TestItem, position: Int) {

        when {
            switchId ==0 -> {
                val testActivity = item as TestSelectionActivity

                // Any xIsPackage value other than 1 is handled as a single test; 1 goes to
                // toggleTestSelection in the else branch.
                if (testItem.xIsPackage != 1) {
                    // Test Click
                    testActivity.needsConfirmation = false
                    var errorMsg = ""

                    // Checks run only when selecting, so deselecting never fails. Each check runs
                    // only while the message is still empty, so the first failing one, in the
                    // order sex, age, supplementary, parameter, supplies the message.
                    if (!testItem.isSelected) {
                        errorMsg = testActivity.checkSexRestriction(testItem)

                        if (errorMsg.isEmpty()) {
                            errorMsg = testActivity.checkAgeRestriction(testItem)
                        }

                        if (errorMsg.isEmpty()) {
                            errorMsg = testActivity.checkSupplementaryConflicts(testItem)
                        }

                        if (errorMsg.isEmpty()) {
                            errorMsg = testActivity.checkParameterConflicts(testItem)
                        }
                    }

                    when {
                        errorMsg.isEmpty() -> {
                            // Set isSelected and Refresh list
                            testItem.isSelected =
                                !testItem.isSelected
                            // Computed after the flip, so it tells whether the list already holds
                            // this id. A selected test whose id is not yet listed is added;
                            // anything else, whether a deselection or an id already listed, goes
                            // to removeTest.
                            val isTestUnique =
                                testActivity.selectedTests.none { it.itemId == testItem.itemId }
                            if (testItem.isSelected && isTestUnique) {
                                // Check Earned..
                                if (testItem.dcpPanel) {
                                    testActivity.pendingDcpTest = testItem
                                    (testActivity.presenter as PhleboPresenter).loadDcpPanel(testItem.itemId, 18)
                                }
                                else {

                                    if (testActivity.earnedTests.any { testItem.itemId == it.itemId }) {

                                       // Every earned entry with this test's id goes to the burn
                                       // fragment, whose code callback is a TestIdCollector built
                                       // from the activity and this test.
                                       val testList =  testActivity.earnedTests.filter { testItem.itemId == it.itemId}

                                        val dcpBurnFrg = DcpBurnFragment.newInstance(
                                            testList,
                                            2,
                                            testActivity.dcpCardId
                                        )
                                        dcpBurnFrg.codeCallback = TestIdCollector(testActivity, testItem)
                                        dcpBurnFrg.show(testActivity.supportFragmentManager, "DcpBurnFragment")
                                    }
                                }
                                // The test is added right away; the DCP and burn prompts shown
                                // above do not hold it back.
                                testActivity.selectedTests.add(testItem)
                                // Verify Wellness tests
                                if (!testItem.wellnessItemId.isNullOrEmpty()) {
                                    // Checked after the add, so the smart-report prompt appears
                                    // only while the test's wellnessItemId is not among the
                                    // selected ids. A test picked in that prompt goes to a
                                    // TestItemClickHandler for the activity.
                                    val isWellnessTestUnique =
                                        testActivity.selectedTests.none { it.itemId == testItem.wellnessItemId }
                                    if (isWellnessTestUnique) {
                                        // SHOw ALERT POPUP
                                        val smartReportFrg = SmartReportFragment.newInstance(
                                            testItem.wellnessItemId ?: "",
                                            testActivity.patient?.patientTypeInfo?.inVoiceAccount ?: ""
                                        )
                                        smartReportFrg.onTestSelected = TestItemClickHandler(testActivity)
                                        smartReportFrg.show(testActivity.supportFragmentManager, "SmartReportFragment")
                                    }
                                }
                            } else {
                                // REMOVE ITEM IF AVAILABLE
                                testActivity.removeTest(testItem)
                            }
                        }

                        else -> {
                            testActivity.dismissKeyboard()

                            // While needsConfirmation is still false, a snackbar is shown with the
                            // proceed button passed along. Otherwise a proceed/cancel dialog
                            // opens, and its TestDiscountCallback receives the test and its
                            // position.
                            if (!testActivity.needsConfirmation) {
                                testActivity.showSnackbar(
                                    errorMsg,
                                    testActivity.findViewById<Button>(R.id.btnTestOrPackageProceed)
                                )
                            } else {
                                val positiveGuide = testActivity.getString(R.string.proceed_label)
                                val negativeGuide = testActivity.getString(R.string.cancel)

                                testActivity.showConfirmDialog(
                                    errorMsg,
                                    positiveGuide,
                                    negativeGuide,
                                    TestDiscountCallback(testActivity, testItem, position),
                                    false
                                )
                            }
                        }
                    }
                    // Runs after success and error alike, so the row redraws even when nothing
                    // changed, and both fragments receive the activity's current selectedTests and
                    // selectedPackages.
                    testActivity.testAdapter.notifyItemChanged(position)
                    testActivity.testFragment.refreshList(testActivity.selectedTests)
                    testActivity.packageFragment.updateSelectedList(testActivity.selectedPackages)
                }
                else {
                    // PACKage CLick
                    testActivity.toggleTestSelection(testItem)
                }
            }
            switchId ==1 -> {
                (item as TestSelectionActivity).handleTestSelection(item, testItem, position)
            }
            // Mode 2 skips the checks and goes straight to toggleTestSelection; a switchId outside
            // 0 to 2 throws NullPointerException.
            switchId ==2 -> {
                val testActivity = item as TestSelectionActivity
                testActivity.toggleTestSelection(testItem)

            }
            else ->{throw NullPointerException()}
        }
    }

}
