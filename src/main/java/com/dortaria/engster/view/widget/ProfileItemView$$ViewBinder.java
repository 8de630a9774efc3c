/*
 * ButterKnife binder for ProfileItemView: the InnerUnbinder constructor fills the view fields from
 * the inflated layout and unbind sets them back to null. Title and icon are required, while the
 * subtitle is optional and can stay null.
 */
package com.dortaria.engster.view.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class ProfileItemView$$ViewBinder<T extends ProfileItemView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProfileItemView> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mTitleView = finder.findRequiredViewAsType(source, R.id.profile_item_title, "field 'mTitleView'", TextView.class);
            // A layout without profile_item_subtitle leaves mSubtitleView null, which is why the
            // subtitle setters check for null.
            target.mSubtitleView = finder.findOptionalViewAsType(source, R.id.profile_item_subtitle, "field 'mSubtitleView'", TextView.class);
            target.mIconView = finder.findRequiredViewAsType(source, R.id.profile_item_icon, "field 'mIconView'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind fails here, since the first one cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTitleView = null;
            target.mSubtitleView = null;
            target.mIconView = null;

            this.target = null;
        }
    }
}
