/*
 * Checks both ways out of ApiRequest.request: a port with nothing listening leads to no callback,
 * and an error answer from a running FeedServer reaches the callback as code and body.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
	private final List<String> answers = new ArrayList<>();
	private final ApiRequest.ResponseCallback record = (code, body) -> answers.add(code + " " + body);

	@Test
	public void anErrorAnswerIsHandedOnAndNoAnswerCallsNothing() throws IOException {
		int port;
		// Port 0 makes the system pick a free port; closing the socket at once leaves it free, so
		// the first request finds nothing listening.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		ApiConfig.baseUrl = "http://localhost:" + port + "/";
		ApiRequest.request("splash_12/" + ApiConfig.appKey, record);
		assertTrue(answers.isEmpty());

		// The table's key line names another app, not appKey, and the assertion below expects this
		// request to be answered 404 with the body "not found".
		Path apps = Files.write(Files.createTempFile("apps", ".tsv"), "key\tother\n".getBytes());
		Path images = Files.createTempDirectory("images");
		apps.toFile().deleteOnExit();
		images.toFile().deleteOnExit();
		FeedServer feed = new FeedServer(port, apps, images);
		try {
			ApiRequest.request("splash_12/" + ApiConfig.appKey, record);
		} finally {
			feed.stop();
		}
		assertEquals(List.of("404 not found"), answers);
	}
}
