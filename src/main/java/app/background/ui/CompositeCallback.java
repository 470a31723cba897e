package app.background.ui;

import android.graphics.Typeface;
import android.widget.Button;

import e2.j_2;

import ea.e0_2;
import ea.n_2;
import ea.q_2;

import f1.r_2;

import gkds.skd.miritix.backgrounds.BackgroundByCategoryFragment;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Random;

import nd.d_2;

import textsticker.ui.TextStickerCallback;
import textsticker.ui.TextStickerFragment;

import xe.o_2;

import yd.k0_2;
import yd.m0_2;
import yd.w_2;

/**
 * Shared callback holder whose role depends on the constructor used:
 * a JSON response body converter, a font selection callback, a list refresh
 * listener, a button click forwarder, or a zip header encrypter.
 */
public final class CompositeCallback implements j_2, TextStickerCallback, d_2, o_2 {

    /**
     * Secondary object: a JSON type adapter, a host fragment, or the encryption header bytes.
     */
    public final Object extra;

    /**
     * Primary object: a JSON parser, a saved-state bundle, a button, or the cipher engine.
     */
    public final Object payload;

    /**
     * Reads a response body as JSON and converts it with the held type adapter.
     *
     * @param data The response body to convert.
     * @return The parsed value.
     */
    @Override
    public final Object a(Object data) {

        // The reader is cached on the response body, so repeated reads share one stream instead of
        // opening the body twice.
        m0_2 responseData = (m0_2) data;
        k0_2 stream = responseData.a;
        if (stream == null) {
            le.i_2 dataStream = responseData.c();
            w_2 contentType = responseData.b();
            Charset decodeSet;

            // Falls back to the default charset when there is no content type, or when the content
            // type names no charset.
            if (contentType != null) {
                decodeSet = contentType.a(fd.a_2.a);
                if (decodeSet == null) {
                    decodeSet = fd.a_2.a;
                }
            } else {
                decodeSet = fd.a_2.a;
            }

            stream = new k0_2(dataStream, decodeSet);
            responseData.a = stream;
        }

        la.a_2 reader = new la.a_2(stream);
        // Turning this flag off before parsing means malformed JSON fails instead of being
        // accepted.
        reader.d = false;

        Object parsed;
        try {
            e0_2 adapter = (e0_2) this.extra;
            parsed = adapter.b(reader);
            // Trailing content after the first value is treated as an error. A body such as "{}{}"
            // is rejected instead of silently losing its second half.
            if (reader.h0() != la.b_2.END_DOCUMENT) {
                throw new q_2("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether or not parsing succeeds, so a failed parse never leaks
            // the connection.
            responseData.close();
        }
        return parsed;
    }

    /**
     * Resets paging to the first page and reloads the backgrounds, either by
     * category when a saved state exists or by search otherwise.
     */
    @Override
    public final void g() {
        ((BackgroundByCategoryFragment) this.extra).currentPage = 1;
        // A non-null payload selects a category reload; a null payload selects a new search. In
        // both cases paging restarts at page 1.
        if (this.payload != null) {
            ((BackgroundByCategoryFragment) this.extra).loadBackgrounds(true);
        } else {
            ((BackgroundByCategoryFragment) this.extra).searchBackgrounds(false);
        }
    }

    /**
     * Marks the selected typeface in the font list, closes the font dialog
     * if it is showing and notifies the editor callback with the chosen font.
     *
     * @param typeface The font to apply.
     * @param name     The readable name of the typeface.
     */
    @Override
    public final void applyTypeface(Typeface typeface, String name) {
        // Without an editor callback nothing happens at all: the adapter selection is not updated
        // and the dialog is not closed.
        if (((TextStickerFragment) this.extra).editorCallback != null) {
            ((TextStickerFragment) this.extra).fontAdapter.setSelectedTypeface(typeface);

            if (((TextStickerFragment) this.extra).fontListItem != null &&
                    ((TextStickerFragment) this.extra).fontListItem.isShowing()) {
                ((TextStickerFragment) this.extra).fontListItem.dismiss();
            }

            ((TextStickerFragment) this.extra).editorCallback.onTypefaceSelected(typeface, name);
        }
    }

    /**
     * Performs a click on the bound button instance.
     */
    @Override
    public final void triggerButtonClick() {
        ((Button) this.payload).performClick();
    }

    /**
     * Creates a converter that reads response bodies as JSON with the given adapter.
     *
     * @param parser  The JSON parser.
     * @param adapter The type adapter used to read the body.
     */
    public CompositeCallback(n_2 parser, e0_2 adapter) {
        this.payload = parser;
        this.extra = adapter;
    }

    /**
     * Creates a callback bound to a fragment and an extra object.
     *
     * @param baseF   The host fragment.
     * @param payload The bound object, such as a saved-state bundle or a button.
     */
    public CompositeCallback(r_2 baseF, Object payload) {
        super();
        this.extra = baseF;
        this.payload = payload;
    }

    /**
     * Builds the 12-byte encryption header for a password and a CRC. The password must be
     * non-empty or construction fails.
     */
    public CompositeCallback(char[] password, long crc) throws pd.b_2 {

        this.payload = new od.b_2();

        if (password == null || password.length <= 0) {
            throw new pd.b_2("input password is null or empty, cannot initialize standard encrypter");
        }
        ((od.b_2) payload).b(password);
        // The header starts as 12 random bytes, each passed through the key stream. This also
        // advances the key state.
        byte[] headerBytes = new byte[12];
        Random rand = new SecureRandom();
        byte[] key = headerBytes;
        int counter = 0;
        while (counter < 12) {
            key[counter] = encryptByte((byte) rand.nextInt(256));
            counter++;
        }
        this.extra = headerBytes;
        ((od.b_2) payload).b(password);
        byte[] encConCheck = (byte[]) this.extra;
        // The last two header bytes carry the top 16 bits of the CRC. For example, crc 0xAABBCCDD
        // gives bytes 10 and 11 as 0xBB and 0xAA. They allow a quick password check on read.
        encConCheck[11] = (byte) (crc >>> 24);
        encConCheck[10] = (byte) (crc >>> 16);
        this.c(encConCheck, 0, encConCheck.length);
    }

    @Override
    public final int c(byte[] readBuffer, int start, int len) throws pd.b_2 {
        // A negative length is rejected; a length of 0 processes nothing and returns 0.
        if (len < 0) {
            throw new pd.b_2("invalid length specified to decrpyt data");
        }

        // Bytes are encrypted in place over [start, start+len).
        for (int i = start; i < start + len; i++) {
            readBuffer[i] = encryptByte(readBuffer[i]);
        }
        return len;
    }

    /**
     * The key stream is updated with the plaintext byte, not the cipher byte, so callers must feed
     * bytes strictly in stream order.
     */
    public byte encryptByte(byte val) {
        od.b_2 decryptKe = (od.b_2) this.payload;
        byte cip = (byte) (decryptKe.a() & 0xff ^ val);
        decryptKe.c(val);
        return cip;
    }
}
