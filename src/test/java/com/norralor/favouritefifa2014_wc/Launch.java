/*
 * Finds the launcher intent through the package manager, builds that activity with it and prints
 * every entry of its home menu. It does not extend AppTest, so no server or proxy is set up here.
 */
package com.norralor.favouritefifa2014_wc;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (not part of the test run): launches the manifest's launcher activity under Robolectric
 * as Android does, and prints the rows that its home menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		HomeScreen home = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(HomeScreen.class), launch).setup().get();
		ListView menu = home.findViewById(R.id.list_menu);
		for (int i = 0; i < menu.getCount(); i++) {
			System.out.println(menu.getItemAtPosition(i));
		}
	}
}
