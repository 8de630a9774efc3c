/*
 * ButterKnife binder for ProfileItemSwitchView that runs the ProfileItemView binding first and
 * then binds the switch, which must exist in the layout. Unbinding clears the parent's fields and
 * then mSwitchView.
 */
package com.dortaria.engster.view.widget;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dortaria.engster.R;

public class ProfileItemSwitchView$$ViewBinder<T extends ProfileItemSwitchView> extends ProfileItemView$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProfileItemSwitchView> extends ProfileItemView$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            target.mSwitchView = finder.findRequiredViewAsType(source, R.id.value_switch, "field 'mSwitchView'", SwitchCompat.class);
        }

        @Override
        public void unbind() {
            // Read before super.unbind(), which sets this.target to null.
            T target = this.target;
            super.unbind();
            target.mSwitchView = null;
        }
    }
}
