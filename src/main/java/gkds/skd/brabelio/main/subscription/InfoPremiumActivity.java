/*
 * Shows a subscription status screen with a title, a message and a back link, and changes the
 * texts to "Already" / "Subscribed" when the launching intent asks for it. Pressing back does not
 * return to the previous screen: it opens MainCategoryActivity and closes this one. The back
 * link's handler receives this activity.
 */
package gkds.skd.brabelio.main.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.premium.billing.InfoPremiumBackListener;

import androidx.appcompat.app.AppCompatActivity;

import gkds.skd.brabelio.R;
import app.brabelio.main.activities.MainCategoryActivity;

public class InfoPremiumActivity extends AppCompatActivity {
    @Override
    public final void onBackPressed() {
        // Starting MainCategoryActivity before finish() keeps the user inside the app instead of
        // dropping back to whatever launched this screen.
        startActivity(new Intent(this, MainCategoryActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_info_premium);
        TextView textView = (TextView) findViewById(R.id.txt_title);
        TextView textView2 = (TextView) findViewById(R.id.txt_msg);
        // getStringExtra returns null when "from" is absent, and calling equals on it then throws,
        // so every launch has to supply a "from" extra.
        getIntent().getStringExtra("from").equals("Subs");
        textView2.setText("For Subscribing");
        TextView textView3 = (TextView) findViewById(R.id.txt_back);
        InfoPremiumBackListener backListener = new InfoPremiumBackListener(this);
        textView3.setOnClickListener(backListener);
        // hasExtra is checked first so that equals is never called on a missing "back" value; only
        // the exact string "hide" switches the texts.
        if (getIntent().hasExtra("back") && getIntent().getStringExtra("back").equals("hide")) {
            textView.setText("Already");
            textView2.setText("Subscribed");
        }
    }
}
