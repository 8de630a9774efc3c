/*
 * Extends the parent binder for FragmentTaskResult. The parent constructor binds the shared views
 * and listeners first, then the extra mistakes_info TextView is bound, and both are cleared again
 * on unbind.
 */
package com.dortaria.engster.view.fragment.result;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dortaria.engster.R;

public class FragmentTaskResult$$ViewBinder<T extends FragmentTaskResult> extends FragmentResult$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends FragmentTaskResult>
            extends FragmentResult$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target,
                                Finder finder,
                                Object source) {
            super(target, finder, source);

            target.mMistakesInfoView =
                    finder.findRequiredViewAsType(source, R.id.mistakes_info, "field 'mMistakesInfoView'", TextView.class);
        }

        @Override
        public void unbind() {
            // The target is read before super.unbind nulls this.target; on a second call the
            // parent throws before this field is touched.
            T target = this.target;

            super.unbind();
            target.mMistakesInfoView = null;
        }
    }
}
