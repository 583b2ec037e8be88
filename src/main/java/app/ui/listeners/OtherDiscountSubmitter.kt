/*
 * Builds an other-discount request for the pickup order from the chosen discount and the
 * activity's eligible tests, then stores it in a shared static slot. Each eligible test is added
 * to the request's test list, and its unit price is added to the total. The request is handed to
 * the presenter and sent only when a network connection is active.
 */
package app.ui.listeners

import android.content.Context
import android.net.ConnectivityManager
import java.math.BigDecimal
import com.peldevex.phlebo.models.OtherDiscountData
import com.peldevex.phlebo.network.request.discount.otherDiscount.Attributes
import com.peldevex.phlebo.network.request.discount.otherDiscount.DiscountInfo
import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest
import com.peldevex.phlebo.network.request.discount.otherDiscount.TestInfo
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity

class OtherDiscountSubmitter(
    private val activity: PickUpDetailsActivity,
) : (OtherDiscountData) -> Unit {

    override fun invoke(data: OtherDiscountData) {
        val requestData = OtherDiscountRequest()
        val attributes = Attributes()
        val requestDiscountInfo = DiscountInfo()
        val tests = arrayListOf<TestInfo>()
        // Because the total starts at zero, an empty or null test list sends "0.0" as the total
        // amount.
        var totalAmount = BigDecimal.ZERO
        // Only tests that are not packages, DCP tests, fixed-price or wellness items get the discount
        val list = activity.testAdapter.testItems?.filter { item ->
            when {
                item.isPackage == true -> false
                item.isDcpTest == true -> false
                item.isFixedPrice == 1 -> false
                activity.wellnessData?.testCityWellness?.any { it.wellnessItemId == item.testCode } == true -> false
                else -> true
            }
        }
        list?.forEach { item ->
            totalAmount += (item.unitPrice?.toString()?.toBigDecimal() ?: BigDecimal.ZERO)
            tests.add(
                TestInfo(
                    name = item.name,
                    unitPrice = item.unitPrice,
                    netAmount = item.netAmount,
                    testCode = item.testCode,
                    priceType = item.priceType
                )
            )
        }
        requestDiscountInfo.discountType = data.discountType
        // With no chosen item, discountId and discountPercent keep their defaults. The item's name
        // is sent as the percent.
        data.resultItem?.let {
            requestDiscountInfo.discountId = it.id
            requestDiscountInfo.discountPercent = it.name
        }
        requestDiscountInfo.employeeId = data.empId
        attributes.discountInfo = requestDiscountInfo
        attributes.totalAmount = totalAmount.toDouble().toString()
        attributes.orderId = activity.orderId
        attributes.testList = tests
        requestData.attributes = attributes
        // This runs before the connectivity check, so the request is stored even when offline.
        BaseActivity.otherDiscountRequest = requestData
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            activity.onReady()
            // The order id and request must be set before requestOtherDiscount runs. A null
            // presenter skips all three calls.
            activity.presenter3?.orderId = activity.orderId
            activity.presenter3?.otherDiscountRequest = requestData
            activity.presenter3?.requestOtherDiscount()
        }
    }
}
