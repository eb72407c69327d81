/*
 * An image view that lets its parent measure it normally, then sets its width equal to the
 * measured height.
 */
package es.evtevan.app.corporativa;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {

  public SquareImageView(Context context) {
    super(context);
  }

  public SquareImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int height = getMeasuredHeight();
    // For example, a 300×120 result from super becomes 120×120, so the width spec has no effect on
    // the final size.
    setMeasuredDimension(height, height);
  }
}
