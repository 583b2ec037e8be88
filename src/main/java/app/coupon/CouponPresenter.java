/*
 * Computes order totals for a list of tests, asks the order API to apply a coupon, and turns the
 * reply into per-test discounts and totals that go to a six-argument callback. applyCoupon resets
 * the totals, sums DCP and non-DCP prices, marks each test as coupon-eligible or not, and sends a
 * request tagged 5003. onCouponResponse handles that reply and stores the resulting coupon in the
 * static appliedCoupon. The remove and cancel requests read their campaign id from appliedCoupon.
 * A 5005 reply re-applies the coupon to the list saved by removeCouponAndRefresh. The totals live
 * in instance fields between the request and its reply, so a reply must follow its own applyCoupon
 * call.
 */
package app.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

import app.network.callback.PatientTypeApplyCouponCallback;
import app.network.callback.PhleboPresenter;

import app.util.AppTextUtils;

import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.NetworkService;
import com.peldevex.phlebo.network.request.coupon.ApplyCouponAttributes;
import com.peldevex.phlebo.network.request.coupon.PatientTypeApplyCouponRequest;
import com.peldevex.phlebo.network.request.coupon.PatientTypeRemoveCouponRequest;
import com.peldevex.phlebo.network.request.coupon.RemoveCouponAttributes;
import com.peldevex.phlebo.network.request.coupon.TestListItem;
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;
import com.peldevex.phlebo.network.response.coupon.Data;
import com.peldevex.phlebo.network.response.coupon.PatientTypeApplyCouponResponse;
import com.peldevex.phlebo.network.response.patient.Address;
import com.peldevex.phlebo.network.response.patient.PatientItem;
import com.peldevex.phlebo.network.response.orderSummary.CouponInfo;
import com.peldevex.phlebo.network.response.tests.SupplementaryTestsItem;
import com.peldevex.phlebo.network.response.tests.wellness.TestCityWellnessItem;
import com.peldevex.phlebo.network.response.tests.wellness.WellnessData;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CouponPresenter {
    /**
     * Static, so it is shared by every presenter instance; the remove and cancel requests take
     * their campaign id from whichever coupon was stored last.
     */
    public static CouponInfo appliedCoupon;
    public String couponCode;
    public float discountValue;
    public float dcpTotal;
    public float finalAmount;
    /**
     * Sent to the API as a string; on a free-HCC coupon it becomes the discount, otherwise it is
     * added to the final amount.
     */
    public int hcc;
    public String orderId;
    public PatientItem patient;
    public PhleboPresenter presenter;
    public float nonDcpTotal;
    public float payableAmount;
    /**
     * Not set by the constructor, so it stays 0 unless assigned before applyCoupon sends it.
     */
    public int patientType;
    public List<TestInfoItem> testList;
    /**
     * When null, no test is excluded by wellness data; only radiology and fixed-price tests are
     * then ineligible.
     */
    public WellnessData wellnessData;
    /**
     * Called with the test list, gross total (non-DCP plus DCP), ceiled payable amount, final
     * amount, discount and DCP total, in that order.
     */
    public Function6<? super List<TestInfoItem>, ? super Float, ? super Float, ? super Float, ? super Float, ? super Float, Unit> callback;

    public void setCallback(Function6<? super List<TestInfoItem>, ? super Float, ? super Float, ? super Float, ? super Float, ? super Float, Unit> callback){
        this.callback = callback;
    }

    public CouponPresenter(String orderId,String couponCode,int HCC,PatientItem patient,List<TestInfoItem> mTestInfoList,PhleboPresenter mainPresenter){
       super();
       this.orderId = orderId;
       this.couponCode = couponCode;
       this.hcc = HCC;
       this.patient = patient;
       this.testList =  mTestInfoList;
       this.presenter = mainPresenter;
       // Starts as the no-op callback so that a reply arriving before setCallback is called
       // invokes nothing harmful.
       this.callback = NoOpCallback.INSTANCE;
    }

    public void applyCoupon(List<TestInfoItem> testInfoList){
        // The totals are reset on every call because the loop below and the later reply both add
        // to them.
        this.nonDcpTotal = 0f;
        this.payableAmount = 0f;
        this.finalAmount = 0f;
        this.discountValue = 0f;
        this.dcpTotal = 0f;
        this.testList = testInfoList;
        ApplyCouponAttributes applyCouponAttributes = new ApplyCouponAttributes();
        applyCouponAttributes.setOrderId(this.orderId);
        // Sends the code in upper case; a null code is sent as null.
        applyCouponAttributes.setLmsCampaignCode(this.couponCode!=null ?this.couponCode.toUpperCase() :null);
        applyCouponAttributes.setHcc(String.valueOf(this.hcc) );
        Address address = this.patient.getAddress();
        applyCouponAttributes.setCityName(address==null ? null : address.getCity());
        applyCouponAttributes.setPatientType(this.patientType);
        applyCouponAttributes.setMobileNumber(this.patient.getPhoneNumber());
        ArrayList<TestListItem> test = new ArrayList<TestListItem>();
        Iterator iterator = this.testList.iterator();

        while(iterator.hasNext()){
            TestInfoItem testInfo = (TestInfoItem)iterator.next();
            if(Intrinsics.areEqual(testInfo.isDcpTest(),Boolean.TRUE)){
                // A unit price that is not numeric makes parseFloat throw NumberFormatException; a
                // null price counts as 0.
                this.dcpTotal += testInfo.getUnitPrice() != null ? Float.parseFloat(testInfo.getUnitPrice()) : 0f;
            }else{
                this.nonDcpTotal += testInfo.getUnitPrice()!= null?Float.parseFloat(testInfo.getUnitPrice()) : 0f;
            }
            Integer radiology = testInfo.getRadiology();
            boolean isRadiology = radiology!=null && radiology==1;
            // Re-reads the radiology flag for the eligibility checks, separately from isRadiology
            // above.
            radiology = testInfo.getRadiology();
            // false for radiology tests, fixed-price tests and tests listed in the city wellness data
            boolean isCouponEligible = true;
            if(radiology==null || radiology!=1){
                Integer fixedPrice = testInfo.isFixedPrice();
                if(fixedPrice==null || fixedPrice!=1){
                    WellnessData wellnessData = this.wellnessData;
                    if(wellnessData!=null){
                        List<TestCityWellnessItem> wellnessList = wellnessData.getTestCityWellness();
                        if(wellnessList!=null && !wellnessList.isEmpty()){
                            Iterator<TestCityWellnessItem> wellnessIterator = wellnessList.iterator();
                            while(wellnessIterator.hasNext()){
                                // A test is excluded if any wellness item id equals its test code;
                                // the scan stops at the first match.
                                if(Intrinsics.areEqual(wellnessIterator.next().getWellnessItemId(),testInfo.getTestCode())){
                                    isCouponEligible = false;
                                    break;
                                }
                            }
                        }
                    }
                }else{
                    isCouponEligible = false;
                }
            }else{
                isCouponEligible = false;
            }

            String testCode = testInfo.getTestCode();
            String unitPrice = testInfo.getUnitPrice();
            String priceType = testInfo.getPriceType();
            // Every test is sent with branch id 0.
            Integer branchId = 0;
            Boolean isDcp = testInfo.isDcpTest();
            test.add(
                new TestListItem(testCode,unitPrice,isRadiology ? Boolean.TRUE : Boolean.FALSE,isCouponEligible ? Boolean.TRUE : Boolean.FALSE,priceType,branchId,isDcp)
            );
        }

        // The order amount is the rounded gross total, for example 499.6 + 200 = 699.6, which is
        // sent as "700".
        applyCouponAttributes.setOrderAmount(String.valueOf(kotlin.math.MathKt.roundToInt(this.nonDcpTotal + this.dcpTotal)));
        applyCouponAttributes.setTestList(test);
        // For an empty list no request is sent, so no reply follows and the callback is never
        // invoked.
        if(!testInfoList.isEmpty()){
            PhleboPresenter presenterRef = this.presenter;
            PatientTypeApplyCouponRequest requestWrapper = new PatientTypeApplyCouponRequest(applyCouponAttributes);

            // The order API service is created once and shared
            if (NetworkService.orderApiService == null) {
                Retrofit.Builder builder = AppTextUtils.createRetrofitBuilder("https://orders.diagnostics.example/v1/");
                 OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                 TimeUnit unit = TimeUnit.SECONDS;

                // The shared service uses a 60-second connect timeout, a 30-second read timeout
                // and a Gson converter for request and reply bodies.
                httpClientBuilder.connectTimeout(60L,unit);
                httpClientBuilder.readTimeout(30L,unit);
                OkHttpClient okHttpClient = AppTextUtils.buildOkHttpClient(httpClientBuilder,30L,unit,httpClientBuilder);

                retrofit2.Retrofit.Builder retrofitBuilder = builder.client(okHttpClient).addConverterFactory(GsonConverterFactory.create());

                NetworkService.orderApiService = (ApiService) AppTextUtils.buildService(retrofitBuilder,ApiService.class);
            }

            ApiService apiService =  NetworkService.orderApiService;

            // Tags the call with 5003, the request code that onCouponResponse treats as an apply
            // reply.
            presenterRef.subscribe(apiService.patientTypeCouponApply(requestWrapper),new PatientTypeApplyCouponCallback(presenterRef,5003));
        }
    }

    public void onCouponResponse(Object responseObject, int requestCode){
        // Code 5003 is an apply reply and 5005 a remove-before-refresh reply; any other code,
        // including the 5004 used by cancelCoupon, does nothing here.
        if(requestCode!=5003){
            // The coupon was removed for a refresh: apply it again to the current tests
            if(requestCode == 5005){
                this.applyCoupon(this.testList);
            }
        }else{
            PatientTypeApplyCouponResponse response = (PatientTypeApplyCouponResponse)responseObject;
            Integer status = response.getStatus();

            // Only a status of 200 is handled; any other status leaves the totals unchanged and
            // skips the callback.
            if(status!=null && status==200){
              ArrayList<SupplementaryTestsItem> supList = new ArrayList<SupplementaryTestsItem>();
              Iterator testsIter = this.testList.iterator();

                while(testsIter.hasNext()){
                    Iterable supTests = ((TestInfoItem)testsIter.next()).getSupplementaryTests();
                    if(supTests!=null){
                      Iterator supIter = supTests.iterator();
                       while(supIter.hasNext()){
                           SupplementaryTestsItem testSupItem = (SupplementaryTestsItem)supIter.next();
                           boolean isNewItem = true;
                           if(!supList.isEmpty()){
                               Iterator temp = supList.iterator();
                               while(temp.hasNext()){
                                   // Supplementary tests are de-duplicated by suppitemId across
                                   // all tests, so one shared by two tests is counted once.
                                   if(Intrinsics.areEqual(((SupplementaryTestsItem)temp.next()).getSuppitemId(),testSupItem.getSuppitemId())){
                                   isNewItem = false;
                                   break;
                                   }
                               }
                           }

                           if(isNewItem){
                               supList.add(testSupItem);
                               Integer testSuppFree = testSupItem.getSuppItemFree();
                               // Only supplementary tests whose free flag equals 0 add their price
                               // to the non-DCP total; a null flag is treated as free.
                               if(testSuppFree!=null && testSuppFree==0){
                                   this.nonDcpTotal += testSupItem.getPrice() != null ? Float.parseFloat(testSupItem.getPrice()):0f;
                               }
                           }
                       }
                    }
                }

                Data couponData = response.getData();
                Boolean isFreeHcc = couponData!=null && couponData.getData()!=null ? couponData.getData().isFreeHcc() : null;
                if(Intrinsics.areEqual(isFreeHcc,Boolean.TRUE)){
                    // For a free-HCC coupon the discount is the HCC, the payable amount is the
                    // full gross total, and the HCC is not added to it: with a gross of 700 and an
                    // HCC of 100, the discount is 100 and the payable and final amounts are both
                    // 700.
                    this.discountValue = this.hcc;
                    this.payableAmount = this.nonDcpTotal + this.dcpTotal;
                    // CouponInfo is immutable: code, discounted amount, campaign id and free-HCC flag are
                    // given at construction. isFreeHcc being TRUE means both data levels are non-null here.
                    CouponInfo coupon = new CouponInfo(this.couponCode, (float) this.hcc,
                            response.getData().getData().getCampAppliedUniqueId(), Boolean.TRUE);
                    CouponPresenter.appliedCoupon = coupon;
                   this.finalAmount = this.payableAmount ;

                }else{
                    Data cResponseData = response.getData();
                    // A missing data level or order discount counts as a discount of 0.
                    float discount = cResponseData!=null && cResponseData.getData()!=null && cResponseData.getData().getOrderDiscount()!=null ? cResponseData.getData().getOrderDiscount():0f;
                    this.discountValue = discount;
                    this.payableAmount = this.nonDcpTotal + this.dcpTotal - discount;

                    Data testListCouponData = response.getData();
                    Iterable couponTestList = testListCouponData==null || testListCouponData.getData()==null ? null :testListCouponData.getData().getTestList();
                    Iterator scoupTest = couponTestList!=null ?couponTestList.iterator():null;
                    // Each test returned with the coupon is matched to the order's tests so that
                    // its discount can be written onto that test item.
                    while(scoupTest!=null && scoupTest.hasNext()){
                        com.peldevex.phlebo.network.response.coupon.TestListItem couponItem = (com.peldevex.phlebo.network.response.coupon.TestListItem)scoupTest.next();
                        Iterator testIterator = this.testList.iterator();
                        TestInfoItem filteredTestItem = null;
                        // Finds the first test whose code equals the coupon item's code, or null
                        // if none does; coupon items with no match are skipped.
                        do {
                            if (!testIterator.hasNext()) {
                                filteredTestItem = null;
                                break;
                            }
                            filteredTestItem = (TestInfoItem)testIterator.next();
                        } while (!Intrinsics.areEqual(((TestInfoItem)filteredTestItem).getTestCode(), couponItem != null ? couponItem.getCode() : null));

                        TestInfoItem mainItem = (TestInfoItem)filteredTestItem;
                        if(mainItem!=null) {
                            float amt = 0.0F;
                            // Resets the item's discount percentage and amount to "0.0"; the
                            // coupon's own discount is recorded separately below.
                            mainItem.setDiscountPercentage(String.valueOf(0.0F));
                            mainItem.setDiscountAmount(String.valueOf(0.0F));
                            Float netAmount = null;
                            if(mainItem.getUnitPrice()!=null){
                                netAmount = Float.parseFloat(mainItem.getUnitPrice());
                                amt = couponItem!=null && couponItem.getDiscount()!=null ? (float)couponItem.getDiscount().doubleValue() : 0f;
                                // For example, a unit price of "300" with a coupon discount of
                                // 50.0 gives a net amount of 250.0; when the unit price is null,
                                // the net amount stays a null Float.
                                netAmount = netAmount - amt;
                            }
                            mainItem.setNetAmount(String.valueOf(netAmount));

                            // Stores the per-item coupon discount as text, or null when the coupon
                            // item has none.
                            mainItem.setCouponItemDiscount(couponItem!=null && couponItem.getDiscount()!=null ? String.valueOf(couponItem.getDiscount().doubleValue()) : null);
                        }
                    }

                    // Rounds the payable amount up before adding the HCC: a payable of 450.2 with
                    // an HCC of 100 gives 451 + 100 = 551.
                    this.finalAmount = (float)Math.ceil(this.payableAmount) + this.hcc;
                    Data cResponseData1 = response.getData();
                    // Unlike the free-HCC case, the stored coupon carries the order discount and a
                    // null free-HCC flag.
                    CouponInfo cpn = new CouponInfo(this.couponCode, this.discountValue,
                            cResponseData1!=null && cResponseData1.getData()!=null?cResponseData1.getData().getCampAppliedUniqueId(): null, null);
                    CouponPresenter.appliedCoupon = cpn;

                }

                // The payable amount is ceiled again here, so the callback gets the same rounded
                // figure that went into the final amount.
                this.callback.invoke(this.testList,nonDcpTotal + dcpTotal,(float) Math.ceil(payableAmount),finalAmount,discountValue,dcpTotal);
            }
        }
    }

    public void removeCouponAndRefresh(List<TestInfoItem> mtestInfoList){
        // Saves the new list so that the 5005 reply can re-apply the coupon to it through
        // onCouponResponse.
        this.testList = mtestInfoList;

        RemoveCouponAttributes attrib = new RemoveCouponAttributes();
        attrib.setOrderId(this.orderId);
        CouponInfo cpn = CouponPresenter.appliedCoupon;
        // If no coupon has been applied yet, the campaign id is sent as null.
        attrib.setCampAppliedUniqueId(cpn!=null ? cpn.getCampaignId() : (String)null);
        this.presenter.removePatientTypeCoupon(
            new PatientTypeRemoveCouponRequest(attrib),
            5005
        );
    }

    public void cancelCoupon(){
        RemoveCouponAttributes attrib = new RemoveCouponAttributes();
        attrib.setOrderId(this.orderId);
        CouponInfo cpn = CouponPresenter.appliedCoupon;
        attrib.setCampAppliedUniqueId(cpn!=null ? cpn.getCampaignId() : (String)null);
        // Uses code 5004, which onCouponResponse ignores, so no re-apply follows and appliedCoupon
        // is left as it was.
        this.presenter.removePatientTypeCoupon(
                new PatientTypeRemoveCouponRequest(attrib),
                5004
        );
    }
}
