package id.evroto.part25;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
}
