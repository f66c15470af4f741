/*
 * An activity that asks the vote server for its top teams and lists them through a SimpleAdapter.
 * onCreate applies the layout and title chosen by the constructor, then starts LoadTopTeams only
 * when Utils reports a network; otherwise a toast shows and the list never gets an adapter. The
 * task fills aList on a worker thread from the JSON reply, turning each TEAMID into a flag and a
 * name from All_Teams_for_voting's static arrays, and onPostExecute binds aList to the list on the
 * UI thread.
 */
package com.norralor.favouritefifa2014_wc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the most-voted teams, most votes first, with each team's flag, name and vote count.
 * Top_Five_teams and Top_ten_teams differ only in their count, layout and title.
 */
public class Top_3_Teams extends Activity {

	private static String url_top_teams = "http://votes.example/FIFA2014/topteams.php";

	// JSON Node names
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_VOTE_LIST = "Votes";
	private static final String TAG_ID = "TEAMID";
	private static final String TAG_VOTES = "VOTES";

	/**
	 * Sent to the server as the limit parameter, so it caps how many rows can appear.
	 */
	private final int limit;
	private final int layout;
	private final int title;

	ListView listView;
	private ProgressDialog pDialog;
	JSONParser jParser = new JSONParser();
	/**
	 * Written only in doInBackground and read only in onPostExecute, which AsyncTask runs after
	 * doInBackground has returned.
	 */
	List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

	/**
	 * Android creates activities through this no-argument constructor, so subclasses must call the
	 * protected one from their own no-argument constructor.
	 */
	public Top_3_Teams() {
		this(3, R.layout.top_3_listview, R.string.Top_3);
	}

	protected Top_3_Teams(int limit, int layout, int title) {
		this.limit = limit;
		this.layout = layout;
		this.title = title;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		listView = findViewById(R.id.list);
		((TextView) findViewById(R.id.txt)).setText(title);
		if (Utils.isNetworkAvailable(this)) {
			new LoadTopTeams().execute();
		} else {
			Toast.makeText(this, "No Network Connection!!!", Toast.LENGTH_SHORT).show();
		}
	}

	public void btn_back(View v) {
		finish();
	}

	/** Asks the server for the top teams off the UI thread and lists them when it answers. */
	class LoadTopTeams extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Top_3_Teams.this);
			pDialog.setMessage(" Please wait ...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		protected String doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("limit", String.valueOf(limit)));
			JSONObject json = jParser.makeHttpRequest(url_top_teams, "GET", params);
			// An unreachable server yields an empty JSONObject, so getInt below throws
			// JSONException, which is caught and leaves aList empty; onPostExecute still sets an
			// adapter over the empty list.
			try {
				// When success is not 1 there are no votes yet, and the list stays empty.
				if (json.getInt(TAG_SUCCESS) == 1) {
					JSONArray teams = json.getJSONArray(TAG_VOTE_LIST);
					for (int i = 0; i < teams.length(); i++) {
						JSONObject c = teams.getJSONObject(i);
						// TEAMID is the team's position in All_Teams_for_voting's lists.
						int team = Integer.parseInt(c.getString(TAG_ID));
						HashMap<String, String> row = new HashMap<String, String>();
						// The flag is stored as a string because SimpleAdapter treats a numeric
						// string bound to an ImageView as a drawable resource id.
						row.put("flag", Integer.toString(All_Teams_for_voting.imageId[team]));
						row.put("name", All_Teams_for_voting.teams[team]);
						row.put("votes", c.getString(TAG_VOTES));
						aList.add(row);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(String result) {
			pDialog.dismiss();
			String[] from = { "flag", "name", "votes" };
			// Paired by index with from: flag goes to img, name to txt and votes to txt1 of
			// voting_single_item.
			int[] to = { R.id.img, R.id.txt, R.id.txt1 };
			listView.setAdapter(new SimpleAdapter(Top_3_Teams.this, aList, R.layout.voting_single_item, from, to));
		}
	}
}
