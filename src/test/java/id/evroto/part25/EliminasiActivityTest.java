/*
 * Tests the six-tile effect screen under Robolectric. It checks tile styling after the permission
 * answer, the download and install on one tile, and the failure sequence on another. It also
 * checks that folders are created for zips without folder entries, and that five preview images
 * are loaded through Glide from the local FileHost. The last two tests cover the restore tile,
 * which deletes the installed folder, and an info tile that only shows a message. Downloads go
 * through Host.openAndTap, which answers Allow and waits for the started AsyncTask before checking
 * files and toasts.
 */
package id.evroto.part25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.res.strings.StringTable;

import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EliminasiActivityTest {
	/**
	 * The ids setup must give a GradientDrawable background; assertSetUp checks each of them.
	 */
	static final String[] TILES = {"linear11", "linear12", "linear13", "linear16", "linear17", "linear18"};
	
	@Test
	public void asksForStorageThenStylesTheTiles() {
		EliminasiActivity activity = Host.open(EliminasiActivity.class);
		Host.assertAsked(activity);
		Host.allow(activity);
		Host.assertSetUp(activity, TILES);
		// The fill is read back from the drawable's ColorStateList and compared with the colour
		// string parsed the same way the screen must parse it.
		GradientDrawable tile = (GradientDrawable) Host.view(activity, "linear18").getBackground();
		assertEquals(Color.parseColor(StringTable.getFillColor18()), tile.getColor().getDefaultColor());
	}
	
	@Test
	public void setsUpAtOnceWhenStorageIsHeld() {
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Host.STORAGE);
		EliminasiActivity activity = Host.open(EliminasiActivity.class);
		assertNull(shadowOf(activity).getLastRequestedPermission());
		Host.assertSetUp(activity, TILES);
	}
	
	@Test
	public void tapDownloadsAndInstallsTheEffect() throws Exception {
		try (FileHost host = new FileHost()) {
			host.serve(StringTable.getDownloadUrl12(), FileHost.zip("effect1/", "", "effect1/readme.txt", "Effect one"));
			EliminasiActivity activity = Host.openAndTap(EliminasiActivity.class, "linear12");
			// The download folder is the base and folder strings joined, and Host requires it to
			// be empty after the install.
			Host.assertInstalled(activity, new File(StringTable.getDestDirectory2(), "effect1/readme.txt"), "Effect one",
				StringTable.getZipBase2() + StringTable.getZipFolder2(), StringTable.getFinishedText2(), StringTable.getFinishedMessage2());
		}
	}
	
	@Test
	public void failedDownloadsAreToastedAndNotReportedAsInstalled() throws Exception {
		Host.assertFailuresThenInstall(EliminasiActivity.class, "linear18", StringTable.getDownloadUrl18(), StringTable.getErrorResult2(),
			StringTable.getZipBase2() + StringTable.getZipFolder2(), StringTable.getFinishedMessage2(), FileHost.zip("effect4/a.txt", "A"));
	}
	
	@Test
	public void filesWithoutFolderEntriesGetTheirFolders() throws Exception {
		try (FileHost host = new FileHost()) {
			// No "deep/" or "deep/er/" entry is present, so the unzip must create both parent
			// folders before writing c.txt.
			host.serve(StringTable.getDownloadUrl18(), FileHost.zip("deep/er/c.txt", "C"));
			Host.openAndTap(EliminasiActivity.class, "linear18");
			assertEquals("C", new String(Files.readAllBytes(new File(StringTable.getDestDirectory2(), "deep/er/c.txt").toPath())));
		}
	}
	
	@Test
	public void startLoadsTheFivePreviews() throws Exception {
		try (FileHost host = new FileHost()) {
			List<String> previews = Arrays.asList(StringTable.getImageUrl2(), StringTable.getImageUrl3(), StringTable.getImageUrl5(), StringTable.getImageUrl6(), StringTable.getImageUrl7());
			for (String preview : previews) {
				// Every preview URL gets the same PNG bytes, so the test proves the requests were
				// made, not which image went where.
				host.serve(preview, Files.readAllBytes(Paths.get("stubs/files/preview2.png")));
			}
			EliminasiActivity activity = Host.open(EliminasiActivity.class);
			ImageView image = (ImageView) Host.view(activity, "imageview7");
			// Glide decodes off the main thread and posts back, so the loop sleeps and idles the
			// main looper up to 100 times, about 10 seconds, until imageview7 holds a
			// GlideDrawable.
			for (int i = 0; i < 100 && !(image.getDrawable() instanceof GlideDrawable); i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(image.getDrawable() instanceof GlideDrawable);
			for (String preview : previews) {
				// FileHost records only paths, so each URL is reduced to its path before the
				// lookup.
				assertTrue(preview, host.requested.contains(Uri.parse(preview).getPath()));
			}
		}
	}
	
	@Test
	public void restoreDeletesTheInstalledEffect() throws Exception {
		File installed = new File(StringTable.getDeletePath(), "effect1/sub/readme.txt");
		// The file sits two folders deep, so the assertion below only holds if the delete removes
		// the folder and its contents.
		FileUtil.writeFile(installed.getPath(), "Effect one");
		EliminasiActivity activity = Host.open(EliminasiActivity.class);
		Host.view(activity, "linear11").performClick();
		assertFalse(new File(StringTable.getDeletePath()).exists());
		assertEquals(StringTable.getDeleteMessage(), ShadowToast.getTextOfLatestToast());
		// The second tap finds nothing to delete yet must still show a toast, giving a count of 2.
		Host.view(activity, "linear11").performClick();
		assertEquals(2, ShadowToast.shownToastCount());
	}
	
	@Test
	public void infoTapShowsTheMessage() {
		EliminasiActivity activity = Host.open(EliminasiActivity.class);
		Host.view(activity, "linear13").performClick();
		assertEquals(StringTable.getLinear13Message(), ShadowToast.getTextOfLatestToast());
	}
}
