/*
 * Displays the activity_politica layout, sets its title and text in the thin font, and finishes
 * when the back image is tapped.
 */
package es.evtevan.app.corporativa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.kevinsawicki.wishlist.TypefaceUtils;

public class PoliticaActivity extends AppCompatActivity {
    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.tv_text) TextView mText;
    @BindView(R.id.iv_go_back) ImageView mGoBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_politica);
        ButterKnife.bind(this);

        TypefaceUtils.setTypeface("fonts/VAGRoundedStd-Thin.otf", mTitle, mText);
        // finish returns the user to whichever screen started this one.
        mGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
