/*
 * A single no-argument callback for reacting to an unlock click.
 */
package com.dortaria.engster.view.utils;

public interface OnUnlockClickListener {
    void onUnlockClick();
}
