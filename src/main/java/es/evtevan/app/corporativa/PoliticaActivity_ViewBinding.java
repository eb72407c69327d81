/*
 * Connects PoliticaActivity's back icon, title and text fields to views in its layout, then clears
 * those fields on unbind.
 */
package es.evtevan.app.corporativa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PoliticaActivity_ViewBinding implements Unbinder {
  private PoliticaActivity target;

  public PoliticaActivity_ViewBinding(PoliticaActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PoliticaActivity_ViewBinding(PoliticaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
    // another type.
    target.mGoBack = Utils.findRequiredViewAsType(source, R.id.iv_go_back, "field 'mGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    PoliticaActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoBack = null;
    target.mTitle = null;
    target.mText = null;
  }
}
