/*
 * Actions a purchase dialog gives its layout: buy, or close.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

interface PurchasePinLockInterface {
    fun purchaseClicked()
    fun dismissDialog()
}
