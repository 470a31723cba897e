package app.support;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A PDF date string holding the current time in the form
 * D:YYYYMMDDHHmmSS followed by the time zone offset.
 */

public final class PdfDate extends PdfString {
    /**
     * Constructs a PdfDate-object.
     */
    public PdfDate() {
        super(3);
        GregorianCalendar calendar = new GregorianCalendar();
        this.value = "";
        this.encoding = "PDF";
        this.hexEncoded = false;
        StringBuffer date = new StringBuffer("D:");
        date.append(zeroPad(calendar.get(Calendar.YEAR), 4));
        // Calendar.MONTH is zero based, so January, 0, becomes "01".
        date.append(zeroPad(calendar.get(Calendar.MONTH) + 1, 2));
        date.append(zeroPad(calendar.get(Calendar.DAY_OF_MONTH), 2));
        date.append(zeroPad(calendar.get(Calendar.HOUR_OF_DAY), 2));
        date.append(zeroPad(calendar.get(Calendar.MINUTE), 2));
        date.append(zeroPad(calendar.get(Calendar.SECOND), 2));

        // Zone plus daylight offset in whole hours. Integer division truncates toward zero, so
        // -330 minutes gives -5.
        int offset =  (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / (1000 * 60 * 60);
        if (offset == 0) {
            date.append('Z');
        }else if (offset < 0) {
            date.append('-');
            offset = -offset;
        } else {
            date.append('+');
        }
        if (offset != 0)
        {
            date.append(zeroPad(offset, 2));
            date.append('\'');
            // The leftover minutes after the whole hours. For +5:30 this is 330 - 300 = 30, giving
            // "+05'30'".
            int minutes = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / (1000 * 60);
            date.append(zeroPad((Math.abs(minutes) - (60 * offset)), 2));
            date.append('\'');
        }

        this.value = date.toString();
    }

    /**
     * Left-pads the number with zeros and cuts it to the given length.
     * @param i the number to format
     * @param length the length of the result
     * @return the padded number
     */
    public static String zeroPad(int i, int length)
    {
        StringBuffer tmp = new StringBuffer();

        tmp.append(i);

        while (tmp.length() < length) {
            tmp.insert(0, "0");
        }
        // Longer numbers are cut to their leading digits. For example, zeroPad(12345, 4) gives
        // "1234".
        tmp.setLength(length);
        return tmp.toString();
    }
}
