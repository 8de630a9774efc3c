/*
 * Binds AlreadyKnowBar's text field to the required TextView with id text, and clears it again on
 * unbind.
 */
package com.dortaria.engster.view.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class AlreadyKnowBar$$ViewBinder<T extends AlreadyKnowBar> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AlreadyKnowBar> implements Unbinder {
        protected T target;

        /**
         * Finder resolves the view from source and fails when it is absent or not a TextView.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mAlreadyKnowText = finder.findRequiredViewAsType(source, R.id.text, "field 'mAlreadyKnowText'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A second unbind throws, since target is nulled after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mAlreadyKnowText = null;

            this.target = null;
        }
    }
}
