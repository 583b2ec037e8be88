/*
 * Coroutine exception handler that answers every uncaught exception by showing the same fixed
 * retry toast on the given RSRActivity, ignoring the exception's details.
 */
package com.peldevex.phlebo.ui.activities

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorHandler(key: CoroutineExceptionHandler.Key, private val activity: RSRActivity) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        activity.showToast("Error occured try again")
    }

}
