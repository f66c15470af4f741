/*
 * Shows the main menu as a list of six labels taken from string resources, and opens the matching
 * screen when a row is tapped, or closes on Exit. The tap handler reads the tapped row's text and
 * compares it against the same resources, not its position, so the order of the items array can
 * change without breaking the routing.
 */
package com.norralor.favouritefifa2014_wc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

public class HomeScreen extends Activity {
	Button view_profile;
	Button add_profile;
	GridView grid;
	TextView txtTest;
	private Context mContext;


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homescreen);

		ListView menuList=findViewById(R.id.list_menu);
		// The labels come from resources, so they follow the device language, and the click
		// handler compares against these same strings.
		String[] items={ getResources().getString(R.string.Vote_Teams),
						getResources().getString(R.string.Top_3),
						getResources().getString(R.string.Top5),
						getResources().getString(R.string.Top_Ten),
						getResources().getString(R.string.My_Fav),
						getResources().getString(R.string.Exit) };
		
		ArrayAdapter<String> adapt = new ArrayAdapter<String> (this, R.layout.menu_item,items);
		menuList.setAdapter(adapt);
		//adding click event to ListView 
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemClicked,
					int position, long id) {
				 // The cast holds because an ArrayAdapter built from only a layout id needs that
				 // layout's root to be a TextView.
				 TextView textView = (TextView) itemClicked;
			        String strText = textView.getText().toString(); // The content in the listview.
			        
			        // The checks run top to bottom and the first label that matches wins. Text
			        // that matches none of them does nothing.
			        if(strText.equalsIgnoreCase(getResources().getString(R.string.Vote_Teams)))
			        {
			        	Intent i=new Intent(HomeScreen.this, All_Teams_for_voting.class);
			        	// NEW_TASK together with MULTIPLE_TASK starts the team list in a new task
			        	// on each tap instead of bringing back an existing one.
			        	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			        	startActivity(i);
			        	
			        }
			        else if(strText.equalsIgnoreCase(getResources().getString(R.string.Top5)))
			        {
			        	startActivity(new Intent(HomeScreen.this,Top_Five_teams.class));
			        	
			        	
			        }
			        else if (strText.equalsIgnoreCase(getResources().getString(R.string.Top_Ten))){
			        
			        		startActivity(new Intent(HomeScreen.this,Top_ten_teams.class));
				        
				
			        }
			        else if (strText.equalsIgnoreCase(getResources().getString(R.string.Top_3))){
			    		
				        		startActivity(new Intent(HomeScreen.this,Top_3_Teams.class));
					        
					
				        }
			        else if (strText.equalsIgnoreCase(getResources().getString(R.string.Exit))){
			        	
			        		// Exit finishes only this activity.
			        		finish();
			        	
			        }
			        else if (strText.equalsIgnoreCase(getResources().getString(R.string.My_Fav))){
			        	
		        		startActivity(new Intent(HomeScreen.this,My_favorite_teams.class));
		        	
		        }
			}
		});
		
		
	}
	
	
	}
