/*
 * Wires a HomeActivity's toolbar, intro texts, link labels, access button and pager from the
 * layout into its fields. The views are found under the decor view or under a root that is passed
 * in. unbind later sets the same fields to null, and each binding can do this only once.
 */
package es.evtevan.app.corporativa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null to detect a repeated call.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is of another
    // class, so layout mismatches show up when the activity binds.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.drawer_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_subtitle, "field 'mSubtitle'", TextView.class);
    target.mBlog = Utils.findRequiredViewAsType(source, R.id.tv_blog, "field 'mBlog'", TextView.class);
    target.mTienda = Utils.findRequiredViewAsType(source, R.id.tv_tiendas, "field 'mTienda'", TextView.class);
    target.mAyuda = Utils.findRequiredViewAsType(source, R.id.tv_ayuda, "field 'mAyuda'", TextView.class);
    target.mAccessButton = Utils.findRequiredViewAsType(source, R.id.bt_access, "field 'mAccessButton'", Button.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws instead of clearing the fields twice.
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mBlog = null;
    target.mTienda = null;
    target.mAyuda = null;
    target.mAccessButton = null;
    target.mPager = null;
  }
}
