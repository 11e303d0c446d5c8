/*
 * Actions for turning the parental lock off or navigating to change the PIN.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

interface ParentalControlOptionsInterface {

    fun turnOffLock()

    fun navChangePin()
}
