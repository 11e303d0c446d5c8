// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The registry serves it only from
// 18.4.3 on, which needs firebase-common 20.3 and transport 3.x, while the served messaging 20.1.5 and analytics
// 17.4.0 are built on firebase-common 19.3; no crash server is reachable here either. It logs what it records.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.e("FirebaseCrashlytics", "recorded exception", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
