/*
 * Actions of the PIN entry screen: submit a PIN, or recover a forgotten one.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

interface EnterPinInterface {

    fun onPinEntered()

    fun onForgotPinClicked()
}
