package com.peldevex.phlebo.models

/**
 * Holds one chat message: sender user id, message text and timestamp.
 */
data class ChatMessage (var userId: Int,
                        var message : String,
                        var timeStamp: Long)
