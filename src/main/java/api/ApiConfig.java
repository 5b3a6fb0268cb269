/*
 * Holds the app's links and feed endpoints as mutable statics, which other code reads at request
 * time and tests reassign to point at a server on this machine. The three URL fields read their
 * system properties once, when the class initializes, so a property set later changes nothing.
 */
package api;

/**
 * Links and keys of the promoted-apps feed. acLink and privacyLink are replaced by the splash
 * feed's non-empty values.
 */
public class ApiConfig {
	/** The key under which the feed server keeps this app's splash and exit feeds. */
	public static String appKey = "com.melsania.loseweight";
	public static String acLink = "";
	public static String privacyLink = "http://apps.example/privacy.html";
	public static String moreAppsUrl = "http://apps.example/more-apps.html";
	public static String shareText = "Lose weight at home in 30 days: https://play.google.com/store/apps/details?id=com.melsania.loseweight";
	/** The feed server; a run points it elsewhere with -Dfeed.url=... */
	public static String baseUrl = System.getProperty("feed.url", "http://localhost:8089/");
	/** Where the splash feed's icon and banner files are found; -Dfeed.splash.images=... points it elsewhere. */
	public static String splashImagesUrl = System.getProperty("feed.splash.images", "http://images.example/webix/images/");
	/** Where the exit feed's icon files are found; -Dfeed.exit.images=... points it elsewhere. */
	public static String exitImagesUrl = System.getProperty("feed.exit.images", "http://apps.example/images/");
}
