/*
 * Shows the home screen: a greeting that reflects any saved session, a pager of image slides
 * fetched from the server, and links to the blog, stores, help and web area. Views are bound once
 * in onCreate. onResume rereads the "TlcblPrefs" preferences each time the screen returns, so a
 * login or logout done elsewhere shows up. It also starts a new slide request whose callback
 * builds the pager adapter. The latest request is kept in getLinks so that onDestroy can cancel
 * it.
 */
package es.evtevan.app.corporativa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.kevinsawicki.wishlist.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener{
    private static final int NUM_PAGES = 0;

    @BindView(R.id.drawer_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.pager) ViewPager mPager;
    @BindView(R.id.tv_intro_title) TextView mTitle;
    @BindView(R.id.tv_intro_subtitle) TextView mSubtitle;
    @BindView(R.id.tv_blog) TextView mBlog;
    @BindView(R.id.tv_tiendas) TextView mTienda;
    @BindView(R.id.tv_ayuda) TextView mAyuda;
    @BindView(R.id.bt_access) Button mAccessButton;
    /**
     * Filled only in the response callback, with the elements whose type is "image". It stays null
     * until the first response that has a body.
     */
    List<Element> elementsToShow;

    private ScreenSlidePagerAdapter mPagerAdapter;

    /**
     * Replaced on every onResume, so onDestroy cancels only the most recent request.
     */
    Call<RestResponse<List<Element>>> getLinks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is locked before super.onCreate and before the layout is set, and only
        // on configurations whose portrait_only resource is true.
        if (getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        // Must follow setSupportActionBar; before that call, getSupportActionBar has no toolbar to
        // return.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // On API 21 and later this lets the layout draw beneath the status bar.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        TypefaceUtils.setTypeface("fonts/VAGRoundedStd-Bold.otf", mTitle, mBlog, mTienda, mAyuda);
        TypefaceUtils.setTypeface("fonts/VAGRoundedStd-Thin.otf", mSubtitle);
        TypefaceUtils.setTypeface("fonts/VAGRoundedStd-Bold.otf", mAccessButton);
    }

    @Override
    public void onResume(){
        super.onResume();

        final SharedPreferences prefs = getSharedPreferences("TlcblPrefs", MODE_PRIVATE);

        /**
         * Comprobando la sesión
         */
        if (prefs.getString("tc_ac_user_name", null) != null) {

            // Any stored user name counts as a logged-in session; the logout listener below
            // removes that same key.
            mSubtitle.setVisibility(View.VISIBLE);
            // Stored names may contain double quotes and use plus signs for spaces: a stored
            // ana+maria in quotes is shown as ANA MARIA.
            mTitle.setText(prefs.getString("tc_ac_user_name", "").replace("\"", "").replace("+", " ").toUpperCase());
            // The name is split on spaces before plus signs become spaces, so only the first word
            // is kept. For a stored ana+maria lopez, split gives ana+maria, which is shown as ana
            // maria.
            mSubtitle.setText(getString(R.string.no_soy, prefs.getString("tc_ac_user_name", "").split(" ")[0].replace("\"", "").replace("+", " ")));
            // Tapping the subtitle logs out: it resets the greeting, removes the session keys and
            // clears the WebView cookies.
            mSubtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mSubtitle.setVisibility(View.GONE);
                    mSubtitle.setText("");
                    mTitle.setText(R.string.texto_bienvenida);

                    // Removiendo todas las preferencias
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("tc_ac_user_name");
                    editor.remove("tc_ac_user_login");
                    editor.remove("tc_ac_token");
                    editor.remove("tc_ac_user_pass");
                    editor.remove("tc_ac_user_pass_date");
                    editor.remove("ID");
                    editor.remove("PASSWORD");
                    editor.remove("REMEMBER_ME");

                    // commit writes synchronously, so the keys are gone before the cookies are
                    // cleared and before any later read of the preferences.
                    editor.commit();

                    // API 21 added the callback form removeAllCookies and flush. Older releases
                    // use removeAllCookie, followed by a CookieSyncManager sync to persist the
                    // change.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        CookieManager.getInstance().removeAllCookies(null);
                        CookieManager.getInstance().flush();
                    } else {
                        CookieManager.getInstance().removeAllCookie();
                        CookieSyncManager.getInstance().sync();
                    }

                }
            });
        } else {
            mSubtitle.setVisibility(View.GONE);
            mSubtitle.setText("");
            mTitle.setText(R.string.texto_bienvenida);
            // Only this logged-out branch sets the access button's text.
            mAccessButton.setText(R.string.btn_entrar);
        }

        /**
         * Obteniendo los slides de la galería de inicio
         */
        getLinks = new EvtevanAdapter().getAdapter().create(EvtevanService.class).getLinks();
        getLinks.enqueue(new Callback<RestResponse<List<Element>>>() {
            @Override
            public void onResponse(Call<RestResponse<List<Element>>> call, Response<RestResponse<List<Element>>> response) {
                List<Element> elements;
                // With no body, for example on an HTTP error, the pager keeps whatever adapter it
                // already had.
                if (response.body() == null) return;
                elements = response.body().getElements();

                elementsToShow = new ArrayList<>();
                // Elements whose type is not "image" are dropped. Because equals is called on
                // getType, every element needs a non-null type.
                for (Element e : elements){
                    if(e.getType().equals("image")){
                        elementsToShow.add(e);
                    }
                }
                // A new adapter is built on each response, so the slides are refreshed every time
                // the screen resumes.
                mPagerAdapter = new ScreenSlidePagerAdapter(HomeActivity.this.getSupportFragmentManager(), elementsToShow);
                mPager.setAdapter(mPagerAdapter);
            }

            // Failures are ignored; the pager keeps its previous adapter or stays empty.
            @Override
            public void onFailure(Call<RestResponse<List<Element>>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Cancelling the request keeps its callback from touching this activity's views after the
        // activity is destroyed.
        if (!getLinks.isCanceled()){
            getLinks.cancel();
        }
    }

    /**
     * Public so that code holding this activity can move the pager; smoothScroll selects an
     * animated move.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        mPager.setCurrentItem(item, smoothScroll);
    }

    /**
     * Fills one Intent for the clicked id. The blog, stores and help ids open a URL with
     * ACTION_VIEW, and the access button opens WebActivity with the extra NAME set to AREA.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()){

            case R.id.li_blog:
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.blogUrl)));
                break;

            case R.id.li_tiendas:
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.areaUrl) + "/tiendas"));
                break;

            case R.id.li_ayuda:
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.areaUrl) + "/ayuda"));
                break;

            case R.id.bt_access:
                intent.setClass(this, WebActivity.class);
                intent.putExtra("NAME", "AREA");
                break;

        }

        startActivity(intent);
    }

    /**
     * Pages the image elements, three per page.
     */
    private class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
        private List<Element> mElements;

        public ScreenSlidePagerAdapter(FragmentManager fm, List<Element> elements) {
            super(fm);
            mElements = elements;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives its position together with the full element list.
            return SlideFragment.newInstance(position, mElements);
        }

        @Override
        public int getCount() {
            // Three elements per page, rounded up: 7 elements give ceil(7/3.0) = 3 pages, 6 give
            // 2, and an empty list gives 0.
            return (int) Math.ceil((double) mElements.size() / 3);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the options menu, but nothing is inflated into it.
        return true;
    }
}
