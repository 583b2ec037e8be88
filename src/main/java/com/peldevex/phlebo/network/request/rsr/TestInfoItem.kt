/*
 * Holds one test entry that Gson reads from or writes to JSON, with each property bound to the
 * snake_case key in its SerializedName annotation. Every property is nullable and defaults to
 * null, so a key missing from the JSON leaves its property null. Nested documents, parameters and
 * maternal details use their own mapped types.
 */
package com.peldevex.phlebo.network.request.rsr

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.request.order.updateorder.MaternalTestDetails
import com.peldevex.phlebo.network.response.task.Document
import com.peldevex.phlebo.network.response.tests.ParametersItem

/**
 * The yes/no fields use mixed types. The keys is_supplementary_test and fixed_price map to Int,
 * but is_test, is_radiology and is_tb_test map to Boolean. The amounts and the LMP date are
 * strings, so any arithmetic needs parsing first.
 */
data class TestInfoItem(
        @SerializedName("supplementary_parent_test")
        var supplementaryParentTest: List<String>? = null,
        @SerializedName("supplementary_test_count")
        var supplementaryTestCount: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("price_type")
        var priceType: String? = null,
        @SerializedName("net_amount")
        var netAmount: String? = null,
        @SerializedName("test_code")
        var testCode: String? = null,
        @SerializedName("is_test")
        var isTest: Boolean? = null,
        @SerializedName("is_radiology")
        var isRadiology: Boolean? = null,
        @SerializedName("unit_price")
        var unitPrice: String? = null,
        @SerializedName("sequence_no")
        var sequenceNo: Int? = null,
        @SerializedName("documents")
        var documents: List<Document?>? = null,
        @SerializedName("parameters")
        var parameters: List<ParametersItem?>? = null,
        @SerializedName("maternal_test_details")
        var maternalTestDetails: MaternalTestDetails? = null,
        @SerializedName("lmp_date")
        var lmpDate: String? = null,
        @SerializedName("is_supplementary_test")
        var isSuppTest: Int? = null,
        @SerializedName("is_tb_test")
        var isTbTest: Boolean? = null,
        @SerializedName("fixed_price")
        var isFixedPrice: Int? = null,
)
