/*
 * Robolectric tests of WebActivity, the screen that shows the customer area in a WebView. They
 * drive it through its login request, its WebViewClient callbacks, its download listener, its
 * JavaScript bridge, its permission results and its back controls, then check what it starts,
 * stores and loads. setUp starts the local portal through TestPortal before each test, so login
 * calls made by WebActivity or LoginActivity reach an HTTP server on this machine. Answers that
 * arrive on other threads are awaited with waitFor, which runs the main looper until a condition
 * holds. TestPortal.answering replaces the answer to calls made inside its step.
 */
package es.evtevan.app.corporativa;

import static es.evtevan.app.corporativa.TestPortal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Base URL of the customer area, taken from the app's string resources; the page URLs in the
     * tests are built on it.
     */
    private String area;
    /**
     * The preferences file that the tests seed before building the activity and read afterwards to
     * see what it stored or removed.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built: it sets the evtevan.portal property and makes
        // Retrofit deliver its callbacks on the main looper, which the login calls below rely on.
        TestPortal.start();
        area = RuntimeEnvironment.getApplication().getString(R.string.areaUrl);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void withoutSessionLogsInThenLoadsTheArea() throws Exception {
        // With empty preferences the activity starts LoginActivity for a result straight away,
        // under the REQUEST_LOGIN_CONFIRM code.
        WebActivity web = Robolectric.setupActivity(WebActivity.class);
        ShadowActivity.IntentForResult login = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(WebActivity.REQUEST_LOGIN_CONFIRM, login.requestCode);

        // The login screen is built from the very intent the activity started, so that its result
        // can be handed back as the answer to that request.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        screen.mUser.setText("B12345678");
        screen.mPass.setText("Ferreteria2024");
        screen.mLogin.performClick();
        // The login call is answered on another thread; waitFor keeps running the main looper
        // until LoginActivity finishes with its result.
        waitFor(screen::isFinishing);
        // After this result, the test expects the area's home page to be loaded and an ID cookie
        // from the portal's answer to be set for the area.
        shadowOf(web).receiveResult(login.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        assertEquals(area + "/group/area-clientes", shadowOf(web.mWebView).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(area).contains("ID=30117"));

        // An OK result with the preferences cleared loads nothing: the activity asks for the login
        // screen again instead.
        prefs.edit().clear().commit();
        shadowOf(web).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void storedSessionLogsInAgainAndLoadsTheArea() throws Exception {
        // A stored session with REMEMBER_ME and a saved login and password, whose PASSWORD value
        // the test later expects to be replaced.
        prefs.edit().putString("ID", "30117").putString("PASSWORD", "caducada").putString("REMEMBER_ME", "true")
                .putString("tc_ac_user_login", "B12345678").putString("tc_ac_user_pass", "Ferreteria2024").commit();
        final WebActivity web = Robolectric.setupActivity(WebActivity.class);
        // No login screen is started; the login call happens in the background and the page load
        // follows its answer, hence the wait.
        assertNull(shadowOf(web).getNextStartedActivityForResult());
        waitFor(() -> shadowOf(web.mWebView).getLastLoadedUrl() != null);

        assertEquals(area + "/group/area-clientes", shadowOf(web.mWebView).getLastLoadedUrl());
        assertEquals("30117", prefs.getString("ID", null));
        // The password value from the login answer replaces the stored one, while the ID stays the
        // same.
        assertNotEquals("caducada", prefs.getString("PASSWORD", null));

        // A login call that gets no answer loads the area all the same.
        WebActivity unanswered = TestPortal.answering(0, () -> Robolectric.setupActivity(WebActivity.class));
        // answering returns only after the failed call's callback has run on the main looper, so
        // the loaded URL can be checked at once.
        assertEquals(area + "/group/area-clientes", shadowOf(unanswered.mWebView).getLastLoadedUrl());
    }

    @Test
    public void linksGoToTheirAppsOrStayInThePage() {
        WebActivity web = Robolectric.setupActivity(WebActivity.class);
        WebViewClient client = shadowOf(web.mWebView).getWebViewClient();
        // With no session, setup has already started the login screen; taking that intent off the
        // queue here keeps the later getNextStartedActivity calls on the link intents alone.
        shadowOf(web).getNextStartedActivity();

        // A link outside the area is handed to another app instead of being loaded:
        // shouldOverrideUrlLoading returns true and starts a view intent for the same URL.
        assertTrue(client.shouldOverrideUrlLoading(web.mWebView, "https://blog.evtevan.es/novedades"));
        assertEquals("https://blog.evtevan.es/novedades", shadowOf(web).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web.mWebView, "https://play.google.com/store/apps/details?id=tv.evtevan.tedi"));
        // A Play Store link for an app that is not installed opens the store through a market: URI
        // built from the id parameter; this intent is started from the application context, not
        // the activity.
        assertEquals("market://details?id=tv.evtevan.tedi", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        ComponentName tedi = new ComponentName("tv.evtevan.tedi", "tv.evtevan.tedi.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Once the package manager knows a launcher activity for that package, the same link
        // starts that app instead of the store.
        shadowOf(web.getPackageManager()).addActivityIfNotPresent(tedi);
        shadowOf(web.getPackageManager()).addIntentFilterForActivity(tedi, launcher);
        assertTrue(client.shouldOverrideUrlLoading(web.mWebView, "https://play.google.com/store/apps/details?id=tv.evtevan.tedi"));
        assertEquals(tedi, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());

        assertTrue(client.shouldOverrideUrlLoading(web.mWebView, "https://www.facebook.com/123456"));
        assertEquals("https://www.facebook.com/123456", shadowOf(web).getNextStartedActivity().getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = Constants.Social.FACEBOOK_PKG;
        shadowOf(web.getPackageManager()).installPackage(facebook);
        assertTrue(client.shouldOverrideUrlLoading(web.mWebView, "https://www.facebook.com/123456"));
        assertEquals("fb://page/123456", shadowOf(web).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web.mWebView, "https://www.facebook.com/evtevan"));
        assertEquals("https://www.facebook.com/evtevan", shadowOf(web).getNextStartedActivity().getDataString());

        // Other outside links, and mailto: and tel: URIs, go out unchanged in a view intent.
        for (String url : new String[]{"https://twitter.com/evtevan", "mailto:clientes@portal.example", "tel:900100100"}) {
            assertTrue(client.shouldOverrideUrlLoading(web.mWebView, url));
            assertEquals(url, shadowOf(web).getNextStartedActivity().getDataString());
        }
        // Pages inside the area stay in the WebView: false lets it load them, and no activity is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(web.mWebView, area + "/group/area-clientes/facturas"));
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void logoutAsksAndClearsTheSessionOnlyWhenAccepted() {
        // Seeds a token, a saved login and an area cookie so the test can tell what logout removes
        // and what it keeps.
        prefs.edit().putString("tc_ac_token", "t").putString("tc_ac_user_login", "B12345678").commit();
        CookieManager.getInstance().setCookie(area, "tc_ac_token=t");
        WebActivity web = Robolectric.setupActivity(WebActivity.class);
        WebViewClient client = shadowOf(web.mWebView).getWebViewClient();

        // The logout URL is intercepted and answered with a confirmation dialog instead of being
        // loaded.
        assertTrue(client.shouldOverrideUrlLoading(web.mWebView, area + "/c/portal/logout"));
        // Cancelling leaves the activity open and the token stored.
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(web.isFinishing());
        assertTrue(prefs.contains("tc_ac_token"));

        assertTrue(client.shouldOverrideUrlLoading(web.mWebView, area + "/c/portal/logout"));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("¿Seguro que deseas cerrar sesión?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Accepting finishes the activity and removes the token and the area's cookies, but keeps
        // the saved login.
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        assertTrue(web.isFinishing());
        assertFalse(prefs.contains("tc_ac_token"));
        assertTrue(prefs.contains("tc_ac_user_login"));
        assertNull(CookieManager.getInstance().getCookie(area));
    }

    @Test
    public void pageEventsKeepTheCookiesAndShowOrHideTheToolbar() {
        WebActivity web = Robolectric.setupActivity(WebActivity.class);
        WebViewClient client = shadowOf(web.mWebView).getWebViewClient();
        String page = area + "/group/area-clientes";
        CookieManager cookies = CookieManager.getInstance();
        // Cookies set on the area page. The name cookie is quoted and encodes its spaces as +; the
        // activity is expected to store it with spaces and with its quotes kept.
        for (String cookie : new String[]{"tc_ac_user_name=\"Marta+Gil+Sanz\"", "tc_ac_user_login=12345678Z", "tc_ac_token=abc",
                "ID=30388", "PASSWORD=xyz", "REMEMBER_ME=true"}) {
            cookies.setCookie(page, cookie);
        }

        // A load that starts on the subdomain's /inicio page hides the toolbar, while one on the
        // customer area page shows it again.
        client.onPageStarted(web.mWebView, "https://" + web.getString(R.string.areaSubdomain) + "/inicio", null);
        assertEquals(View.GONE, web.mToolbar.getVisibility());
        client.onPageStarted(web.mWebView, page, null);
        assertEquals(View.VISIBLE, web.mToolbar.getVisibility());

        // onPageFinished copies each of these cookies into the preferences under the same key, and
        // hides the image view.
        client.onPageFinished(web.mWebView, page);
        assertEquals("\"Marta Gil Sanz\"", prefs.getString("tc_ac_user_name", null));
        assertEquals("12345678Z", prefs.getString("tc_ac_user_login", null));
        assertEquals("abc", prefs.getString("tc_ac_token", null));
        assertEquals("30388", prefs.getString("ID", null));
        assertEquals("xyz", prefs.getString("PASSWORD", null));
        assertEquals("true", prefs.getString("REMEMBER_ME", null));
        assertEquals(View.GONE, web.mImageView.getVisibility());
    }

    @Test
    public void savedPasswordFillsOnlyThePortalsOwnForm() {
        // The saved password holds both kinds of quote, to check how it is escaped when it is
        // written into the page's script.
        prefs.edit().putString("tc_ac_user_pass", "Ferre'teria\"2024").putString("tc_ac_user_pass_date", "1718000000").commit();
        WebActivity web = Robolectric.setupActivity(WebActivity.class);
        WebViewClient client = shadowOf(web.mWebView).getWebViewClient();
        final List<String> loaded = new ArrayList<>();
        // A WebView that only records the URLs loaded into it, so the javascript: URLs the client
        // injects can be inspected instead of run.
        WebView page = new WebView(web) {
            @Override
            public void loadUrl(String url) {
                loaded.add(url);
            }
        };

        // A host that carries the portal's partial domain only in its path is not the portal, so
        // no script that sets _58_password may be loaded there.
        client.onPageFinished(page, "https://pagos.example.com/" + web.getString(R.string.portalPartialDomain));
        for (String url : loaded) {
            assertFalse(url, url.contains("_58_password"));
        }
        // On the area page the password is written into the _58_password field as a double-quoted
        // JavaScript string: the double quote is escaped and the single one is not.
        client.onPageFinished(page, area + "/inicio");
        assertTrue(loaded.contains("javascript:(function() { document.getElementById('_58_password').value = \"Ferre'teria\\\"2024\";})()"));
    }

    @Test
    public void downloadsAskForStorageThenGoToTheDownloadManager() {
        WebActivity web = Robolectric.setupActivity(WebActivity.class);
        String file = area + "/documents/factura.pdf";
        // The download's URL carries an area cookie, which the download request must pass on.
        CookieManager.getInstance().setCookie(file, "tc_ac_token=abc");

        // Without storage permission, starting a download makes the activity ask for
        // WRITE_EXTERNAL_STORAGE under its REQUEST_STORAGE code.
        shadowOf(web.mWebView).getDownloadListener().onDownloadStart(file, "Navegador/1.0", "attachment; filename=factura.pdf", "application/pdf", 100);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(WebActivity.REQUEST_STORAGE, shadowOf(web).getLastRequestedPermission().requestCode);

        // When the permission is granted, a toast asks the user to start the download again.
        web.onRequestPermissionsResult(WebActivity.REQUEST_STORAGE, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permisos de almacenamiento activados. Por favor, vuelve a intentarlo", ShadowToast.getTextOfLatestToast());
        // A denial is answered by one of two dialogs, picked by
        // shouldShowRequestPermissionRationale. When it is true, the dialog explains why storage
        // is needed. When it is false, which Android reports once the user has chosen not to be
        // asked again, the dialog says that access has been disabled.
        shadowOf(web.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        web.onRequestPermissionsResult(WebActivity.REQUEST_STORAGE, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Necesitamos acceder al almacenamiento del dispositivo para poder guardar los documentos", message());
        shadowOf(web.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], false);
        web.onRequestPermissionsResult(WebActivity.REQUEST_STORAGE, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(message().startsWith("Has deshabilitado el acceso a los documentos"));

        // With the permission already granted, the download goes straight to the DownloadManager,
        // with the page's cookie and the browser's user agent as headers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        shadowOf(web.mWebView).getDownloadListener().onDownloadStart(file, "Navegador/1.0", "attachment; filename=factura.pdf", "application/pdf", 100);
        DownloadManager downloads = (DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1);
        assertEquals(file, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getRequestHeaders().contains(Pair.create("cookie", "tc_ac_token=abc")));
        assertTrue(shadowOf(request).getRequestHeaders().contains(Pair.create("User-Agent", "Navegador/1.0")));
    }

    @Test
    public void rememberMeKeepsOrDropsTheSavedPassword() {
        WebActivity web = Robolectric.setupActivity(WebActivity.class);
        // The object that the page's script calls by the name AndroidInterface; processHTML gets
        // the login form's fields as a URL-encoded string.
        WebActivity.JavaScriptInterface bridge = (WebActivity.JavaScriptInterface) shadowOf(web.mWebView).getJavascriptInterface("AndroidInterface");

        // With rememberMe true, the password and the form date are saved.
        bridge.processHTML("_58_formDate=1718000000&_58_login=B12345678&_58_password=Ferreteria2024&_58_rememberMe=true");
        assertEquals("Ferreteria2024", prefs.getString("tc_ac_user_pass", null));
        assertEquals("1718000000", prefs.getString("tc_ac_user_pass_date", null));

        CookieManager.getInstance().setCookie(area, "tc_ac_token=abc");
        // With rememberMe false, the saved password and its date are removed and the area's
        // cookies are cleared, even though this form has no _58_login field.
        bridge.processHTML("_58_formDate=1718000500&_58_password=Ferreteria2024&_58_rememberMe=false");
        assertFalse(prefs.contains("tc_ac_user_pass"));
        assertFalse(prefs.contains("tc_ac_user_pass_date"));
        assertNull(CookieManager.getInstance().getCookie(area));
    }

    @Test
    public void backGoesBackInThePageOrClosesAtTheFirstUrl() {
        // Once a later page is loaded and the WebView can go back, each of the three back controls
        // (the arrow view, the system back and the toolbar's home item) goes back in the WebView
        // instead of closing it.
        WebActivity web = atTheFirstPage();
        web.mWebView.loadUrl(area + "/group/area-clientes/facturas");
        shadowOf(web.mWebView).setCanGoBack(true);
        web.mArrowBack.performClick();
        web.onBackPressed();
        web.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(3, shadowOf(web.mWebView).getGoBackInvocations());
        assertFalse(web.isFinishing());

        // After only the first page has finished, each control closes the activity; a fresh
        // activity is built for each one, so that one finish can't hide another.
        web = atTheFirstPage();
        web.mArrowBack.performClick();
        assertTrue(web.isFinishing());
        web = atTheFirstPage();
        web.onBackPressed();
        assertTrue(web.isFinishing());
        web = atTheFirstPage();
        web.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(web.isFinishing());

        // Before any page has finished (the portal can't be reached), the arrow closes too.
        web = Robolectric.setupActivity(WebActivity.class);
        web.mArrowBack.performClick();
        assertTrue(web.isFinishing());
    }

    /** A WebActivity whose first page has finished loading (the host's WebView has no pages). */
    private WebActivity atTheFirstPage() {
        WebActivity web = Robolectric.setupActivity(WebActivity.class);
        web.mWebView.loadUrl(area + "/group/area-clientes");
        // The finish callback is what records the first page; without it the arrow closes the
        // activity at once, as the last case of the back test shows.
        shadowOf(web.mWebView).getWebViewClient().onPageFinished(web.mWebView, area + "/group/area-clientes");
        return web;
    }

    /**
     * Clicks a dialog button and then runs the main looper, so that the work the click posts, such
     * as finishing or clearing the session, is done before the assertions.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Text of the newest dialog's message view; if no dialog has been shown, getLatestDialog gives
     * null and this throws a NullPointerException.
     */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
