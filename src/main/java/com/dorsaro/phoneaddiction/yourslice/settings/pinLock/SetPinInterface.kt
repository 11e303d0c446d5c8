/*
 * Actions the set-PIN screen gives its layout: confirm the entry, or cancel.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

interface SetPinInterface {
    fun done()
    fun cancel()
}
