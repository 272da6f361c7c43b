/*
 * Logs the exception as an error, with "null" as the message when it has none.
 */
package mm.base;

import android.util.Log;

public class Logger {
	public static void log(String tag, Exception e) {
		Log.e(tag, String.valueOf(e.getMessage()), e);
	}
}
