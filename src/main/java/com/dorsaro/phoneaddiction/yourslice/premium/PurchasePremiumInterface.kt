/*
 * Callbacks a premium layout binds its buttons to: close, or open purchase.
 */
package com.dorsaro.phoneaddiction.yourslice.premium

interface PurchasePremiumInterface {
    fun dismissDialog()
    fun navPurchaseScreen()
}
