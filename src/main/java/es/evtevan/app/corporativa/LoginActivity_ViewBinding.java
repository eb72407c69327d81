/*
 * Copies the login layout's title, user and password fields, remember checkbox and label, login
 * button, forgot-password text and back button into a LoginActivity. The views are looked up under
 * the window's decor view or under a root that is passed in. unbind sets each of these fields back
 * to null and may be called only once.
 */
package es.evtevan.app.corporativa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value signals that the bindings are gone.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Throws with the field name when the layout lacks the id or the found view is not of the
    // requested class, so a layout change shows up here.
    target.mIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'mIntroTitle'", TextView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mUser'", EditText.class);
    target.mPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mPass'", EditText.class);
    target.mRememberInfo = Utils.findRequiredViewAsType(source, R.id.tv_remember_info, "field 'mRememberInfo'", TextView.class);
    target.mCheckRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'mCheckRemember'", CheckBox.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'mLogin'", Button.class);
    target.mForgotPass = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pass, "field 'mForgotPass'", TextView.class);
    target.mGoBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'mGoBack'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that any later unbind call throws rather than repeating the
    // work.
    this.target = null;

    target.mIntroTitle = null;
    target.mUser = null;
    target.mPass = null;
    target.mRememberInfo = null;
    target.mCheckRemember = null;
    target.mLogin = null;
    target.mForgotPass = null;
    target.mGoBack = null;
  }
}
