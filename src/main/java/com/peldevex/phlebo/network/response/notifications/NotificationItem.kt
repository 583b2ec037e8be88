package com.peldevex.phlebo.network.response.notifications

import com.google.gson.annotations.SerializedName

/**
 * One notification from GET notifications, kept in the NotificationItem table for the paged list.
 * Constructor order is the one NotificationDao_Impl builds rows with.
 */
data class NotificationItem(
	@field:SerializedName("body")
	var body: Body? = null,

	@field:SerializedName("_id")
	var id: String = "",

	@field:SerializedName("user_id")
	var userId: String? = null,

	@field:SerializedName("sender_id")
	var senderId: String? = null,

	@field:SerializedName("sender_name")
	var senderName: String? = null,

	@field:SerializedName("sender_pic")
	var senderPic: String? = null,

	@field:SerializedName("module_type")
	var moduleType: String? = null,

	@field:SerializedName("module_id")
	var moduleId: String? = null,

	@field:SerializedName("source")
	var source: Int? = null,

	@field:SerializedName("is_read")
	var isRead: Int? = null,

	@field:SerializedName("created_date_time")
	var createdDateTime: String? = null,

	@field:SerializedName("created_by")
	var createdBy: String? = null,

	@field:SerializedName("modified_date_time")
	var modifiedDateTime: String? = null,

	@field:SerializedName("modified_by")
	var modifiedBy: String? = null
)
