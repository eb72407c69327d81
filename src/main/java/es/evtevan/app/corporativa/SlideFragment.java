/*
 * Shows one page of a carousel of link tiles, three elements per page, inside HomeActivity's
 * pager. newInstance stores the page index and a copy of the full element list in the arguments.
 * onCreate reads them back and keeps the host activity. onCreateView binds the views through
 * ButterKnife, picks elements position*3 to position*3+2, sets arrow visibility, and fills or
 * clears each tile. Tapping a tile opens its "enlace_Android" link with an ACTION_VIEW intent, and
 * tapping an arrow moves the host pager by one page.
 */
package es.evtevan.app.corporativa;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.kevinsawicki.wishlist.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

public class SlideFragment extends Fragment {

  /**
   * SlideFragment_ViewBinding fills these when onCreateView calls ButterKnife.bind. They are
   * package-private so that class can assign them, and they stay null until then.
   */
  ImageView mArrowRight;
  ImageView mArrowLeft;
  LinearLayout mFirstContent;
  LinearLayout mSecondContent;
  LinearLayout mThirdContent;
  SquareImageView mFirstImage;
  SquareImageView mSecondImage;
  SquareImageView mThirdImage;
  TextView mFirstTitle;
  TextView mSecondTitle;
  TextView mThirdTitle;

  /**
   * Host activity, cast in onCreate; the arrow listeners use its mPager, so this fragment only
   * works inside HomeActivity.
   */
  private HomeActivity mActivity;
  /**
   * Zero-based page index; page n shows elements 3n, 3n+1 and 3n+2.
   */
  private int mPosition;
  /**
   * The whole element list, not just this page's share; each page takes its own three in
   * onCreateView.
   */
  private List<Element> mElements;

  public SlideFragment() {}

  /**
   * The page and its elements go in the arguments, which the fragment manager keeps when it
   * recreates the fragment through the empty constructor, as after a rotation.
   */
  public static Fragment newInstance(int position, List<Element> elements) {
    SlideFragment slideFragment = new SlideFragment();
    Bundle arguments = new Bundle();
    arguments.putInt("position", position);
    // Wrapped in an ArrayList so putSerializable gets a Serializable list whatever List type the
    // caller passed.
    arguments.putSerializable("elements", new ArrayList<>(elements));
    slideFragment.setArguments(arguments);
    return slideFragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A host other than HomeActivity throws ClassCastException here.
    mActivity = (HomeActivity) getActivity();
    mPosition = getArguments().getInt("position");
    // Unchecked cast of the list that newInstance wrote into the arguments.
    mElements = (List<Element>) getArguments().getSerializable("elements");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment machinery attaches the returned view, not this
    // call.
    ViewGroup view = (ViewGroup) inflater.inflate(R.layout.home_slide, container, false);
    ButterKnife.bind(this, view);

    // Set custom typeface
    TypefaceUtils.setTypeface("fonts/VAGRoundedStd-Bold.otf", mFirstTitle, mSecondTitle, mThirdTitle);

    // Get elements data
    int firstIndex = mPosition * 3;
    // A slot past the end of the list is null, and its tile is cleared below; with 7 elements,
    // page 2 gets index 6 and two nulls.
    Element firstElement = firstIndex > mElements.size() - 1 ? null : mElements.get(firstIndex);
    Element secondElement = firstIndex + 1 > mElements.size() - 1 ? null : mElements.get(firstIndex + 1);
    Element thirdElement = firstIndex + 2 > mElements.size() - 1 ? null : mElements.get(firstIndex + 2);

    // Hide left arrow on the first page
    if (mPosition != 0) {
      // Pages after the first show both arrows, unless the last-page check below hides the right
      // one.
      mArrowLeft.setVisibility(View.VISIBLE);
      mArrowRight.setVisibility(View.VISIBLE);
    } else {
      mArrowLeft.setVisibility(View.INVISIBLE);
      mArrowRight.setVisibility(View.VISIBLE);
    }
    // Page change
    mArrowLeft.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Moves the host pager to the previous page index.
        mActivity.mPager.setCurrentItem(mPosition - 1);
      }
    });
    mArrowRight.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Moves the host pager to the next page index.
        mActivity.mPager.setCurrentItem(mPosition + 1);
      }
    });
    // Hide right arrow when it's the last page
    if (mPosition == (mElements.size() - 1) / 3) {
      // Runs after the first-page check and overrides it. The last page is (size - 1) / 3: 7
      // elements give page 2, 6 give page 1.
      mArrowLeft.setVisibility(View.VISIBLE);
      // (size - 1) / 3 truncates toward zero, so an empty list or a list of up to 3 elements makes
      // page 0 the last page too.
      mArrowRight.setVisibility(View.INVISIBLE);
    }

    // Handle first section: set content
    if (firstElement != null) {
      // Set image
      Glide.with(getActivity()).load(Constants.BASE_URL + firstElement.getContent().getValue())
          .into(mFirstImage);
      // Context.getDrawable(int) exists only from API 21, so older devices use
      // Resources.getDrawable(int).
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        mFirstImage.setBackground(getContext().getDrawable(R.drawable.gray_back));
      } else {
        mFirstImage.setBackground(getContext().getResources().getDrawable(R.drawable.gray_back));
      }
      // Set title
      mFirstTitle.setText(firstElement.getElements().get(0).getContent().getValue());
      // Set click listener
      mFirstContent.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Only the first nested element named "enlace_Android" is used; if none matches, the tap
          // does nothing.
          for (Element element : firstElement.getElements()) {
            if (element.getName().equals("enlace_Android")) {
              String value = element.getContent().getValue();
              // A value that contains "http" anywhere is used as a full URL. Anything else is
              // treated as a portal path, so "/web/x" opens Constants.BASE_URL + "/web/x".
              if(value.contains("http")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                // startActivity throws ActivityNotFoundException if no installed app handles the
                // VIEW intent.
                startActivity(intent);
              } else {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(Constants.BASE_URL + value));
                startActivity(intent);
              }
              break;
            }
          }
        }
      });
    } else {
      // Clear image
      Glide.with(getActivity()).load("").into(mFirstImage);
      // Clear title
      mFirstTitle.setText("");
      // Clear click listener
      mFirstContent.setOnClickListener(null);
    }

    // Handle second section: set content
    if (secondElement != null) {
      // Set image
      Glide.with(getActivity()).load(Constants.BASE_URL + secondElement.getContent().getValue())
          .into(mSecondImage);
      // Second tile: same steps as the first, using element firstIndex + 1.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        mSecondImage.setBackground(getContext().getDrawable(R.drawable.gray_back));
      } else {
        mSecondImage.setBackground(getContext().getResources().getDrawable(R.drawable.gray_back));
      }
      // Set title
      mSecondTitle.setText(secondElement.getElements().get(0).getContent().getValue());
      // Set click listener
      mSecondContent.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Same link lookup and "http" test as the first tile.
          for (Element element : secondElement.getElements()) {
            if (element.getName().equals("enlace_Android")) {
              String value = element.getContent().getValue();
              if(value.contains("http")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                startActivity(intent);
              } else {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(Constants.BASE_URL + value));
                startActivity(intent);
              }
              break;
            }
          }
        }
      });
    } else {
      // Clear image
      Glide.with(getActivity()).load("").into(mSecondImage);
      // Clear title
      mSecondTitle.setText("");
      // Clear click listener
      mSecondContent.setOnClickListener(null);
    }

    // Handle third section: set content
    if (thirdElement != null) {
      // Set image
      Glide.with(getActivity()).load(Constants.BASE_URL + thirdElement.getContent().getValue())
          .into(mThirdImage);
      // Third tile, element firstIndex + 2, filled the same way.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        mThirdImage.setBackground(getContext().getDrawable(R.drawable.gray_back));
      } else {
        mThirdImage.setBackground(getContext().getResources().getDrawable(R.drawable.gray_back));
      }
      // Set title
      mThirdTitle.setText(thirdElement.getElements().get(0).getContent().getValue());
      // Set click listener
      mThirdContent.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          for (Element element : thirdElement.getElements()) {
            if (element.getName().equals("enlace_Android")) {
              String value = element.getContent().getValue();
              if(value.contains("http")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                startActivity(intent);
              } else {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(Constants.BASE_URL + value));
                startActivity(intent);
              }
              break;
            }
          }
        }
      });
    } else {
      // Clear image
      Glide.with(getActivity()).load("").into(mThirdImage);
      // Clear title
      mThirdTitle.setText("");
      // Clear click listener
      mThirdContent.setOnClickListener(null);
    }

    return view;
  }
}
