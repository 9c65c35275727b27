/*
 * Tests one download screen under Robolectric, driving it only through Host and FileHost. The
 * first two tests cover the storage permission. With no permission held, opening the screen asks
 * for it and setup waits for the answer; with it already granted, setup runs at once. The
 * remaining tests tap a button that fetches a zip from the local FileHost and unpacks it, and
 * check three things: the installed file, the repeated failure path, and a zip whose folder entry
 * points above the install folder.
 */
package id.evroto.part25;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.strings.StringTable;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DroneViewActivityTest {
	@Test
	public void asksForStorageThenSetsUpTheScreen() {
		DroneViewActivity activity = Host.open(DroneViewActivity.class);
		Host.assertAsked(activity);
		Host.allow(activity);
		Host.assertSetUp(activity);
	}
	
	@Test
	public void setsUpAtOnceWhenStorageIsHeld() {
		// Granting before the screen opens takes the path where no request is made, which the null
		// last request then confirms.
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Host.STORAGE);
		DroneViewActivity activity = Host.open(DroneViewActivity.class);
		assertNull(shadowOf(activity).getLastRequestedPermission());
		Host.assertSetUp(activity);
	}
	
	@Test
	public void tapDownloadsAndInstallsTheDroneView() throws Exception {
		try (FileHost host = new FileHost()) {
			// The archive holds the folder entry "drone1/" with empty content, then one file
			// inside it, so its folder already exists when the file is written.
			host.serve(StringTable.getButton1Url(), FileHost.zip("drone1/", "", "drone1/readme.txt", "Drone one"));
			DroneViewActivity activity = Host.openAndTap(DroneViewActivity.class, "button1");
			Host.assertInstalled(activity, new File(StringTable.getUnzipDestDir(), "drone1/readme.txt"), "Drone one",
				StringTable.getZipDir(), StringTable.getFinishedText(), StringTable.getFinishedMessage());
		}
	}
	
	@Test
	public void failedDownloadsAreToastedAndNotReportedAsInstalled() throws Exception {
		// Host taps button8 three times to fail, with no server, then a 404, then an entry
		// escaping the folder, and a fourth time with this one-file zip, which must install.
		Host.assertFailuresThenInstall(DroneViewActivity.class, "button8", StringTable.getButton8Url(), StringTable.getHttpErrorMessage(),
			StringTable.getZipDir(), StringTable.getFinishedMessage(), FileHost.zip("drone8/a.txt", "A"));
	}
	
	/** Unlike Battle Emote, a folder entry outside ends the walk. */
	@Test
	public void folderEntryOutsideTheInstallFolderEndsTheUnzip() throws Exception {
		try (FileHost host = new FileHost()) {
			// The escaping folder entry comes first, so the unzip stops before "in/a.txt" and
			// neither path may exist afterwards.
			host.serve(StringTable.getButton2Url(), FileHost.zip("../d/", "", "in/a.txt", "A"));
			Host.openAndTap(DroneViewActivity.class, "button2");
			File install = new File(StringTable.getUnzipDestDir());
			assertFalse(new File(install, "../d").exists());
			assertFalse(new File(install, "in/a.txt").exists());
		}
	}
}
