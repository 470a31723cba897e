/*
 * Callback that LoadBgTask's onPostExecute invokes only with a non-null parse result.
 */
package svg.text;

public interface ParseListener {
    public void onParsed( ParsedResult result) ;
}
