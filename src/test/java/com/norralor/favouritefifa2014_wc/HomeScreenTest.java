/*
 * Checks the home menu: that it has six rows, which screen each of the first five starts, that the
 * last row finishes the activity, and that the first screen's title uses the typeface a fresh
 * Fonts gives.
 */
package com.norralor.favouritefifa2014_wc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeScreenTest extends AppTest {

	@Test
	public void eachRowOpensItsScreenAndExitFinishes() {
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		ListView menu = home.findViewById(R.id.list_menu);
		assertEquals(6, menu.getCount());
		Class<?>[] screens = { All_Teams_for_voting.class, Top_3_Teams.class, Top_Five_teams.class,
				Top_ten_teams.class, My_favorite_teams.class };
		// Each tap queues one start intent and getNextStartedActivity takes it off the queue, so
		// the rows are checked one by one in order.
		for (int row = 0; row < screens.length; row++) {
			tap(menu, row);
			assertEquals(screens[row].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		assertFalse(home.isFinishing());
		tap(menu, 5);
		assertTrue(home.isFinishing());
	}

	@Test
	public void titlesShowTheAssetFont() {
		All_Teams_for_voting teams = openFromHome(0, All_Teams_for_voting.class);
		Fonts title = teams.findViewById(R.id.txt);
		assertEquals("ALL TEAMS ", title.getText().toString());
		assertEquals(new Fonts(teams).getTypeface(), title.getTypeface());
	}
}
