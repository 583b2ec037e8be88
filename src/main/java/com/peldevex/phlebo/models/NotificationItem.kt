package com.peldevex.phlebo.models

/**
 * Holds one notification entry: id, name, image URL and description text.
 */
data class NotificationItem(var id : Int,
                            var name : String,
                            var imgUrl : String,
                            var description : String)
