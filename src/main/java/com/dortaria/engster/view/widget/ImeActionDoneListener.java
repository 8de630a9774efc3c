/*
 * Editor action listener that reacts only to the Done action: it calls onActionDone and reports
 * the action handled, and any other action returns false so default handling goes on.
 */
package com.dortaria.engster.view.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public abstract class ImeActionDoneListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            onActionDone(v);
            return true;
        }
        return false;
    }

    public abstract void onActionDone(TextView v);
}
