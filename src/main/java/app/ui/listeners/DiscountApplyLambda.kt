/*
 * Builds a discount request from the chosen discount and the activity's selected tests, then sends
 * it through the activity's discount helper when a network is available. Tests are filtered to the
 * ones that can be discounted, and only those count toward the total and the test list. Discount
 * identifiers and the employee id are added next. The finished request is stored in the shared
 * `otherDiscountRequest` field before connectivity is checked.
 */
package app.ui.listeners

import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.models.OtherDiscountData
import com.peldevex.phlebo.network.request.discount.otherDiscount.Attributes
import com.peldevex.phlebo.network.request.discount.otherDiscount.DiscountInfo
import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest
import com.peldevex.phlebo.network.request.discount.otherDiscount.TestInfo
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity
import app.ui.listeners.BaseActivity.Companion.otherDiscountRequest
import android.content.Context
import android.net.ConnectivityManager
import java.util.ArrayList

/**
 * Extends `Function1`, so an instance can be passed wherever a `(OtherDiscountData) -> Unit`
 * callback is expected.
 */
class DiscountApplyLambda(val configEntities: List<ConfigEntity>, val activity: TaskSummaryDetailsActivity) : Function1<OtherDiscountData, Unit> {
    override fun invoke(data: OtherDiscountData) {
        var discountType = data.discountType.toString()
        for (config in configEntities) {
            if (config.configValue == discountType) {
                config.configLabel.equals("discount", ignoreCase = true)
            }
        }

        val request = OtherDiscountRequest()
        val attributes = Attributes()
        val discountInfo = DiscountInfo()

        // Without a `resultItem`, the discount id and percent keep their `DiscountInfo` defaults;
        // the percent is taken from the item's `name`.
        if (data.resultItem != null) {
            discountInfo.discountId = data.resultItem!!.id
            discountInfo.discountPercent = data.resultItem!!.name
        }

        // Only tests kept by the filter add to this total, and a null unit price adds 0. For
        // example, kept tests at 300 and 200 plus a wellness item at 500 give a total of 500.
        var totalAmount = 0F
        val testInfoList = ArrayList<TestInfo>()
        // Packages, DCP tests, fixed-price tests and wellness items are not discounted
        activity.selectedTestsHolder.testItems?.filter { testInfoItem ->

            (testInfoItem.isPackage != true && testInfoItem.isDcpTest != true) && (testInfoItem.isFixedPrice?.toInt() != 1 && (activity.wellnessData?.testCityWellness?.find { testCityWellnessItem ->
                testCityWellnessItem.wellnessItemId == testInfoItem.testCode
            } == null))

        }?.forEach { testInfoItem1 ->
            totalAmount +=
                    (if (testInfoItem1.unitPrice != null) testInfoItem1.unitPrice!!.toFloat() else 0f)

            // Each kept test is copied field by field into a request `TestInfo`, so the list
            // matches the tests summed into `totalAmount`.
            testInfoList.add(
                TestInfo(
                    name = testInfoItem1?.name,
                    unitPrice = testInfoItem1?.unitPrice,
                    netAmount = testInfoItem1?.netAmount,
                    testCode = testInfoItem1?.testCode,
                    priceType = testInfoItem1?.priceType
                )
            )
        }

        discountInfo.discountType = data?.discountType
        discountInfo.employeeId = data?.empId

        attributes.apply {
            this.discountInfo = discountInfo
            // Sent as text from `Float.toString`, so a total of 500 becomes "500.0".
            this.totalAmount = totalAmount.toString()
            this.orderId = activity.orderId2
            this.testList = testInfoList
        }

        request.apply {
            this.attributes = attributes
        }

        // Assigned before the connectivity check, so the shared field holds the latest request
        // even when nothing is sent.
        otherDiscountRequest = request

        val cm =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = cm!!.activeNetworkInfo
        // When offline, nothing more happens: no request is sent and no message is shown.
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        if (isConnected) {
            activity.onReady()
            // The request is placed on the helper before `requestOtherDiscount` is called.
            activity.discountHelper.otherDiscountRequest = (request)
            activity.discountHelper.requestOtherDiscount()
        }

    }

}
