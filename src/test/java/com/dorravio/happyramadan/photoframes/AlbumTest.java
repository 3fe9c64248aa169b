/*
 * Robolectric tests of the album screen, which each test opens the way a user does: through
 * MainActivity's button and the intent that button starts. Most tests save two pictures and a text
 * file into the album folder, then check the gallery, the preview, the loading dialog and sharing.
 * waitForLoading lets the loading end. The ad tests idle the main looper so the ad's posted
 * onAdLoaded arrives, then read the outcome from the log.
 */
package com.dorravio.happyramadan.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
	/** The album folder as MyAlbum names it. */
	private final File folder = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
	/** The saved pictures in the order the gallery must show them: the listing reversed. */
	private File[] pictures;

	/** Saves pictures named after their width, so a preview tells which one it shows. */
	private void savePictures() throws Exception {
		folder.mkdirs();
		save("10.png", Bitmap.CompressFormat.PNG);
		save("20.jpg", Bitmap.CompressFormat.JPEG);
		// An empty non-picture file, so the gallery count of 2 checked below shows that text files
		// are left out.
		new File(folder, "30.txt").createNewFile();
		File[] listed = folder.listFiles((dir, name) -> !name.endsWith(".txt"));
		// listed holds only the two images; swapping them makes pictures[0] the one the preview
		// starts on.
		pictures = new File[] {listed[1], listed[0]};
	}

	private void save(String name, Bitmap.CompressFormat format) throws Exception {
		File picture = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// The bitmap is as wide as its name says and 5 pixels high, so "20.jpg" becomes a 20
			// by 5 JPEG; PNG ignores the quality of 90.
			Bitmap.createBitmap(width(picture), 5, Bitmap.Config.ARGB_8888).compress(format, 90, out);
		}
	}

	private static int width(File picture) {
		// Parses the first two characters of the name, so "10.png" gives 10; every name must start
		// with two digits.
		return Integer.parseInt(picture.getName().substring(0, 2));
	}

	private static int shownWidth(View imageView) {
		// The width of the drawable the view holds right now, which the tests compare against the
		// width in a file name.
		return ((ImageView) imageView).getDrawable().getIntrinsicWidth();
	}

	/** The album as the app opens it: from the main screen's button. */
	private static ActivityController<MyAlbum> album() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.myAlbum).performClick();
		// The controller is built but not yet created, so each test picks the lifecycle steps it
		// runs.
		return Robolectric.buildActivity(MyAlbum.class, shadowOf(main).getNextStartedActivity());
	}

	private static void waitForLoading() throws Exception {
		// Real time passes first, then idle runs whatever has been posted to the main looper by
		// then.
		Thread.sleep(8500);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What showads() logged, before and after its isLoaded() check. */
	private static List<String> logged() {
		return ShadowLog.getLogsForTag("bhhhhhh").stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void browseListsPicturesReversedAndShowsPreviewAfterLoading() throws Exception {
		savePictures();
		MyAlbum album = album().setup().get();
		Gallery gallery = album.findViewById(R.id.mygallery);
		assertEquals(2, gallery.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			assertEquals(width(pictures[i]), shownWidth(gallery.getAdapter().getView(i, null, gallery)));
		}
		View preview = album.findViewById(R.id.viewsavedimg);
		assertEquals(width(pictures[0]), shownWidth(preview));
		// Before loading ends, the preview already holds the first picture but stays hidden while
		// the loading dialog shows.
		assertEquals(View.GONE, preview.getVisibility());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());

		waitForLoading();
		assertEquals(View.VISIBLE, preview.getVisibility());
		assertFalse(loading.isShowing());
	}

	@Test
	public void pickShowsPictureInPreview() throws Exception {
		savePictures();
		MyAlbum album = album().setup().get();
		((Gallery) album.findViewById(R.id.mygallery)).performItemClick(null, 1, 1);
		assertEquals(width(pictures[1]), shownWidth(album.findViewById(R.id.viewsavedimg)));
	}

	@Test
	public void shareSendsPickedPicture() throws Exception {
		savePictures();
		MyAlbum album = album().setup().get();
		((Gallery) album.findViewById(R.id.mygallery)).performItemClick(null, 1, 1);
		waitForLoading();
		// With a picture picked, clicking the preview must start a chooser that wraps a send
		// intent carrying that picture's file URI.
		album.findViewById(R.id.viewsavedimg).performClick();

		Intent chooser = shadowOf(album).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(pictures[1]), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void emptyAlbumIsMadeAndSharingSaysNoCreations() throws Exception {
		MyAlbum album = album().setup().get();
		// No pictures are saved first, so the album creates its own folder and shows nothing.
		assertTrue(folder.isDirectory());
		assertEquals(0, ((Gallery) album.findViewById(R.id.mygallery)).getAdapter().getCount());
		waitForLoading();
		album.findViewById(R.id.viewsavedimg).performClick();
		assertEquals("No creations", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(album).getNextStartedActivity());
	}

	@Test
	public void unreadableAlbumOpensEmptyAndSharingSaysNoCreations() throws Exception {
		// A plain file takes the folder's path, so the album cannot list it as a directory.
		folder.createNewFile();
		MyAlbum album = album().setup().get();
		assertEquals(0, ((Gallery) album.findViewById(R.id.mygallery)).getAdapter().getCount());
		waitForLoading();
		album.findViewById(R.id.viewsavedimg).performClick();
		assertEquals("No creations", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bannerIsAddedAndInterstitialShownOnceLoaded() throws Exception {
		MyAlbum album = album().setup().get();
		// Runs the posted onAdLoaded callbacks; after that the interstitial check passes and logs
		// isLoaded.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup bottom = album.findViewById(R.id.rootViewGroupbottom);
		assertTrue(bottom.getChildAt(0) instanceof AdView);
		assertTrue(logged().contains("isLoaded"));
	}

	@Test
	public void interstitialIsNotShownWhenAlbumPausedFirst() throws Exception {
		// Pausing before the main looper is idled means the ad's load callback arrives while the
		// album is paused.
		album().create().start().resume().pause();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged().contains("showads"));
		// showads ran but stopped at its check, so the interstitial was not shown.
		assertFalse(logged().contains("isLoaded"));
	}
}
