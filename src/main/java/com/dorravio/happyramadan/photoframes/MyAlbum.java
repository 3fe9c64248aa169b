/*
 * Shows the .jpg and .png images saved in an app-named folder on external storage as a horizontal
 * gallery, with a large preview that shares the selected file when tapped, plus a banner and an
 * interstitial ad. onCreate adds the banner and starts the interstitial loading. It then shows a
 * progress dialog that a background thread closes after eight seconds, and lists the folder into
 * the shared files array in reversed order. ImageAdapter, the gallery click listener and the share
 * listener all index that one array, and pos links the last gallery click to the share action.
 */
package com.dorravio.happyramadan.photoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;

public class MyAlbum extends Activity {
	/**
	 * Index into files of the image last clicked in the gallery; it starts at 0, so sharing before
	 * any click sends files[0].
	 */
	int pos;
	ImageView setwall;
	public static Bitmap bb;
	public static Bitmap bitmap;
	InputStream in;
	ProgressDialog pDialog;
	int screenWidth;
	int screenHeight;
	private AdView adView;
	AdRequest adRequest;
	ImageView sharepic;
	private File file;
	/**
	 * Set once in onCreate and read by the adapter, the gallery listener and the share listener.
	 */
	private File[] files;

	private ImageView imageView;
	/**
	 * Created in loadads; pause, destroy, back and a share tap set it to null, which makes showads
	 * do nothing.
	 */
	private InterstitialAd mInterstitial=null;

	@SuppressLint("ShowToast")
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.album);
			
            // Kept hidden until the timer thread reveals it, so the preview appears only after the
            // progress dialog closes.
            imageView = (ImageView) findViewById(R.id.viewsavedimg);
            imageView.setVisibility(View.GONE);
            

			////////////////////////////////////////////////////////////////////////////
			// ad mob sdk code
			
	 		this.adView = new AdView(this);
	 		this.adView.setAdUnitId(getResources().getString(
	 		R.string.ad_unit_idbanner));
	 		this.adView.setAdSize(AdSize.LARGE_BANNER);
	 		this.adView.setAdListener(new ToastAdListener(this));
	 		LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.rootViewGroupbottom);
	 		RelativeLayout.LayoutParams adParams = new
	 		RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
	 		RelativeLayout.LayoutParams.WRAP_CONTENT);
	 		bottomLayout.addView(this.adView, adParams);
	 		
	 		// The same request object is passed to the interstitial in loadads, so it must be
	 		// built before the call on the next lines.
	 		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
    				.addTestDevice("30F16F91CE4511984773DDE1F2F290B6")
    				.addTestDevice("")
    				.addTestDevice("").build();
	 		 this.adView.loadAd(adRequest);
	 		loadads();
	 	
			// End of the ad mob sdk code
			////////////////////////////////////////////////////////////////////////////

			pDialog = ProgressDialog.show(this, "",
					"please wait loading...", false, false);
			// The dialog was shown as not cancelable, so this thread is what closes it: it waits 8
			// seconds, then switches to the UI thread because views may only be changed there.
			Thread timerThread = new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// If the sleep is interrupted, the trace is printed and the dialog closes
						// at once.
						Thread.sleep(8000);
					} catch (Exception e) {
						e.printStackTrace();
					}

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (pDialog != null) {
								pDialog.cancel();

							}
							// sharepic and imageView are looked up from the same view id, so both
							// lines affect the same view; sharepic is unset if onCreate failed first.
							if (sharepic != null)
							sharepic.setVisibility(ImageView.VISIBLE);

                            imageView.setVisibility(View.VISIBLE);
						}
					});

				}
			});
			timerThread.start();
			

			// The screen width read here later sizes each gallery thumbnail in
			// ImageAdapter.getView.
			DisplayMetrics metrics = new DisplayMetrics();
			   getWindowManager().getDefaultDisplay().getMetrics(metrics);

			   screenWidth = metrics.widthPixels;
			   screenHeight = metrics.heightPixels;
            
            // The folder is the external storage root plus the app_name string resource.
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getResources().getString(R.string.app_name));
            if (!file.exists())
            {
            	
            	file.mkdirs();
               // first time
            }
            else
            {
              
            // load previously saved images, newest first
                files = file.listFiles(new FilenameFilter()
                {
                   @Override
                   public boolean accept(File dir, String name)
                   {
                     // The suffix test is case-sensitive, so a name ending in ".JPG" is left out.
                     return name.endsWith(".jpg") || name.endsWith(".png");
                   }
                });
                if (files == null)
                   files = new File[0];
                // Reverses the listing so the gallery shows files in the opposite order from
                // listFiles; with 3 files, index 0 gets files[2]. A folder that cannot be listed counts
                // as empty. files stays null when the folder was just created, so every later use has
                // to allow for null.
                File [] filesTemp = new File[files.length];
                int i= 0;
                for(int x = files.length-1; x>=0; x--) {
                	filesTemp[i] = files[x];
                	i++;
                }
                files = filesTemp;
                // The preview starts on the first entry after the reversal; an empty folder leaves
                // it blank.
                if (files.length >= 1)
                   imageView.setImageURI(Uri.fromFile(files[0]));
            }
            
            
			// display the images selected

			sharepic = (ImageView) findViewById(R.id.viewsavedimg);
			sharepic.setVisibility(View.GONE);
			Gallery gallery = (Gallery) findViewById(R.id.mygallery);

			gallery.setAdapter(new ImageAdapter(this));
			gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// pos is stored so that a later tap on the preview shares this same file.
					pos = position;
                    imageView.setImageURI(Uri.fromFile(files[position]));
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sits outside the try, so it is skipped if anything above threw before sharepic was assigned.
		if (sharepic != null)
		sharepic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the reference here keeps a late-loading interstitial from appearing
				// over the share chooser.
				mInterstitial=null;

				try {
					/***** sharing code here ******/
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("image/*");
					// Any exception while building or starting the share intent ends in the catch
					// below; that includes files being null or having no entry at pos, and the
					// user then gets the "No creations" toast.
					shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(files[pos]));
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					startActivity(Intent.createChooser(shareIntent,"Share using"));
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "No creations", Toast.LENGTH_SHORT).show();

				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();

	}


	/**
	 * Adapts the files array to the gallery; each item's id and value are just its position.
	 */
	public class ImageAdapter extends BaseAdapter {
		private int itemBackground;
		private Context context;

		public ImageAdapter(Context c) {
			context = c;

			// ---setting the style---
			TypedArray a = obtainStyledAttributes(R.styleable.MyGallery);
			// Reads the MyGallery styleable's galleryItemBackground; 0 means no background is
			// applied.
			itemBackground = a.getResourceId(R.styleable.MyGallery_android_galleryItemBackground, 0);
			// The TypedArray is recycled once the resource id has been read, as the
			// styled-attributes API requires.
			a.recycle();
		}

		// ---returns the number of images---
		public int getCount() {
			// no images are listed when the album folder was just created
			return files == null ? 0 : files.length;
		}

		public Object getItem(int position) {
			return position;
		}

		// ---returns the ID of an item---
		public long getItemId(int position) {
			return position;
		}

		// ---returns an ImageView view---
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new view is built on every call, and convertView is never reused.
			ImageView imageView = new ImageView(context);
			try {
				imageView.setImageURI(Uri.fromFile(files[position]));

				// The thumbnail is screenWidth/3 wide and screenWidth/4 high; on a 1080-pixel-wide
				// screen that is 360 by 270. Any failure here leaves the plain view, which is
				// still returned.
				imageView.setLayoutParams(new Gallery.LayoutParams(screenWidth/3, screenWidth/4));
				imageView.setBackgroundResource(itemBackground);
			} catch (Exception e) {
			}

			return imageView;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mInterstitial=null;
	     Log.e("on destroy","on null ");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the reference on pause means an interstitial that finishes loading after the
		// user leaves is not shown.
		mInterstitial=null;
	     Log.e("on destroy","on null ");
	}
	
	/////////////////////////////////////////////////////////////////////////////////////
	//ad mob advertisement code

	  public void loadads()
	  {

	   // Loading starts before the listener is attached; the listener then calls showads as soon
	   // as a load succeeds.
	   mInterstitial = new InterstitialAd(this);

	   mInterstitial.setAdUnitId(getResources().getString(
       R.string.ad_unit_idinterstitial));
	   mInterstitial.loadAd(adRequest);
	   mInterstitial.setAdListener(new ToastAdListener(this) {
	    @Override
	    public void onAdLoaded() {
	     super.onAdLoaded();
	     Log.d(getClass().getName(), "add loaded!!!!");

	     // The ad is shown the moment it loads, unless mInterstitial was cleared in the meantime.
	     showads();
	    }

	    @Override
	    public void onAdFailedToLoad(int errorCode) {
	     super.onAdFailedToLoad(errorCode);

	    }

	    @Override
	    public void onAdClosed() {
	     Log.v("jordannnnn", "add closed!!!!");
	     super.onAdClosed();

	    }


	   });
	  }

	  /**
	   * The ad is shown only when the reference is still set and reports loaded; any exception
	   * from showing it is dropped.
	   */
	  public void showads()
	  {
	   try {
	    Log.e("bhhhhhh", "showads");
	    if (mInterstitial != null) {
	     if (mInterstitial.isLoaded()) {
	      Log.e("bhhhhhh", "isLoaded");

	      mInterstitial.show();
	     } else {
	      Log.e("Check Jordan","Ad is not loaded,Again you are requesting");
	     }
	    }
	   } catch (Exception e) {
	   }
	  }

	/////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// Clearing after super.onBackPressed stops a pending load from showing an ad while the
		// activity closes.
		mInterstitial=null;
	}


}
