/*
 * Groups a patient's documents into six nullable category lists, which Gson names for JSON and
 * which can also pass through an Android Parcel. writeToParcel and the Parcel constructor walk the
 * categories in the same order, corporate to others, through the companion's helpers, so both
 * sides must change together. CREATOR lets Android rebuild an instance.
 */
package com.peldevex.phlebo.network.request.patient.update

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.task.Document

data class Documents(
    @SerializedName("corporate")
    var corporate: List<Document>? = null,
    @SerializedName("ctl")
    var ctl: List<Document>? = null,
    @SerializedName("senior_citizen")
    var seniorCitizen: List<Document>? = null,
    @SerializedName("lpl_employee")
    var lplEmployee: List<Document>? = null,
    @SerializedName("doctor")
    var doctor: List<Document>? = null,
    @SerializedName("others")
    var others: List<Document>? = null


) : Parcelable{
    /**
     * Kotlin evaluates these arguments left to right, so the lists are read in the order
     * writeToParcel wrote them. Reordering either side would hand lists to the wrong category.
     */
    constructor(source: Parcel) : this(
        readDocuments(source),
        readDocuments(source),
        readDocuments(source),
        readDocuments(source),
        readDocuments(source),
        readDocuments(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeDocuments(dest, corporate)
        writeDocuments(dest, ctl)
        writeDocuments(dest, seniorCitizen)
        writeDocuments(dest, lplEmployee)
        writeDocuments(dest, doctor)
        writeDocuments(dest, others)
    }

    class Creator : Parcelable.Creator<Documents> {
        override fun createFromParcel(source: Parcel): Documents = Documents(source)
        override fun newArray(size: Int): Array<Documents?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Documents> = Creator()

        // A null list is written as 0; otherwise as 1, the size and then each document.
        private fun writeDocuments(dest: Parcel, documents: List<Document>?) {
            if (documents != null) {
                dest.writeInt(1)
                dest.writeInt(documents.size)
                for (document in documents) {
                    document.writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }
        }

        /**
         * Mirrors writeDocuments, so a null list stays null after the round trip. An empty list is
         * written as flag 1 and count 0, and reads back as an empty ArrayList.
         */
        private fun readDocuments(source: Parcel): List<Document>? {
            if (source.readInt() == 0) {
                return null
            }
            var count = source.readInt()
            val documents = ArrayList<Document>(count)
            // Document.CREATOR rebuilds each element from the data its writeToParcel wrote with
            // flags 0.
            while (count != 0) {
                documents.add(Document.CREATOR.createFromParcel(source))
                count--
            }
            return documents
        }
    }
}
