/*
 * Actions the PIN intro dialog gives its layout: acknowledge, or close.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

interface RememberPinInterface {
    fun gotIt()
    fun dismissDialog()
}
