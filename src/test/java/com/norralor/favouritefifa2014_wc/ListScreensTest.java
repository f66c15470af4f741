/*
 * Fills the vote server's map directly, opens each list screen from home and compares its rows, as
 * "name votes", with the totals that follow from that map.
 */
package com.norralor.favouritefifa2014_wc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ListScreensTest extends AppTest {

	@Test
	public void myFavoritesListsThisDevicesTeamsWithTheirTotals() throws InterruptedException {
		// Since Android 6 every device's WifiInfo gives this placeholder MAC, so it names no one device.
		server.votes.put(DEVICE, new TreeSet<Integer>(Set.of(4, 20)));
		server.votes.put(Utils.PLACEHOLDER_MAC, new TreeSet<Integer>(Set.of(7, 20)));
		// Only DEVICE's teams are listed, but totals count every device: team 4 (SPAIN) has one
		// vote, and team 20 (ARGENTINA) has two, one from DEVICE and one from the placeholder. The
		// placeholder's team 7 is not listed.
		My_favorite_teams screen = openFromHome(4, My_favorite_teams.class);
		assertEquals(List.of("SPAIN 1", "ARGENTINA 2"), rows(screen));
		((ViewGroup) screen.findViewById(R.id.list).getParent()).getChildAt(2).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void topScreensListTheirCountMostVotesFirst() throws InterruptedException {
		// Device d votes for teams 31-d to 31: team 31 gets 12 votes, team 20 one.
		for (int d = 0; d < 12; d++) {
			Set<Integer> teams = new TreeSet<Integer>();
			for (int team = 31 - d; team <= 31; team++) {
				teams.add(team);
			}
			server.votes.put("device " + d, teams);
		}
		Class<?>[] screens = { Top_3_Teams.class, Top_Five_teams.class, Top_ten_teams.class };
		int[] counts = { 3, 5, 10 };
		for (int s = 0; s < screens.length; s++) {
			List<String> expected = new ArrayList<String>();
			// Team 31-i gets 12-i votes, from devices i to 11, so the top three are teams 31, 30
			// and 29 with 12, 11 and 10 votes.
			for (int i = 0; i < counts[s]; i++) {
				expected.add(All_Teams_for_voting.teams[31 - i] + " " + (12 - i));
			}
			assertEquals(expected, rows(openFromHome(s + 1, screens[s].asSubclass(Activity.class))));
		}
	}

	@Test
	public void withoutServerTheListIsEmptyAndWithoutNetworkTheToastShows() throws InterruptedException {
		server.http.stop(0);
		// With the server stopped the screen still sets an adapter, but with no rows in it.
		assertEquals(List.of(), rows(Robolectric.buildActivity(My_favorite_teams.class).setup().get()));
		disconnect();
		for (Class<? extends Activity> screen : List.of(My_favorite_teams.class, Top_3_Teams.class)) {
			// Cleared so that the latest toast can only come from this screen.
			ShadowToast.reset();
			Robolectric.buildActivity(screen).setup();
			assertEquals("No Network Connection!!!", ShadowToast.getTextOfLatestToast());
		}
		// Neither the stopped server nor the missing network let any vote reach the map.
		assertTrue(server.votes.isEmpty());
	}
}
