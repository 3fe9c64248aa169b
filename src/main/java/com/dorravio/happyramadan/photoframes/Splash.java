/*
 * Splash screen that gates the app on a one-time privacy consent kept in SharedPreferences under
 * "appprivacy". On the first run it shows the consent layout with a policy link and waits for the
 * start button, which saves the flag and opens MainActivity. Once the flag is true, later launches
 * keep that layout hidden, and runMainThread opens MainActivity after four seconds.
 */
package com.dorravio.happyramadan.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Splash extends Activity {
	ImageView img;
	WebView web;
	TextView sampleText;
	ImageView letsStart,ivimage;
	RelativeLayout mainLayout;
	RelativeLayout mainImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		sampleText=(TextView)findViewById(R.id.sampleText);
		
		// The preferences file is named after the package, and the click handler below reads and
		// writes the same file.
		SharedPreferences appPreferences=getSharedPreferences(getPackageName(), MODE_PRIVATE);

		letsStart=(ImageView)findViewById(R.id.letsGo);
		mainLayout=(RelativeLayout)findViewById(R.id.mainLayout);
		mainImage=(RelativeLayout)findViewById(R.id.mainImage);
		
		mainLayout.setVisibility(View.GONE);
		// The movement method is what makes the anchor in the HTML text clickable.
		sampleText.setMovementMethod(LinkMovementMethod.getInstance());
		String textdisplay="By continuing \"I\" accept <a href='http://privacy-policy.example/'> Privacy Policy</a>";
		sampleText.setText(Html.fromHtml(textdisplay));
		sampleText.setLinkTextColor(Color.parseColor("#FFFFFF"));
		

		// The flag defaults to false, so a fresh install always shows the consent layout.
		if(appPreferences.getBoolean("appprivacy",false)) {
			runMainThread();
			
		}else{
			mainLayout.setVisibility(View.VISIBLE);
		}
		letsStart.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences appPreferences=getSharedPreferences(getPackageName(), MODE_PRIVATE);
				SharedPreferences.Editor prefsEditor=appPreferences.edit();
				prefsEditor.putBoolean("appprivacy", true);
				// commit writes to disk synchronously, so the flag is stored before this activity
				// finishes.
				prefsEditor.commit();
				startActivity(new Intent(Splash.this,MainActivity.class));
				finish();
				
			}
		});
	}
	
	

	/**
	 * Waits four seconds on a plain thread, then moves to MainActivity and closes the splash.
	 */
	private void runMainThread(){

		Thread splash = new Thread() {
			@Override
			public void run() {
				try {
					sleep(4000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Runs on a background thread after the 4-second wait; starting the activity and
				// calling finish from there is what carries the user past the splash, unless the
				// user already left it with back.
				if (isFinishing())
					return;
				Intent i = new Intent(getBaseContext(), MainActivity.class);
				startActivity(i);//Second Activity started here
				finish();
				
			}// end of method
		};
		splash.start();
		
	}
}
