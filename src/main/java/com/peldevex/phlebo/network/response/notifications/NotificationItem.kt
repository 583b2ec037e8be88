package com.peldevex.phlebo.network.response.notifications

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A notification as the server sends it and as NotificationDao stores it (body's message in its own column).
 */
@Entity
data class NotificationItem(
    @Embedded @SerializedName("body") var body: Body? = null,
    @PrimaryKey @SerializedName("_id") var id: String? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("sender_id") var senderId: String? = null,
    @SerializedName("sender_name") var senderName: String? = null,
    @SerializedName("sender_pic") var senderPic: String? = null,
    @SerializedName("module_type") var moduleType: String? = null,
    @SerializedName("module_id") var moduleId: String? = null,
    @SerializedName("source") var source: Int? = null,
    @SerializedName("is_read") var isRead: Int? = null,
    @SerializedName("created_date_time") var createdDateTime: String? = null,
    @SerializedName("created_by") var createdBy: String? = null,
    @SerializedName("modified_date_time") var modifiedDateTime: String? = null,
    @SerializedName("modified_by") var modifiedBy: String? = null
)
