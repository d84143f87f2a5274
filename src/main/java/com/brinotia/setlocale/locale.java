/*
 * Lists every locale the runtime reports by display name, shows the current default locale in a
 * header, and switches the device configuration to whichever locale is tapped. onCreate fills two
 * parallel arrays, one of Locale objects and one of their names, then initMain binds the names to
 * the list so a tapped position indexes straight back into the Locale array. The options menu
 * opens store pages or a quit dialog, and the resume and pause hooks report to an analytics agent.
 */
package com.brinotia.setlocale;

import android.app.Activity;
import android.app.ActivityManagerNative;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.IActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.mobclick.android.MobclickAgent;

import java.util.Locale;

public class locale extends Activity {
	
	private ListView lv; 
	private TextView cur_name;
	private TextView cur_value;
	/**
	 * Parallel to showlist: entry i is the locale whose display name is showlist[i], so both
	 * arrays must keep the same order and length.
	 */
	Locale [] list;
	String[] showlist;
	
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	}
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
	
	/**
	 * Builds a new dialog on each call. Confirming finishes the activity, and the negative button
	 * only closes the dialog.
	 */
	private Dialog myOutDialog() {
    	return new AlertDialog.Builder(this)
    		.setTitle(R.string.escape)
    		.setMessage(R.string.ifescape)
    		.setIcon(R.drawable.icon)
        		.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int whichButton) {
        				finish();
        			}
        		})
        		.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int whichButton) {
        			}
        		})
    		.create();
    	
    }
	
	/**
	 * Must run after showlist is filled, because the adapter takes that array as its data.
	 */
	void initMain()
    {
		    lv = findViewById(R.id.region);
	        ArrayAdapter<String> aa = new ArrayAdapter<String> (this, android.R.layout.simple_list_item_1,showlist);
			
	        lv.setAdapter(aa);
	        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	       
						public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
							// position is a row index in showlist, which matches list because both
							// arrays were built in the same loop.
							Locale loc = list[position];
							setlocale(loc);
						}
			});
    }
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sel_region);
		AdView ad = this.findViewById(R.id.adView);
		ad.loadAd(new AdRequest());
		
		// umeng api
		MobclickAgent.update(this);
		MobclickAgent.onError(this);
		MobclickAgent.updateOnlineConfig(this);
		
		cur_name = this.findViewById(R.id.locale_header_tv_locale_name);        
		cur_value = this.findViewById(R.id.locale_header_tv_locale_value);
		
		// setlocale does not update these header fields.
		cur_name.setText(Locale.getDefault().getDisplayLanguage());
		cur_value.setText(Locale.getDefault().getDisplayName());

		list = Locale.getAvailableLocales();
		showlist = new String[list.length];
		for (int i=0;i<list.length;i++)
		{
			// Names are rendered in the current default language, so under an English default
			// Locale.FRANCE shows as "French (France)".
			showlist[i] = list[i].getDisplayName();
		}		
		
	    initMain();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Item ids 1 to 3 are the values onOptionsItemSelected switches on, so any change here
		// must be made there too.
		menu.add(Menu.NONE, 1, Menu.NONE, R.string.menu1)
		.setIcon(R.drawable.ic_menu_more);
		menu.add(Menu.NONE,2,Menu.NONE,R.string.menu2)
		.setIcon(R.drawable.ic_menu_about);		
		menu.add(Menu.NONE,3,Menu.NONE,R.string.menu3)
		.setIcon(R.drawable.ic_menu_quit);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()){
		case 1:
			// If no app handles the market URI, startActivity throws, and the catch tells the
			// user and keeps the activity running.
			try{
				Uri uri =Uri.parse("market://search?q=pub:sampledev");
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(it);
			}
			catch(Exception e)
			{
				Toast.makeText(this, R.string.nomarket, Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			// Works like case 1: if no app handles the store URI, the toast is shown instead.
			try{
				Uri uri =Uri.parse("market://details?id=com.example.setlocale");
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(it);
			}
			catch(Exception e)
			{
				Toast.makeText(this, R.string.nomarket, Toast.LENGTH_SHORT).show();
			}
			break;
		case 3:
			myOutDialog().show();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	/**
	 * Reads the global configuration, replaces only its locale and writes it back, so every other
	 * field keeps its current value. A RemoteException is printed and otherwise ignored, so the
	 * caller gets no sign that the change failed.
	 */
	void setlocale(Locale targetLocale) {               
        IActivityManager iam = ActivityManagerNative.getDefault();
        try {
            Configuration config = iam.getConfiguration();
            config.locale = targetLocale;
            iam.updateConfiguration(config);

        } catch (RemoteException e) {
            e.printStackTrace();
        }      
    }
	
	
}
