/*
 * Recomputes the visit charge and the dependent order-summary widgets of a
 * TaskSummaryDetailsActivity, given one test. The steps run in a fixed order: charge factor and
 * special charge from the selected tests, the charge fields and views, document cleanup in the
 * upload adapter, the other-parameters rebuild, and last the coupon or discount refresh. All state
 * lives in fields of the held activity, which this code both reads and writes, so each step sees
 * what earlier steps stored.
 */
package app.ui.listeners;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.models.SlotItemModel;
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo;
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;
import com.peldevex.phlebo.network.response.orderSummary.CouponInfo;
import com.peldevex.phlebo.network.response.task.Document;
import com.peldevex.phlebo.network.response.tests.DocumentsItem;
import com.peldevex.phlebo.network.response.tests.ParameterAnalyte;
import com.peldevex.phlebo.network.response.tests.ParametersItem;
import com.peldevex.phlebo.network.response.tests.SupplementaryTestsItem;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import app.adapters.UploadDocumentsAdapter;
import app.ui.otherparams.OtherParamsAdapter;
import app.coupon.CouponPresenter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Runs with one test and recalculates the home-collection charge from all selected tests. It
 * removes upload documents that only that test needed, rebuilds the other-parameters list and
 * reapplies any coupon or discount. Every step reads host.selectedTestsHolder.testItems as it
 * stands when this runs.
 */
public final class VisitChargeUpdater extends Lambda<Unit> implements Function1<TestInfoItem, Unit> {
    /**
     * Host activity whose fields supply the selected tests, slot, adapters and discount state, and
     * receive the computed charges.
     */
    public final TaskSummaryDetailsActivity activity;

    @Override
    public Unit invoke(TestInfoItem test) {
        boolean areEqual;
        int intValue;
        Intrinsics.checkNotNullParameter(test, "test");
        TaskSummaryDetailsActivity host = this.activity;
        SlotInfo slotInfo = TaskSummaryDetailsActivity.slotInfo;
        Objects.requireNonNull(host);
        // Charge factors of the selected tests, cut to int, so a factor of 1.5 counts as 1; tests
        // without a factor are left out.
        List listHcFactor = new ArrayList();
        Iterable testInfos = host.selectedTestsHolder.testItems;
        if (testInfos != null) {
            Iterator it = testInfos.iterator();
            while (it.hasNext()) {
                TestInfoItem testInfoItem = (TestInfoItem) it.next();
                Number hcChargeFactor = testInfoItem.getHcChargeFactor();
                if (hcChargeFactor != null) {
                    listHcFactor.add(Integer.valueOf(hcChargeFactor.intValue()));
                }
            }
        }
        // A test counts as "B001"/"B002" through a supplementary test, an analyte or its own test code.
        boolean b001Present = false;
        boolean b002Present = false;
        // Each flag stops being tested once it is true, so later tests skip the search for that
        // code; both flags are read only to raise the factor below.
        Iterable iterable = host.selectedTestsHolder.testItems;
        if (iterable != null) {
            Iterator testIterator = iterable.iterator();
            while (testIterator.hasNext()) {
                TestInfoItem testInfoItemX = (TestInfoItem) testIterator.next();
                if (!b001Present) {
                    areEqual = false;
                    List<SupplementaryTestsItem> supplementaryTests = testInfoItemX.getSupplementaryTests();
                    if (supplementaryTests != null) {
                        for (SupplementaryTestsItem supplementaryTest : supplementaryTests) {
                            if (Intrinsics.areEqual(supplementaryTest.getSuppitemId(), "B001")) {
                                areEqual = true;
                                break;
                            }
                        }
                    }
                    if (!areEqual) {
                        List<ParameterAnalyte> analytes = testInfoItemX.getParametersAnalyteList();
                        if (analytes != null) {
                            for (ParameterAnalyte analyte : analytes) {
                                if (Intrinsics.areEqual(analyte.getCptCode(), "B001")) {
                                    areEqual = true;
                                    break;
                                }
                            }
                        }
                    }
                    // The test's own code is compared only after both lists miss; a null list
                    // counts as no match.
                    b001Present = areEqual || Intrinsics.areEqual(testInfoItemX.getTestCode(), "B001");
                }
                if (!b002Present) {
                    boolean areEqual2 = false;
                    List<SupplementaryTestsItem> supplementaryTests = testInfoItemX.getSupplementaryTests();
                    if (supplementaryTests != null) {
                        for (SupplementaryTestsItem supplementaryTest : supplementaryTests) {
                            if (Intrinsics.areEqual(supplementaryTest.getSuppitemId(), "B002")) {
                                areEqual2 = true;
                                break;
                            }
                        }
                    }
                    if (!areEqual2) {
                        List<ParameterAnalyte> analytes = testInfoItemX.getParametersAnalyteList();
                        if (analytes != null) {
                            for (ParameterAnalyte analyte : analytes) {
                                if (Intrinsics.areEqual(analyte.getCptCode(), "B002")) {
                                    areEqual2 = true;
                                    break;
                                }
                            }
                        }
                    }
                    b002Present = areEqual2 || Intrinsics.areEqual(testInfoItemX.getTestCode(), "B002");
                }
            }
        }
        // The factor is the largest one found, or 1 when no selected test has one or the test list
        // is null; e.g. factors 1 and 3 give 3.
        if (listHcFactor.isEmpty()) {
            intValue = 1;
        }
        else {
            Object max = Collections.max(listHcFactor);
            Intrinsics.checkNotNullExpressionValue(max, "Collections.max(listHcFactor)");
            intValue = ((Number) max).intValue();
        }
        // Having both B001 and B002 among the selected tests raises the factor to at least 2: a
        // lone factor of 1 becomes 2, while 3 stays 3.
        if (b001Present && b002Present && intValue < 2) {
            intValue = 2;
        }
        // Special charges of the selected tests that are zero or more; a null charge is read as -1
        // and so left out of the list.
        List listSpCharges = new ArrayList();
        Iterable testInfos2 = host.selectedTestsHolder.testItems;
        if (testInfos2 != null) {
            Collection chargedTests = new ArrayList();
            for (Object element : testInfos2) {
                Float component1 = ((TestInfoItem) element).getSpecialHcCharge();
                if ((component1 != null ? component1.floatValue() : -1.0f) >= 0.0f) {
                    chargedTests.add(element);
                }
            }
            List list = (List) chargedTests;
            for (TestInfoItem chargedTest : (ArrayList<TestInfoItem>) list) {
                Float specialHcCharge = chargedTest.getSpecialHcCharge();
                listSpCharges.add(Float.valueOf(specialHcCharge != null ? specialHcCharge.floatValue() : 0.0f));
            }
        }
        // The custom charge takes the highest special charge, e.g. 0 and 150 give 150; with none
        // found it keeps whatever value the activity already held, so a value from an earlier run
        // stays in place.
        if (!listSpCharges.isEmpty()) {
            Object max2 = Collections.max(listSpCharges);
            Intrinsics.checkNotNullExpressionValue(max2, "Collections.max(listSpCharges)");
            host.customVisitCharge = ((Number) max2).floatValue();
        }
        host.hcFactorCharge = intValue;
        TaskSummaryDetailsActivity taskSummaryDetailsActivity = this.activity;
        // A custom charge of zero or more wins over the slot price; it is cut to int before the
        // multiply, so 149.9 at factor 2 gives 298.
        if (taskSummaryDetailsActivity.customVisitCharge >= 0.0f) {
            taskSummaryDetailsActivity.homeCollectionCharges = ((int) taskSummaryDetailsActivity.customVisitCharge) * taskSummaryDetailsActivity.hcFactorCharge;
        }
        else {
            // Without a custom charge the slot price string is parsed and rounded, e.g. "99.6" at
            // factor 1 gives 100; no slot or no price gives 0, and a non-numeric price makes
            // parseFloat throw NumberFormatException.
            SlotItemModel selectedSlot = taskSummaryDetailsActivity.selectedSlot;
            String slotPrice;
            taskSummaryDetailsActivity.homeCollectionCharges =
                    (selectedSlot != null && (slotPrice = selectedSlot.getSlotPrice()) != null ? kotlin.math.MathKt.roundToInt(Float.parseFloat(slotPrice)) : 0) * this.activity.hcFactorCharge;
        }
        TaskSummaryDetailsActivity taskSummaryDetailsActivity2 = this.activity;
        // The total doubles the charge when the factor is below 2, e.g. 100 at factor 1 gives 200,
        // while 300 at factor 3 stays 300; here it decides the edit icon's visibility.
        taskSummaryDetailsActivity2.slotChargeTotal = taskSummaryDetailsActivity2.hcFactorCharge < 2 ? taskSummaryDetailsActivity2.homeCollectionCharges * 2
                : taskSummaryDetailsActivity2.homeCollectionCharges;
        ImageView ivEditVisitCharge = (ImageView) taskSummaryDetailsActivity2.findViewCached(com.peldevex.phlebo.R.id.ivEditVisitCharge);
        Intrinsics.checkNotNullExpressionValue(ivEditVisitCharge, "ivEditVisitCharge");
        int chargeTotal = taskSummaryDetailsActivity2.slotChargeTotal;
        // The edit icon shows only for a positive total, so a zero or negative charge hides it.
        if (chargeTotal > 0) {
            ivEditVisitCharge.setVisibility(View.VISIBLE);
        } else {
            ivEditVisitCharge.setVisibility(View.GONE);
        }
        TextView textView = (TextView) this.activity.findViewCached(com.peldevex.phlebo.R.id.visitingChargesTv);
        Intrinsics.checkNotNullExpressionValue(textView, "visitingChargesTv");
        // The label shows homeCollectionCharges, not the doubled total: the rupee_sym string, a
        // space, then the integer, so a charge of 300 reads as the symbol followed by 300.
        String format = String.format("%s %d", Arrays.copyOf(new Object[]{this.activity.getString(R.string.rupee_sym), Integer.valueOf(this.activity.homeCollectionCharges)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
        // Ids of required documents that no other selected test still needs.
        List docIdsToRemove = new ArrayList();
        // Only the given test's required documents are candidates; a null list leaves nothing to
        // remove.
        Iterable requiredDocuments = test.getRequiredDocuments();
        if (requiredDocuments != null) {
            Iterator requiredDocIterator = requiredDocuments.iterator();
            while (requiredDocIterator.hasNext()) {
                DocumentsItem docItem = (DocumentsItem) requiredDocIterator.next();
                UploadDocumentsAdapter uploadDocumentsAdapter = this.activity.adapter;
                ArrayList<DocumentsItem> documents;
                // A document is considered only if the upload adapter lists its id; with no
                // adapter or no document list nothing is collected.
                if (uploadDocumentsAdapter != null && (documents = uploadDocumentsAdapter.documents) != null) {
                    boolean listed = false;
                    Iterator<DocumentsItem> documentIterator = documents.iterator();
                    while (documentIterator.hasNext()) {
                        if (Intrinsics.areEqual(documentIterator.next().getItemId(), docItem.getItemId())) {
                            listed = true;
                            break;
                        }
                    }
                    if (listed) {
                        Iterable testInfos3 = this.activity.selectedTestsHolder.testItems;
                        if (testInfos3 != null) {
                            Collection otherTests = new ArrayList();
                            for (Object element : testInfos3) {
                                TestInfoItem testInfoItemZ = (TestInfoItem) element;
                                boolean equals = false;
                                // Tests sharing the given test's code are skipped, so the given
                                // test never keeps its own document even while still selected; any
                                // other test keeps it only through a parameter whose id equals the
                                // document's item id.
                                if (!Intrinsics.areEqual(test.getTestCode(), testInfoItemZ.getTestCode())) {
                                    List<ParametersItem> parameters = testInfoItemZ.getParameters();
                                    if (parameters != null) {
                                        for (ParametersItem part : parameters) {
                                            if (Intrinsics.areEqual(part.getParameterId(), docItem.getItemId())) {
                                                equals = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (equals) {
                                    otherTests.add(element);
                                }
                            }
                            List testsNeedingDoc = (List) otherTests;

                            // The id is added only when no other selected test still needs it.
                            if (testsNeedingDoc.isEmpty()) {
                                // A null item id is collected as an empty string, which the
                                // removal below then matches like any other id.
                                String itemId = docItem.getItemId();
                                if (itemId == null) {
                                    itemId = "";
                                }
                                docIdsToRemove.add(itemId);
                            }
                        }
                    }
                }
            }
        }

        // Each collected id is removed from the adapter's document list and from its
        // uploaded-documents map; an id collected twice is removed again with no further effect.
        for (String documentId : (ArrayList<String>) docIdsToRemove) {
            // API 24 and up use ArrayList.removeIf with an ItemIdPredicate built from the id;
            // older versions, which lack removeIf, use the index scan below.
            if (Build.VERSION.SDK_INT >= 24) {
                UploadDocumentsAdapter uploadDocumentsAdapter2 = this.activity.adapter;
                ArrayList<DocumentsItem> documents2;
                if (uploadDocumentsAdapter2 != null && (documents2 = uploadDocumentsAdapter2.documents) != null) {
                    documents2.removeIf(new ItemIdPredicate<>(documentId));
                }
            }
            else {
                List indices = new ArrayList();
                UploadDocumentsAdapter uploadDocumentsAdapter3 = this.activity.adapter;
                ArrayList<DocumentsItem> documents3;
                if (uploadDocumentsAdapter3 != null && (documents3 = uploadDocumentsAdapter3.documents) != null) {
                    int index = 0;
                    for (Object o1 : (Iterable) documents3) {
                        // Guards the counter against wrapping past Integer.MAX_VALUE;
                        // throwIndexOverflow throws, so the throw null after it is never reached.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        if (Intrinsics.areEqual(((DocumentsItem) o1).getItemId(), documentId)) {
                            indices.add(Integer.valueOf(index));
                        }

                        index++;
                    }
                }

                // Indices are removed from highest to lowest so each removal leaves the lower ones
                // valid: matches at 1 and 4 go as 4 then 1, whereas removing 1 first would shift
                // the old 4 to 3.
                Collections.reverse(indices);
                for (int intValue2 : (ArrayList<Integer>) indices) {
                    UploadDocumentsAdapter uploadDocumentsAdapter4 = this.activity.adapter;
                    ArrayList<DocumentsItem> documents4;
                    if (uploadDocumentsAdapter4 != null && (documents4 = uploadDocumentsAdapter4.documents) != null) {
                        // intValue2 is a primitive int, so this calls remove by index, not remove
                        // by object.
                        documents4.remove(intValue2);
                    }
                }
            }
            // The uploaded files stored under the id are dropped on both API paths.
            UploadDocumentsAdapter uploadDocumentsAdapter5 = this.activity.adapter;
            HashMap<String, ArrayList<Document>> uploadedDocuments;
            if (uploadDocumentsAdapter5 != null && (uploadedDocuments = uploadDocumentsAdapter5.uploadedDocuments) != null) {
                uploadedDocuments.remove(documentId);
            }
        }
        // The upload adapter is refreshed only when at least one id was collected.
        if (!docIdsToRemove.isEmpty()) {
            RecyclerView.Adapter recyclerAdapter = this.activity.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        }
        ArrayList<ParametersItem> parameterItems = new ArrayList<>();
        List<TestInfoItem> iterable3 = this.activity.selectedTestsHolder.testItems;
        // Set once a maternal test is selected or a test-date parameter has been added.
        boolean skipTestDate = false;
        // Any selected maternal test suppresses the test-date row for the whole order.
        if (iterable3 != null) {
            for (TestInfoItem part : iterable3) {
                if (Intrinsics.areEqual(part.getMaternalTest(), Boolean.TRUE)) {
                    skipTestDate = true;
                    break;
                }
            }
        }
        // Parameters come only from non-maternal tests; each parameter object gets its test's name
        // set in place before being added.
        Iterable selectedTest = this.activity.selectedTestsHolder.testItems;
        if (selectedTest != null) {
            Collection nonMaternalTests = new ArrayList();
            for (Object element : selectedTest) {
                if (!Intrinsics.areEqual(((TestInfoItem) element).getMaternalTest(), Boolean.TRUE)) {
                    nonMaternalTests.add(element);
                }
            }

            List tests = (List) nonMaternalTests;

            for (TestInfoItem testInfo : (ArrayList<TestInfoItem>) tests) {
                Iterable parameters = testInfo.getParameters();
                if (parameters != null) {
                    for (ParametersItem parameter : (Iterable<ParametersItem>) parameters) {
                        parameter.setTestName(testInfo.getName());
                        parameterItems.add(parameter);
                    }
                }

                Integer testDateMandatory = testInfo.getTestDateMandatory();
                // Only the first non-maternal test with testDateMandatory equal to 1 adds a built
                // test-date row carrying its code, name and day range; e.g. two such tests give
                // one row, from the earlier one in the list.
                if (testDateMandatory != null && testDateMandatory.intValue() == 1 && !skipTestDate) {
                    parameterItems.add(new ParametersItem(testInfo.getTestCode(), null, null, null, null, null, null, null, null, null, null, null, null, null, testInfo.getTestDateMandatory(), testInfo.getFromDays(), testInfo.getToDays(), null, testInfo.getName()));
                    skipTestDate = true;
                }
            }
        }
        OtherParamsAdapter otherParamsAdapter = this.activity.orderDetails;
        if (otherParamsAdapter != null) {
            otherParamsAdapter.setParametersItems(parameterItems);
        }
        OtherParamsAdapter otherParamsAdapter2 = this.activity.orderDetails;
        if (otherParamsAdapter2 != null) {
            // The adapter's test list comes from testInfoList, a different field from the selected
            // tests used above.
            otherParamsAdapter2.testItems = this.activity.testInfoList;
        }
        OtherParamsAdapter otherParamsAdapter3 = this.activity.orderDetails;
        if (otherParamsAdapter3 != null) {
            otherParamsAdapter3.notifyDataSetChanged();
        }
        OtherParamsAdapter otherParamsAdapter4 = this.activity.orderDetails;
        Collection collection;
        // The card shows when the adapter holds at least one parameter; a missing adapter or an
        // empty or null list hides it.
        if (otherParamsAdapter4 != null && (collection = otherParamsAdapter4.parametersItems) != null && !collection.isEmpty()) {
            CardView cvOtherDetails = (CardView) this.activity.findViewCached(com.peldevex.phlebo.R.id.cvOtherDetails);
            Intrinsics.checkNotNullExpressionValue(cvOtherDetails, "cvOtherDetails");
            cvOtherDetails.setVisibility(View.VISIBLE);
        }
        else {
            CardView cvOtherDetails2 = (CardView) this.activity.findViewCached(com.peldevex.phlebo.R.id.cvOtherDetails);
            Intrinsics.checkNotNullExpressionValue(cvOtherDetails2, "cvOtherDetails");
            cvOtherDetails2.setVisibility(View.GONE);
        }
        // An applied coupon not marked free-HCC (false or null) sends the selected tests to the
        // coupon presenter's removeCouponAndRefresh, while a coupon marked free-HCC falls through
        // to the discount branches; onReady runs first in every branch.
        CouponInfo couponInfo = CouponPresenter.appliedCoupon;
        if (couponInfo != null && !Intrinsics.areEqual(couponInfo.isFreeHcc(), Boolean.TRUE)) {
            this.activity.onReady();
            TaskSummaryDetailsActivity couponHost = this.activity;
            CouponPresenter couponPresenter = couponHost.couponCalculator;
            if (couponPresenter != null) {
                List<TestInfoItem> testInfos7 = couponHost.selectedTestsHolder.testItems;
                // checkNotNull throws if the selected tests list is null.
                Intrinsics.checkNotNull(testInfos7);
                couponPresenter.removeCouponAndRefresh(testInfos7);
            }
        } else if (this.activity.discountType != 0 || BaseActivity.otherDiscountRequest == null) {
            this.activity.onReady();
            this.activity.getDiscountHelper().setTestItems(this.activity.selectedTestsHolder.testItems);
        } else {
            this.activity.onReady();
            this.activity.getDiscountHelper().otherDiscountRequest = BaseActivity.otherDiscountRequest;
            this.activity.getDiscountHelper().setOrder(this.activity.orderId2, this.activity.selectedTestsHolder.testItems);
        }
        return Unit.INSTANCE;
    }
    public VisitChargeUpdater(TaskSummaryDetailsActivity taskSummaryDetailsActivity) {
        super(1);
        this.activity = taskSummaryDetailsActivity;
    }
}
