/*
 * Handles the proceed button on the test selection screen. It rebuilds testInfoList from
 * selectedTests and on the way works out the highest home collection factor, the highest special
 * charge and the list of phlebo types. It then either asks for COVID symptoms or moves to the next
 * screen. With no tests selected, it shows a snackbar instead.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import app.ui.fragments.CovidAdditionalInfoFragment;
import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom;
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;
import com.peldevex.phlebo.network.response.tests.ParameterAnalyte;
import com.peldevex.phlebo.network.response.tests.SupplementaryTestsItem;
import com.peldevex.phlebo.network.response.tests.TestItem;
import com.peldevex.phlebo.ui.activities.TestSelectionActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class TestProceedClickListener implements View.OnClickListener {
    public final TestSelectionActivity activity;

    public TestProceedClickListener(TestSelectionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Clicks on any other view id do nothing, so attaching this listener elsewhere has no
        // effect.
        if (it.getId() == R.id.btnTestOrPackageProceed) {
            // Both lists are cleared on every proceed, so repeated clicks rebuild the list rather
            // than append to it.
            activity.testInfoList.clear();
            activity.testInfoCouponList.clear();
            boolean testsAdded;
            if (!activity.selectedTests.isEmpty()) {
                // destination gathers the new items and is appended to this same list at the end.
                ArrayList<TestInfoItem> testInfoList = activity.testInfoList;
                Iterable<TestItem> selectedTests = activity.selectedTests;
                ArrayList<TestInfoItem> destination = new ArrayList<>();
                ArrayList<Integer> listHcFactor = new ArrayList<>();

                for (TestItem test : selectedTests) {
                    // Tests without a factor are skipped, so listHcFactor may be shorter than the
                    // selection or even empty. Each factor is truncated to an int.
                    Number hcChargeFactor = test.getHcChargeFactor();
                    if (hcChargeFactor != null) {
                        listHcFactor.add(Integer.valueOf(hcChargeFactor.intValue()));
                    }
                }

                ArrayList<Float> listSpCharges = new ArrayList<>();
                ArrayList<TestItem> specialChargeList = new ArrayList<>();

                // Only tests with a non-negative special home collection charge count
                for (TestItem test : selectedTests) {
                    Float specialHcCharge = test.getSpecialHcCharge();
                    // A null charge counts as -1 and is left out, while 0 is kept. Example:
                    // charges null, 0 and 150 keep the last two.
                    if ((specialHcCharge != null ? specialHcCharge.floatValue() : -1.0F) >= 0.0F) {
                        specialChargeList.add(test);
                    }
                }

                for (TestItem test : specialChargeList) {
                    Float specialHcCharge = test.getSpecialHcCharge();
                    listSpCharges.add(Float.valueOf(specialHcCharge != null ? specialHcCharge.floatValue() : 0.0F));
                }

                // specialHcCharge becomes the highest charge kept, 150 in the example. If none
                // were kept, the field keeps whatever value it had before this click.
                if (!listSpCharges.isEmpty()) {
                    Object maxSpCharge = Collections.max(listSpCharges);
                    Intrinsics.checkNotNullExpressionValue(maxSpCharge, "Collections.max(listSpCharges)");
                    activity.specialHcCharge = ((Number) maxSpCharge).floatValue();
                }

                // Each flag turns true once any selected test matches its code, and it is not
                // checked again for later tests.
                boolean flagExtraPlatFormB001 = false;
                boolean flagExtraPlatFormB002 = false;

                for (TestItem test : selectedTests) {
                    // A test matches a code by a supplementary item id, then by a parameter
                    // analyte's CPT code, then by its own item id. Null lists are skipped.
                    if (!flagExtraPlatFormB001) {
                        boolean found = false;
                        List<SupplementaryTestsItem> supplementaryTests = test.getSupplementaryTests();
                        if (supplementaryTests != null) {
                            for (SupplementaryTestsItem supplementaryTest : supplementaryTests) {
                                if (Intrinsics.areEqual(supplementaryTest.getSuppitemId(), "B001")) {
                                    found = true;
                                    break;
                                }
                            }
                        }

                        if (!found) {
                            List<ParameterAnalyte> parametersAnalyteList = test.getParametersAnalyteList();
                            if (parametersAnalyteList != null) {
                                for (ParameterAnalyte parameterAnalyte : parametersAnalyteList) {
                                    if (Intrinsics.areEqual(parameterAnalyte.getCptCode(), "B001")) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        }

                        // The item-id test is combined with found, so a test with no lists can
                        // still match on its own id.
                        flagExtraPlatFormB001 = found || Intrinsics.areEqual(test.getItemId(), "B001");
                    }

                    if (!flagExtraPlatFormB002) {
                        boolean found = false;
                        List<SupplementaryTestsItem> supplementaryTests = test.getSupplementaryTests();
                        if (supplementaryTests != null) {
                            for (SupplementaryTestsItem supplementaryTest : supplementaryTests) {
                                if (Intrinsics.areEqual(supplementaryTest.getSuppitemId(), "B002")) {
                                    found = true;
                                    break;
                                }
                            }
                        }

                        if (!found) {
                            List<ParameterAnalyte> parametersAnalyteList = test.getParametersAnalyteList();
                            if (parametersAnalyteList != null) {
                                for (ParameterAnalyte parameterAnalyte : parametersAnalyteList) {
                                    if (Intrinsics.areEqual(parameterAnalyte.getCptCode(), "B002")) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        }

                        // Same three checks as above, applied for B002.
                        flagExtraPlatFormB002 = found || Intrinsics.areEqual(test.getItemId(), "B002");
                    }
                }

                // hcFactorCharge takes the largest truncated factor. Example: factors 1, none and
                // 3 give 3. With no factors at all, the field keeps its earlier value.
                if (!listHcFactor.isEmpty()) {
                    Object maxHcFactor = Collections.max(listHcFactor);
                    Intrinsics.checkNotNullExpressionValue(maxHcFactor, "Collections.max(listHcFactor)");
                    activity.hcFactorCharge = ((Number) maxHcFactor).intValue();
                }

                /**
                 * For handling the condition of B001 and B002 which is chargeable or not.
                 */
                if (flagExtraPlatFormB001 && flagExtraPlatFormB002 && activity.hcFactorCharge < 2) {
                    // Example: B001 and B002 both present with factor 1 raise it to 2. A factor of
                    // 3 is left unchanged, and either code alone changes nothing.
                    activity.hcFactorCharge = 2;
                }

                // testInfoList was cleared above, so serialCount is 0 here and items are numbered
                // 0, 1, 2 and so on in selection order.
                int serialCount = activity.testInfoList.size();
                // Rebuilt from empty as a comma-separated list of distinct phlebo types.
                activity.extraOrderTypesData = "";
                int k = 0;

                for (TestItem test : selectedTests) {
                    String testPhleboType = test.getTestPhleboType();
                    if (testPhleboType == null) {
                        testPhleboType = "";
                    }
                    // Duplicates are found by substring search. Example: types "Home", "Lab",
                    // "Home" give "Home, Lab". A null type is searched as "" and always counts as
                    // present, so it is never appended.
                    if (!StringsKt.contains(activity.extraOrderTypesData, testPhleboType, false)) {
                        if (activity.extraOrderTypesData.length() > 0) {
                            activity.extraOrderTypesData = AppTextUtils.concatStrings(activity.extraOrderTypesData, ", ");
                        }

                        activity.extraOrderTypesData = AppTextUtils.newBuilderFromString(activity.extraOrderTypesData).append(test.getTestPhleboType()).toString();
                    }

                    String itemName = test.getItemName();
                    Integer xIsPackage = test.getXIsPackage();
                    Integer cityLevelPrice = test.getCityLevelPrice();
                    // Most optional fields are left null. The price fills two slots, xIsPackage 1
                    // becomes true, and cityLevelPrice is widened to Float. The burn flag is TRUE
                    // only for ids in dcpBurnItemIds and null otherwise, and covidAntibody and
                    // maternalTest become true only when equal to 1.
                    TestInfoItem testInfoItem = new TestInfoItem(
                            null, k + serialCount, test.getItemId(),
                            itemName != null ? itemName : "",
                            null, test.getPriceType(), test.getXSupplementaryCount(),
                            null,
                            test.getPrice(),
                            null,
                            null,
                            null,
                            null,
                            test.getPrice(),
                            null,
                            null,
                            test.getDocuments(), xIsPackage != null && xIsPackage.intValue() == 1,
                            test.getRefGuideNew(),
                            cityLevelPrice != null ? Float.valueOf(cityLevelPrice.intValue()) : null,
                            test.getNspPrice(),
                            test.getMspMinPrice(), test.getMspMaxPrice(), null, null, test.getParameters(), test.getSupplementaryTests(), test.getParametersAnalyteList(), test.getHcChargeFactor(), null,
                            test.getFromDays(), test.getToDays(), test.getTestDateMandatory(), null, test.getSpecialHcCharge(), test.getDcpPanel(),
                            activity.dcpBurnItemIds.contains(test.getItemId()) ? Boolean.TRUE : null,

                            test.getCovidAntibody() == 1,
                            test.isFixedPrice(),

                            null, null, test.isTbTest(),
                            test.getMaternalTest() == 1,
                            null,
                            test.getInstantResults());
                    destination.add(testInfoItem);

                    k++;
                }

                // Items are added in one step after the loop, so testInfoList stays empty if
                // building any item throws.
                testInfoList.addAll(destination);
                testsAdded = true;

            } else {
                testsAdded = false;
            }

            if (testsAdded) {
                boolean hasCovidAntibody = false;
                for (TestInfoItem testInfoItem : activity.testInfoList) {
                    if (Intrinsics.areEqual(testInfoItem.isCovidAntibody(), Boolean.TRUE)) {
                        hasCovidAntibody = true;
                        break;
                    }
                }

                // The symptom dialog opens only when some item is an antibody test and no symptom
                // was recorded on an earlier proceed.
                if (hasCovidAntibody && activity.covidSymptom == null) {
                    CovidAdditionalInfoFragment covidInfoDialog = new CovidAdditionalInfoFragment();

                    // Stores the chosen symptom first and then proceeds, so in this branch the
                    // next screen is reached from the dialog rather than from this click.
                    class CovidSymptomCallback extends Lambda<Unit> implements Function1<CovidSymptom, Unit> {

                        CovidSymptomCallback() {
                            super(1);
                        }

                        @Override
                        public Unit invoke(CovidSymptom symptom) {
                            Intrinsics.checkNotNullParameter(symptom, "it");
                            activity.covidSymptom = symptom;
                            activity.proceedToNextScreen();
                            return Unit.INSTANCE;
                        }
                    }

                    Function1<CovidSymptom, Unit> callback = new CovidSymptomCallback();

                    Intrinsics.checkNotNullParameter(callback, "<set-?>");
                    covidInfoDialog.onSymptomsChanged = callback;
                    // The dialog is tagged with the fragment class's simple name.
                    covidInfoDialog.show(activity.getSupportFragmentManager(),
                            Reflection.getOrCreateKotlinClass(CovidAdditionalInfoFragment.class).getSimpleName());
                } else {
                    // Scans again: with no antibody test, a symptom left from an earlier click is
                    // cleared, and with one, the stored symptom is kept.
                    boolean noCovidAntibody = true;
                    for (TestInfoItem testInfoItem : activity.testInfoList) {
                        if (Intrinsics.areEqual(testInfoItem.isCovidAntibody(), Boolean.TRUE)) {
                            noCovidAntibody = false;
                            break;
                        }
                    }

                    if (noCovidAntibody) {
                        activity.covidSymptom = null;
                    }

                    activity.proceedToNextScreen();
                }
            } else {
                // Reached only when selectedTests is empty. The red snackbar is anchored on the
                // proceed button.
                Button proceedButton = (Button) activity.findViewCached(R.id.btnTestOrPackageProceed);
                Intrinsics.checkNotNullExpressionValue(proceedButton, "btnTestOrPackageProceed");
                activity.showColoredSnackbar("Select at-least one test or package", proceedButton, R.color.colorCherryRed);
            }
        }
    }
}
