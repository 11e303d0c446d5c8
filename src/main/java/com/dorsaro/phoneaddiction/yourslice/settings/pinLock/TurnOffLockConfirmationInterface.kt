/*
 * Actions the turn-off confirmation gives its layout: confirm, or close.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

interface TurnOffLockConfirmationInterface {
    fun turnOffLock()
    fun dismissDialog()
}
