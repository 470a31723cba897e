// Stand-in for the app's hidden-string decoder, which the first commit lacks: it holds no table and
// decodes nothing, so every hidden string reads as empty. The README names what fails for want of one.
package decoder;

public final class StringDecoder {
    public static String decode(long id, String[] table) {
        return "";
    }
}
