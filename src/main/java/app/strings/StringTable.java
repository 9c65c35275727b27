/*
 * Static getters supply the Drone View screen's permission names, eight archive addresses,
 * progress colours, download texts and storage paths. The requested permissions return the checked
 * ones, and getZipDir returns getDownloadDir, so archives are unzipped from the folder they were
 * downloaded into. Unlike the other two screen tables, this one puts Download into the base path
 * and uses a bare slash as its subfolder. getDownloadDir plus getDownloadSubDir still gives the
 * same Part25/Download/ folder.
 */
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

	public static String getButton1Url() { return "http://localhost:8000/drone1.zip"; }
	public static String getButton2Url() { return "http://localhost:8000/drone2.zip"; }
	public static String getButton3Url() { return "http://localhost:8000/drone3.zip"; }
	public static String getButton4Url() { return "http://localhost:8000/drone4.zip"; }
	public static String getButton5Url() { return "http://localhost:8000/drone5.zip"; }
	public static String getButton6Url() { return "http://localhost:8000/drone6.zip"; }
	public static String getButton7Url() { return "http://localhost:8000/drone7.zip"; }
	public static String getButton8Url() { return "http://localhost:8000/drone8.zip"; }

	public static String getProgressBar1Color() { return "#3F51B5"; }
	public static String getProgressBar2Color() { return "#FF9800"; }

	public static String getLoadingText() { return "Downloading..."; }
	public static String getNotHttpMessage() { return "Not an HTTP address"; }
	public static String getRequestMethod() { return "GET"; }
	public static String getHttpErrorMessage() { return "Download failed: the server answered with an error"; }
	public static String getPercentSuffix() { return "%"; }
	public static String getFinishedText() { return "Finished"; }
	public static String getFinishedMessage() { return "Drone view installed"; }

	/**
	 * The storage root is read on every call; a root of /sdcard gives /sdcard/Part25/Download.
	 */
	public static String getDownloadDir() { return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Part25/Download"; }
	public static String getDownloadSubDir() { return "/"; }
	public static String getZipDir() { return getDownloadDir(); }
	public static String getFileSeparator() { return "/"; }
	/**
	 * This path is built from the storage root rather than from getDownloadDir, so it lands at
	 * Part25/DroneView, a sibling of the Download folder.
	 */
	public static String getUnzipDestDir() { return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Part25/DroneView"; }
}
