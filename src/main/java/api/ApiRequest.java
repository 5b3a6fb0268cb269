/*
 * Opens one HttpURLConnection per call and reads the normal or the error stream depending on the
 * status. It always disconnects before handing code and body to the callback. Because the callback
 * runs after the try blocks, an exception thrown inside it is not caught and logged as a missing
 * answer.
 */
package api;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking GET requests to the feed server, made on the calling thread.
 */
public class ApiRequest {

	public interface ResponseCallback {
		void onResponse(int code, String body);
	}

	/**
	 * Gets ApiConfig.baseUrl + path and calls back once the server answered, error answers
	 * included. When no answer comes, it only logs.
	 */
	public static void request(String path, ResponseCallback callback) {
		int code;
		String body;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.baseUrl + path).openConnection();
			try {
				code = connection.getResponseCode();
				// Codes of 400 and above keep their body on the error stream; when getErrorStream
				// gives null, the body becomes an empty string.
				InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
				body = in == null ? "" : read(in);
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			Log.e("ApiRequest", "No answer for " + path, e);
			return;
		}
		callback.onResponse(code, body);
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Copies in 8 KB chunks until read returns -1 and decodes only the complete bytes as
		// UTF-8, so a multi-byte character split across two chunks stays intact.
		for (int n; (n = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
