/*
 * Click handler whose path depends on two flags. When neither hasFirstOldApp nor hasSecondOldApp
 * is set on the activity, it shows a decoded toast. Otherwise it URL-encodes a decoded text with a
 * decoded charset name and appends the result to a decoded prefix. It then starts an intent with a
 * decoded action and that URL as its data. Any exception, such as an unsupported charset or no
 * activity to handle the intent, is caught and shown as a second decoded toast.
 */
package app.brabelio.main.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.strings.EncodedStringTable;

import java.net.URLEncoder;

import decoder.StringDecoder;

public final class ShareAppClickListener implements View.OnClickListener {


    public final MainCategoryActivity activity;


    public ShareAppClickListener(MainCategoryActivity mainCategoryActivity) {
        this.activity = mainCategoryActivity;
    }


    @Override
    public void onClick(View view) {
        MainCategoryActivity mainCategoryActivity = this.activity;

        String[] strArr = EncodedStringTable.encodedTableTwo;

        try {
            if (!mainCategoryActivity.hasFirstOldApp && !mainCategoryActivity.hasSecondOldApp) {
                String toastText =
                        StringDecoder.decode(-5668883241060L, strArr);
                Toast.makeText(mainCategoryActivity, toastText, Toast.LENGTH_SHORT).show();
            } else {
                String textToEncode =
                        StringDecoder.decode(-5269451282532L, strArr);
                String charsetName = StringDecoder.decode(-5527149320292L, strArr);
                String urlPrefix =
                        StringDecoder.decode(-5282336184420L, strArr);
                // URLEncoder turns spaces into plus signs and escapes other reserved characters,
                // so the text can be appended to the prefix as it is.
                String encodedText = URLEncoder.encode(textToEncode, charsetName);
                String url = urlPrefix + encodedText;
                Intent intent = new Intent(StringDecoder.decode(-5552919124068L, strArr));
                intent.setData(Uri.parse(url));
                mainCategoryActivity.startActivity(intent);
            }
        } catch (Exception e) {
            String toastText =
                    StringDecoder.decode(-5784847358052L, strArr);
            Toast.makeText(mainCategoryActivity, toastText, Toast.LENGTH_SHORT).show();
        }
    }
}
