/*
 * Wires the views of a ForgotPassActivity's layout into that activity's fields and later clears
 * them. The one-argument constructor searches under the window's decor view, and the other
 * searches under any root it is given. unbind sets every bound field to null and works only once
 * per binding.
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

public class ForgotPassActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Null means the binding is already cleared, which is what
   * the guard in unbind tests.
   */
  private ForgotPassActivity target;

  @UiThread
  public ForgotPassActivity_ViewBinding(ForgotPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassActivity_ViewBinding(ForgotPassActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source has no view with that id or the view is not
    // of the stated class. So a layout that drops or retypes a view fails here.
    target.mIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'mIntroTitle'", TextView.class);
    target.mRememberInfo = Utils.findRequiredViewAsType(source, R.id.tv_remember_info, "field 'mRememberInfo'", TextView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mUser'", EditText.class);
    target.mMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'mMail'", EditText.class);
    target.mCheckRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'mCheckRemember'", CheckBox.class);
    target.mCheckText = Utils.findRequiredViewAsType(source, R.id.tv_check_label, "field 'mCheckText'", TextView.class);
    target.mRemember = Utils.findRequiredViewAsType(source, R.id.bt_remember, "field 'mRemember'", Button.class);
    target.mGoBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'mGoBack'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call throws instead of running again.
    this.target = null;

    target.mIntroTitle = null;
    target.mRememberInfo = null;
    target.mUser = null;
    target.mMail = null;
    target.mCheckRemember = null;
    target.mCheckText = null;
    target.mRemember = null;
    target.mGoBack = null;
  }
}
