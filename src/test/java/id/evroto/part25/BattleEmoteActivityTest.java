package id.evroto.part25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.strings.table.StringTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattleEmoteActivityTest {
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
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Host.STORAGE);
		BattleEmoteActivity activity = Host.open(BattleEmoteActivity.class);
		assertNull(shadowOf(activity).getLastRequestedPermission());
		Host.assertSetUp(activity, TILES);
	}
}
