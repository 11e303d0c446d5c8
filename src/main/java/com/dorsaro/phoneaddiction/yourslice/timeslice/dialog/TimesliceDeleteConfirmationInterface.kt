/*
 * Sets the actions the delete confirmation layout can trigger: cancel or confirm.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.dialog

interface TimesliceDeleteConfirmationInterface {
    fun dismissDialog()
    fun delete()
}
