package com.peldevex.phlebo.ui.custom

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * A date field typed as dd/MM/yyyy: only digits are typed, the slashes are put in as the day and
 * the month are complete, and the text stops at 10 characters.
 */
class DateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    private var formatting = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(10))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                if (formatting) return
                val digits = s.filter { it.isDigit() }.take(8)
                val formatted = StringBuilder()
                digits.forEachIndexed { i, c ->
                    if (i == 2 || i == 4) formatted.append('/')
                    formatted.append(c)
                }
                // A typed slash right after the day or month is kept as the separator.
                if ((digits.length == 2 || digits.length == 4) && s.endsWith("/")) formatted.append('/')
                if (formatted.toString() != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, formatted)
                    formatting = false
                }
            }
        })
    }
}
