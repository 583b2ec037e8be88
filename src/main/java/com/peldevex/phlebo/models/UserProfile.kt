/*
 * Mutable profile record whose fields are all nullable and default to null, with derived display
 * strings for age, rank and rating.
 */
package com.peldevex.phlebo.models

data class UserProfile(
        var name: String? = null,
        var rank: Int? = null,
        var rating: Float? = null,
        var mobileNumber: String? = null,
        var email: String? = null,
        var jobType: String? = null,
        var gender: String? = null,
        var age: Int? = null,
        var location: String? = null,
        var address: String? = null,
        var picUrl: String? = null,
) {
    /**
     * A null age gives "null Years", because toString on a null Int returns "null"; rank2 and
     * rating2 behave alike.
     */
    val age2: String
        get() = age.toString() + " Years"

    val rank2: String
        get() = "$rank RANK"

    val rating2: String
        get() = "$rating Rating"
}
