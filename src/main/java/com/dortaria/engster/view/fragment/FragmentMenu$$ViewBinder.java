/*
 * Binds the menu's RecyclerView into FragmentMenu with ButterKnife and clears the field again on
 * unbind.
 */
package com.dortaria.engster.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class FragmentMenu$$ViewBinder<T extends FragmentMenu> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends FragmentMenu> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Fails with an error naming mRecyclerView if the layout has no view with this id, or
            // if that view is not a RecyclerView.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws, so each binding can be cleared only
            // once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mRecyclerView = null;

            this.target = null;
        }
    }
}
