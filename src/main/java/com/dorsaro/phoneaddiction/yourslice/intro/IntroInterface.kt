/*
 * Declares the next and previous actions the intro layout calls.
 */
package com.dorsaro.phoneaddiction.yourslice.intro

interface IntroInterface {
    fun next()
    fun prev()
}
