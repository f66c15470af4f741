/*
 * Keeps all of Top_3_Teams' loading and listing; only the server limit of 5, the layout and the
 * title differ.
 */
package com.norralor.favouritefifa2014_wc;

/** The five most-voted teams: Top_3_Teams with another count, layout and title. */
public class Top_Five_teams extends Top_3_Teams {
	public Top_Five_teams() {
		super(5, R.layout.top_5_listview, R.string.Top5);
	}
}
