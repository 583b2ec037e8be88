package com.peldevex.phlebo.models

/**
 * Holds an order summary; as a plain class it compares by identity and has no copy().
 */
class OrderHistory(var orderId: String? = null,
                   var orderDate: Long? = null,
                   var customerName: String? = null,
                   var isOrderSucces: Boolean = false)
