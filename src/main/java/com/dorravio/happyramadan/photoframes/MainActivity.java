/*
 * Shows the main layout and makes its myAlbum button open the MyAlbum screen; this screen does
 * nothing else.
 */
package com.dorravio.happyramadan.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.myAlbum).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, MyAlbum.class));
			}
		});
	}
}
