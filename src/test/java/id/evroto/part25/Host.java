package id.evroto.part25;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Does the host's part for the tests and the launcher: starts a screen, answers, taps. */
final class Host {
	static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	
	/** Creates, starts and resumes the screen, as Android does when the launcher opens it. */
	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}
	
	/** Answers the storage request as a user who taps Allow. */
	static void allow(Activity activity) {
		shadowOf(activity.getApplication()).grantPermissions(STORAGE);
		activity.onRequestPermissionsResult(1000, STORAGE, new int[]{0, 0});
	}
	
	static View view(Activity activity, String idName) {
		return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
	}
	
	/** Clicks the view, waits for the AsyncTask it started and runs what it posted. */
	static void tap(Activity activity, String idName) throws Exception {
		view(activity, idName).performClick();
		FutureTask<Void> barrier = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(barrier);
		barrier.get(30, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/** Opens the screen, answers Allow and taps the view. */
	static <T extends Activity> T openAndTap(Class<T> screen, String idName) throws Exception {
		T activity = open(screen);
		allow(activity);
		tap(activity, idName);
		return activity;
	}
	
	static Object adRequest(Activity activity) {
		return ReflectionHelpers.getField(view(activity, "adview1"), "request");
	}
	
	/** The archive's file unzipped into the install folder, the download folder left empty, the end shown. */
	static void assertInstalled(Activity activity, File installed, String content, String downloadFolder, String finishedText, String toast) throws Exception {
		assertEquals(content, new String(Files.readAllBytes(installed.toPath()), StandardCharsets.UTF_8));
		assertEquals(0, new File(downloadFolder).list().length);
		assertEquals(100, ((ProgressBar) view(activity, "progressbar2")).getProgress());
		assertEquals(finishedText, ((TextView) view(activity, "textview2")).getText().toString());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, view(activity, "progressbarlinear").getVisibility());
	}
	
	/**
	 * Taps the tile with no file host, then on a 404, then on an archive whose entry lies outside:
	 * each toasts its error last, leaves the download folder empty and reports nothing installed.
	 * A good archive then installs with no stale error toast.
	 */
	static void assertFailuresThenInstall(Class<? extends Activity> screen, String tile, String url, String httpError, String downloadFolder, String installedToast, byte[] good) throws Exception {
		Activity activity = openAndTap(screen, tile);
		assertFailed(activity, "Connection refused", downloadFolder, installedToast);
		try (FileHost host = new FileHost()) {
			tap(activity, tile);
			assertFailed(activity, httpError, downloadFolder, installedToast);
			host.serve(url, FileHost.zip("../x.txt", "X"));
			tap(activity, tile);
			assertFailed(activity, "../x.txt", downloadFolder, installedToast);
			ShadowToast.reset();
			host.serve(url, good);
			tap(activity, tile);
			assertFalse(ShadowToast.showedToast(httpError));
			assertEquals(installedToast, ShadowToast.getTextOfLatestToast());
		}
	}
	
	private static void assertFailed(Activity activity, String error, String downloadFolder, String installedToast) {
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(error));
		assertFalse(ShadowToast.showedToast(installedToast));
		assertEquals(0, new File(downloadFolder).list().length);
		assertEquals(View.GONE, view(activity, "progressbarlinear").getVisibility());
	}
	
	/** Both permissions asked for with code 1000, and the screen not yet set up. */
	static void assertAsked(Activity activity) {
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1000, request.requestCode);
		assertArrayEquals(STORAGE, request.requestedPermissions);
		assertEquals(View.VISIBLE, view(activity, "progressbarlinear").getVisibility());
		assertNull(adRequest(activity));
	}
	
	/** The state initializeLogic leaves: tiles styled, panel hidden, banner request made. */
	static void assertSetUp(Activity activity, String... tiles) {
		for (String tile : tiles) {
			assertTrue(tile, view(activity, tile).getBackground() instanceof GradientDrawable);
		}
		assertEquals(View.GONE, view(activity, "progressbarlinear").getVisibility());
		assertNotNull(adRequest(activity));
	}
}
