/*
 * Routes taps on the pickup-details screen to one action each, picked by an index fixed when the
 * listener is built. Every action casts the host to PickUpDetailsActivity and then reads or
 * changes its fields and views. These actions cover attaching, viewing and removing the front and
 * back documents and uploading them, collapsing detail sections, and editing the visiting charge.
 * Other actions launch the test-selection, slot or payment screen with a Bundle and a request
 * code. Slot selection and charge editing need canModifyDetails to be true; payment needs it to be
 * false.
 */
package unnamed

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.ui.activities.PaymentMethodActivity
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity
import com.peldevex.phlebo.ui.activities.SelectSlotActivity
import com.peldevex.phlebo.ui.activities.TestSelectionActivity
import app.ui.listeners.BaseActivity
import app.ui.listeners.VisitingChargeWatcher
import app.ui.listeners.NoOpDialogListener
import app.ui.listeners.DialogCancelListener
import app.ui.listeners.VisitChargeDialogListener
import app.ui.listeners.PaymentDetailsAnimationListener
import app.ui.listeners.PaymentLayoutVisibilityListener
import app.network.callback.PhleboPresenter
import app.coupon.CouponPresenter
import app.main.core.ui.dialogs.DocumentViewerDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.util.ArrayList

/**
 * One instance serves one button: index chooses the action and host must be a
 * PickUpDetailsActivity, because each action casts it without a check.
 */
class PickUpClickListener(val index: Int,
                          val host: Any) : View.OnClickListener {

    /**
     * v is force-unwrapped only for indexes 4 and 6, since those actions toggle the clicked view's
     * own selected state.
     */
    override fun onClick(v: View?) {

        // Indexes 0 to 10 each map to one action, and any other index throws NullPointerException.
        when (index) {

            //submit documents
            0 -> submitDocuments()

            //remove front attachment
            1 -> removeFrontAttachment()

            //remove back attachment
            2 -> removeBackAttachment()

            //edit visiting charge
            3 -> editVisitingCharge()

            //patient details layout
            4 -> paymentDetailsLayout(v!!)

            //edit tests
            5 -> backButton()

            //payment details layout
            6 -> navigationLayout(v!!)

            //select slot
            7 -> selectSlot()

            //make payment
            8 -> makePayment()

            //open front attachment
            9 -> openFrontAttachment()

            //open back attachment
            10 -> openBackAttachment()
            else -> throw NullPointerException()
        }
    }

    //open front attachment
    private fun openFrontAttachment() {
        // If the first document is already marked displaying, it opens in a viewer, with an empty
        // URL when it has none. Otherwise selectedPosition becomes 118, the same imageType that
        // removeFrontAttachment searches for, and the image chooser opens with the front
        // attachment and delete views.
        host as PickUpDetailsActivity
        if (!host.documents.isNullOrEmpty()) {
            val document = host.documents?.get(0) ?: return
            if (document.displaying == true) {
                val documentViewerDialog = DocumentViewerDialog(host, 1)
                documentViewerDialog.setDocumentUrl(document.url ?: "")
                documentViewerDialog.show()
                return
            }
        }
        host.selectedPosition = 118
        PickUpDetailsActivity.openImageChooser(
            host,
            host.findViewById<ImageView>(R.id.ivPickUpDetailsFrontAttachment),
            host.findViewById<ImageView>(R.id.ivPickUpDetailsDeleteFront)
        )
    }

    //open back attachment
    private fun openBackAttachment() {
        // Works like openFrontAttachment for the second document. The size check is needed because
        // get(1) on a one-element list throws. The marker is 119, which removeBackAttachment uses.
        host as PickUpDetailsActivity
        if (!host.documents.isNullOrEmpty() && (host.documents?.size ?: 0) > 1) {
            val document = host.documents?.get(1) ?: return
            if (document.displaying == true) {
                val documentViewerDialog = DocumentViewerDialog(host, 1)
                documentViewerDialog.setDocumentUrl(document.url ?: "")
                documentViewerDialog.show()
                return
            }
        }
        host.selectedPosition = 119
        PickUpDetailsActivity.openImageChooser(
            host,
            host.findViewById<ImageView>(R.id.ivPickUpDetailsBackAttachment),
            host.findViewById<ImageView>(R.id.ivPickUpDetailsDeleteBack)
        )
    }

    //pay amount
    private fun makePayment() {
        // discountApplicable holds the amount still to collect, and only a positive value launches
        // payment. For a credit customer without free home collection, take homeCollectionCharges
        // 100. A paidAmount of 0 gives 100, 40 gives 60, and a value of at least amountPaid + 100
        // gives 0. Any other value gives 100.
        host as PickUpDetailsActivity
        val amountPayable: Float
        val discountApplicable = if (host.taskItem?.isCreditCustomer == true) {

            if (host.taskItem?.couponInfo?.isFreeHcc != true) {
                val paidAmount = host.taskItem?.paidAmount ?: 0f
                if (paidAmount == 0f) {
                    host.homeCollectionCharges
                } else if (paidAmount >= host.amountPaid + host.homeCollectionCharges) {
                    0.00f
                } else if (paidAmount < host.homeCollectionCharges) {
                    host.homeCollectionCharges - (host.taskItem?.paidAmount ?: 0f)
                } else {
                    host.homeCollectionCharges
                }
            } else {
                0.0f
            }
        } else {

            // amountPayable is the larger of payableAmount and amountPaid, so payableAmount 500
            // with amountPaid 300 gives 500. Then netAmount = 450 amountAfterDisc - 50 wallet +
            // 100 charge = 500, and 500 - 500 = 0, which leads to the toast.
            val diff = host.payableAmount - host.amountPaid
            amountPayable = if (diff <= 0) host.amountPaid else host.amountPaid + diff
            val netAmount: Float = host.amountAfterDisc - host.walletAmount +
                    if (CouponPresenter.appliedCoupon?.isFreeHcc == true) 0.0f else host.homeCollectionCharges

            netAmount - amountPayable
        }


        // Payment is refused while details are still editable, so the order must be saved before
        // paying.
        if (host.canModifyDetails) {
            host.showToast(host.resources.getString(R.string.save_order_details_msg))
        } else {

            if (discountApplicable > 0) {

                val bundle = Bundle()

                //populate extra order item
                host.taskItem?.apply {
                    // These values are copied onto taskItem before it is parcelled, so the payment
                    // screen gets the current totals and order details.
                    amountAfterDisc = host.amountAfterDisc
                    actualAmount = host.actualAmount
                    orderDetails = host.buildOrderDetails()
                }

                bundle.putParcelable("EXTRA_ORDER", host.taskItem)
                bundle.putInt("From", 110)

                host.launchActivity(
                    PaymentMethodActivity::class.java,
                    bundle, null, 0, 1017, false
                )

            } else {
                host.showToast("Net payable amount is 0.00 Rupees. Payment is not allowed.")
            }
        }
    }





    //select slot
    private fun selectSlot() {
        // The current order address is copied field by field into the slot-request Address type,
        // because the slot screen expects that type.
        host as PickUpDetailsActivity
        if (host.canModifyDetails) {

            val bundle = Bundle()
            bundle.putString("extraOrderId", host.orderId)
            bundle.putString("extraOrderTypesData", host.city)

            val country = host.taskItem?.orderAddress?.country
            val pincode = host.taskItem?.orderAddress?.pincode
            val society = host.taskItem?.orderAddress?.society
            val address = host.taskItem?.orderAddress?.address
            val city = host.taskItem?.orderAddress?.city
            val street = host.taskItem?.orderAddress?.street
            val latitude = host.taskItem?.orderAddress?.latitude
            val hNo = host.taskItem?.orderAddress?.hNo
            val locality = host.taskItem?.orderAddress?.locality
            val state = host.taskItem?.orderAddress?.state
            val longitude = host.taskItem?.orderAddress?.longitude
            bundle.putParcelable(
                "extraOrderAddress",
                com.peldevex.phlebo.network.request.slot.available.Address(
                    country,
                    pincode,
                    society,
                    address,
                    city,
                    street,
                    latitude,
                    hNo,
                    locality,
                    state,
                    longitude
                )
            )

            host.launchActivity(
                SelectSlotActivity::class.java,
                bundle,
                null,
                0,
                1016,
                false
            )

        } else {
            // Slot changes need canModifyDetails to be true, the reverse of the payment rule.
            host.showToast(host.resources.getString(R.string.enable_modify_details_msg))
        }
    }

    //payment details layout
    private fun navigationLayout(v: View) {
        // Each tap flips the view's selected state. The arrow turns to 0 degrees when selected and
        // to 180 when not, and PaymentLayoutVisibilityListener gets the host and the view for the
        // 400 ms animation.
        host as PickUpDetailsActivity
        //animate visibility
        v.isSelected = !v.isSelected
        host.findViewById<ImageButton>(R.id.ivMyBookingsPaymentDetailsArrow).animate().rotation(if (v.isSelected) 0.0f else 180.0f)
            .setDuration(400).setListener(PaymentLayoutVisibilityListener(host, v)).start()
    }

    //edit tests
    private fun backButton() {

        host as PickUpDetailsActivity

        // The cast needs testItems to be a java.util.ArrayList at runtime; otherwise it throws
        // ClassCastException. This is because putParcelableArrayList takes an ArrayList.
        val selectedTestList = (host.testAdapter.testItems) as ArrayList<TestInfoItem>

        val bundle = Bundle()
        bundle.apply {
            putParcelable("patientDetails", host.patientItem)
            putParcelableArrayList("selectedTestList", selectedTestList)
            putInt("From", 11)
            // patientType falls back to 0 when taskItem is null.
            putInt("patientid", host.taskItem?.patientType ?: 0)
            putParcelable("extraCovidParam", host.taskItem?.covidSymptom)
        }

        host.launchActivity(
            TestSelectionActivity::class.java,
            bundle, null, 0, 13, false
        )
    }

    //patient details layout
    private fun paymentDetailsLayout(v: View) {
        // Same toggle-and-rotate pattern as navigationLayout, but on the patient-details arrow
        // with PaymentDetailsAnimationListener.
        host as PickUpDetailsActivity
        //animate visibility
        v.isSelected = !v.isSelected
        host.findViewById<ImageButton>(R.id.pickUpPatientDetailsIv).animate().rotation(if (v.isSelected) 0.0f else 180.0f)
            .setDuration(400).setListener(
                PaymentDetailsAnimationListener(
                    host,
                    v
                )
            ).start()
    }

    //edit visiting charge

    private fun editVisitingCharge() {
        host as PickUpDetailsActivity
        //open alert dialog to accept visiting charge
        if (host.canModifyDetails) {

            val dialogView = LayoutInflater.from(host).inflate(R.layout.layout_et_visiting_charge, null)
            val etVisitingCharge: EditText = dialogView.findViewById(R.id.etVisitingCharge)

            // The field is pre-filled with the whole-number part of the charge, so 150.75 shows
            // "150". The cursor goes to the end at position 3.
            val homeCollectionCharges = host.homeCollectionCharges.toInt().toString()
            etVisitingCharge.setText(homeCollectionCharges)
            etVisitingCharge.setSelection(homeCollectionCharges.length)
            etVisitingCharge.addTextChangedListener(VisitingChargeWatcher(host, etVisitingCharge))

            val builder = AlertDialog.Builder(host)
            builder.setTitle("Enter Visiting Charge")
            builder.setCancelable(false)
            builder.setView(dialogView)
            // The OK listener passed here is a placeholder, and the real handler is set after
            // show().
            builder.setPositiveButton("OK", NoOpDialogListener())
            builder.setNegativeButton("Cancel", DialogCancelListener())

            val dialog = builder.create()
            dialog.show()

            // getButton is read only after show() because the dialog's buttons exist only once it
            // is shown. Setting the button's own OnClickListener replaces AlertDialog's automatic
            // dismiss, so VisitChargeDialogListener gets the dialog and decides when it closes.
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setOnClickListener(VisitChargeDialogListener(host, etVisitingCharge, dialog))

        } else {
            host.showToast(host.resources.getString(R.string.enable_modify_details_msg))
        }
    }

    //remove front attachment
    private fun removeFrontAttachment() {
        host as PickUpDetailsActivity
        // The preview is reset to the attachment placeholder and the delete icon is hidden.
        host.findViewById<ImageView>(R.id.ivPickUpDetailsFrontAttachment).setImageBitmap(null)
        host.findViewById<ImageView>(R.id.ivPickUpDetailsDeleteFront).visibility = View.GONE
        host.findViewById<ImageView>(R.id.ivPickUpDetailsFrontAttachment).setImageResource(R.drawable.ic_attachment)

        val position = host.documentItems.indexOfFirst { d -> d.imageType == 118 }
        if (!host.documents.isNullOrEmpty())
            // Clearing displaying makes the next front tap open the chooser again instead of the
            // viewer.
            host.documents?.get(0)?.displaying = false

        if (position != -1)
            // Only the first item with imageType 118 is removed, and nothing is removed when none
            // exists.
            host.documentItems.removeAt(position)
    }

    //remove back attachment
    private fun removeBackAttachment() {
        host as PickUpDetailsActivity
        host.findViewById<ImageView>(R.id.ivPickUpDetailsBackAttachment).setImageBitmap(null)
        host.findViewById<ImageView>(R.id.ivPickUpDetailsDeleteBack).visibility = View.GONE
        host.findViewById<ImageView>(R.id.ivPickUpDetailsBackAttachment).setImageResource(R.drawable.ic_attachment)
        // The size check guards get(1) when only one document exists.
        if (!host.documents.isNullOrEmpty() && (host.documents?.size ?: 0) > 1)
            host.documents?.get(1)?.displaying = false

        val position = host.documentItems.indexOfFirst { d -> d.imageType == 119 }
        if (position != -1)
            host.documentItems.removeAt(position)
    }

    //submit documents
    private fun submitDocuments() {
        host as PickUpDetailsActivity

        // The upload path is built from the patient id, not the order id.
        val orderId = "patient/${host.patientItem?.id}"
        // The upload runs only when at least one item has a non-empty fileTitle; otherwise the
        // user is asked to attach documents.
        val anyDocumentSelected = host.documentItems.any { t -> t.fileTitle.isNotEmpty() }
        if (anyDocumentSelected) {
            host.onReady()
            // The parts array has one slot per document item. Items that lack a file or a title
            // leave a null slot, so positions still match documentItems.
            val requestDocuments = arrayOfNulls<MultipartBody.Part?>(host.documentItems.size)
            var counter = 0
            for (fileItem in host.documentItems) {
                var file: RequestBody? = null
                if (fileItem.file != null) {
                    file = fileItem.file!!.asRequestBody("image/*".toMediaType())
                }
                val b = file != null && fileItem.fileTitle != null && fileItem.fileTitle.isNotEmpty()
                val multipartBody = if (b) {
                    MultipartBody.Part.createFormData("file", fileItem.fileTitle, file!!)
                } else null
                requestDocuments[counter++] = multipartBody
            }
            (host.presenter as PhleboPresenter).uploadTestDocument(orderId, requestDocuments, 1021)

        } else {
            host.showMessage(host.getString(R.string.attach_documents_msg))
        }
    }
}
