/*
 * Minimal view contract: a view only has to supply an Android Context.
 */
package com.dortaria.engster.mvp.common;

import android.content.Context;

public interface MvpView {

    Context getContext();
}
