/*
 * Connects WebActivity's toolbar, web view, loading bar, loading image and back icon to views in
 * its layout, then nulls them on unbind so the activity no longer holds those views.
 */
package es.evtevan.app.corporativa;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.drawer_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_detail, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mImageView'", ImageView.class);
    target.mArrowBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mArrowBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mImageView = null;
    target.mArrowBack = null;
  }
}
