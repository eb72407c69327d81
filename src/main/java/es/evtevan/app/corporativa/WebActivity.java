/*
 * Hosts a customer portal inside a WebView and keeps its session across launches by copying
 * selected cookies and form fields into the "TlcblPrefs" SharedPreferences file, then writing them
 * back as cookies. onCreate sets things up in order: a download-complete receiver, a WebViewClient
 * that sends some links to other apps and edits loaded pages with injected scripts, a download
 * listener and the "AndroidInterface" script bridge. It then restores cookies and either refreshes
 * the saved login through Retrofit or starts LoginActivity, whose result comes back through
 * onActivityResult. onPageFinished saves cookies into the preferences, restoreCookies reads them
 * back, and the logout dialog and processHTML remove them. mFirstUrlLoaded, set by the first
 * finished page, marks the point where back navigation leaves the activity instead of going back
 * in the WebView.
 */
package es.evtevan.app.corporativa;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Views filled in by ButterKnife.bind in onCreate, so none of them can be used before that
     * call.
     */
    @BindView(R.id.drawer_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.iv_back)
    ImageView mArrowBack;

    @BindView(R.id.iv_loading)
    ImageView mImageView;

    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;

    @BindView(R.id.wb_detail)
    WebView mWebView;

    /**
     * Request code for LoginActivity; onActivityResult only handles results that carry this code.
     */
    public static final int REQUEST_LOGIN_CONFIRM = 2000;
    /**
     * Request code for the storage permission asked for before a download;
     * onRequestPermissionsResult matches on it.
     */
    public static final int REQUEST_STORAGE = 5;
    private Context mContext;
    /**
     * URL of the first page that finished loading, or null until then; the back arrow, the system
     * back key and the home item compare the current URL with it to decide between finishing and
     * going back.
     */
    private String mFirstUrlLoaded = null;
    static final String ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private static final String LOG_TAG = "NetworkChangeReceiver";
    private boolean mFormSubmitted;
    /**
     * Set on each download started with permission granted; dm is only assigned there, and the
     * completion receiver queries it to read the finished file's location.
     */
    private DownloadManager.Request request;
    private DownloadManager dm;
    private static final String TAG = "EvtevanApp";
    /**
     * Last path segment of the most recent successful download, written by the completion receiver
     * and read by openDownloadedFile.
     */
    private String filename;
    // Registered in onCreate, released in onDestroy.
    private BroadcastReceiver downloadReceiver;

    private final Handler handler = new Handler();

    // opens the downloaded file
    private Runnable openDownloadedFile = new Runnable() {
        @Override
        public void run() {
            // Builds a view intent for the file named in filename and finishes this activity once
            // a viewer starts; if no activity can handle the intent, the exception text is shown
            // as a toast and the activity stays open.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse(filename), "MIME-TYPE");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // Started from the application context, which is why the intent is built with
                // FLAG_ACTIVITY_NEW_TASK set first.
                getApplicationContext().startActivity(intent);
                finish();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    };

    private Call<User> loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        // Kept so that anonymous callbacks such as openDownloadedFile can reach the activity as a
        // Context.
        mContext = this;
        mFormSubmitted = false;

        // Splash image and spinner show from the start; onPageFinished hides them, and
        // onPageStarted shows them again for the portal's start page.
        mImageView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

            //Para la barra de notificaciones
            Window window = getWindow();
            // A translucent status bar lets the layout draw beneath the notification bar on API 21
            // and above.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Listens for DownloadManager completion broadcasts for as long as the activity lives;
        // onDestroy unregisters the same instance, so the field has to keep this reference.
        registerReceiver(downloadReceiver = new BroadcastReceiver() {



        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // The toast appears before the status check, so it shows even for a download that did
            // not succeed.
            Toast.makeText(getApplicationContext(), "Descarga completa!!!.", Toast.LENGTH_LONG).show();
            DownloadManager.Query q = new DownloadManager.Query();
            // Looks up the finished download by its id; the cursor holds at most that one row, and
            // an empty cursor leaves filename unchanged.
            long downloadID = extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
            q.setFilterById(downloadID);
            Cursor c = dm.query(q);

            if(c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if(status == DownloadManager.STATUS_SUCCESSFUL) {


                    String descarga=c.getString(c.getColumnIndex( DownloadManager.COLUMN_LOCAL_URI));
                    int cut= descarga.lastIndexOf('/');
                    filename= descarga.substring(cut+1,descarga.length());
                }
            }
            // Closed on every path, including when no row matched.
            c.close();
        }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


        // Custom webview
        mWebView.setWebViewClient(new WebViewClient() {

                                      @Override
                                      public boolean shouldOverrideUrlLoading(WebView view, String url) {

                                          // Substring checks, so a matching host anywhere in the
                                          // URL (path or query included) sends the link to the
                                          // system browser or app chooser. Returning true stops
                                          // the WebView from loading it itself.
                                          if (url.contains("blog.evtevan") || url.contains("foro.evtevan") || url.contains("movil.evtevan.es") || url.contains("evtevan.es/internet-fijo/internet-maximo")) {

                                              Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                                              startActivity(i);
                                              return true;

                                          }
                                          else if (url.contains("id=es.evtevan.wifisfera")){
                                              // Opens the installed app for the package in the
                                              // link; getLaunchIntentForPackage returns null when
                                              // it is not installed, and the market: store link is
                                              // used instead.
                                              Intent launchIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("es.evtevan.wifisfera");
                                              if (launchIntent == null) {
                                                  launchIntent = new Intent(Intent.ACTION_VIEW, Uri
                                                          .parse("market://details?id=es.evtevan.wifisfera"));
                                              }
                                              // The launch goes through the application context,
                                              // which is not an activity, so the intent needs
                                              // FLAG_ACTIVITY_NEW_TASK.
                                              launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                              getApplicationContext().startActivity(launchIntent);
                                              return true;
                                          }
                                          else if (url.contains("id=tv.evtevan.tedi")){
                                              Intent launchIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("tv.evtevan.tedi");
                                              if (launchIntent == null) {
                                                  launchIntent = new Intent(Intent.ACTION_VIEW, Uri
                                                          .parse("market://details?id=tv.evtevan.tedi"));
                                              }
                                              launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                              getApplicationContext().startActivity(launchIntent);
                                              return true;
                                          }
                                          else if (url.contains("id=es.cinfo.evtevan.epg")) {
                                              Intent launchIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("es.cinfo.evtevan.epg");
                                              if (launchIntent == null) {
                                                  launchIntent = new Intent(Intent.ACTION_VIEW, Uri
                                                          .parse("market://details?id=es.cinfo.evtevan.epg"));
                                              }
                                              launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                              getApplicationContext().startActivity(launchIntent);
                                              return true;
                                          }
                                          else if (url.contains("id=es.evtevan.app.corporativa")) {
                                              Intent launchIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("");
                                              if (launchIntent == null) {
                                                  launchIntent = new Intent(Intent.ACTION_VIEW, Uri
                                                          .parse("market://details?id=es.evtevan.app.corporativa"));
                                              }
                                              launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                              getApplicationContext().startActivity(launchIntent);
                                              return true;
                                          }
                                          else if(url.startsWith("https://www.facebook.com/")) {
                                              String id = url.replace("https://www.facebook.com/", "");
                                              if(id.matches("\\d+") && isPackageInstalled("com.facebook.katana", WebActivity.this)) {
                                                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + id )));
                                                  return true;
                                              } else {
                                                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url )));
                                                  return true;
                                              }
                                          }
                                          else if(url.startsWith("https://twitter.com/") || url.startsWith("mailto:") || url.startsWith("tel:")) {
                                              // These schemes and hosts go to whatever app handles
                                              // ACTION_VIEW for them, such as the dialer for tel:
                                              // and the mail app for mailto:.
                                              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url )));
                                              return true;
                                          }
                                          else if(url.contains("logout")) {
                                              // A URL containing "logout" is never loaded
                                              // directly; it opens a confirmation dialog, and the
                                              // method returns true whatever the user later picks.
                                              String message = "¿Seguro que deseas cerrar sesión?";
                                              AlertDialog.Builder builder;
                                              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                  builder = new AlertDialog.Builder(WebActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
                                              } else {
                                                  builder = new AlertDialog.Builder(WebActivity.this);
                                              }

                                              // Loaded from assets on each logout link; the bold
                                              // face is used for the title and buttons and the
                                              // thin face for the message.
                                              Typeface type = Typeface.createFromAsset(getApplication().getAssets(),"fonts/VAGRoundedStd-Bold.otf");

                                              TextView title = new TextView(WebActivity.this);
                                              // You Can Customise your Title here
                                              title.setText("CERRAR SESIÓN");
                                              title.setTextSize(20);
                                              title.setTextColor(getResources().getColor(R.color.colorPrimary));
                                              title.setTypeface(type);
                                              title.setPadding(50, 10, 0, 0);
                                              builder.setCustomTitle(title);

                                              builder.setMessage(message)
                                                      .setCancelable(false)
                                                      .setPositiveButton("ACEPTAR", new DialogInterface.OnClickListener() {
                                                          public void onClick(final DialogInterface dialog, final int id) {
                                                              // Confirming removes every saved credential and
                                                              // session value, clears all WebView cookies and
                                                              // closes the activity, so the next launch finds no
                                                              // ID/PASSWORD/REMEMBER_ME and goes to LoginActivity.
                                                              SharedPreferences prefs = getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);
                                                              SharedPreferences.Editor editor = prefs.edit();
                                                              editor.remove("tc_ac_token");
                                                              editor.remove("tc_ac_user_pass");
                                                              editor.remove("tc_ac_user_pass_date");
                                                              editor.remove("ID");
                                                              editor.remove("PASSWORD");
                                                              editor.remove("REMEMBER_ME");
                                                              editor.commit();
                                                              // remove all cookies
                                                              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                  CookieManager.getInstance().removeAllCookies(null);
                                                                  CookieManager.getInstance().flush();

                                                              } else {
                                                                  CookieManager.getInstance().removeAllCookie();
                                                                  CookieSyncManager.getInstance().sync();
                                                              }
                                                              finish();
                                                          }
                                                      })
                                                      .setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {
                                                          public void onClick(final DialogInterface dialog, final int id) {
                                                              dialog.cancel();
                                                              // Cancelling stops any load still running in the
                                                              // WebView, leaving the user on the page that held
                                                              // the logout link.
                                                              view.stopLoading();
                                                          }
                                                      });
                                              AlertDialog alert = builder.create();
                                              alert.show();
                                              // On API 21 and above the dialog's title view is
                                              // looked up and given the bold face; below that only
                                              // the custom title set earlier carries it.
                                              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                  TextView textView = alert.findViewById(android.R.id.title);
                                                  textView.setTypeface(type);
                                              }
                                              // button1 and button2 are the platform ids for the
                                              // positive and negative buttons; they can only be
                                              // found after show() has built the dialog's views.
                                              Button button1= alert.findViewById(android.R.id.button1);
                                              Button button2= alert.findViewById(android.R.id.button2);
                                              button1.setTypeface(type);
                                              button2.setTypeface(type);
                                              button1.setTextColor(getResources().getColor(R.color.colorPrimary));
                                              button2.setTextColor(getResources().getColor(R.color.colorPrimary));

                                              TextView msj = alert.findViewById(android.R.id.message);
                                              msj.setTypeface(Typeface.createFromAsset(getApplication().getAssets(), "fonts/VAGRoundedStd-Thin.otf"));
                                              return true;
                                          }
                                          // return false so the url is loaded in the webview
                                          return false;
                                      }

                                      @Override
                                      public void onPageFinished(WebView view, String url) {
                                          // Each page edit runs as a self-invoking script through
                                          // a javascript: URL in the page that just finished; the
                                          // resource strings choose which page element is hidden.
                                          if (url.contains(getResources().getString(R.string.portalPartialDomain))) {
                                              // hide banner
                                              view.loadUrl("javascript:(function() { " +
                                                      "document.getElementById('banner').style.display = 'none'; })()");
                                          } else if (url.contains("clientes.evtevan") || url.contains("ayuda.evtevan") || url.contains("evtevan.es/web/ayuda") || url.contains("ayudapre.evtevan")) {
                                              // hide header
                                              view.loadUrl("javascript:(function() { " +
                                                      "document.getElementById('cabecera-tablet').style.display = 'none'; })()");
                                              // Removes the top padding the page kept for the
                                              // header that was just hidden.
                                              view.loadUrl("javascript:(function() { " +
                                                      "document.getElementById('content').style.paddingTop = '0px'; })()");
                                          } else if (url.contains("wifisfera.evtevan")) {
                                              // hide header
                                              view.loadUrl("javascript:(function() { " +
                                                      "document.getElementById('site-header').style.display = 'none'; })()");
                                          }

                                          // A saved password ("tc_ac_user_pass") decides between
                                          // two paths: without one, only the splash is hidden;
                                          // with one, the password may be filled into the form and
                                          // the WebView is made visible again after onPageStarted
                                          // hid it.
                                          SharedPreferences prefs = getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);

                                          if (prefs.getString("tc_ac_user_pass", null) == null) {
                                              if (mImageView.getVisibility() == View.VISIBLE) {
                                                  mImageView.setVisibility(View.GONE);
                                                  mProgressBar.setVisibility(View.GONE);
                                              }
                                          } else {
                                              // Prepending "." lets both the domain and its
                                              // subdomains match a cookiesDomain value that starts
                                              // with a dot: host "area.example.com" gives
                                              // ".area.example.com" and bare "example.com" gives
                                              // ".example.com", and both end with ".example.com".
                                              // JSONObject.quote turns the password into a quoted,
                                              // escaped literal, so ab"c becomes "ab\"c" inside
                                              // the script.
                                              if (prefs.getString("tc_ac_user_pass_date", null) != null && ("." + Uri.parse(url).getHost()).endsWith(getResources().getString(R.string.cookiesDomain))) {
                                                  // prefill the portal's own form with saved password, quoted as a script string
                                                  view.loadUrl("javascript:(function() { " +
                                                          "document.getElementById('_58_password').value = " + JSONObject.quote(prefs.getString("tc_ac_user_pass", null)) + ";})()");
                                              }
                                              view.setVisibility(View.VISIBLE);
                                              // hide presentation view
                                              if (mImageView.getVisibility() == View.VISIBLE) {
                                                  mImageView.setVisibility(View.GONE);
                                                  mProgressBar.setVisibility(View.GONE);
                                              }
                                          }

                                          // sometimes cookies consent appears
                                          view.loadUrl("javascript:(function() { " +
                                                  "var doc = document.getElementById('cookiesdirective');" +
                                                  "if (doc != null) {" +
                                                  "   doc.style.display = 'none';" +
                                                  "} })()");

                                          // Replaces the listener set in onPageStarted with one
                                          // that returns false, so touches reach the WebView again
                                          // once the page has finished.
                                          mWebView.setOnTouchListener(new View.OnTouchListener() {

                                              @Override
                                              public boolean onTouch(View v, MotionEvent event) {
                                                  return false;

                                              }
                                          });

                                          // getCookie returns every cookie for this URL as one
                                          // "name=value; name=value" string, or null when there
                                          // are none, in which case nothing is saved.
                                          final String cookieString = CookieManager.getInstance().getCookie(url);

                                          if (cookieString != null) {
                                              // Splitting on ";" leaves a leading space on every
                                              // entry after the first, for example "a=1; ID=42"
                                              // gives "a=1" and " ID=42"; the ID, PASSWORD and
                                              // REMEMBER_ME branches compare the name including
                                              // that space, while the tc_ac_ branches only check
                                              // that the entry contains the name.
                                              final String[] cookies = cookieString.split(";");

                                              SharedPreferences prefsCookies = getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);
                                              SharedPreferences.Editor editor = prefsCookies.edit();

                                              for (String cookie : cookies) {
                                                  if (cookie.contains("tc_ac_user_name")) {
                                                      // The stored value is the piece after the last "=":
                                                      // " tc_ac_token=abc" gives "abc", and a value that
                                                      // itself holds "=", such as "x=a=b", keeps only "b".
                                                      // Only the user name is URL-decoded before it is
                                                      // stored.
                                                      editor.putString("tc_ac_user_name", Utils.urlDecode(cookie.split("=")[cookie.split("=").length - 1]));
                                                  }
                                                  else if (cookie.contains("tc_ac_user_login")) {
                                                      editor.putString("tc_ac_user_login", cookie.split("=")[cookie.split("=").length - 1]);
                                                  }
                                                  else if (cookie.contains("tc_ac_token")) {
                                                      editor.putString("tc_ac_token", cookie.split("=")[cookie.split("=").length - 1]);
                                                  }else if (cookie.split("=")[0].equals(" ID")){
                                                      editor.putString("ID", cookie.split("=")[cookie.split("=").length - 1]);
                                                  }else if (cookie.split("=")[0].equals(" PASSWORD")){
                                                      editor.putString("PASSWORD", cookie.split("=")[cookie.split("=").length - 1]);
                                                  }else if (cookie.split("=")[0].equals(" REMEMBER_ME")){
                                                      editor.putString("REMEMBER_ME", cookie.split("=")[cookie.split("=").length - 1]);
                                                  }
                                              }
                                              // One commit writes all values found on this page;
                                              // cookies that are missing leave the earlier stored
                                              // values in place.
                                              editor.commit();
                                          }

                                          // Only the first finished page sets this, so later
                                          // navigation never moves the point where back leaves the
                                          // activity.
                                          if (mFirstUrlLoaded == null) mFirstUrlLoaded = mWebView.getUrl();
                                      }

                                      @Override
                                      public void onPageStarted(WebView view, String url, Bitmap favicon) {

                                          // The toolbar is hidden while the URL contains the area
                                          // subdomain and shown for every other page, set again on
                                          // each page start.
                                          if (url.contains(getResources().getString(R.string.areaSubdomain))) {
                                              mToolbar.setVisibility(View.GONE);
                                          } else {
                                              mToolbar.setVisibility(View.VISIBLE);
                                          }

                                          // The portal's start page ("/inicio?") brings the splash
                                          // and spinner back until onPageFinished hides them.
                                          if (url.contains(getResources().getString(R.string.areaUrl) + "/inicio?")){
                                              mImageView.setVisibility(View.VISIBLE);
                                              mProgressBar.setVisibility(View.VISIBLE);
                                          }

                                          // block touches while the page loads
                                          mWebView.setOnTouchListener(new View.OnTouchListener() {

                                              @Override
                                              public boolean onTouch(View v, MotionEvent event) {
                                                  return true;
                                              }
                                          });

                                          // With a saved password and no page finished yet, the
                                          // WebView stays invisible until onPageFinished has run
                                          // its prefill script and made it visible again.
                                          SharedPreferences prefs = getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);

                                          if (prefs.getString("tc_ac_user_pass", null) != null){
                                              if (mFirstUrlLoaded == null){
                                                  view.setVisibility(View.INVISIBLE);
                                              }
                                          }
                                      }
                                  });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // Lets desktop browser developer tools inspect this app's WebViews on API 19 and
            // above.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Log.d("TAG", "onDownloadStart......................................");

                // Without storage permission the download is not queued; the permission is
                // requested, and the user has to start the download again after granting it, as
                // the toast in onRequestPermissionsResult says.
                if ((ContextCompat.checkSelfPermission(WebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED){



                    ActivityCompat.requestPermissions(WebActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);

                }
                else {



                    request = new DownloadManager.Request(
                            Uri.parse(url));

                    request.setMimeType(mimetype);
                    // DownloadManager fetches the file outside the WebView, so the page's cookies
                    // and user agent are copied into the request headers for the server to see the
                    // same session.
                    String cookies = CookieManager.getInstance().getCookie(url);
                    request.addRequestHeader("cookie", cookies);
                    request.addRequestHeader("User-Agent", userAgent);
                    request.setDescription("Descargando archivo...");
                    // guessFileName uses the Content-Disposition header, then the URL and MIME
                    // type, for example ".../files/report.pdf" with "application/pdf" gives
                    // "report.pdf"; the same name is used for the notification title and the file
                    // in the public Downloads folder.
                    request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(
                            url, contentDisposition, mimetype));
                    // Kept in the field because the completion receiver queries this manager by
                    // download id.
                    dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

                    dm.enqueue(request);


                    Toast.makeText(getApplicationContext(), "Descargando documento...",
                            Toast.LENGTH_LONG).show();
                }
            }
        });


        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call processHTML through the "AndroidInterface" object; this needs
        // JavaScript enabled, as the line above sets.
        mWebView.addJavascriptInterface(new JavaScriptInterface(), "AndroidInterface");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // set correct cookies in device
        restoreCookies();

        SharedPreferences prefs = getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);

        // A stored ID, PASSWORD and REMEMBER_ME mean a remembered session exists; if any of the
        // three is missing, the user goes to LoginActivity instead.
        if ((prefs.getString("ID", null) != null) && (prefs.getString("PASSWORD", null) != null) && (prefs.getString("REMEMBER_ME", null) != null) ){

            // The login call is sent with the saved tc_ac_user_login and tc_ac_user_pass values,
            // not with the ID/PASSWORD cookie values.
            loginUser = new EvtevanAdapter().getAdapter().create(EvtevanService.class).loginUser(prefs.getString("tc_ac_user_login", null), prefs.getString("tc_ac_user_pass", null));

            loginUser.enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    // A body with no exception replaces the stored ID and PASSWORD; these values
                    // only become cookies when restoreCookies runs again, since it has already run
                    // for this launch.
                    User body = response.body();
                    if (body != null && body.getException() == null) {
                        SharedPreferences prefs = getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("ID",body.getId());
                        editor.putString("PASSWORD",body.getPwd());
                        editor.commit();
                    }
                    // The client area loads whether or not the refresh succeeded, and onFailure
                    // does the same after printing the cause.
                    mWebView.loadUrl(getResources().getString(R.string.areaUrl)+ "/group/area-clientes");
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {

                    Throwable cause = t.getCause();
                    System.out.println(cause != null ? cause.toString() : t.toString());
                    mWebView.loadUrl(getResources().getString(R.string.areaUrl)+ "/group/area-clientes");
                }
            });

        }else {

            Intent login = new Intent();

            login.setClass(this, LoginActivity.class);

            startActivityForResult(login, REQUEST_LOGIN_CONFIRM);

        }

    }

    class JavaScriptInterface {


        @JavascriptInterface
        public void processHTML(String data){

            // Expects form data as "key=value&key=value", for example
            // "_58_formDate=123&_58_rememberMe=true&_58_password=abc", which saves password "abc"
            // with date "123". Values are used as given, without URL decoding.
            String[] parts = data.split("&");

            String rememberMe = null;
            String formPassword = null;
            String formDate = null;

            for(String part : parts){

                String[] keyValue = part.split("=");

                // A pair with nothing after "=", such as "_58_password=", splits into one element
                // because trailing empty strings are dropped, so it is skipped and the field stays
                // null. A value containing "=" keeps only the part before its second "=".
                if (keyValue.length > 1){

                    if (keyValue[0].equals("_58_formDate")){
                        formDate = keyValue[1];
                    }

                    if (keyValue[0].equals("_58_rememberMe")){
                        rememberMe = keyValue[1];
                    }

                    if (keyValue[0].equals("_58_password")){
                        formPassword = keyValue[1];
                    }
                }
            }

            // A rememberMe value other than "true" or "false", or no rememberMe at all, changes
            // nothing.
            if (rememberMe != null) {
                if (rememberMe.equals("true")) {
                    // With rememberMe true but no password in the data, nothing is saved; the date
                    // is saved with the password and may be null.
                    if (formPassword != null) {
                        SharedPreferences prefs = getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("tc_ac_user_pass", formPassword);
                        editor.putString("tc_ac_user_pass_date", formDate);
                        editor.commit();
                    }
                } else if (rememberMe.equals("false")) {
                    // Unchecking remember-me removes the saved password and date and clears all
                    // WebView cookies, so onPageFinished stops filling in the password.
                    SharedPreferences prefs = getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("tc_ac_user_pass");
                    editor.remove("tc_ac_user_pass_date");
                    // remove all cookies
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        CookieManager.getInstance().removeAllCookies(null);
                        CookieManager.getInstance().flush();

                    } else {
                        CookieManager.getInstance().removeAllCookie();
                        CookieSyncManager.getInstance().sync();
                    }
                    editor.commit();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result leaves the WebView without a page.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LOGIN_CONFIRM:
                    // LoginActivity is expected to have written the session values into the
                    // preferences; they are copied into the cookie store before the client area
                    // loads.
                    restoreCookies();
                    SharedPreferences prefs = getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);

                    if ((prefs.getString("ID", null) != null) && (prefs.getString("PASSWORD", null) != null) && (prefs.getString("REMEMBER_ME", null) != null)) {

                        mWebView.loadUrl(getResources().getString(R.string.areaUrl)+ "/group/area-clientes");

                    }else {

                        // If the three values are still missing, LoginActivity opens again, so the
                        // user keeps returning to login until those preferences hold values.
                        Intent login = new Intent();
                        login.setClass(this, LoginActivity.class);
                        startActivityForResult(login, REQUEST_LOGIN_CONFIRM);
                    }
                    break;
            }
        }
    }

    /**
     * Writes the saved session values from the preferences back as cookies for areaUrl, each with
     * a domain attribute from cookiesDomain so that subdomains receive them too. Called before the
     * first load and after a successful login.
     */
    private void restoreCookies() {

        SharedPreferences prefs = getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);
        String url= getResources().getString(R.string.areaUrl);
        String domain= getResources().getString(R.string.cookiesDomain);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);


            // The "" default treats a missing key and an empty value alike; all three values have
            // to be present before any of the three cookies is set.
            if ((!prefs.getString("ID","").equals("")) && (!prefs.getString("PASSWORD","").equals("")) && (!prefs.getString("REMEMBER_ME","").equals(""))){
                cookieManager.setCookie(url, "ID=" + prefs.getString("ID","") +"; domain=" + domain + ";");
                cookieManager.setCookie(url, "PASSWORD=" + prefs.getString("PASSWORD","") +"; domain=" + domain + ";");
                cookieManager.setCookie(url, "REMEMBER_ME=" + prefs.getString("REMEMBER_ME","") +"; domain=" + domain + ";");
            }

            if (!TextUtils.isEmpty(prefs.getString("tc_ac_user_login", null))) {

                // Quote marks are stripped before the value is wrapped in exactly one pair,
                // because the value saved from a cookie in onPageFinished may still hold the
                // quotes written here.
                cookieManager.setCookie(url, "tc_ac_user_name=" + "\"" + Utils.urlEncode(prefs.getString("tc_ac_user_name", "").replaceAll("\"","")) + "\"" +"; domain=" + domain + ";");
                cookieManager.setCookie(url, "tc_ac_user_login=" + prefs.getString("tc_ac_user_login", "") +"; domain=" + domain + ";");

            }
        // Persists the new cookies; API 21 and above use flush, older versions the
        // CookieSyncManager sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            cookieManager.flush();

        }else{
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults){
        // Only REQUEST_STORAGE is handled; an empty grantResults array means the request was
        // interrupted, and nothing is shown.
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);

        switch (requestCode) {
            case REQUEST_STORAGE:
                // Si el array tiene datos se comprueba el resultado
                if (grantResults.length > 0) {
                    // Comprueba si el permiso ha sido concedido o denegado, y en función de eso muestra un mensaje
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getApplicationContext(), "Permisos de almacenamiento activados. Por favor, vuelve a intentarlo", Toast.LENGTH_LONG).show();

                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // En caso contrario se explica el motivo y se vuelve a pedir, o se avisa de que está desactivado
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            final String message = "Necesitamos acceder al almacenamiento del dispositivo para poder guardar los documentos";
                            AlertDialog.Builder builder;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
                            } else {
                                builder = new AlertDialog.Builder(this);
                            }

                            Typeface type = Typeface.createFromAsset(getApplication().getAssets(),"fonts/VAGRoundedStd-Bold.otf");

                            TextView title = new TextView(this);
                            // You Can Customise your Title here
                            title.setText("SERVICIO DE ALMACENAMIENTO");
                            title.setTextSize(20);
                            title.setTextColor(getResources().getColor(R.color.colorPrimary));
                            title.setTypeface(type);
                            title.setPadding(50, 10, 0, 0);
                            builder.setCustomTitle(title);

                            builder.setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            // Si se pulsa Aceptar, se vuelve a pedir el permiso
                                            ActivityCompat.requestPermissions(WebActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
                                        }
                                    })
                                    .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                            TextView textView;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                textView = alert.findViewById(android.R.id.title);
                            } else {
                                // Below Lollipop the support dialog's title view has the library's id alertTitle.
                                textView = alert.findViewById(R.id.alertTitle);
                            }
                            Button button1= alert.findViewById(android.R.id.button1);
                            Button button2= alert.findViewById(android.R.id.button2);
                            textView.setTypeface(type);
                            button1.setTypeface(type);
                            button2.setTypeface(type);
                            button1.setTextColor(getResources().getColor(R.color.colorPrimary));
                            button2.setTextColor(getResources().getColor(R.color.colorPrimary));

                            TextView msj = alert.findViewById(android.R.id.message);
                            msj.setTypeface(Typeface.createFromAsset(getApplication().getAssets(), "fonts/VAGRoundedStd-Thin.otf"));


                        } else {
                            final String message = "Has deshabilitado el acceso a los documentos para nuestra aplicación y no tienes " +
                                    "acceso a esta funcionalidad. Para poder utilizarla debes ir a los ajustes de tu" +
                                    "dispositivo y conceder los permisos de Almacenamiento." ;
                            AlertDialog.Builder builder;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
                            } else {
                                builder = new AlertDialog.Builder(this);
                            }

                            Typeface type = Typeface.createFromAsset(getApplication().getAssets(),"fonts/VAGRoundedStd-Bold.otf");

                            TextView title = new TextView(this);
                            // You Can Customise your Title here
                            title.setText("SERVICIOS DE ALMACENAMIENTO");
                            title.setTextSize(20);
                            title.setTextColor(getResources().getColor(R.color.colorPrimary));
                            title.setTypeface(type);
                            title.setPadding(50, 10, 0, 0);
                            builder.setCustomTitle(title);

                            builder.setMessage(message)
                                    .setCancelable(false)
                                    .setNegativeButton("Aceptar", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                TextView textView = alert.findViewById(android.R.id.title);
                                textView.setTypeface(type);
                            }
                            Button button1= alert.findViewById(android.R.id.button1);
                            Button button2= alert.findViewById(android.R.id.button2);
                            button1.setTypeface(type);
                            button2.setTypeface(type);
                            button1.setTextColor(getResources().getColor(R.color.colorPrimary));
                            button2.setTextColor(getResources().getColor(R.color.colorPrimary));

                            TextView msj = alert.findViewById(android.R.id.message);
                            msj.setTypeface(Typeface.createFromAsset(getApplication().getAssets(), "fonts/VAGRoundedStd-Thin.otf"));
                        }
                    }
                }

        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, which becomes
     * false; any package the call finds counts as installed.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_back) {
            // TextUtils.equals copes with null on either side, so before the first page finishes,
            // mFirstUrlLoaded is null and the press goes back in the WebView unless getUrl is null
            // too.
            if(TextUtils.equals(mFirstUrlLoaded, mWebView.getUrl())) {
                finish();
            } else {
                mWebView.goBack();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An empty or null URL, or being on the first loaded page, hands the key to the default
        // back handling, which finishes the activity; any other page goes back in the WebView
        // history.
        if(TextUtils.isEmpty(mWebView.getUrl()) || mWebView.getUrl().equals(mFirstUrlLoaded)) {
            super.onBackPressed();
        } else {
            mWebView.goBack();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate; both calls use the same
        // downloadReceiver instance.
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no items added asks the system to show an empty options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item follows the same rule as the back key: go back in the WebView unless
            // the current URL is the first loaded page, in which case the activity finishes.
            if (!mWebView.getUrl().equals(mFirstUrlLoaded)) {
                mWebView.goBack();
            }else{
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Network error dialog; it cannot be cancelled, and OK closes the activity.
     */
    private void displayAlert() {
        String message = "Parece que no tienes conexión, inténtalo más tarde";
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        Typeface type = Typeface.createFromAsset(getApplication().getAssets(),"fonts/VAGRoundedStd-Bold.otf");

        TextView title = new TextView(this);
        // You Can Customise your Title here
        title.setText("ERROR DE RED");
        title.setTextSize(20);
        title.setTextColor(getResources().getColor(R.color.colorPrimary));
        title.setTypeface(type);
        title.setPadding(50, 10, 0, 0);
        builder.setCustomTitle(title);

        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Finishing the activity is the only way out of this dialog, since
                        // setCancelable(false) blocks the back key and outside touches.
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TextView textView = alert.findViewById(android.R.id.title);
            textView.setTypeface(type);
        }
        Button button1= alert.findViewById(android.R.id.button1);
        button1.setTypeface(type);
        button1.setTextColor(getResources().getColor(R.color.colorPrimary));
        TextView msj = alert.findViewById(android.R.id.message);
        msj.setTypeface(Typeface.createFromAsset(getApplication().getAssets(), "fonts/VAGRoundedStd-Thin.otf"));
    }

}
