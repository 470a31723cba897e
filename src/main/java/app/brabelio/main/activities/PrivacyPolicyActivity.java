/*
 * Shows the privacy policy page bundled in the app's assets in a WebView below a toolbar. Its up
 * arrow is handled the same way as the back button.
 */
package app.brabelio.main.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import gkds.skd.brabelio.R;

import java.util.Objects;

public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // requireNonNull throws if there is no action bar, although setSupportActionBar just
        // installed one from the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ((WebView) findViewById(R.id.wv_privacy)).loadUrl("file:///android_asset/PrivacyPolicy.html");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up calls onBackPressed, so it closes this screen in the same way as back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
