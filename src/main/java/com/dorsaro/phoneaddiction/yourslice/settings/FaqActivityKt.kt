/*
 * Holds the FAQ text as two parallel lists read by FaqAdapter. JvmName fixes the generated Java
 * class name as FaqActivityKt.
 */
@file:JvmName("FaqActivityKt")

package com.dorsaro.phoneaddiction.yourslice.settings

val QUESTIONS = listOf(
        "The app lock is not working as expected, what to do?",
        "Timeslice Notifications not working, what to do?",
        "The app not auto-starting on phone reboot/restart"
        )

/**
 * Entry i answers QUESTIONS[i]. The adapter takes its count from QUESTIONS, so this list needs at
 * least as many items.
 */
val ANSWERS = listOf(
        "To make it work you need to set No Restrictions on Battery Optimization. You can find this settings under Phone settings > App Settings > Yourslice",
        "To make it work you need to set No Restrictions on Battery Optimization. You can find this settings under Phone settings > App Settings > Yourslice",
        "Enable auto-start from settings and set No Restrictions on Battery Optimization. You can find this settings under Phone settings > App Settings > Yourslice"
)
