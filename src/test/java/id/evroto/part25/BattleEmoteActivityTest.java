/*
 * Drives BattleEmoteActivity under Robolectric through the Host and FileHost helpers. Every
 * expected address, colour, folder and text comes from app.strings.table.StringTable. The tests
 * check the storage permission flow, both when asked and then allowed and when already held. They
 * also check tile styling, a tapped download that unzips into the emote folder, and failure
 * handling. The last test checks that archive entries pointing outside the install folder are not
 * written.
 */
package id.evroto.part25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.strings.table.StringTable;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattleEmoteActivityTest {
	/**
	 * These are all fifteen tile names that have a colour pair in the table, passed to the set-up
	 * check.
	 */
	static final String[] TILES = {"linear10", "linear15", "linear16", "linear19", "linear20", "linear21", "linear24",
		"linear25", "linear26", "linear29", "linear30", "linear31", "linear34", "linear35", "linear36"};
	
	@Test
	public void asksForStorageThenStylesTheTiles() {
		BattleEmoteActivity activity = Host.open(BattleEmoteActivity.class);
		Host.assertAsked(activity);
		Host.allow(activity);
		Host.assertSetUp(activity, TILES);
		GradientDrawable tile = (GradientDrawable) Host.view(activity, "linear36").getBackground();
		assertEquals(Color.parseColor(StringTable.getLinear36Fill()), tile.getColor().getDefaultColor());
	}
	
	@Test
	public void setsUpAtOnceWhenStorageIsHeld() {
		// Granting storage before the activity opens means it should request no permission at all.
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Host.STORAGE);
		BattleEmoteActivity activity = Host.open(BattleEmoteActivity.class);
		assertNull(shadowOf(activity).getLastRequestedPermission());
		Host.assertSetUp(activity, TILES);
	}
	
	@Test
	public void tapDownloadsAndInstallsTheEmote() throws Exception {
		try (FileHost host = new FileHost()) {
			// FileHost.zip takes name and content pairs; a name ending in a slash with empty
			// content is a folder entry.
			host.serve(StringTable.getImageview1Url(), FileHost.zip("emote01/", "", "emote01/readme.txt", "Emote one"));
			BattleEmoteActivity activity = Host.openAndTap(BattleEmoteActivity.class, "imageview1");
			Host.assertInstalled(activity, new File(StringTable.getUnzipDestDir(), "emote01/readme.txt"), "Emote one",
				StringTable.getZipDir() + StringTable.getZipSubDir(), StringTable.getPostExecuteText(), StringTable.getPostExecuteToast());
		}
	}
	
	@Test
	public void failedDownloadsAreToastedAndNotReportedAsInstalled() throws Exception {
		Host.assertFailuresThenInstall(BattleEmoteActivity.class, "linear25", StringTable.getLinear25Url(), StringTable.getHttpErrorResult(),
			StringTable.getZipDir() + StringTable.getZipSubDir(), StringTable.getPostExecuteToast(), FileHost.zip("emote08/a.txt", "A"));
	}
	
	/** A folder entry outside is skipped and the walk goes on; a file entry outside ends it. */
	@Test
	public void entriesOutsideTheInstallFolderAreNotWritten() throws Exception {
		try (FileHost host = new FileHost()) {
			// The entries come in order. The outside folder is skipped, in/a.txt is written, and
			// ../x.txt ends the walk, so in/b.txt is never reached.
			host.serve(StringTable.getLinear25Url(), FileHost.zip("../outside/", "", "in/a.txt", "A", "../x.txt", "X", "in/b.txt", "B"));
			Host.openAndTap(BattleEmoteActivity.class, "linear25");
			File install = new File(StringTable.getUnzipDestDir());
			assertFalse(new File(install, "../outside").exists());
			assertTrue(new File(install, "in/a.txt").exists());
			assertFalse(new File(install, "../x.txt").exists());
			// b.txt is missing only because the walk stopped at ../x.txt, not because its own path
			// is outside.
			assertFalse(new File(install, "in/b.txt").exists());
		}
	}
}
