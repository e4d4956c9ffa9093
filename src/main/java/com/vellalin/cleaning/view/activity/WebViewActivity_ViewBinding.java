/*
 * Binds WebViewActivity's views for Butter Knife. The constructor fills mWebView and tv_title and
 * sends back-icon clicks to target.onClick. unbind nulls those fields and detaches the listener,
 * and it throws if called a second time.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View webBackIconView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.web_tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_back_icon, "method 'onClick'");
    webBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tv_title = null;

    // The listener is removed through the kept reference, since the target's fields are already
    // cleared by this point.
    webBackIconView.setOnClickListener(null);
    webBackIconView = null;
  }
}
