// Stand-in for Anko's startActivity<T>(pairs) (org.jetbrains.anko), not served by any registry here; a small local replacement.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * Starts activity T with the pairs as extras. A null value throws here, unlike Anko, which adds it
 * as an extra.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(fillIntent(Intent(this, T::class.java), params))

@PublishedApi
internal fun fillIntent(intent: Intent, params: Array<out Pair<String, Any?>>): Intent {
    for ((k, v) in params) when (v) {
        is Int -> intent.putExtra(k, v)
        is Long -> intent.putExtra(k, v)
        is String -> intent.putExtra(k, v)
        is Boolean -> intent.putExtra(k, v)
        is Float -> intent.putExtra(k, v)
        is Double -> intent.putExtra(k, v)
        is Parcelable -> intent.putExtra(k, v)
        is Serializable -> intent.putExtra(k, v)
        else -> throw IllegalArgumentException("Extra $k of unsupported type")
    }
    return intent
}
