package com.norralor.favouritefifa2014_wc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Shows all 32 teams with their flags. Tapping a row stores the choice in static fields and opens
 * Main_voting_Screen, which reads them from there.
 */
public class All_Teams_for_voting extends Activity {
	
	public static boolean first_run=true;
		private static final String TAG_SUCCESS = "success";
		private ProgressDialog pDialog;
		private static String url_vote = "http://votes.example/FIFA2014/vote.php";

	     /**
	      * team_ID is the tapped row's position, so it is also the index into teams and imageId.
	      * Main_voting_Screen posts it as "teamid".
	      */
	     static int team_ID;
	      static String team_name;
	    // Team names shown in the list
	        static String[] teams = { 
	        	
		    		"BRAZIL",
		    		"CROATIA",
		    		"MEXICO",
		    		"CAMEROON",
		    		"SPAIN",
		    		"NETHERLANDS",
		    		"CHILE",
		    		"AUSTRALIA",
		    		"COLOMBIA",
		    		"GREECE",
		    		"CÔTE D'IVOIRE",
		    		"JAPAN",
		    		"URUGUAY",
		    		"COSTA RICA",
		    		"ENGLAND",
		    		"ITALY", 
		    		"SWITZERLAND",
		    		"ECUADOR",
		    		"FRANCE",
		    		"HONDURAS",
		    		"ARGENTINA",
		    		"BOSNIA AND HERZEGOVINA",
		    		"IRAN",
		    		"NIGERIA",
		    		"GERMANY",
		    		"PORTUGAL",
		    		"GHANA",
		    		"USA",
		    		"BELGIUM",
		    		"ALGERIA",
		    		"RUSSIA",
		    		"KOREA REPUBLIC",

	        } ;
	        
	        static int abc=0;
	        
	        /* Flag drawables, in the same order as the team names */
	        static Integer[] imageId = {
	        		R.drawable.bra,
	        		R.drawable.cro,
	        		R.drawable.mex,
	        		R.drawable.cmr,
	        		R.drawable.esp,
	        		R.drawable.ned,
	        		R.drawable.chi,
	        		
	        		R.drawable.aus,
	        		R.drawable.col,
	        		R.drawable.gre,
	        		R.drawable.civ,
	        		R.drawable.jpn,
	        		R.drawable.uru,
	        		R.drawable.crc,
	        		
	        		R.drawable.eng,
	        		R.drawable.ita,
	        		R.drawable.sui,
	        		R.drawable.ecu,
	        		R.drawable.fra,
	        		R.drawable.hon,
	        		R.drawable.arg,
	        		R.drawable.bih,
	        		R.drawable.irn,
	        		R.drawable.nga,
	        		R.drawable.ger,
	        		R.drawable.por,
	        		R.drawable.gha,
	        		R.drawable.usa,
	        		R.drawable.bel,
	        		R.drawable.alg,
	        		R.drawable.rus,
	        		R.drawable.kor
	                               

	        };
	       
	        ListView list;
	       JSONParser jsonParser = new JSONParser();
	 
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.teams_list);
	        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	        // teams and imageId are parallel arrays and must keep the same length and order.
	        // My_favorite_teams also indexes both with the TEAMID the server returns.
	        Adapter adapter = new
	                Adapter(this,  teams, imageId);
	        list=findViewById(R.id.list);
	        TextView txt =findViewById(R.id.txt);
	        txt.setText("ALL TEAMS ");
	        list.setAdapter(adapter);
	        // listview item Click
	        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	 
	        	@Override       public void onItemClick(AdapterView<?> parent,
	                final View view, int position,
	                long id) {
	        	// The position matches the array index only because the adapter is built from teams
	        	// in its original order.
	        	team_ID=position;
	        	
	        	  team_name=teams[position];
	        	 Intent i=new Intent(All_Teams_for_voting.this, Main_voting_Screen.class);
	        		// NEW_TASK | MULTIPLE_TASK opens the voting screen in a separate task rather
	        		// than on top of this one.
	        		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
	        			startActivity(i);	
	        }
	        });
	    }
	    
	 /**
	  * Finishing in onStop means this list is destroyed whenever it is covered. Main_voting_Screen
	  * therefore always starts a fresh instance to come back here.
	  */
	 public void onStop()
	 {
		 super.onStop();
		finish();
	 }
	    
	        @Override
	        public void onBackPressed() {
	            super.onBackPressed();
	            finish();
	          
	        }
	        
	      }
