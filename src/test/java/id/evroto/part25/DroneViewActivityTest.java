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
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Host.STORAGE);
		DroneViewActivity activity = Host.open(DroneViewActivity.class);
		assertNull(shadowOf(activity).getLastRequestedPermission());
		Host.assertSetUp(activity);
	}
	
	@Test
	public void tapDownloadsAndInstallsTheDroneView() throws Exception {
		try (FileHost host = new FileHost()) {
			host.serve(StringTable.decryptLiteral406(), FileHost.zip("drone1/", "", "drone1/readme.txt", "Drone one"));
			DroneViewActivity activity = Host.openAndTap(DroneViewActivity.class, "button1");
			Host.assertInstalled(activity, new File(StringTable.getDecryptedString205(), "drone1/readme.txt"), "Drone one",
				StringTable.getString079(), StringTable.decryptText263(), StringTable.getSecretKey24());
		}
	}
	
	@Test
	public void failedDownloadsAreToastedAndNotReportedAsInstalled() throws Exception {
		Host.assertFailuresThenInstall(DroneViewActivity.class, "button8", StringTable.decryptUrl8(), StringTable.getHttpErrorMessage(),
			StringTable.getString079(), StringTable.getSecretKey24(), FileHost.zip("drone8/a.txt", "A"));
	}
	
	/** Unlike Battle Emote, a folder entry outside ends the walk. */
	@Test
	public void folderEntryOutsideTheInstallFolderEndsTheUnzip() throws Exception {
		try (FileHost host = new FileHost()) {
			host.serve(StringTable.decryptUrl2(), FileHost.zip("../d/", "", "in/a.txt", "A"));
			Host.openAndTap(DroneViewActivity.class, "button2");
			File install = new File(StringTable.getDecryptedString205());
			assertFalse(new File(install, "../d").exists());
			assertFalse(new File(install, "in/a.txt").exists());
		}
	}
}
