/*
 * Callback that maps a finished Task to a value and may throw IOException or JSONException.
 */
package tasks;

import java.io.IOException;

import org.json.JSONException;

public interface ContinuationFunction {

    Object then(Task task) throws IOException, JSONException;
}
