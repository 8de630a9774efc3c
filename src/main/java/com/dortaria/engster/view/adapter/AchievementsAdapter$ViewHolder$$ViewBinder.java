/*
 * Binds the three achievement views of a list row to the fields of AchievementsAdapter.ViewHolder
 * and returns an Unbinder that clears them again.
 */
package com.dortaria.engster.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

//generated butterknife boilerplate
public class AchievementsAdapter$ViewHolder$$ViewBinder<T extends AchievementsAdapter.ViewHolder>
        implements ViewBinder<T> {

    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AchievementsAdapter.ViewHolder> implements Unbinder {
        protected T target;

        /**
         * Each view is required by id and by type; a missing or mismatched view fails the whole
         * bind, and the quoted field name appears in the error.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mAchieveIcon = (ImageView)finder.findRequiredViewAsType(source, R.id.achieve_icon, "field \'mAchieveIcon\'", ImageView.class);
            target.mAchieveLabel = (TextView)finder.findRequiredViewAsType(source, R.id.achieve_label, "field \'mAchieveLabel\'", TextView.class);
            target.mAchieveTitle = (TextView)finder.findRequiredViewAsType(source, R.id.achieve_title, "field \'mAchieveTitle\'", TextView.class);
        }

        /**
         * Works only once: it nulls the three fields and its own target, so a second call throws
         * IllegalStateException.
         */
        public void unbind() {
            T target = this.target;
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mAchieveIcon = null;
                target.mAchieveLabel = null;
                target.mAchieveTitle = null;
                this.target = null;
            }
        }
    }
}
