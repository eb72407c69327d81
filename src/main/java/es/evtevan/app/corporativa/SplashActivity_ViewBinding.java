/*
 * Connects SplashActivity's loading bar and progress text to views in its layout, then nulls them
 * on unbind.
 */
package es.evtevan.app.corporativa;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if pb_loading is missing or is not a ProgressBar.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgress'", ProgressBar.class);
    target.mProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mProgressTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mProgressTitle = null;
  }
}
