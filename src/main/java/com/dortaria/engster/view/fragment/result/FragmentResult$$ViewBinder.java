/*
 * Butter Knife binder for FragmentResult's layout. bind builds an InnerUnbinder whose constructor
 * looks up each required id in source, assigns the views to the fragment's fields and attaches
 * debounced click listeners that forward to the fragment's three click handlers. The unbinder
 * keeps the target and the three clickable views so that unbind can null the fields and detach the
 * listeners. It is protected and static so that FragmentTaskResult's binder can extend it. A
 * required lookup fails if its id is absent, so the inflated layout must contain every id listed
 * here.
 */
package com.dortaria.engster.view.fragment.result;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class FragmentResult$$ViewBinder<T extends FragmentResult> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends FragmentResult>
            implements Unbinder {

        /**
         * Protected so a subclass unbind can read the target before this class clears it; null
         * after unbind marks the unbinder as spent.
         */
        protected T target;

        /**
         * These views are kept only so that unbind can remove their click listeners.
         */
        private View continueAddCardsButtonView;
        private View nextTaskView;
        private View layoutPointsView;

        protected InnerUnbinder(final T target,
                                Finder finder,
                                Object source) {
            this.target = target;

            target.mTitleView =
                    finder.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
            target.mPercentView =
                    finder.findRequiredViewAsType(source, R.id.percent_view, "field 'mPercentView'", TextView.class);
            target.mPercentLabel =
                    finder.findRequiredViewAsType(source, R.id.percent_label, "field 'mPercentLabel'", TextView.class);
            target.mPointsCount =
                    finder.findRequiredViewAsType(source, R.id.points_count, "field 'mPointsCount'", TextView.class);
            target.mPointsLabel =
                    finder.findRequiredViewAsType(source, R.id.points_label, "field 'mPointsLabel'", TextView.class);
            target.mBetterThenLayout =
                    finder.findRequiredView(source, R.id.better_then_others_layout, "field 'mBetterThenLayout'");
            target.mBetterThenView =
                    finder.findRequiredViewAsType(source, R.id.better_then_view, "field 'mBetterThenView'", TextView.class);
            target.mBetterThenProgress =
                    finder.findRequiredViewAsType(source, R.id.better_then_progress_bar, "field 'mBetterThenProgress'", ProgressBar.class);
            target.mCreateBlockTextView =
                    finder.findRequiredViewAsType(source, R.id.create_block_text, "field 'mCreateBlockTextView'", TextView.class);
            // One lookup serves both the field and the click handler, so the error text names both
            // in case the view is missing.
            View view =
                    finder.findRequiredView(source, R.id.continue_add_cards_btn, "field 'mContinueAddCardsButton' and method 'onContinueAddCardsClock'");
            // castView checks that the found view is a TextView and reports the field name if it
            // is not.
            target.mContinueAddCardsButton = (TextView) finder.castView(view, R.id.continue_add_cards_btn, "field 'mContinueAddCardsButton'");
            continueAddCardsButtonView = view;
            // Debounced listeners drop rapid repeat clicks, so a double tap starts only one
            // activity.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onContinueAddCardsClock(p0);
                }
            });
            // next_task_btn and layout_points_view have no field on the fragment; only their
            // listeners are bound.
            view =
                    finder.findRequiredView(source, R.id.next_task_btn, "method 'onNextTaskClick'");
            nextTaskView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onNextTaskClick(p0);
                }
            });
            view =
                    finder.findRequiredView(source, R.id.layout_points_view, "method 'onPointsClick'");
            layoutPointsView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onPointsClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // The target is copied to a local because this.target is cleared at the end.
            T target = this.target;
            // A second unbind call throws instead of silently doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mTitleView = null;
            target.mPercentView = null;
            target.mPercentLabel = null;
            target.mPointsCount = null;
            target.mPointsLabel = null;
            target.mBetterThenLayout = null;
            target.mBetterThenView = null;
            target.mBetterThenProgress = null;
            target.mCreateBlockTextView = null;
            target.mContinueAddCardsButton = null;
            // Removing the listeners stops the views from holding the anonymous listeners, which
            // keep a reference to the target.
            continueAddCardsButtonView.setOnClickListener(null);
            continueAddCardsButtonView = null;
            nextTaskView.setOnClickListener(null);
            nextTaskView = null;
            layoutPointsView.setOnClickListener(null);
            layoutPointsView = null;
            this.target = null;
        }
    }
}
