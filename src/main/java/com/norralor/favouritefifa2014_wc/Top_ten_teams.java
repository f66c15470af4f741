/*
 * Keeps Top_3_Teams' loading and listing with a limit of 10, and shares the top_5_listview layout
 * with Top_Five_teams.
 */
package com.norralor.favouritefifa2014_wc;

/** The ten most-voted teams: Top_3_Teams with another count, layout and title. */
public class Top_ten_teams extends Top_3_Teams {
	public Top_ten_teams() {
		super(10, R.layout.top_5_listview, R.string.Top_Ten);
	}
}
