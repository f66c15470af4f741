/*
 * Drives voting through the UI: a team row opens Main_voting_Screen, its button2 asks for
 * confirmation, and the dialog that follows the request tells whether the server took the vote.
 * The tests check the server's vote map, the refusal of a repeated vote, the list reopening after
 * No or after a refusal, and a reply that arrives after the screen is destroyed. They also check
 * the toasts shown when there is no server or no network.
 */
package com.norralor.favouritefifa2014_wc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.ListView;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VotingTest extends AppTest {

	static Main_voting_Screen openVoteScreen(int row) {
		All_Teams_for_voting teams = openFromHome(0, All_Teams_for_voting.class);
		ListView list = teams.findViewById(R.id.list);
		assertEquals(32, list.getCount());
		tap(list, row);
		return next(teams, Main_voting_Screen.class);
	}

	/** Taps the vote button, answers the question with button and returns the dialog that follows. */
	static AlertDialog vote(Main_voting_Screen screen, int button) throws InterruptedException {
		screen.findViewById(R.id.button2).performClick();
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure to cast this vote?", shadowOf(question).getMessage().toString());
		question.getButton(button).performClick();
		// Runs the work that the click posted; the await then waits for as long as a progress
		// dialog is showing, so that the request has finished.
		shadowOf(Looper.getMainLooper()).idle();
		await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()));
		// When no later dialog appears, this is the dismissed progress dialog itself.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void yesSendsTheRowsVoteOnceAndNoReopensTheList() throws InterruptedException {
		// The server files the vote under DEVICE, so the app sends the ANDROID_ID set in AppTest
		// as its macaddress.
		Main_voting_Screen screen = openVoteScreen(4);
		assertEquals("SPAIN", text(screen.getWindow().getDecorView(), R.id.textView1));
		assertEquals("Recived your Support ", shadowOf(vote(screen, AlertDialog.BUTTON_POSITIVE)).getTitle());
		assertEquals("{" + DEVICE + "=[4]}", server.votes.toString());

		screen = openVoteScreen(4);
		// Team 4 is already in DEVICE's set, so the server answers success 0 and the app shows the
		// refusal.
		AlertDialog refused = vote(screen, AlertDialog.BUTTON_POSITIVE);
		assertEquals("You have already voted..", shadowOf(refused).getTitle());
		// Confirming the refusal starts All_Teams_for_voting again.
		refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		next(screen, All_Teams_for_voting.class);

		screen = openVoteScreen(7);
		assertEquals("Recived your Support ", shadowOf(vote(screen, AlertDialog.BUTTON_POSITIVE)).getTitle());
		assertEquals("{" + DEVICE + "=[4, 7]}", server.votes.toString());

		screen = openVoteScreen(9);
		// Answering No sends nothing and reopens the list, so the map stays [4, 7].
		vote(screen, AlertDialog.BUTTON_NEGATIVE);
		next(screen, All_Teams_for_voting.class);
		assertEquals("{" + DEVICE + "=[4, 7]}", server.votes.toString());
	}

	@Test
	public void leavingWhileTheVoteIsSentShowsNothingThereAndTheNextVoteIsThanked() throws InterruptedException {
		server.votes.put(DEVICE, new TreeSet<Integer>(Set.of(4)));
		openVoteScreen(4);
		ActivityController<Main_voting_Screen> left = Robolectric.buildActivity(Main_voting_Screen.class).setup();
		Dialog sending;
		// VoteServer.vote is synchronized on the server, so its handler thread blocks until this
		// block ends, and the reply arrives only after the activity is destroyed.
		synchronized (server) { // the server answers the vote once the screen is gone
			left.get().findViewById(R.id.button2).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			sending = ShadowAlertDialog.getLatestAlertDialog();
			left.pause().stop().destroy();
		}
		// Destroying the screen must have closed its progress dialog.
		assertFalse(sending.isShowing());

		assertEquals("Recived your Support ", shadowOf(vote(openVoteScreen(7), AlertDialog.BUTTON_POSITIVE)).getTitle());
		// The late reply must not have shown a refusal on any screen.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertNotEquals("You have already voted..", shadowOf(shown).getTitle());
		}
	}

	@Test
	public void withoutServerOrNetworkOnlyAToastShows() throws InterruptedException {
		Main_voting_Screen screen = openVoteScreen(2);
		server.http.stop(0);
		// The failed request shows no result dialog, so vote returns the progress dialog.
		assertTrue(vote(screen, AlertDialog.BUTTON_POSITIVE) instanceof ProgressDialog);
		assertEquals("Vote not sent, try again!!!", ShadowToast.getTextOfLatestToast());
		disconnect();
		// Even without a network the question is still asked, and the toast takes the place of the
		// request.
		vote(screen, AlertDialog.BUTTON_POSITIVE);
		assertEquals("No Network Connection!!!", ShadowToast.getTextOfLatestToast());
		assertTrue(server.votes.isEmpty());
	}
}
