/*
 * Gson model of a corporate account and its customer entries that can also be passed through a
 * Parcel. writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads
 * them in exactly that order, so the two sides must change together. Strings go straight through
 * writeString. The Int, the list and the three Booleans each carry their own presence flag, and
 * list entries are handed to CustomersItem's parcel methods.
 */
package com.peldevex.phlebo.network.response.corporate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CorporateItem(

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("domain")
    val domain: String? = null,

    @field:SerializedName("city")
    val city: String? = null,

    @field:SerializedName("is_active")
    val isActive: String? = null,

    @field:SerializedName("is_for_ecommerce")
    val isForEcommerce: String? = null,

    @field:SerializedName("invoice_account")
    val invoiceAccount: String? = null,

    @field:SerializedName("customers")
    val customers: List<CustomersItem>? = null,

    @field:SerializedName("credit_customer")
    val creditCustomer: Boolean? = null,

    @field:SerializedName("ctl_customer")
    val ctlCustomer: Boolean? = null,

    @field:SerializedName("cghs_customer")
    val cghsCustomer: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading 1/0 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, an id of 7 writes 1 then 7, while a null id writes only 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(domain)
        parcel.writeString(city)
        parcel.writeString(isActive)
        parcel.writeString(isForEcommerce)
        parcel.writeString(invoiceAccount)
        // The list is written as a flag, then the size, then each CustomersItem, so two items give
        // 1, 2, item, item, and a null list gives only 0. An empty list writes 1 then 0 and reads
        // back as an empty list, not as null.
        parcel.writeInt(if(customers != null) 1 else 0)
        customers?.let {
            parcel.writeInt(it.size)
            for(customer in it) {
                customer.writeToParcel(parcel, 0)
            }
        }
        // Each Boolean uses two ints: false writes 1 then 0, true writes 1 then 1, and null writes
        // just 0, so all three states survive the round trip.
        creditCustomer?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?: run {
            parcel.writeInt(0)
        }

        ctlCustomer?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?: run {
            parcel.writeInt(0)
        }

        cghsCustomer?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?: run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CorporateItem> {
        override fun createFromParcel(parcel: Parcel): CorporateItem {
            // The flag is read first, and the value int is read only when the flag is nonzero,
            // which mirrors the writer.
            val id = if(parcel.readInt() != 0) parcel.readInt() else null
            val name = parcel.readString()
            val domain = parcel.readString()
            val city = parcel.readString()
            val isActive = parcel.readString()
            val isForEcommerce = parcel.readString()
            val invoiceAccount = parcel.readString()
            val customers = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                val customerList = ArrayList<CustomersItem>(count)
                repeat(count) {
                    customerList.add(CustomersItem.createFromParcel(parcel))
                }
                customerList
            } else null
            // A flag of 1 followed by 0 gives false rather than null.
            val creditCustomer = if(parcel.readInt() != 0) parcel.readInt() != 0 else null
            val ctlCustomer = if(parcel.readInt() != 0) parcel.readInt() != 0 else null
            val cghsCustomer = if(parcel.readInt() != 0) parcel.readInt() != 0 else null
            return CorporateItem(
                id, name ,domain, city, isActive, isForEcommerce, invoiceAccount, customers, creditCustomer, ctlCustomer, cghsCustomer
            )
        }

        override fun newArray(size: Int): Array<CorporateItem?> {
            return arrayOfNulls(size)
        }
    }
}
