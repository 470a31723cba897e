/*
 * Wraps an HttpURLConnection to turn a failed response into readable text and to disconnect it on
 * close. getErrorBody returns null for any 2xx status. Otherwise it returns "Unable to fetch
 * <url>. Failed with <code>" plus a newline, followed by every line of the error stream, each
 * ending in '\n'.
 */
package app.net;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import utils.LottieLog;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String getErrorBody() {
        boolean error = false;
        try {
            // Integer division groups the status by hundreds, so 204 gives 2 (success) and 404
            // gives 4 (error).
            if (connection.getResponseCode() / 100 != 2) {
                error = true;
            }
        } catch (IOException e) {
            // The status is unknown, so the error body is still read.
            error = true;
        }

        if (!error) {
            return null;
        }

        try {
            StringBuilder error2 = new StringBuilder();
            error2.append("Unable to fetch ");
            error2.append(connection.getURL());
            error2.append(". Failed with ");
            // getResponseCode can throw here too; the catch below then returns the exception's
            // message instead of the built text.
            error2.append(connection.getResponseCode());
            error2.append("\n");
            
            InputStream errorStream = connection.getErrorStream();
            // With no error stream, only the header line is returned.
            if (errorStream == null) {
                return error2.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder errorStr = new StringBuilder();
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    errorStr.append(line);
                    errorStr.append('\n');
                }
            } finally {
                // A failure while closing is swallowed, so the body already read is still
                // returned.
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignored
                }
            }
            error2.append(errorStr.toString());
            return error2.toString();
        } catch (IOException e) {
            LottieLog.warnOnceWithError("get error failed ", e);
            // The message may itself be null, so callers can get null on this path as well as for
            // a 2xx status.
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
