/*
 * Shows a delete confirmation bottom sheet whose layout sends its actions back through this dialog
 * as the binding handler. delete runs the caller's deleteTimeslice callback and then closes the
 * sheet. dismissDialog only closes the sheet without deleting. The handler is assigned after
 * setContentView here, which is the reverse of the lock settings dialog, but both assign it within
 * onCreate.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogTimesliceDeleteConfirmationBinding

class TimesliceDeleteConfirmationDialog(
    val context: Activity,
    val deleteTimeslice: () -> Unit
) : BottomSheetDialog(context, R.style.SheetDialog), TimesliceDeleteConfirmationInterface {

    private lateinit var binding: DialogTimesliceDeleteConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_timeslice_delete_confirmation,
            null,
            false
        )
        setContentView(binding.root)
        binding.handler = this

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The deletion callback runs before dismiss, so any work it starts begins while the sheet is
     * still up.
     */
    override fun delete() {
        deleteTimeslice()
        dismiss()
    }

    override fun dismissDialog() {
        dismiss()
    }
}
