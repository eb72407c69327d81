/*
 * Fills the activity's view fields by id and clears them again. The one-argument constructor
 * searches the window's decor view, and unbind nulls every field and the stored target.
 * ButterKnife.bind creates this object, so these ids and field names have to match the @BindView
 * declarations.
 */
package es.evtevan.app.corporativa;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForgotMailActivity_ViewBinding implements Unbinder {
  private ForgotMailActivity target;

  /**
   * Must run after setContentView, or the decor view holds none of the required ids.
   */
  public ForgotMailActivity_ViewBinding(ForgotMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotMailActivity_ViewBinding(ForgotMailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is absent or the view has a different type.
    target.mIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'mIntroTitle'", TextView.class);
    target.mRememberInfo = Utils.findRequiredViewAsType(source, R.id.tv_remember_info, "field 'mRememberInfo'", TextView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mUser'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mPhone'", EditText.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.et_cue, "field 'mAccount'", EditText.class);
    target.mMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'mMail'", EditText.class);
    target.mCheckRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'mCheckRemember'", CheckBox.class);
    target.mCheckText = Utils.findRequiredViewAsType(source, R.id.tv_check_label, "field 'mCheckText'", TextView.class);
    target.mRemember = Utils.findRequiredViewAsType(source, R.id.bt_remember, "field 'mRemember'", Button.class);
    target.mGoBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'mGoBack'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ForgotMailActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.mIntroTitle = null;
    target.mRememberInfo = null;
    target.mUser = null;
    target.mPhone = null;
    target.mAccount = null;
    target.mMail = null;
    target.mCheckRemember = null;
    target.mCheckText = null;
    target.mRemember = null;
    target.mGoBack = null;
  }
}
