/*
 * Binds the header row's views, click handler and avatar size into a HeaderItem view holder with
 * ButterKnife, and undoes the view and click parts on unbind.
 */
package com.dortaria.engster.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class FragmentMenu$HeaderItem$ViewHolder$$ViewBinder<T extends FragmentMenu.HeaderItem.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Resources come from the finder's context only to read the avatar size dimension below.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        return new InnerUnbinder<>(target, finder, source, res);
    }

    protected static class InnerUnbinder<T extends FragmentMenu.HeaderItem.ViewHolder> implements Unbinder {
        protected T target;

        private View view;

        protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
            this.target = target;

            target.mProfileNameView = finder.findRequiredViewAsType(source, R.id.profile_name_text, "field 'mProfileNameView'", TextView.class);
            target.mProfileImageView = finder.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImageView'", ImageView.class);
            // The clickable view is kept in a field so that unbind can remove its listener.
            view = finder.findRequiredView(source, R.id.profile_content_view, "method 'onClickProfileName'");
            // The debouncing listener ignores clicks that arrive before its posted re-enable has
            // run, so a fast double tap calls onClickProfileName only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickProfileName();
                }
            });

            // Read once at bind time as whole pixels, and used by HeaderItem's bind for both sides
            // of the Picasso resize; unbind leaves this int in place.
            target.mProfileImageSize = res.getDimensionPixelSize(R.dimen.navdrawer_profile_image_size);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mProfileNameView = null;
            target.mProfileImageView = null;
            view.setOnClickListener(null);

            this.view = null;
            this.target = null;
        }
    }
}
