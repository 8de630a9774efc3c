/*
 * Fits a phone number into a mask: each placeholder character takes the next digit, other mask
 * characters are copied, and output stops at the first placeholder with no digit left.
 */
package com.dortaria.engster.utils.phone;

import android.content.Context;

import com.dortaria.engster.R;

public class PhoneNumberFormatter {

    private String mMask;
    private char mChar;

    public PhoneNumberFormatter(Context context) {
        this(context.getString(R.string.phone_mask), context.getString(R.string.phone_char_rep).charAt(0));
    }

    public PhoneNumberFormatter(String mask, char replace) {
        mMask = mask;
        mChar = replace;
    }

    public String format(CharSequence phone){
        // With mask "+# ###" and placeholder '#', input "+1 23" strips to "+123" and formats back
        // to "+1 23".
        phone = phone.toString().replaceAll("[^0-9+]","");
        StringBuilder sb = new StringBuilder();
        int j = 0;
        for (int i = 0; i < mMask.length(); i++){
            char c = mMask.charAt(i);

            // A mask literal equal to the next input character, such as '+', consumes that
            // character instead of repeating it.
            if (j < phone.length() && c == phone.charAt(j)){
                sb.append(c);
            }else if (c == mChar){
                if (j >= phone.length()){
                    break;
                }
                sb.append(phone.charAt(j));
            }
            else if (c == ' ' && (j >= phone.length()) && i != mMask.indexOf(' '))
                continue;
            else {
                // mask literal: does not consume a digit
                sb.append(c);
                continue;
            }

            j++;
        }

        return sb.toString();
    }
}
