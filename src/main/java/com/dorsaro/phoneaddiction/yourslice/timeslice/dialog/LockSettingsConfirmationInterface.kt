/*
 * Sets the actions the lock settings confirmation layout can trigger: cancel or confirm.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.dialog

interface LockSettingsConfirmationInterface {
    fun dismissDialog()
    fun checkLockSettings()
}
