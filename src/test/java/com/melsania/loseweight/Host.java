/*
 * Test support shared by the screen tests. startFeed writes a tab-separated table of apps and a
 * folder of generated icons, starts FeedServer on a free port and repoints ApiConfig's base and
 * image URLs at it. The statics stay repointed for the rest of the run, until another call changes
 * them. The class also seeds PrefsManager with a cached feed and switches the shadow network on or
 * off. It registers the tick sound and runs the main looper until background results have been
 * posted.
 */
package com.melsania.loseweight;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import api.ApiConfig;
import feed.FeedServer;
import storage.PrefsManager;

/** The host's part of a run: the feed server stand-in on this machine, the network, media, waiting. */
final class Host {
	/**
	 * Written into the table as the feed's privacy_link.
	 */
	static final String PRIVACY = "http://apps.example/feed-privacy.html";

	/** The images folder of the feed last started: each app's icon, NAME.png, in a colour of its own. */
	static Path images;

	/** Starts the feed server on a free port with one app per name, and points ApiConfig at it. */
	static FeedServer startFeed(String... names) throws IOException {
		// The first lines give the key and the privacy link; each app line then holds the name,
		// market link, icon file and banner file, separated by tabs.
		StringBuilder apps = new StringBuilder("key\t" + ApiConfig.appKey + "\nprivacy_link\t" + PRIVACY + "\n");
		images = Files.createTempDirectory("images");
		images.toFile().deleteOnExit();
		for (String name : names) {
			apps.append("app\t").append(name).append("\tmarket://details?id=example.").append(name)
					.append('\t').append(name).append(".png\t").append(name).append("_banner.png\n");
			// Every pixel of an 8x8 picture gets the name's hashCode as its colour, with the low
			// 24 bits giving RGB, so "alpha" and "beta" get different icons.
			BufferedImage icon = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
			int[] pixels = new int[64];
			Arrays.fill(pixels, name.hashCode());
			icon.setRGB(0, 0, 8, 8, pixels, 0, 8);
			ImageIO.write(icon, "png", images.resolve(name + ".png").toFile());
			images.resolve(name + ".png").toFile().deleteOnExit();
		}
		Path file = Files.createTempFile("apps", ".tsv");
		file.toFile().deleteOnExit();
		Files.write(file, apps.toString().getBytes(StandardCharsets.UTF_8));
		int port;
		// Port 0 lets the system pick a free port; the socket closes before FeedServer binds to
		// that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		FeedServer server = new FeedServer(port, file, images);
		ApiConfig.baseUrl = "http://localhost:" + port + "/";
		// On this one server, splash images come from webix/images/ and exit icons from images/.
		ApiConfig.splashImagesUrl = ApiConfig.baseUrl + "webix/images/";
		ApiConfig.exitImagesUrl = ApiConfig.baseUrl + "images/";
		return server;
	}

	/** Runs launch with ApiConfig pointed at a server on this machine that answers each request with no body; gives the requests it got. */
	static int requestsForEmptyAnswers(Runnable launch) throws IOException, InterruptedException {
		// An AtomicInteger, because the server's handler thread counts while the test thread
		// reads.
		AtomicInteger requests = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			// A length of -1 sends a 200 with no body at all.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		ApiConfig.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
		launch.run();
		// Waits for the first request, then gives 300 ms more for any repeat to arrive before the
		// count is read.
		waitFor(() -> requests.get() > 0);
		Thread.sleep(300);
		server.stop(0);
		return requests.get();
	}

	/** Caches a feed of one app named "cached" under feedKey, fetched hoursAgo hours ago (timeKey). */
	static void cacheFeed(String feedKey, String timeKey, int hoursAgo) {
		// Must run before setString, since it sets the static preferences handle that setString
		// uses.
		PrefsManager.getInstance(RuntimeEnvironment.getApplication());
		PrefsManager.setString(feedKey, "{\"data\":[{\"application_name\":\"cached\",\"application_link\":"
				+ "\"market://details?id=cached\",\"icon\":\"c.png\",\"banner\":\"c_banner.png\"}]}");
		Calendar fetched = Calendar.getInstance();
		// Example: hoursAgo 6 at 14:00 stores 08:00 the same day, in the dd-MM-yyyy HH:mm:ss
		// format.
		fetched.add(Calendar.HOUR_OF_DAY, -hoursAgo);
		PrefsManager.setString(timeKey, new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(fetched.getTime()));
	}

	static void setOnline(boolean online) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null network counts as offline; online is a connected Wi-Fi network.
		shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** Registers the tick sound with the media shadow, as a device would play it. */
	static void registerTickSound() {
		// MediaInfo gives the sound a duration of 50 ms and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.tik_tik), new ShadowMediaPlayer.MediaInfo(50, 0));
	}

	/** The layout's back control, the view that calls the screen's back handler. */
	static View backControl(Activity activity) {
		ArrayList<View> found = new ArrayList<>();
		// Matches the content description "Back"; get(0) throws when a layout has no such view.
		activity.getWindow().getDecorView().findViewsWithText(found, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		return found.get(0);
	}

	/** Runs the main looper until done holds, for background work that posts to it. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		waitFor(Duration.ZERO, done);
	}

	/** Runs the main looper, its clock going on by step each time, until done holds. */
	static void waitFor(Duration step, BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds with 20 ms of real sleep each, about 10 seconds, before failing; with a
		// zero step the looper only runs messages already due, while the sleep gives background
		// threads time to post.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(step);
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/** The image that view shows once Picasso sets it: its result comes as a delayed message, so the clock runs on. */
	static Bitmap shownImage(ImageView view) throws InterruptedException {
		// A 20 ms step moves the paused clock on, so delayed messages become due.
		waitFor(Duration.ofMillis(20), () -> view.getDrawable() != null);
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}
}
