/*
 * Maps a package to a category number: the platform category plus one on Android O and later,
 * otherwise 9.
 */
package com.dorsaro.phoneaddiction.yourslice.util

import android.content.Context
import android.os.Build

fun getAppCategory(context: Context, packageName: String): Long {
    // Categories are shifted by one; 9 is the fallback category
    var category = try {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            context.packageManager.getApplicationInfo(packageName, 0).category.toLong() + 1
        } else{
            9L
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        9L
    }
    // The platform's undefined category is -1, which becomes 0 after the shift and so also maps to
    // 9.
    if (category == 0L) {
        category = 9L
    }
    return category

}
