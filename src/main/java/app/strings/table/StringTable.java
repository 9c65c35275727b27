/*
 * Static getters supply the Battle Emote screen's permission names and fifteen archive addresses.
 * They also supply stroke and fill colours for fifteen tiles, progress colours, download texts and
 * storage paths. BattleEmoteActivityTest reads these same getters, so an edit here also moves what
 * that test expects. The test serves each archive at the address given here and compares a tile's
 * background with its fill colour. It also looks for installed files under getUnzipDestDir. The
 * zip getters return the download getters, so archives are unzipped from the folder they were
 * downloaded into.
 */
package app.strings.table;

import android.os.Environment;

/**
 * The Battle Emote screen's texts, colours, addresses and paths. The archives come from the file
 * host on this machine; each one installs into the emote folder on external storage.
 */
public final class StringTable {
	public static String getCheckedPermission1() { return "android.permission.READ_EXTERNAL_STORAGE"; }
	public static String getCheckedPermission2() { return "android.permission.WRITE_EXTERNAL_STORAGE"; }
	public static String getRequestedPermission1() { return getCheckedPermission1(); }
	public static String getRequestedPermission2() { return getCheckedPermission2(); }

	public static String getImageview1Url() { return "http://localhost:8000/emote01.zip"; }
	public static String getImageview2Url() { return "http://localhost:8000/emote02.zip"; }
	public static String getImageview3Url() { return "http://localhost:8000/emote03.zip"; }
	public static String getImageview4Url() { return "http://localhost:8000/emote04.zip"; }
	public static String getImageview5Url() { return "http://localhost:8000/emote05.zip"; }
	public static String getImageview6Url() { return "http://localhost:8000/emote06.zip"; }
	public static String getImageview7Url() { return "http://localhost:8000/emote07.zip"; }
	/**
	 * The eighth archive is named after the tile linear25, not an image view. The test taps
	 * linear25 to start this download, and linear25 also has a colour pair below.
	 */
	public static String getLinear25Url() { return "http://localhost:8000/emote08.zip"; }
	public static String getImageview9Url() { return "http://localhost:8000/emote09.zip"; }
	public static String getImageview10Url() { return "http://localhost:8000/emote10.zip"; }
	public static String getImageview11Url() { return "http://localhost:8000/emote11.zip"; }
	public static String getImageview12Url() { return "http://localhost:8000/emote12.zip"; }
	public static String getImageview13Url() { return "http://localhost:8000/emote13.zip"; }
	public static String getImageview14Url() { return "http://localhost:8000/emote14.zip"; }
	public static String getImageview15Url() { return "http://localhost:8000/emote15.zip"; }

	/**
	 * The test parses getLinear36Fill with Color.parseColor and expects that colour as the tile
	 * background, so every value must stay in #RRGGBB form.
	 */
	public static String getLinear10Stroke() { return "#991E1E"; }
	public static String getLinear10Fill() { return "#FFD8D8"; }
	public static String getLinear15Stroke() { return "#994F1E"; }
	public static String getLinear15Fill() { return "#FFE8D8"; }
	public static String getLinear16Stroke() { return "#99801E"; }
	public static String getLinear16Fill() { return "#FFF7D8"; }
	public static String getLinear19Stroke() { return "#80991E"; }
	public static String getLinear19Fill() { return "#F7FFD8"; }
	public static String getLinear20Stroke() { return "#4F991E"; }
	public static String getLinear20Fill() { return "#E8FFD8"; }
	public static String getLinear21Stroke() { return "#1E991E"; }
	public static String getLinear21Fill() { return "#D8FFD8"; }
	public static String getLinear24Stroke() { return "#1E994F"; }
	public static String getLinear24Fill() { return "#D8FFE8"; }
	public static String getLinear25Stroke() { return "#1E9980"; }
	public static String getLinear25Fill() { return "#D8FFF7"; }
	public static String getLinear26Stroke() { return "#1E8099"; }
	public static String getLinear26Fill() { return "#D8F7FF"; }
	public static String getLinear29Stroke() { return "#1E4F99"; }
	public static String getLinear29Fill() { return "#D8E8FF"; }
	public static String getLinear30Stroke() { return "#1E1E99"; }
	public static String getLinear30Fill() { return "#D8D8FF"; }
	public static String getLinear31Stroke() { return "#4F1E99"; }
	public static String getLinear31Fill() { return "#E8D8FF"; }
	public static String getLinear34Stroke() { return "#801E99"; }
	public static String getLinear34Fill() { return "#F7D8FF"; }
	public static String getLinear35Stroke() { return "#991E80"; }
	public static String getLinear35Fill() { return "#FFD8F7"; }
	public static String getLinear36Stroke() { return "#991E4F"; }
	public static String getLinear36Fill() { return "#FFD8E8"; }
	public static String getProgressBar1Color() { return "#3F51B5"; }
	public static String getProgressBar2Color() { return "#FF9800"; }

	public static String getPreExecuteText() { return "Downloading..."; }
	public static String getNotHttpErrorMessage() { return "Not an HTTP address"; }
	public static String getHttpRequestMethod() { return "GET"; }
	/**
	 * The test uses this as the text expected when the server answers a download with an error.
	 */
	public static String getHttpErrorResult() { return "Download failed: the server answered with an error"; }
	public static String getProgressSuffix() { return "%"; }
	/**
	 * After a successful download, the test's install check expects this text and the toast below.
	 */
	public static String getPostExecuteText() { return "Finished"; }
	public static String getPostExecuteToast() { return "Emote installed"; }

	/**
	 * The storage root is read on every call; a root of /sdcard gives /sdcard/Part25, with
	 * downloads in /sdcard/Part25/Download/.
	 */
	public static String getDownloadDir() { return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Part25"; }
	public static String getDownloadSubDir() { return "/Download/"; }
	public static String getZipDir() { return getDownloadDir(); }
	public static String getZipSubDir() { return getDownloadSubDir(); }
	/**
	 * The test resolves archive entries against this folder. It checks that entries containing ../
	 * are not written outside it.
	 */
	public static String getUnzipDestDir() { return getDownloadDir() + "/Emote"; }
}
