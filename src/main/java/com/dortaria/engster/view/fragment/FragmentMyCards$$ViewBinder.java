package com.dortaria.engster.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

/**
 * Binds the views and click listeners of {@link FragmentMyCards}.
 *
 * @generated
 */
public class FragmentMyCards$$ViewBinder<T extends FragmentMyCards> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FragmentMyCards> implements Unbinder {
    protected T target;

    private View addCardsBtn;

    protected InnerUnbinder(T target, Finder finder,
        final Object source) {
      this.target = target;

      target.mEmptyView = finder.findRequiredView(source, R.id.cards_empty_view, "field 'mEmptyView'");
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      View view;
      view = finder.findRequiredView(source, R.id.add_cards_btn, "method 'onAddCardsClick'");
      addCardsBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onAddCardsClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mEmptyView = null;
      target.mRecyclerView = null;

      addCardsBtn.setOnClickListener(null);
      addCardsBtn = null;

      this.target = null;
    }
  }
}
