/*
 * Opens one screen for manual inspection and prints what it shows. The screen is named by the
 * "screen" property, and the tap below is skipped when no "tap" property is given. The screen is
 * opened through Host with Allow answered, then the main looper is idled for about three seconds
 * so posted image loads land. Output covers the visible view tree, the progress panel, the banner
 * request, every toast shown and every file under external storage.
 */
package id.evroto.part25;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * Starts one screen as the launcher does, taps Allow, optionally taps a view, and prints what the
 * screen shows. Run only when asked: mvn test -Dtest=Launch -Dscreen=BattleEmoteActivity [-Dtap=imageview1]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	
	@Test
	public void launch() throws Exception {
		// The property is a simple class name in this package; an unknown name throws
		// ClassNotFoundException, and asSubclass throws ClassCastException if the class is not an
		// Activity.
		Class<?> screen = Class.forName("id.evroto.part25." + System.getProperty("screen", "BattleEmoteActivity"));
		Activity activity = Host.open(screen.asSubclass(Activity.class));
		Host.allow(activity);
		String tap = System.getProperty("tap");
		if (tap != null) {
			Host.tap(activity, tap);
		}
		// Image loads (Glide) finish on their own threads and post back to the main thread.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		print(activity.findViewById(android.R.id.content), "");
		System.out.println("progress panel: " + (Host.view(activity, "progressbarlinear").getVisibility() == View.VISIBLE ? "visible" : "hidden"));
		System.out.println("banner request: " + Host.adRequest(activity));
		for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) {
			// The toast's text is read from its shadow's "text" field by reflection.
			System.out.println("toast: \"" + ReflectionHelpers.getField(Shadow.extract(toast), "text") + "\"");
		}
		// The root path length is passed down so printed paths are relative to it; a root of
		// length 7 turns "/sdcard/a.txt" into "/a.txt".
		printFiles(Environment.getExternalStorageDirectory(), Environment.getExternalStorageDirectory().getPath().length());
	}
	
	private static void print(View view, String indent) {
		// A view that is not visible is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Views with no id, and the content root, print no line and add no indent, but their
		// children are still walked.
		if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
			String line = indent + view.getResources().getResourceEntryName(view.getId()) + " " + view.getClass().getSimpleName();
			if (view instanceof TextView) {
				line += " \"" + ((TextView) view).getText() + "\"";
			}
			if (view instanceof ImageView) {
				Object image = ((ImageView) view).getDrawable();
				line += image == null ? " shows nothing" : " shows " + image.getClass().getSimpleName();
			}
			System.out.println(line);
			indent += "  ";
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
	
	private static void printFiles(File file, int root) {
		File[] children = file.listFiles();
		// listFiles gives null for a plain file, which is printed as a leaf; an empty folder gives
		// an empty array and prints nothing.
		if (children == null) {
			System.out.println("storage: " + file.getPath().substring(root));
			return;
		}
		for (File child : children) {
			printFiles(child, root);
		}
	}
}
