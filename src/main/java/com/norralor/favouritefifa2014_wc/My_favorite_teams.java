package com.norralor.favouritefifa2014_wc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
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
 * Lists the teams the server records for this device, with each team's flag and vote count.
 */
public class My_favorite_teams extends Activity {

    ListView listView;
	// Progress Dialog
    private ProgressDialog pDialog;

    // Creating JSON Parser object
    JSONParser jParser = new JSONParser();

    String macAddress;
    ArrayList<HashMap<String, String>> productsList;

    
    /**
     * Used only as a row-map key bound to R.id.txt1. It must differ from TAG_VOTES and TAG_ID.
     */
    private static final String TAG_VOTE_COUNT = "";
	/**
	 * TAG_VOTES and TAG_ID are read as JSON field names and then reused as row-map keys. The map
	 * holds the team name and flag id, not the raw JSON values.
	 */
	private static final String TAG_VOTES = "VOTES";
	private static final String TAG_ID = "TEAMID";    
    
    // url to get the favourite teams list
    private static String url_my_favorites ="http://votes.example/FIFA2014/myfavorites.php";

    // JSON Node names
    private static final String TAG_SUCCESS = "success";
    /**
     * JSON field names are case-sensitive, so "Votes" (the array) and "VOTES" (the count field)
     * are separate fields.
     */
    private static final String TAG_VOTE_LIST = "Votes";

    // favourite teams JSONArray
    JSONArray favorites = null;
    List<HashMap<String,String>> aList;
   

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.top_3_listview);
        
        // Filled by the background task and bound to the list in onPostExecute. If the task never
        // runs, the list stays empty.
        aList= new ArrayList<HashMap<String, String>>();
        initControls();
        
        TextView txt =findViewById(R.id.txt);
        txt.setText("My Favorite");
        if(Utils.isNetworkAvailable(this)){
			 // Loading favorites in Background Thread
			    new LoadFavoriteTeams().execute();      
			}	else{
				Toast.makeText(this, "No Network Connection!!!", Toast.LENGTH_SHORT).show();
			}	
     
    	
    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
    /**
	 * Looks up the controls from the XML layout
	 */

	private void initControls() {

		listView = findViewById(R.id.list);

	


	}

	public void btn_back(View v) {
		finish();
	}

    /**
     * Background Async Task to Load the favourite teams by making HTTP Request
     * */
    class LoadFavoriteTeams extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(My_favorite_teams.this);
            pDialog.setMessage(" Please wait ...");
            pDialog.setIndeterminate(false);
            // Not cancelable, so the user waits until the request finishes.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * getting All favorites from url
         * */
        protected String doInBackground(String... args) {
            // Building Parameters
        	WifiManager  wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
            WifiInfo wInfo = wifiManager.getConnectionInfo();
             
            // A null or placeholder MAC is replaced by ANDROID_ID, so the query always carries this
            // device's identifier, as Main_voting_Screen sends it.
            macAddress = wInfo.getMacAddress();
            
            if(macAddress == null || macAddress.equals(Utils.PLACEHOLDER_MAC))
            {
            	
              
               macAddress = Settings.Secure.getString(getBaseContext().getContentResolver(),
    	               android.provider.Settings.Secure.ANDROID_ID);
            }
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("macaddress", macAddress));

            // getting JSON string from URL
            JSONObject json = jParser.makeHttpRequest(url_my_favorites, "GET", params);

            // Check your log cat for JSON reponse
            Log.d("All Products: ", json.toString());
            Log.d("tag",  macAddress );
            try {
           
            	// When success is not 1, aList stays empty and the list shows no rows.
            	int success = json.getInt(TAG_SUCCESS);

	 			 if (success == 1) {

        
                // favourite teams found
                favorites = json.getJSONArray(TAG_VOTE_LIST);

                // looping through the favourite teams
                for (int i = 0; i < favorites.length(); i++) {
                    JSONObject c = favorites.getJSONObject(i);
                    // Storing each json item in variable
                    String id = c.getString(TAG_ID);                    
                    String votes = c.getString(TAG_VOTES);
                  
                    // TEAMID is the list position that All_Teams_for_voting sent as teamid. For
                    // example, "4" gives teams[4] = "SPAIN" and R.drawable.esp. A non-numeric id or
                    // one outside 0–31 throws an exception that is not a JSONException, so the
                    // catch below does not stop it.
                    int team = Integer.parseInt(id);
                    // creating new HashMap
                    HashMap<String, String> hm = new HashMap<String, String>();

                    //Add the values into HashMap
                    hm.put( TAG_VOTES,All_Teams_for_voting.teams[team]);
                    // Stored as text. SimpleAdapter sets an ImageView from a numeric string by
                    // treating it as a resource id.
                    hm.put( TAG_ID,Integer.toString( All_Teams_for_voting.imageId[team] ));
                    
                   
                    // adding each child node to HashMap key => value     
                    hm.put(TAG_VOTE_COUNT,votes);
                   
                    Log.i(id, votes);
                    // adding HashList to ArrayList
                    aList.add(hm);
                }
 			 }
            else {
					   // no favourites returned
						
						Log.e("tag", "msg");
					}
           
   
        }
        catch (JSONException e) {
            e.printStackTrace();
           }
        
        return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        protected void onPostExecute(String result) {
            // dismiss the dialog after getting all favorites
        	pDialog.dismiss();
            // updating UI from Background Thread
            runOnUiThread(new Runnable() {
                public void run() {
                       
                    // from and to are matched by position: flag to img, team name to txt, vote
                    // count to txt1.
                    String[] from = {TAG_ID, TAG_VOTES , TAG_VOTE_COUNT };

         		     int[] to = { R.id.img, R.id.txt,R.id.txt1 };

                       // Instantiating an adapter to store each items
                       // R.layout.voting_single_item defines the layout of each item
         		      SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.voting_single_item, from, to);

                       // Setting the adapter to the listView
                       listView.setAdapter(adapter);
                   }   
              });
    
            }
        }
    }
