/*
 * Wraps Attributes under an "attributes" key, so the serialized body looks like {"attributes":
 * {...}}.
 */
package com.peldevex.phlebo.network.request.patient

import com.google.gson.annotations.SerializedName

data class PatientRegistrationRequest(
    @SerializedName("attributes")
    var attributes: Attributes? = null
)
{
    override fun toString(): String {
        return "PatientRegistrationRequest(" +
                "attributes=$attributes" +
                ")"
    }
}
