// Stand-in for pin-edittext-field's SquarePinField (com.poovam.pinedittextfield), not served by any registry here;
// a small local replacement: an EditText for a hidden numeric PIN of up to 4 digits.
package com.poovam.pinedittextfield

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SquarePinField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(4))
    }
}
