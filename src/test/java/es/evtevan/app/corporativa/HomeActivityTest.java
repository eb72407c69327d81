/*
 * Exercises HomeActivity under Robolectric, with TestPortal started before each test. It covers
 * the greeting with and without a stored session, logout through the subtitle, and the carousel of
 * image links built from the portal's answer. It also covers the shortcuts to outside URLs and the
 * in-app area. Session data sits in the "TlcblPrefs" shared preferences and in a cookie on the
 * area URL, and the tests seed and inspect both directly. The carousel loads asynchronously, so
 * tests wait for the pager's adapter and then find its pages by the FragmentPagerAdapter tag.
 */
package es.evtevan.app.corporativa;

import static es.evtevan.app.corporativa.TestPortal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void startPortal() throws Exception {
        TestPortal.start();
    }

    @Test
    public void welcomesWithoutSession() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

        assertEquals(home.getString(R.string.texto_bienvenida), home.mTitle.getText().toString());
        assertEquals(View.GONE, home.mSubtitle.getVisibility());
        assertEquals(home.getString(R.string.btn_entrar), home.mAccessButton.getText().toString());
    }

    @Test
    public void showsTheStoredNameAndItsSubtitleLogsOut() {
        String url = RuntimeEnvironment.getApplication().getString(R.string.areaUrl);
        // Seeds a session the way the screen reads it: an ID cookie on the area URL plus the
        // stored user fields.
        CookieManager.getInstance().setCookie(url, "ID=30117");
        prefs().edit().putString("tc_ac_user_name", "\"Marta Gil Sanz\"").putString("tc_ac_user_login", "12345678Z")
                .putString("ID", "30117").putString("PASSWORD", "x").putString("REMEMBER_ME", "true").commit();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

        // The stored name is wrapped in quotes. The title expects it unquoted and upper-cased, and
        // the subtitle uses only its first word.
        assertEquals("MARTA GIL SANZ", home.mTitle.getText().toString());
        assertEquals("No soy Marta", home.mSubtitle.getText().toString());

        // Clicking the subtitle logs out. The greeting comes back, all five stored keys are
        // removed and the area cookie is gone.
        home.mSubtitle.performClick();
        assertEquals(home.getString(R.string.texto_bienvenida), home.mTitle.getText().toString());
        assertEquals(View.GONE, home.mSubtitle.getVisibility());
        for (String key : new String[]{"tc_ac_user_name", "tc_ac_user_login", "ID", "PASSWORD", "REMEMBER_ME"}) {
            assertFalse(key, prefs().contains(key));
        }
        assertNull(CookieManager.getInstance().getCookie(url));
    }

    @Test
    public void carouselShowsImageLinksThreeToAPageAndOpensThem() throws Exception {
        final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // waitFor polls until the links answer has produced an adapter. Idling the looper then
        // lets the pager attach its page fragments.
        waitFor(() -> home.mPager.getAdapter() != null);
        ShadowLooper.idleMainLooper();

        // Six image links and one text element: two full pages.
        assertEquals(2, home.mPager.getAdapter().getCount());
        View first = page(home, 0);
        View second = page(home, 1);
        assertEquals("Fibra empresas", title(first, R.id.tv_title1));
        assertEquals("Tarifas móviles", title(first, R.id.tv_title2));
        assertEquals("Centralita virtual", title(first, R.id.tv_title3));
        assertEquals("Factura electrónica", title(second, R.id.tv_title1));
        assertEquals("WiFi para tu negocio", title(second, R.id.tv_title3));

        // The end arrows are INVISIBLE rather than GONE: the first page hides its left arrow and
        // the last page its right one. Each visible arrow moves the pager by one page.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.iv_arrow_left).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_arrow_right).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_arrow_left).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.iv_arrow_right).getVisibility());
        first.findViewById(R.id.iv_arrow_right).performClick();
        assertEquals(1, home.mPager.getCurrentItem());
        second.findViewById(R.id.iv_arrow_left).performClick();
        assertEquals(0, home.mPager.getCurrentItem());

        // The first group opens its absolute link unchanged, while the second group's relative
        // path is expected with Constants.BASE_URL in front.
        first.findViewById(R.id.li_group1).performClick();
        assertEquals("https://tienda.portal.example/fibra", shadowOf(home).getNextStartedActivity().getDataString());
        first.findViewById(R.id.li_group2).performClick();
        assertEquals(Constants.BASE_URL + "/web/empresas/movil", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void carouselPagesSurviveTheScreenBeingRecreated() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> controller.get().mPager.getAdapter() != null);
        ShadowLooper.idleMainLooper();

        // recreate() destroys and rebuilds the activity. The page fragments that the fragment
        // manager restores must still show their titles.
        controller.recreate();
        HomeActivity home = controller.get();
        View second = page(home, 1);
        assertEquals("Factura electrónica", title(second, R.id.tv_title1));
        // Clicking an arrow on a restored page must not throw; no pager position is asserted
        // afterwards.
        second.findViewById(R.id.iv_arrow_left).performClick();
    }

    @Test
    public void carouselStaysEmptyWhenTheLinksServiceFails() throws Exception {
        // With the portal answering status 500 during setup, the pager gets no adapter and the
        // screen stays open.
        HomeActivity home = TestPortal.answering(500, () -> Robolectric.setupActivity(HomeActivity.class));
        assertNull(home.mPager.getAdapter());
        assertFalse(home.isFinishing());
    }

    @Test
    public void shortcutsOpenTheBrowserAndTheAccessButtonTheArea() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        String area = home.getString(R.string.areaUrl);

        // Blog, stores and help each send ACTION_VIEW to another app. Stores and help are paths
        // under the area URL.
        home.findViewById(R.id.li_blog).performClick();
        assertView(home.getString(R.string.blogUrl), shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.li_tiendas).performClick();
        assertView(area + "/tiendas", shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.li_ayuda).performClick();
        assertView(area + "/ayuda", shadowOf(home).getNextStartedActivity());

        // The access button opens the in-app WebActivity instead, naming the area through the
        // "NAME" extra.
        home.mAccessButton.performClick();
        Intent access = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), access.getComponent().getClassName());
        assertEquals("AREA", access.getStringExtra("NAME"));
    }

    /**
     * Checks that an intent views exactly the given URL: the action must be VIEW and the data
     * string must match.
     */
    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static View page(HomeActivity home, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so a page
        // can be found without going through the adapter.
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        return page.getView();
    }

    private static String title(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static android.content.SharedPreferences prefs() {
        // The same preferences file that the screens use to keep the session.
        return RuntimeEnvironment.getApplication().getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);
    }
}
