/*
 * TextWatcher that reformats the whole text through PhoneNumberFormatter after each edit and puts
 * the cursor at the end. mFormatting guards against re-entry, since replacing the Editable fires
 * afterTextChanged again.
 */
package com.dortaria.engster.view.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.dortaria.engster.utils.phone.PhoneNumberFormatter;

public class PhoneNumberFormattingTextWatcher implements TextWatcher {

    private PhoneNumberFormatter mPhoneNumberFormatter;
    private boolean mFormatting = false;

    public PhoneNumberFormattingTextWatcher(String mask, char placeHolder) {
        mPhoneNumberFormatter = new PhoneNumberFormatter(mask, placeHolder);
    }


    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    public void afterTextChanged(Editable s) {
        if (mFormatting) return;

        // Empty text is left alone and never passed to the formatter.
        if (s.length() > 0) {
            String numbers = s.toString();
            String formatted = mPhoneNumberFormatter.format(numbers);
            // Set before replace and cleared after it, so the nested afterTextChanged call caused
            // by replace returns at once.
            mFormatting = true;
            s.replace(0, s.length(), formatted, 0, formatted.length());
            Selection.setSelection(s, formatted.length());
            mFormatting = false;
        }
    }

}
