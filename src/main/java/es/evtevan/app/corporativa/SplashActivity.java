/*
 * Sends the launcher on to the home screen. It binds the progress views, builds one Runnable that
 * starts HomeActivity and finishes the splash, and then either posts it after
 * Constants.Config.SPLASH_SCREEN_DELAY or runs it at once when the splash flag is off.
 */
package es.evtevan.app.corporativa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Launcher: shows the splash, then opens the Home screen and finishes.
 */
public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.pb_loading) ProgressBar mProgress;
    @BindView(R.id.tv_progress) TextView mProgressTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // ButterKnife.bind has to follow setContentView, because the @BindView fields are looked
        // up in the layout that was just inflated.
        ButterKnife.bind(this);

        Runnable openHome = new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                // finish() takes the splash off the back stack, so Back from Home leaves the app
                // rather than returning here.
                finish();
            }
        };
        if (Constants.Config.SPLASH_SCREEN) {
            new Handler().postDelayed(openHome, Constants.Config.SPLASH_SCREEN_DELAY);
        } else {
            openHome.run();
        }
    }
}
