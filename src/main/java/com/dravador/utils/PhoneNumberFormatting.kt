/*
 * Text watcher that keeps a phone field beginning with the given country code; only
 * afterTextChanged acts.
 */
package com.dravador.utils

import android.text.Editable
import android.text.TextWatcher

class PhoneNumberFormatting(private val phoneCountryCode: String): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    // Keeps the country code prefix in place while the user edits the number
    override fun afterTextChanged(s: Editable) {
        val length = s.length
        // An emptied field gets the whole code back.
        if(s.toString().isEmpty()){
            s.insert(0, phoneCountryCode)
        }else if (length < phoneCountryCode.length && length> 0){
            // With code "+91" and text "+", "91" is inserted at index 1, giving "+91"; that edit
            // fires the watcher again, and the length now equals the code's, so it stops.
            s.insert(length,phoneCountryCode.substring(length))
        }
    }
}
