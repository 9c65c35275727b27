package id.evroto.part25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.res.strings.StringTable;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EliminasiActivityTest {
	static final String[] TILES = {"linear11", "linear12", "linear13", "linear16", "linear17", "linear18"};
	
	@Test
	public void asksForStorageThenStylesTheTiles() {
		EliminasiActivity activity = Host.open(EliminasiActivity.class);
		Host.assertAsked(activity);
		Host.allow(activity);
		Host.assertSetUp(activity, TILES);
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
			EliminasiActivity activity = Host.open(EliminasiActivity.class);
			Host.allow(activity);
			Host.tap(activity, "linear12");
			Host.assertInstalled(activity, new File(StringTable.getDestDirectory2(), "effect1/readme.txt"), "Effect one",
				StringTable.getZipBase2() + StringTable.getZipFolder2(), StringTable.getFinishedText2(), StringTable.getFinishedMessage2());
		}
	}
	
	@Test
	public void filesWithoutFolderEntriesGetTheirFolders() throws Exception {
		try (FileHost host = new FileHost()) {
			host.serve(StringTable.getDownloadUrl18(), FileHost.zip("deep/er/c.txt", "C"));
			EliminasiActivity activity = Host.open(EliminasiActivity.class);
			Host.allow(activity);
			Host.tap(activity, "linear18");
			assertEquals("C", new String(java.nio.file.Files.readAllBytes(new File(StringTable.getDestDirectory2(), "deep/er/c.txt").toPath())));
		}
	}
}
