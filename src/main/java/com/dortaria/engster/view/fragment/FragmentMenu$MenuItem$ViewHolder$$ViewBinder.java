/*
 * Binds the icon, title and subtitle views of a menu row into a MenuItem view holder with
 * ButterKnife, and nulls them on unbind.
 */
package com.dortaria.engster.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class FragmentMenu$MenuItem$ViewHolder$$ViewBinder<T extends FragmentMenu.MenuItem.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends FragmentMenu.MenuItem.ViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup fails with an error naming the field when its id is missing from the
            // inflated row or the view has the wrong type.
            target.mIconView = finder.findRequiredViewAsType(source, R.id.menu_item_icon, "field 'mIconView'", ImageView.class);
            target.mTitleView = finder.findRequiredViewAsType(source, R.id.menu_item_title, "field 'mTitleView'", TextView.class);
            target.mSubtitleView = finder.findRequiredViewAsType(source, R.id.menu_item_subtitle, "field 'mSubtitleView'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                // Clearing twice throws, because the first unbind already set target to null.
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Only the three view fields are cleared; the click listener that bind put on itemView
            // stays.
            target.mIconView = null;
            target.mTitleView = null;
            target.mSubtitleView = null;

            this.target = null;
        }
    }
}
