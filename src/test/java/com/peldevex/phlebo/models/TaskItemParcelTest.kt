/*
 * Checks that a TaskItem survives being put in a Bundle under "EXTRA_ORDER", written to a Parcel
 * and read back. The task is filled at every level: patient with address, order details with
 * documents and parameters, sample documents, lab, coupon and wallet. A nested field that failed
 * to parcel would therefore break the equality check. Robolectric supplies working Parcel and
 * Bundle classes on the JVM.
 */
package com.peldevex.phlebo.models

import android.os.Bundle
import android.os.Parcel
import com.peldevex.phlebo.network.response.orderSummary.CouponInfo
import com.peldevex.phlebo.network.response.orderSummary.WalletInfo
import com.peldevex.phlebo.network.response.patient.Address
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.task.Document
import com.peldevex.phlebo.network.response.task.OrderDetail
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.network.response.task.drop.LabDetails
import com.peldevex.phlebo.network.response.tests.ParametersItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A task travels between screens in a Bundle ("EXTRA_ORDER", as the task list hands it on) and must come back whole. */
@RunWith(RobolectricTestRunner::class)
class TaskItemParcelTest {
    @Test
    fun taskComesBackWholeFromAParcel() {
        // Most nested objects carry at least one set field, so a nested type that is written but
        // not read back would change the result.
        val task = TaskItem(
            id = "t1", taskType = 1, status = 2, slotDate = "2026-12-15", slotToTime = "10:30",
            patientId = "p1", orderId = listOf("o1"), homeCollectionCharges = 50f,
            patientDetails = listOf(PatientItem(patientId = "p1", id = "p1", firstName = "Asha",
                address = Address(pincode = 110001, city = "Delhi", latitude = "28.6"))),
            orderDetails = listOf(OrderDetail(id = "o1", testCode = "CBC",
                documents = listOf(Document(id = "d1", name = "Prescription", path = "rx.jpg")),
                parameters = listOf(ParametersItem(testCode = "CBC", testDateMandatory = 1, fromDays = 10, toDays = 40)))),
            sampleDocuments = listOf(Document(id = "d2", url = "https://media.example/d2.jpg", notes = "front")),
            labDetails = LabDetails(id = "lab1", name = "Central Lab", pincode = 110002),
            couponInfo = CouponInfo(code = "SAVE10", isFreeHcc = true),
            walletInfo = WalletInfo(WalletInfo.WalletResponse(25f, "w1"))
        )
        val parcel = Parcel.obtain()
        // The task is written inside a Bundle rather than directly, so the round trip also covers
        // the Bundle's own parcelling.
        Bundle().apply { putParcelable("EXTRA_ORDER", task) }.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data; without rewinding to 0 the read
        // would find nothing.
        parcel.setDataPosition(0)
        // TaskItem's class loader is passed so the Bundle can find the Parcelable classes when it
        // reads the task.
        val bundle = parcel.readBundle(TaskItem::class.java.classLoader)!!
        parcel.recycle()
        val back = bundle.getParcelable<TaskItem>("EXTRA_ORDER")
        // This passes only if TaskItem's equals finds every field, nested lists included, equal
        // after the trip.
        assertEquals(task, back)
        // Shows that a new object was built from the parcel data rather than the same reference
        // being handed back.
        assertNotSame(task, back)
        assertEquals("Asha", back!!.currentPatient.firstName)
    }
}
