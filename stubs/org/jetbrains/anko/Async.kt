// Stand-in for Anko's doAsync/uiThread (org.jetbrains.anko), not served by any registry here; a small local replacement.
package org.jetbrains.anko

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/** Daemon threads, so a pending or endless task does not keep the JVM alive. */
object BackgroundExecutor {
    var executor: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } }
}

/** Runs [task] on a background thread; an exception is printed and ends the task. */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.executor.submit(Callable {
        try { context.task() } catch (t: Throwable) { t.printStackTrace() }
    })
}

/** Posts [f] to the main thread, unless the receiver is gone or is a finishing activity. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    Handler(Looper.getMainLooper()).post { if (!(ref is Activity && ref.isFinishing)) f(ref) }
    return true
}
