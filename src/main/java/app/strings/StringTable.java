package app.strings;

import android.os.Environment;

/**
 * The Drone View screen's texts, colours, addresses and paths. The archives come from the file
 * host on this machine; each one installs into the drone view folder on external storage.
 */
public final class StringTable {
	public static String firstCheckedPermission() { return "android.permission.READ_EXTERNAL_STORAGE"; }
	public static String secondCheckedPermission() { return "android.permission.WRITE_EXTERNAL_STORAGE"; }
	public static String firstRequestedPermission() { return firstCheckedPermission(); }
	public static String secondRequestedPermission() { return secondCheckedPermission(); }

	public static String decryptLiteral406() { return "http://localhost:8000/drone1.zip"; }
	public static String decryptUrl2() { return "http://localhost:8000/drone2.zip"; }
	public static String decryptUrl3() { return "http://localhost:8000/drone3.zip"; }
	public static String decryptString2241() { return "http://localhost:8000/drone4.zip"; }
	public static String decryptString1461() { return "http://localhost:8000/drone5.zip"; }
	public static String getDecryptedString124() { return "http://localhost:8000/drone6.zip"; }
	public static String decodeString13() { return "http://localhost:8000/drone7.zip"; }
	public static String decryptUrl8() { return "http://localhost:8000/drone8.zip"; }

	public static String decryptString64() { return "#3F51B5"; }
	public static String getDecryptedString32() { return "#FF9800"; }

	public static String getLoadingText() { return "Downloading..."; }
	public static String getNotHttpMessage() { return "Not an HTTP address"; }
	public static String decodeLiteral412() { return "GET"; }
	public static String getHttpErrorMessage() { return "Download failed: the server answered with an error"; }
	public static String getPercentSuffix() { return "%"; }
	public static String decryptText263() { return "Finished"; }
	public static String getSecretKey24() { return "Drone view installed"; }

	public static String decodeString0415() { return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Part25/Download"; }
	public static String decryptText042() { return "/"; }
	public static String getString079() { return decodeString0415(); }
	public static String getFileSeparator() { return "/"; }
	public static String getDecryptedString205() { return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Part25/DroneView"; }
}
