/*
 * Click handler that starts InfoPremiumActivity with two string extras, each key and value
 * produced by StringDecoder.decode from encodedTableTwo.
 */
package app.brabelio.main.activities;

import android.content.Intent;
import android.view.View;

import app.strings.EncodedStringTable;

import gkds.skd.brabelio.main.subscription.InfoPremiumActivity;

import decoder.StringDecoder;

public final class InfoPremiumClickListener implements View.OnClickListener {

    public final MainCategoryActivity activity;


    public InfoPremiumClickListener(MainCategoryActivity mainCategoryActivity) {
        this.activity = mainCategoryActivity;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, InfoPremiumActivity.class);
        // The four decode calls use different constants against the same table, so each key and
        // value is worked out again on every click rather than stored.
        String[] table = EncodedStringTable.encodedTableTwo;

        String extraKey = StringDecoder.decode(-6923013691492L, table);

        String extraValue = StringDecoder.decode(-6944488527972L, table);

        intent.putExtra(extraKey, extraValue);

        intent.putExtra(StringDecoder.decode(-6965963364452L, EncodedStringTable.encodedTableTwo), StringDecoder.decode(-6987438200932L, EncodedStringTable.encodedTableTwo));
        this.activity.startActivity(intent);
    }


}
