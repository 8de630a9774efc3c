/*
 * Binds the rate-app row's RatingBar into its view holder with ButterKnife and clears the field on
 * unbind.
 */
package com.dortaria.engster.view.fragment;

import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class FragmentMenu$RateAppItem$ViewHolder$$ViewBinder<T extends FragmentMenu.RateAppItem.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends FragmentMenu.RateAppItem.ViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Fails with an error naming mRatingBar if the row has no RatingBar with this id.
            target.mRatingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                // A repeated unbind throws, since target is already null.
                throw new IllegalStateException("Bindings already cleared.");
            }

            // The change listener set in bind stays on the RatingBar; only the field reference is
            // dropped.
            target.mRatingBar = null;

            this.target = null;
        }
    }
}
