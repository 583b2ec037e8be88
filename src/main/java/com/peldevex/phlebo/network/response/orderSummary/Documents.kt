/*
 * Groups an order's documents into six category lists named by their JSON keys, and parcels them
 * for passing between Android components. writeDocumentList encodes each list and readDocumentList
 * decodes it, in the fixed order doctor, corporate, lplEmployee, seniorCitizen, ctl, others, so
 * both sides must keep that order. Each document is written with its own writeToParcel and rebuilt
 * with Document.CREATOR.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.task.Document

data class Documents(
    @SerializedName("doctor")
    val doctor: List<Document>? = null,
    @SerializedName("corporate")
    val corporate: List<Document>? = null,
    @SerializedName("lpl_employee")
    val lplEmployee: List<Document>? = null,
    @SerializedName("senior_citizen")
    val seniorCitizen: List<Document>? = null,
    @SerializedName("ctl")
    val ctl: List<Document>? = null,
    @SerializedName("others")
    val others: List<Document>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Documents> {
        override fun createFromParcel(parcel: Parcel): Documents {
            return Documents(
                readDocumentList(parcel),
                readDocumentList(parcel),
                readDocumentList(parcel),
                readDocumentList(parcel),
                readDocumentList(parcel),
                readDocumentList(parcel)
            )
        }

        override fun newArray(size: Int): Array<Documents?> {
            return arrayOfNulls(size)
        }

        // A presence flag (0 = null), then the size, then each document.
        private fun readDocumentList(parcel: Parcel): ArrayList<Document>? {
            // A list of two documents arrives as 1, 2, document, document. A null list arrives as
            // a single 0, and an empty list arrives as 1, 0, which yields an empty list rather
            // than null.
            if (parcel.readInt() == 0) {
                return null
            }
            var count = parcel.readInt()
            val list = ArrayList<Document>(count)
            // The loop counts down from the written size, so it reads exactly as many documents as
            // writeDocumentList wrote.
            while (count != 0) {
                list.add(Document.CREATOR.createFromParcel(parcel))
                count--
            }
            return list
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this order would make createFromParcel put lists into the wrong categories.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeDocumentList(parcel, doctor)
        writeDocumentList(parcel, corporate)
        writeDocumentList(parcel, lplEmployee)
        writeDocumentList(parcel, seniorCitizen)
        writeDocumentList(parcel, ctl)
        writeDocumentList(parcel, others)
    }

    private fun writeDocumentList(parcel: Parcel, documents: List<Document>?) {
        if (documents != null) {
            parcel.writeInt(1)
            parcel.writeInt(documents.size)
            val iterator = documents.iterator()
            while (iterator.hasNext()) {
                // Each document gets flags 0 instead of the caller's flags.
                iterator.next().writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
