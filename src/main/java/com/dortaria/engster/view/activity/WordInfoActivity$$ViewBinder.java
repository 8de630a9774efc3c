/*
 * Binds the word screen's web view after the parent binder's views, and on unbind clears the
 * parent's views before nulling this one. The lookup is required, so binding fails if the layout
 * lacks R.id.web_view.
 */
package com.dortaria.engster.view.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dortaria.engster.R;

public class WordInfoActivity$$ViewBinder<T extends WordInfoActivity> extends ActionCloseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WordInfoActivity> extends ActionCloseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override public void unbind() {
      // Held in a local before the parent unbinds, so this field can still be cleared afterwards.
      T target = this.target;

      super.unbind();

      target.mWebView = null;
    }
  }
}
