/*
 * Android UI helpers: a short toast from any Context, and an ActionBar setup that shows the given
 * title with an up button using the app's back-arrow drawable.
 */
package com.dorsaro.phoneaddiction.yourslice.extension

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import com.dorsaro.phoneaddiction.yourslice.R

fun Context.toast(text : String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun ActionBar.setUp(title : String) {
    this.title = title
    this.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
    this.setDisplayShowTitleEnabled(true)
    this.setDisplayHomeAsUpEnabled(true)
}
