// Stand-in for KProgressHUD (com.kaopiz.kprogresshud), not served by any registry here; a small local replacement:
// a dialog holding a spinning ProgressBar.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

class KProgressHUD private constructor(private val context: Context) {
    enum class Style { SPIN_INDETERMINATE }

    private var cancellable = true
    private var dim = 0f
    private var dialog: Dialog? = null

    companion object {
        @JvmStatic
        fun create(context: Context) = KProgressHUD(context)
    }

    fun setStyle(style: Style) = this // only the spinner exists

    fun setCancellable(cancellable: Boolean) = apply { this.cancellable = cancellable }

    fun setAnimationSpeed(scale: Int) = this // the platform spinner keeps its own speed

    fun setDimAmount(dimAmount: Float) = apply { dim = dimAmount }

    fun show(): KProgressHUD {
        val d = dialog ?: Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(dim)
            setCancelable(cancellable)
        }
        dialog = d
        d.show()
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
