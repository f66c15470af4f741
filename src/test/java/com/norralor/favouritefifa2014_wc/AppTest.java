/*
 * Base for the screen tests. Before each test it sets this device's ANDROID_ID, starts a
 * VoteServer on a free port and routes plain HTTP through it as a proxy, and it stops the server
 * afterwards. The static helpers drive screens by tapping list rows and start the activity that
 * each tap asked for. They also wait on the main looper for background requests to finish, and
 * read every listed row back as text while checking its flag.
 */
package com.norralor.favouritefifa2014_wc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.VoteServer;

/** Runs the app against the vote server's stand-in, which the JVM's proxy setting points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** This device's ANDROID_ID. */
	static final String DEVICE = "3f2a9c41d07be865";
	VoteServer server;

	@Before
	public void startServer() throws IOException {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
		// Port 0 lets the system pick a free port; the port actually bound is read back from the
		// server's address for the proxy setting.
		server = new VoteServer(0);
		// With this proxy set, HttpURLConnection sends every plain HTTP request to the local
		// server, whatever host the app's URL names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		server.http.stop(0);
	}

	static void disconnect() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, Utils.isNetworkAvailable returns false and the screens show
		// their toast instead of sending a request.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Runs the main looper until done holds; an AsyncTask's background half runs on a real thread. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 400 rounds of 25 ms, about ten seconds, before the assertion below fails the
		// test.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			// Runs what the worker thread has posted to the main looper, such as onPostExecute.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	static void tap(ListView list, int position) {
		// A row view built fresh from the adapter is enough for the click listener, which receives
		// position both as the position and as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Starts the activity that from asked for last, which must be of class screen. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Building with the intent hands its extras to the new activity.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T openFromHome(int row, Class<T> screen) {
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		tap(home.findViewById(R.id.list_menu), row);
		return next(home, screen);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The rows that screen lists once its request is answered, each as "name votes", flags checked. */
	static List<String> rows(Activity screen) throws InterruptedException {
		ListView list = screen.findViewById(R.id.list);
		await(() -> list.getAdapter() != null);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Maps the shown name back to its index; a name missing from teams gives -1, and the
			// flag lookup below then throws.
			int team = Arrays.asList(All_Teams_for_voting.teams).indexOf(text(row, R.id.txt));
			ImageView flag = row.findViewById(R.id.img);
			// The row's drawable must come from the image resource at that same index.
			assertEquals((int) All_Teams_for_voting.imageId[team], shadowOf(flag.getDrawable()).getCreatedFromResId());
			rows.add(text(row, R.id.txt) + " " + text(row, R.id.txt1));
		}
		return rows;
	}
}
