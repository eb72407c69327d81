/*
 * Connects SlideFragment's two arrows and its three tiles, each with a layout, an image and a
 * title, to the views in the inflated page, then nulls those fields on unbind.
 */
package es.evtevan.app.corporativa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SlideFragment_ViewBinding implements Unbinder {
  private SlideFragment target;

  /**
   * There is only a view-root constructor, because a fragment has no window to search;
   * SlideFragment.onCreateView passes its inflated page here through ButterKnife.bind(this, view).
   */
  public SlideFragment_ViewBinding(SlideFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from home_slide or the view has another type, so the
    // layout and these ids must change together.
    target.mArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'mArrowLeft'", ImageView.class);
    target.mFirstContent = Utils.findRequiredViewAsType(source, R.id.li_group1, "field 'mFirstContent'", LinearLayout.class);
    target.mFirstImage = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'mFirstImage'", SquareImageView.class);
    target.mFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mFirstTitle'", TextView.class);
    target.mSecondContent = Utils.findRequiredViewAsType(source, R.id.li_group2, "field 'mSecondContent'", LinearLayout.class);
    target.mSecondImage = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'mSecondImage'", SquareImageView.class);
    target.mSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mSecondTitle'", TextView.class);
    target.mThirdContent = Utils.findRequiredViewAsType(source, R.id.li_group3, "field 'mThirdContent'", LinearLayout.class);
    target.mThirdImage = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'mThirdImage'", SquareImageView.class);
    target.mThirdTitle = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mThirdTitle'", TextView.class);
    target.mArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mArrowRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    SlideFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the page views.
    target.mArrowLeft = null;
    target.mFirstContent = null;
    target.mFirstImage = null;
    target.mFirstTitle = null;
    target.mSecondContent = null;
    target.mSecondImage = null;
    target.mSecondTitle = null;
    target.mThirdContent = null;
    target.mThirdImage = null;
    target.mThirdTitle = null;
    target.mArrowRight = null;
  }
}
