/*
 * Static getters supply the Eliminasi screen's permission names, archive and preview addresses,
 * colour pairs, download texts and storage paths. Two groups are derived rather than literal. The
 * requested permissions return the checked ones, and every getter ending in 2 returns its
 * counterpart ending in 1. A change to a first-set value therefore carries to the second set.
 * Every storage path is built from getDownloadBase1, which appends /Part25 to the external storage
 * root on each call.
 */
package app.res.strings;

import android.os.Environment;

/**
 * The Eliminasi screen's texts, colours, addresses and paths. The archives and previews come from
 * the file host on this machine; every effect installs into the effect folder on external storage,
 * which restoring the default deletes.
 */
public final class StringTable {
	public static String getCheckedPermission1() { return "android.permission.READ_EXTERNAL_STORAGE"; }
	public static String getCheckedPermission2() { return "android.permission.WRITE_EXTERNAL_STORAGE"; }
	/**
	 * Returning the checked names keeps the requested pair equal to the checked pair; editing
	 * getCheckedPermission1 changes both.
	 */
	public static String getRequestedPermission1() { return getCheckedPermission1(); }
	public static String getRequestedPermission2() { return getCheckedPermission2(); }

	/**
	 * This resolves through getDestDirectory2 to getDestDirectory1. The folder removed on restore
	 * is therefore the same base-plus-/Effect folder that effects install into.
	 */
	public static String getDeletePath() { return getDestDirectory2(); }
	public static String getDeleteMessage() { return "Default effect restored"; }
	public static String getLinear13Message() { return "Tap an effect to install it; tap Restore default to remove it"; }

	public static String getDownloadUrl12() { return "http://localhost:8000/effect1.zip"; }
	public static String getDownloadUrl16() { return "http://localhost:8000/effect2.zip"; }
	public static String getDownloadUrl17() { return "http://localhost:8000/effect3.zip"; }
	public static String getDownloadUrl18() { return "http://localhost:8000/effect4.zip"; }
	public static String getImageUrl2() { return "http://localhost:8000/preview2.png"; }
	public static String getImageUrl3() { return "http://localhost:8000/preview3.png"; }
	public static String getImageUrl5() { return "http://localhost:8000/preview5.png"; }
	public static String getImageUrl6() { return "http://localhost:8000/preview6.png"; }
	public static String getImageUrl7() { return "http://localhost:8000/preview7.png"; }

	/**
	 * Colours are #RRGGBB strings, the form android.graphics.Color.parseColor reads. Each stroke
	 * pairs with the fill that has the same numeric suffix.
	 */
	public static String getStrokeColor11() { return "#991E1E"; }
	public static String getFillColor11() { return "#FFD8D8"; }
	public static String getStrokeColor12() { return "#99991E"; }
	public static String getFillColor12() { return "#FFFFD8"; }
	public static String getStrokeColor13() { return "#1E991E"; }
	public static String getFillColor13() { return "#D8FFD8"; }
	public static String getStrokeColor16() { return "#1E9999"; }
	public static String getFillColor16() { return "#D8FFFF"; }
	public static String getStrokeColor17() { return "#1E1E99"; }
	public static String getFillColor17() { return "#D8D8FF"; }
	public static String getStrokeColor18() { return "#991E99"; }
	public static String getFillColor18() { return "#FFD8FF"; }
	public static String getProgressColor1() { return "#3F51B5"; }
	public static String getProgressColor2() { return "#FF9800"; }

	public static String getPreExecuteText1() { return "Downloading..."; }
	public static String getRequestMethod1() { return "GET"; }
	public static String getErrorResult1() { return "Download failed: the server answered with an error"; }
	public static String getNotHttpMessage1() { return "Not an HTTP address"; }
	public static String getProgressSuffix1() { return "%"; }
	public static String getFinishedText1() { return "Finished"; }
	public static String getFinishedMessage1() { return "Effect installed"; }
	/**
	 * The storage root is read on every call, not cached. For example, a root of /sdcard gives
	 * /sdcard/Part25.
	 */
	public static String getDownloadBase1() { return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Part25"; }
	/**
	 * This has a slash at each end. The base plus this folder is therefore a full folder path
	 * ending in a separator, such as /sdcard/Part25/Download/, so a file name can follow directly.
	 */
	public static String getDownloadFolder1() { return "/Download/"; }
	public static String getZipBase1() { return getDownloadBase1(); }
	public static String getZipFolder1() { return getDownloadFolder1(); }
	/**
	 * The install folder sits beside the Download folder under Part25, so deleting it leaves
	 * downloaded archives in place.
	 */
	public static String getDestDirectory1() { return getDownloadBase1() + "/Effect"; }

	// DownloadTask2 reads the second set, which agrees with the first.
	public static String getPreExecuteText2() { return getPreExecuteText1(); }
	public static String getRequestMethod2() { return getRequestMethod1(); }
	public static String getErrorResult2() { return getErrorResult1(); }
	public static String getNotHttpMessage2() { return getNotHttpMessage1(); }
	public static String getProgressSuffix2() { return getProgressSuffix1(); }
	public static String getFinishedText2() { return getFinishedText1(); }
	public static String getFinishedMessage2() { return getFinishedMessage1(); }
	public static String getDownloadBase2() { return getDownloadBase1(); }
	public static String getDownloadFolder2() { return getDownloadFolder1(); }
	public static String getZipBase2() { return getZipBase1(); }
	public static String getZipFolder2() { return getZipFolder1(); }
	public static String getDestDirectory2() { return getDestDirectory1(); }
}
