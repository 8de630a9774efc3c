/*
 * Declares one step callback, onNext, whose boolean result callers interpret.
 */
package com.dortaria.engster.view.fragment;

public interface ITutorialFragment {
    boolean onNext();
}
