/*
 * Callback the options layout calls with the chosen notification type.
 */
package com.dorsaro.phoneaddiction.yourslice.settings

interface NotificationOptionInterface {
    fun onOptionSelected(type: Int)
}
