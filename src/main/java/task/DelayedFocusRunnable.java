/*
 * Runnable posted with a host, a kind code and an argument, and run branches on the kind. Kind 11
 * takes the host as the editor activity and the argument as the saved JSON. It rebuilds text
 * stickers, then image stickers, then the effect opacity and image, and afterwards dismisses the
 * loading dialog and clears isLoadingSavedPoster, even when a key is missing. Every other kind
 * takes the argument as an EditText, focuses it and asks the input method to show.
 */
package task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sticker2.StickerView;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

import gkds.skd.brabelio.R;

/**
 * Delayed steps of the old editor's text dialogs and reopening. Kinds 9 (edit dialog of a text
 * sticker) and 10 (add-text dialog): the text field takes the focus and the keyboard opens. Kind
 * 11: a saved poster's stickers and effect are put back from the JSON that saveJson wrote, then the
 * loading dialog closes.
 */
public final class DelayedFocusRunnable implements Runnable {
    /**
     * Read only by kind 11, which needs the editor; the focus kinds do not use it.
     */
    public final Object host;
    public final int kind;
    /**
     * An EditText for the focus kinds and a JSONObject for kind 11; any other type makes run throw
     * ClassCastException.
     */
    public final Object arg;

    public DelayedFocusRunnable(Object host, int kind, Object arg) {
        this.host = host;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11:
                Editorpagescreen_activity editor = (Editorpagescreen_activity) this.host;
                try {
                    // A JSONException stops restoring at the failing key, and the stickers already
                    // added stay in place.
                    restore(editor, (JSONObject) this.arg);
                } catch (JSONException e) {
                }
                // Runs once restore has returned or has thrown a JSONException.
                editor.loadingDialog.dismiss();
                Editorpagescreen_activity.isLoadingSavedPoster = Boolean.FALSE;
                return;
            default:
                EditText editText = (EditText) this.arg;
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT asks for the keyboard without forcing it, so the input method may
                // decline.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                return;
        }
    }

    /**
     * Text stickers go into textStickers and image stickers into stickerViews, in the saved order;
     * the font, texture and background-texture indices point into the editor's lists.
     */
    public static void restore(Editorpagescreen_activity editor, JSONObject json) throws JSONException {
        // A missing sticker array is skipped, but effect_opacity is read unconditionally further
        // down, and getString throws when it is absent.
        if (json.has("text_sticker_data")) {
            JSONArray texts = json.getJSONArray("text_sticker_data");
            for (int i = 0; i < texts.length(); i++) {
                JSONObject data = texts.getJSONObject(i);
                StickerView sticker = new StickerView(editor);
                // Each new text sticker becomes currentTextSticker in turn, so after the loop it
                // holds the last one restored.
                Editorpagescreen_activity.currentTextSticker = sticker;
                Editorpagescreen_activity.textStickers.add(sticker);
                // Relies on the new text sticker already having RelativeLayout params; that same
                // object is then passed to addView.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
                params.width = data.getInt("text_width");
                params.height = data.getInt("text_height");
                // The saved size is kept on the sticker as well as in its layout params.
                sticker.boxWidth = params.width;
                sticker.boxHeight = params.height;
                editor.meldaZo.addView(sticker, params);
                sticker.setText(data.getString("text_text"));
                // Text stickers are placed with setX and setY, while image stickers below use
                // layout margins.
                sticker.setX((float) data.getDouble("text_x"));
                sticker.setY((float) data.getDouble("text_y"));
                sticker.setRotation((float) data.getDouble("text_rotation"));
                int opacity = data.getInt("text_opacity");
                sticker.setTextopacity(opacity);
                // 255 is the value of a sticker whose opacity was never changed (full); the seek bar
                // gives 0..100.
                if (opacity <= 100) {
                    sticker.setTextAlpha(opacity);
                }
                int font = data.getInt("text_font");
                sticker.setSelectedfont(font);
                // An index out of range, such as -1, keeps the default typeface, though the index
                // is still stored.
                if (font >= 0 && font < editor.assetNames.size()) {
                    sticker.textView.setTypeface(Typeface.createFromAsset(editor.getAssets(), (String) editor.assetNames.get(font)));
                }
                int texture = data.getInt("text_texture");
                sticker.setTexttexture(texture);
                int color = data.getInt("text_color");
                sticker.setTextselectcolor(color);
                // A valid texture takes precedence: the shader paints the text, and the saved
                // colour is only recorded.
                if (texture >= 0 && texture < editor.textureFiles.size()) {
                    Bitmap bitmap = BitmapFactory.decodeFile((String) editor.textureFiles.get(texture));
                    // MIRROR tiling repeats the texture flipped at each edge, so a small texture
                    // covers long text.
                    sticker.textView.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
                } else {
                    sticker.setTextColor(color);
                }
                int shadowColor = data.getInt("text_shadow_color");
                int shadowValue = data.getInt("text_shadow_value");
                sticker.setShadowcolor(shadowColor);
                sticker.setShadowvalue(shadowValue);
                // The radius is shadowValue with no offset; a radius of 0 removes the shadow.
                sticker.textView.setShadowLayer(shadowValue, 0.0f, 0.0f, shadowColor);
                int bgTexture = data.getInt("text_bg_texture");
                sticker.setBgtexture(bgTexture);
                int bgColor = data.getInt("text_bg_color");
                sticker.setBgcolor(bgColor);
                if (bgTexture >= 0 && bgTexture < editor.textBgFiles.size()) {
                    sticker.setBgDrawable(BitmapFactory.decodeFile((String) editor.textBgFiles.get(bgTexture)));
                } else if (bgColor != 0) {
                    sticker.setBkgclr(bgColor);
                }
                int bgOpacity = data.getInt("text_bg_opacity");
                sticker.setBgopacity(bgOpacity);
                // The same saved number is both stored and applied as the background alpha.
                sticker.setBkgpla(bgOpacity);
                // From here on, the sticker's events go to the editor.
                sticker.editorListener = editor;
                sticker.setBorderVisibility(false);
            }
        }
        if (json.has("image_sticker_data")) {
            JSONArray images = json.getJSONArray("image_sticker_data");
            for (int i = 0; i < images.length(); i++) {
                JSONObject data = images.getJSONObject(i);
                editor.selectedImagePath = data.getString("image_path");
                // The next line reads selectedSticker, so restoring relies on addSticker leaving
                // the new sticker there; the 140x140 size is replaced straight away by the saved
                // one.
                editor.addSticker(BitmapFactory.decodeFile(editor.selectedImagePath), 140, 140);
                // Fully qualified because the imported app.sticker2.StickerView has the same
                // simple name.
                sticker.StickerView imageSticker = editor.selectedSticker;
                // The saved x and y are the sticker's left and top in the layer.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageSticker.getLayoutParams();
                params.width = data.getInt("image_width");
                params.height = data.getInt("image_height");
                // Saved doubles are truncated toward zero, so 12.9 becomes a margin of 12.
                params.leftMargin = (int) data.getDouble("image_x");
                params.topMargin = (int) data.getDouble("image_y");
                imageSticker.setLayoutParams(params);
                imageSticker.setRotation((float) data.getDouble("image_rotation"));
                int opacity = data.getInt("image_opacity");
                // One saved number both sets the picture's alpha and fills the sticker's opacity
                // field.
                imageSticker.setAlpvl(opacity);
                imageSticker.setImgopacity(opacity);
                imageSticker.setBorderVisibility(false);
            }
        }
        // Saved as a string and parsed here; the one value drives the seek bar, the stored
        // opacities and the effect image's alpha.
        int effectOpacity = Integer.parseInt(json.getString("effect_opacity"));
        editor.effectOpacity = effectOpacity;
        editor.effectAlpha = effectOpacity;
        editor.effectSeek.setProgress(effectOpacity);
        editor.transparentImage.setImageAlpha(effectOpacity);
        // Effect N is the file N - 1 of the effect list; 0 is none.
        int effect = editor.effectPosition;
        // The index comes from the editor's current effectPosition, not from this JSON. With three
        // effect files, 3 loads the file at index 2, while 4 fails the check and shows nothing.
        if (effect > 0 && effect <= editor.effectFiles.size()) {
            editor.backgroundBitmap = BitmapFactory.decodeFile((String) editor.effectFiles.get(effect - 1));
            editor.transparentImage.setImageBitmap(editor.backgroundBitmap);
            editor.transparentImage.setVisibility(View.VISIBLE);
            editor.effectImgSeek.setVisibility(View.VISIBLE);
            editor.effectSeek.setVisibility(View.VISIBLE);
            ((TextView) editor.findViewById(R.id.txt_effect)).setVisibility(View.VISIBLE);
        }
        // Runs whether or not an effect image was applied.
        editor.effectAdapter.notifyDataSetChanged();
    }
}
