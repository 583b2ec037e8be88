/*
 * Holds one postal address plus coordinates as twelve nullable strings and lets Android pass it
 * between components as a Parcelable. The twelve-argument constructor sets every field, and the
 * masked and no-argument constructors route through it after nulling chosen arguments.
 * writeToParcel and AddressCreator.createFromParcel must handle the fields in the same order,
 * because a Parcel is read back by position. equals, hashCode and toString all cover the same
 * twelve fields, so two addresses are equal exactly when each field pair is equal or both null.
 */
package com.peldevex.phlebo.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalityAddress implements Parcelable {

    /**
     * Fields are public and mutable, so an instance used as a map key or set element must not
     * change after insertion, or its hashCode will no longer match its bucket.
     */
    public String country;
    public String pincode;
    public String address;
    public String city;
    public String street;
    /**
     * Latitude and longitude are kept as text; nothing in this class parses or range-checks them.
     */
    public String latitude;
    public String hNo;
    public String locality;
    public String state;
    public String longitude;
    public String landMark;
    public String countryCode;

    public LocalityAddress() {
        // 4095 is 0xFFF, all twelve mask bits set, so every argument is replaced by null and the
        // new address has every field null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
    }

    public LocalityAddress(String country, String pincode, String address, String city, String street, String latitude, String hNo, String locality, String state, String longitude, String landMark, String countryCode) {
        this.country = country;
        this.pincode = pincode;
        this.address = address;
        this.city = city;
        this.street = street;
        this.latitude = latitude;
        this.hNo = hNo;
        this.locality = locality;
        this.state = state;
        this.longitude = longitude;
        this.landMark = landMark;
        this.countryCode = countryCode;
    }

    /**
     * Bit n of mask, counting from 0, matches the n-th parameter in declaration order; for example
     * mask 0x3 nulls country and pincode and keeps the other ten arguments as passed.
     */
    public LocalityAddress(String country, String pincode, String address, String city, String street, String latitude, String hNo, String locality, String state, String longitude, String landMark, String countryCode, int mask) {
        // Each set bit of the mask leaves the matching field at its null default.
        this((mask & 0x1) != 0 ? null : country,
                (mask & 0x2) != 0 ? null : pincode,
                (mask & 0x4) != 0 ? null : address,
                (mask & 0x8) != 0 ? null : city,
                (mask & 0x10) != 0 ? null : street,
                (mask & 0x20) != 0 ? null : latitude,
                (mask & 0x40) != 0 ? null : hNo,
                (mask & 0x80) != 0 ? null : locality,
                (mask & 0x100) != 0 ? null : state,
                (mask & 0x200) != 0 ? null : longitude,
                (mask & 0x400) != 0 ? null : landMark,
                (mask & 0x800) != 0 ? null : countryCode);
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final AddressCreator CREATOR = new AddressCreator(null);

    public static final class AddressCreator implements Parcelable.Creator {
        /**
         * The marker argument is ignored; CREATOR passes null.
         */
        public AddressCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Reads must follow writeToParcel's order exactly, since swapping two lines silently
            // moves one field's text into another; a null that was written reads back as null.
            String country = parcel.readString();
            String pincode = parcel.readString();
            String address = parcel.readString();
            String city = parcel.readString();
            String street = parcel.readString();
            String latitude = parcel.readString();
            String hNo = parcel.readString();
            String locality = parcel.readString();
            String state = parcel.readString();
            String longitude = parcel.readString();
            String landMark = parcel.readString();
            String countryCode = parcel.readString();
            return new LocalityAddress(country, pincode, address, city, street, latitude, hNo, locality, state, longitude, landMark, countryCode);
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of the concrete type so callers can store LocalityAddress instances
            // without a cast.
            return new LocalityAddress[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocalityAddress)) return false;

        LocalityAddress that = (LocalityAddress) other;

        // Intrinsics.areEqual treats two nulls as equal and one null as unequal, and otherwise
        // uses String.equals; the checks stop at the first differing field.
        if (!Intrinsics.areEqual(country, that.country)) return false;
        if (!Intrinsics.areEqual(pincode, that.pincode)) return false;
        if (!Intrinsics.areEqual(address, that.address)) return false;
        if (!Intrinsics.areEqual(city, that.city)) return false;
        if (!Intrinsics.areEqual(street, that.street)) return false;
        if (!Intrinsics.areEqual(latitude, that.latitude)) return false;
        if (!Intrinsics.areEqual(hNo, that.hNo)) return false;
        if (!Intrinsics.areEqual(locality, that.locality)) return false;
        if (!Intrinsics.areEqual(state, that.state)) return false;
        if (!Intrinsics.areEqual(longitude, that.longitude)) return false;
        if (!Intrinsics.areEqual(landMark, that.landMark)) return false;
        return Intrinsics.areEqual(countryCode, that.countryCode);

    }

    @Override
    public int hashCode() {
        // A null field contributes 0 before the running value is multiplied by 31, so an address
        // with all fields null hashes to 0; the same fields as equals are used, so equal addresses
        // get equal hashes.
        int result = country != null ? country.hashCode() : 0;
        result = 31 * result + (pincode != null ? pincode.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (hNo != null ? hNo.hashCode() : 0);
        result = 31 * result + (locality != null ? locality.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (landMark != null ? landMark.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null.
        return new StringBuilder("LocalityAddress(country=").append(country).append(", pincode=").append(pincode).append(", address=").append(address).append(", city=").append(city).append(", street=").append(street).append(", latitude=").append(latitude).append(", hNo=").append(hNo).append(", locality=").append(locality).append(", state=").append(state).append(", longitude=").append(longitude).append(", landMark=").append(landMark).append(", countryCode=").append(countryCode).append(")").toString();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order fixes the layout that createFromParcel reads back.
        dest.writeString(country);
        dest.writeString(pincode);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(street);
        dest.writeString(latitude);
        dest.writeString(hNo);
        dest.writeString(locality);
        dest.writeString(state);
        dest.writeString(longitude);
        dest.writeString(landMark);
        dest.writeString(countryCode);
    }

}
