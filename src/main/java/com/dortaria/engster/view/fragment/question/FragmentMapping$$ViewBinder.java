/*
 * Connects a FragmentMapping to its layout. bind creates an InnerUnbinder, whose constructor finds
 * the required mapping view in the source and stores it on the fragment; unbind later clears that
 * field and drops the fragment reference.
 */
package com.dortaria.engster.view.fragment.question;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.MappingView;

public class FragmentMapping$$ViewBinder<T extends FragmentMapping> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FragmentMapping> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mMappingView = finder.findRequiredViewAsType(source, R.id.mapping_view, "field 'mMappingView'", MappingView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here because the first one nulls target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMappingView = null;

      this.target = null;
    }
  }
}
