/*
 * Confirms and posts a vote for the team chosen on All_Teams_for_voting, reading that choice from
 * its static team_ID and team_name. The vote button opens a Yes/No dialog. Yes starts SendVote
 * when Utils reports a network, and No reopens the team list. SendVote shows a progress dialog and
 * posts teamid with a device identifier on a background thread. Back on the UI thread it shows a
 * retry toast, a thank-you dialog or an already-voted dialog. The static first_vote flag and the
 * task's votesuccess field choose which one.
 */
package com.norralor.favouritefifa2014_wc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Main_voting_Screen extends Activity {
	
	// Flag for first voting success or failure
	 public static boolean first_vote=true;
	 
		private static final String TAG_SUCCESS = "success";
		private ProgressDialog pDialog;
		private static String url_vote = "http://votes.example/FIFA2014/vote.php";
	
	JSONParser jsonParser = new JSONParser();
	/**
	 * Static and written on the background thread, so it holds the last identifier sent, across
	 * instances of this screen.
	 */
	static String macAddress="";
	
	@Override		
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The builder is made here but given its message and buttons further down. That works
		// because a dialog is only built from it when the button is tapped, and by then it is
		// fully set.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		setContentView(R.layout.main_voting_screen);
		TextView txt =findViewById(R.id.textView1);
        // team_name is the static set by the team list's tap handler, so it stays null if nothing
        // has set it yet.
        txt.setText(All_Teams_for_voting.team_name);
        Button voteButton=findViewById(R.id.button2);
        
        voteButton.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
			public void onClick(View v) {
				
				// Each tap builds a fresh dialog from the same builder.
				AlertDialog alertDialog = alertDialogBuilder.create();
	             
				// show alert
				alertDialog.show();
			}
        });
  
	      alertDialogBuilder.setMessage("Are you sure to cast this vote?");
	      alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					 // Connectivity is checked on each Yes, so a connection lost after the screen
					 // opened still leads to the toast and the task is not started.
					 if(Utils.isNetworkAvailable(Main_voting_Screen.this)){
						// casting the vote in background thread
				        	new SendVote().execute();
				        }else{
				        	Toast.makeText(Main_voting_Screen.this, "No Network Connection!!!", Toast.LENGTH_SHORT).show();
				        }
				}
			});
	      alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// No opens the team list again. Leaving this screen stops it, and onStop then
					// finishes it.
					Intent i=new Intent(Main_voting_Screen.this, All_Teams_for_voting.class);
					startActivity(i);
					
				}
			});    
	}
      
	      
	      
	      class SendVote extends AsyncTask<String, String, String> {
	      	/**
	      	 * Starts true and turns false only when the success field can't be read as an int.
	      	 * That choice selects the retry toast in onPostExecute.
	      	 */
	      	private boolean votesuccess=true;
	      		
	      	@Override
			protected void onPreExecute() {
	      		super.onPreExecute();
	      		
	      		 pDialog = new ProgressDialog(Main_voting_Screen.this);
	             pDialog.setMessage("Casting Your Vote..");
	             pDialog.setIndeterminate(false);
	             // The dialog can be cancelled, so the user may close it while the request is
	             // still running.
	             pDialog.setCancelable(true);
	             pDialog.show();
	      }

	  	
	  	protected String doInBackground(String... args) {
	  		
	  	WifiManager  wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo = wifiManager.getConnectionInfo();
         macAddress = wInfo.getMacAddress();
        // The placeholder MAC is the same on every device, so ANDROID_ID is sent in its place.
        if(Utils.PLACEHOLDER_MAC.equals(macAddress))
        	macAddress = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        
        // With no MAC at all, a vote is posted here with ANDROID_ID. Then macAddress is set to a
        // fixed message, and the block below posts a second request carrying that message.
        if(macAddress == null)
        {
        	
          
           String android_id = Settings.Secure.getString(getBaseContext().getContentResolver(),
	               android.provider.Settings.Secure.ANDROID_ID);
           
           
              List<NameValuePair> params = new ArrayList<NameValuePair>();
  	        // team_ID is the tapped list position sent as a decimal string, so tapping the fifth
  	        // row sends "4".
  	        String  teamID =String.valueOf( All_Teams_for_voting.team_ID);	        
  			Log.i("tag",  teamID);
  			params.add(new BasicNameValuePair("teamid",  teamID));	
  	        params.add(new BasicNameValuePair("macaddress",android_id));	        
  	        // countryid and memberid are fixed at "1" for every vote.
  	        params.add(new BasicNameValuePair("countryid", "1" ));
  	        params.add(new BasicNameValuePair("memberid","1"));
  	          
  	       
  	        JSONObject json = jsonParser.makeHttpRequest(url_vote,
  	                    "POST", params);
  	         Log.d("Create Response", json.toString());
  	         
  	        Log.d("tag", String.valueOf(macAddress) );
            macAddress="System  could not find MAC Address";
                
       }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Same teamid encoding as above, for example position 4 gives "4".
        String  teamID =String.valueOf( All_Teams_for_voting.team_ID);	        
		Log.i("tag",  teamID);
		params.add(new BasicNameValuePair("teamid",  teamID));	
        params.add(new BasicNameValuePair("macaddress",macAddress));	        
        params.add(new BasicNameValuePair("countryid", "1" ));
        params.add(new BasicNameValuePair("memberid","1"));
          
       
        JSONObject json = jsonParser.makeHttpRequest(url_vote,
                    "POST", params);
         Log.d("Create Response", json.toString());
         Log.d("tag",macAddress);
             
      
      	    try {
      		
            // 1 sets first_vote to true, any other success value to false, which selects the "already
            // voted" dialog. A missing or non-int field (no reply from the server) is caught below
            // and marks the vote as not sent.
            int success = json.getInt(TAG_SUCCESS);
              if (success == 1) {
            	first_vote = true;
      	       Log.d("Create Response", json.toString());
      	       
      	     
      	    } 
      	   
            else {
          	 
      	   	// Vote was not accepted by the server
              first_vote = false;
      		
      		Log.d("Create Response 0", json.toString());
      			
      		  }
         } catch (JSONException e) {
              e.printStackTrace();
              votesuccess = false;
            }
            // The return value is unused. Results reach onPostExecute only through first_vote and
            // votesuccess.
            return null;
      	}

     @Override
     protected void onPostExecute(String result) {
     // This screen finishes in onStop, so once the user has left there is no window for a dialog.
     if(isFinishing())
    	 return;
     // pDialog is cleared after it is dismissed, so onDestroy does not dismiss it a second time.
     pDialog.dismiss();
     pDialog = null;
     // first_vote and votesuccess were set in doInBackground and are read here on the UI thread.
     if(!votesuccess)
    	 Toast.makeText(Main_voting_Screen.this, "Vote not sent, try again!!!", Toast.LENGTH_SHORT).show();
     else if(  first_vote)
     {
        // Reached when the server returned success 1. Dismiss goes back to the team list, and this
        // screen then stops and finishes itself.
        AlertDialog alert = new AlertDialog.Builder(Main_voting_Screen.this).create();
         alert.setIcon(R.drawable.success);
         alert.setTitle("Recived your Support " );
           alert.setMessage("Thank You For Showing love !");
           alert.setButton("Dismiss", new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) { 

       		   
       		
       		  Main_voting_Screen.this.startActivity(new Intent(Main_voting_Screen.this,All_Teams_for_voting.class));
          }
       });

       alert.show();
     }
     else
     {
    	 // Reached when the server returned a readable success value other than 1.
    	 AlertDialog alert = new AlertDialog.Builder(Main_voting_Screen.this).create();
         alert.setIcon(R.drawable.fail);
         alert.setTitle("You have already voted.." );
           alert.setMessage("Thank You ");
           alert.setButton("Dismiss", new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) { 

       		   
       		   // first_vote is static, so it is reset here as well as by the next accepted vote.
       		   first_vote=true;
       		   
       		  Main_voting_Screen.this.startActivity(new Intent(Main_voting_Screen.this,All_Teams_for_voting.class));
          }
       });

       alert.show();
     }
	 
     

    }

      }


	@Override
	
	public void onDestroy()
	{
		super.onDestroy();
		// A vote still in flight leaves its progress dialog showing; it closes with the screen.
		if(pDialog != null)
			pDialog.dismiss();
     
	
	}
	/**
	 * Finishing in onStop keeps this screen out of the back stack once hidden, for example after a
	 * dialog button opens the team list.
	 */
	public void onStop()
	{
		super.onStop();
		finish();	
	 
	}
	    @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back finishes the screen explicitly and still passes the key on, so the default
			// handling also runs.
			if(keyCode==KeyEvent.KEYCODE_BACK )
			{
		
					finish();
				 
			}
			
			return super.onKeyDown(keyCode, event);
		}
	  
}
