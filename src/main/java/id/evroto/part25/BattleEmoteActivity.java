/*
 * Screen of tappable tiles, each of which downloads one archive over HTTP and unpacks it into a
 * folder set in StringTable. onCreate binds the views and listeners first, then either runs
 * initializeLogic at once or asks for two permissions and runs it from the permission callback. A
 * tap stores a URL in myurl and starts a new DownloadTask. Its background step streams the
 * response to path and publishes percentages computed from the shared size and sumCount fields.
 * Its UI-thread step then unzips from fileZip through _UnZip, deletes the archive and hides the
 * progress overlay.
 */
package id.evroto.part25;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.strings.table.StringTable;

public class BattleEmoteActivity extends AppCompatActivity {
	//variable
	private String path = "";
	/**
	 * fileZip and destDir are written and read only inside onPostExecute, so they always hold the
	 * values of the most recently finished task.
	 */
	private String fileZip = "";
	private String destDir = "";
	/**
	 * size is the Content-Length of the latest HTTP 200 response (-1 when the header is missing),
	 * and sumCount is the byte count written so far by the running task; both are shared by every
	 * DownloadTask.
	 */
	private double size = 0;
	private double sumCount = 0;
	/**
	 * Each tap overwrites this before starting its task, but the task receives the URL as an
	 * execute argument, so a later tap does not change a download already under way.
	 */
	private String myurl = "";
	
	private Intent ok = new Intent();
	private Intent no = new Intent();
	
	//componen
	private AdView adview1;
	private AdListener _admob_ad_listener;
	private LinearLayout progressbarlinear;
	private ScrollView vscroll2;
	private LinearLayout linear5;
	private LinearLayout linear7;
	private ProgressBar progressbar1;
	private ProgressBar progressbar2;
	private TextView textview2;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private LinearLayout linear17;
	private LinearLayout linear18;
	private LinearLayout linear22;
	private LinearLayout linear23;
	private LinearLayout linear27;
	private LinearLayout linear28;
	private LinearLayout linear32;
	private LinearLayout linear33;
	private LinearLayout linear10;
	private LinearLayout linear15;
	private LinearLayout linear16;
	private ImageView imageview1;
	private ImageView imageview2;
	private ImageView imageview3;
	private LinearLayout linear19;
	private LinearLayout linear20;
	private LinearLayout linear21;
	private ImageView imageview4;
	private ImageView imageview5;
	private ImageView imageview6;
	private LinearLayout linear24;
	private LinearLayout linear25;
	private LinearLayout linear26;
	private ImageView imageview7;
	private ImageView imageview8;
	private ImageView imageview9;
	private LinearLayout linear29;
	private LinearLayout linear30;
	private LinearLayout linear31;
	private ImageView imageview10;
	private ImageView imageview11;
	private ImageView imageview12;
	private LinearLayout linear34;
	private LinearLayout linear35;
	private LinearLayout linear36;
	private ImageView imageview13;
	private ImageView imageview14;
	private ImageView imageview15;

	private InterstitialAd admob;
	private AlertDialog.Builder dialog;
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.battle_emote);
		initialize(_savedInstanceState);
		
		// If either permission is denied, both requested permissions are asked for under request
		// code 1000; initialize has already run, so tile taps are live even while the permission
		// dialog is open.
		if (ContextCompat.checkSelfPermission(this, StringTable.getCheckedPermission1()) == PackageManager.PERMISSION_DENIED 
		|| ContextCompat.checkSelfPermission(this, StringTable.getCheckedPermission2()) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{StringTable.getRequestedPermission1(), StringTable.getRequestedPermission2()}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			// grantResults is not read here, so initializeLogic runs once the dialog is answered,
			// whether or not the permissions were granted.
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	private void initialize(Bundle _savedInstanceState) {
		adview1 = findViewById(R.id.adview1);
		progressbarlinear = findViewById(R.id.progressbarlinear);
		vscroll2 = findViewById(R.id.vscroll2);
		linear5 = findViewById(R.id.linear5);
		linear7 = findViewById(R.id.linear7);
		progressbar1 = findViewById(R.id.progressbar1);
		progressbar2 = findViewById(R.id.progressbar2);
		textview2 = findViewById(R.id.textview2);
		linear8 = findViewById(R.id.linear8);
		linear9 = findViewById(R.id.linear9);
		linear17 = findViewById(R.id.linear17);
		linear18 = findViewById(R.id.linear18);
		linear22 = findViewById(R.id.linear22);
		linear23 = findViewById(R.id.linear23);
		linear27 = findViewById(R.id.linear27);
		linear28 = findViewById(R.id.linear28);
		linear32 = findViewById(R.id.linear32);
		linear33 = findViewById(R.id.linear33);
		linear10 = findViewById(R.id.linear10);
		linear15 = findViewById(R.id.linear15);
		linear16 = findViewById(R.id.linear16);
		imageview1 = findViewById(R.id.imageview1);
		imageview2 = findViewById(R.id.imageview2);
		imageview3 = findViewById(R.id.imageview3);
		linear19 = findViewById(R.id.linear19);
		linear20 = findViewById(R.id.linear20);
		linear21 = findViewById(R.id.linear21);
		imageview4 = findViewById(R.id.imageview4);
		imageview5 = findViewById(R.id.imageview5);
		imageview6 = findViewById(R.id.imageview6);
		linear24 = findViewById(R.id.linear24);
		linear25 = findViewById(R.id.linear25);
		linear26 = findViewById(R.id.linear26);
		imageview7 = findViewById(R.id.imageview7);
		imageview8 = findViewById(R.id.imageview8);
		imageview9 = findViewById(R.id.imageview9);
		linear29 = findViewById(R.id.linear29);
		linear30 = findViewById(R.id.linear30);
		linear31 = findViewById(R.id.linear31);
		imageview10 = findViewById(R.id.imageview10);
		imageview11 = findViewById(R.id.imageview11);
		imageview12 = findViewById(R.id.imageview12);
		linear34 = findViewById(R.id.linear34);
		linear35 = findViewById(R.id.linear35);
		linear36 = findViewById(R.id.linear36);
		imageview13 = findViewById(R.id.imageview13);
		imageview14 = findViewById(R.id.imageview14);
		imageview15 = findViewById(R.id.imageview15);
		dialog = new AlertDialog.Builder(this);
		
		linear10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		linear15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Every working tile follows this pattern: take a URL from StringTable and start a fresh
		// DownloadTask with it. AsyncTask.execute runs tasks one after another on a shared serial
		// executor, so repeated taps queue their downloads.
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview1Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview2Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview3Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview4Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview5Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview6Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		// On this row the container is the tap target rather than an image, so a tap anywhere
		// inside linear25 starts the download.
		linear25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getLinear25Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview7Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		imageview9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview9Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview10Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview11Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview12Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview13Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview14Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		imageview15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getImageview15Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		_admob_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				admob.show();
			}
			
			@Override
			public void onAdFailedToLoad(int _errorCode) {
			}
			
			@Override
			public void onAdOpened() {
			}
			
			@Override
			public void onAdClosed() {
			}
		};
	}
	
	/**
	 * Runs only after the permission step. It gives fifteen containers a rounded background with
	 * no elevation, a 5 px stroke and 10 px corners, hides the progress overlay, tints both
	 * progress bars and loads the banner ad.
	 */
	private void initializeLogic() {
		_lengkung(linear10, 0, StringTable.getLinear10Stroke(), 5, 10, StringTable.getLinear10Fill());
		_lengkung(linear15, 0, StringTable.getLinear15Stroke(), 5, 10, StringTable.getLinear15Fill());
		_lengkung(linear16, 0, StringTable.getLinear16Stroke(), 5, 10, StringTable.getLinear16Fill());
		_lengkung(linear19, 0, StringTable.getLinear19Stroke(), 5, 10, StringTable.getLinear19Fill());
		_lengkung(linear20, 0, StringTable.getLinear20Stroke(), 5, 10, StringTable.getLinear20Fill());
		_lengkung(linear21, 0, StringTable.getLinear21Stroke(), 5, 10, StringTable.getLinear21Fill());
		_lengkung(linear24, 0, StringTable.getLinear24Stroke(), 5, 10, StringTable.getLinear24Fill());
		_lengkung(linear25, 0, StringTable.getLinear25Stroke(), 5, 10, StringTable.getLinear25Fill());
		_lengkung(linear26, 0, StringTable.getLinear26Stroke(), 5, 10, StringTable.getLinear26Fill());
		_lengkung(linear29, 0, StringTable.getLinear29Stroke(), 5, 10, StringTable.getLinear29Fill());
		_lengkung(linear30, 0, StringTable.getLinear30Stroke(), 5, 10, StringTable.getLinear30Fill());
		_lengkung(linear31, 0, StringTable.getLinear31Stroke(), 5, 10, StringTable.getLinear31Fill());
		_lengkung(linear34, 0, StringTable.getLinear34Stroke(), 5, 10, StringTable.getLinear34Fill());
		_lengkung(linear35, 0, StringTable.getLinear35Stroke(), 5, 10, StringTable.getLinear35Fill());
		_lengkung(linear36, 0, StringTable.getLinear36Stroke(), 5, 10, StringTable.getLinear36Fill());
		// The overlay stays hidden until a DownloadTask's onPreExecute shows it.
		progressbarlinear.setVisibility(View.GONE);
		_progress_bar_colour(progressbar1, StringTable.getProgressBar1Color());
		_progress_bar_colour(progressbar2, StringTable.getProgressBar2Color());
		adview1.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	
	/**
	 * Builds a fresh GradientDrawable for each view, so views never share one background.
	 * Color.parseColor throws IllegalArgumentException for a string it cannot parse. Elevation and
	 * stroke width are cut to int, and the corner radius is taken in pixels. For example, (v, 0,
	 * "#FF0000", 5, 10, "#FFFFFF") gives a white fill, a 5 px red border and 10 px corners.
	 */
	private void _lengkung(final View _view, final double _shadow, final String _stroke_color, final double _stroke_width, final double _corner, final String _color) {
		GradientDrawable sd = new GradientDrawable();
		sd.setColor(Color.parseColor(_color));
		sd.setCornerRadius((float)_corner);
		sd.setStroke((int)_stroke_width, Color.parseColor(_stroke_color));
		_view.setElevation((int)_shadow);
		_view.setBackground(sd);
	}
	
	
	/**
	 * Walks the archive in stored order. Directory entries and the parent folders of file entries
	 * are created before each file is written, because some archives list files without their
	 * folder entries. On a read or write failure the error is toasted and false is returned.
	 */
	private boolean _UnZip(final String _zipFile, final String _outputFolder) {
		File desDir = new File(_outputFolder);
		// try-with-resources closes the archive stream on both the success and the failure return.
		try (ZipInputStream zipIn = new ZipInputStream(new FileInputStream(_zipFile))) {
			ZipEntry ze = zipIn.getNextEntry();
			while (ze != null) {
				String fileName = ze.getName();
				
				if (ze.isDirectory()) {
					// A directory entry that resolves outside destDir is skipped silently by
					// mkdirs, and the walk continues.
					mkdirs(desDir, fileName);
				}
				else {
					// some zip stored file path only, need create parent directories  e.g data/data/folder/,test.txt
					String subFolder = dirpart(fileName);
					
					if (subFolder != null) {
						mkdirs(desDir, subFolder);
					}
					extractFile(zipIn, desDir, fileName);
				}
				
				// getNextEntry closes the entry just copied and moves to the next one; it returns
				// null after the last entry, which ends the loop.
				ze = zipIn.getNextEntry();
			}
			
			return true;
		} catch(IOException error){
			error.printStackTrace();
			showMessage(error.getMessage());
			return false;
		}
	}
	/**
	 * Copies only the current entry in 4096-byte chunks, because ZipInputStream.read returns -1 at
	 * the end of the entry, not the end of the archive. Only the output file is closed, so the
	 * archive stream stays open for the next entry. The file is created or truncated, and if its
	 * parent folder is missing, the FileNotFoundException aborts the whole unzip.
	 */
	private static void extractFile(ZipInputStream in, File outdir, String name) throws IOException{
		byte[] buffer = new byte[4096];
		
		try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(resolveInside(outdir, name)))) {
			int count = -1;
			
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		}
	}
	/**
	 * Both paths are made canonical before comparing, so ".." segments and symlinks are resolved
	 * first. For example, base /data/out with name "../x" resolves to /data/x, which lacks the
	 * prefix "/data/out/" and throws. The name "." resolves to the base itself and is accepted.
	 */
	private static File resolveInside(File outdir, String name) throws IOException {
		File base = outdir.getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		// The separator is appended so that a sibling such as /data/outside does not pass as
		// inside /data/out; a root base already ends with one.
		String prefix = base.getPath().endsWith(File.separator) ? base.getPath() : base.getPath() + File.separator;
		if (!target.equals(base) && !target.getPath().startsWith(prefix)) {
			throw new IOException("Entry is outside of the target dir: " + name);
		}
		return target;
	}
	/**
	 * Resolves the path through resolveInside and returns quietly if it is rejected. A later file
	 * entry under that path then fails in extractFile, which makes _UnZip return false.
	 */
	private static void mkdirs(File outdir, String path) {
		File d;
		try {
			d = resolveInside(outdir, path);
		} catch (IOException error) {
			return;
		}
		
		if( !d.exists() ) {
			// The result of mkdirs is not checked, so a folder that could not be created only
			// shows up when extractFile fails to open a file inside it.
			d.mkdirs();
		}
	}
	private static String dirpart(String name) {
		int s = name.lastIndexOf( File.separatorChar );
		
		return s == -1 ? null : name.substring( 0,s );
	}
	
	private void _extra() {
		
	}
	
	/**
	 * The tint is applied only on API 21 and up; older devices keep the default indeterminate
	 * colour.
	 */
	private void _progress_bar_colour(final ProgressBar _progress, final String _color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			_progress.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Both ends are inclusive: min 1 and max 6 gives nextInt(6), which is 0..5, plus 1, so 1..6.
	 * If max is below min, the bound is not positive and nextInt throws IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * The array can hold positions whose flag is false, which is why valueAt is tested. Positions
	 * come back in ascending key order, converted to double.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> result = new ArrayList<Double>();
		SparseBooleanArray arr = _list.getCheckedItemPositions();
		for (int i = 0; i < arr.size(); i++) {
			if (arr.valueAt(i))
			result.add((double)arr.keyAt(i));
		}
		return result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the display density; for example, 16 at density 2.0 gives
		// 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Every tap starts a new task. Each task keeps its own filename and result, because the next
	 * task's download can start before this one's onPostExecute runs; size and sumCount are shared.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		/**
		 * filename is set in doInBackground and read in onPostExecute. result starts empty, and
		 * only a failure path writes into it.
		 */
		private String filename = "";
		private String result = "";
		
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the background work, so the overlay is visible before
			// any progress arrives.
			progressbarlinear.setVisibility(View.VISIBLE);
			textview2.setText(StringTable.getPreExecuteText());
		}
		/**
		 * Every failure is caught here and its message is returned; onPostExecute unzips only when
		 * the result is empty.
		 */
		@Override
		protected String doInBackground(String... arg0) {
			try {
				int count;
				
				// The name comes from the URL alone, because the content-disposition and MIME
				// arguments are null; ".../pack.zip" gives "pack.zip". It is set before the URL is
				// parsed, so onPostExecute has a name even when the URL is malformed.
				filename = URLUtil.guessFileName(arg0[0], null, null);
				
				URL url = new URL(arg0[0]);
				URLConnection conexion = url.openConnection();
				// Schemes that do not give an HttpURLConnection are rejected by a throw, which the
				// catches below turn into the result message.
				if (!(conexion instanceof HttpURLConnection)) {
					throw new IOException(StringTable.getNotHttpErrorMessage());
				}
				HttpURLConnection httpConnection = (HttpURLConnection)conexion;
				httpConnection.setAllowUserInteraction(false);
				httpConnection.setInstanceFollowRedirects(true);
				httpConnection.setRequestMethod(StringTable.getHttpRequestMethod());
				httpConnection.connect();
				InputStream input = null;
				// Only status 200 counts as success. Any other status returns the fixed error text
				// before any file is created.
				if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
					// Download the file
					input = httpConnection.getInputStream();
					
					// getContentLength is -1 when the length is unknown or larger than an int; the
					// download then continues without any progress updates.
					size = httpConnection.getContentLength();
				}
				else {
					result = StringTable.getHttpErrorResult();
					return result;
				}
				// The directory, subdirectory and filename are joined with plain concatenation, so
				// the StringTable values must carry their own separators.
				path = StringTable.getDownloadDir().concat(StringTable.getDownloadSubDir().concat(filename));
				FileUtil.writeFile(path, "");
				File file = new File(path);
				// FileOutputStream truncates any existing file at path, so a repeated download
				// replaces the earlier bytes.
				OutputStream output = new FileOutputStream(file);
				try {
					sumCount = 0;
					byte data[] = new byte[1024];
					while ((count = input.read(data)) != -1) {
						output.write(data, 0, count);
						sumCount += count;
						if (size > 0) {
							// A progress value is published after every read of up to 1024 bytes.
							// For example, 500,000 of 2,000,000 bytes gives Math.round(25.0),
							// which is 25.
							publishProgress((int)Math.round(sumCount * 100 / size));
						}
					}
				}
				finally {
					// The finally block releases the file, the response stream and the connection
					// even when a read or write throws; the exception then reaches the catches
					// below.
					output.close();
					input.close();
					httpConnection.disconnect();
				}
			}
			catch (MalformedURLException error) {
				// getMessage can be null; a null result fails the empty-string test in
				// onPostExecute, so nothing is unzipped.
				result = error.getMessage();
			}
			catch (IOException error) {
				result = error.getMessage();
			}
			catch (Exception error) {
				result = error.getMessage();
			}
			return result;
		}
		@Override
		protected void onProgressUpdate(Integer... progress) {
			// Uses the last value in case several updates are batched; each publishProgress call
			// here passes a single value.
			textview2.setText(progress[progress.length - 1] + StringTable.getProgressSuffix());
			progressbar2.setProgress(progress[progress.length - 1]);
		}
		@Override
		protected void onPostExecute(String result) {
			// This toast shows whatever doInBackground returned, which is the error text or an
			// empty string.
			showMessage(result);
			// The unzip reads this path, not path, so the zip directory values must point at the
			// same file the download wrote for the fresh archive to be extracted.
			fileZip = StringTable.getZipDir().concat(StringTable.getZipSubDir().concat(filename));
			//cek if file exist? if not found we create it
			if (! FileUtil.isExistFile(fileZip)) {
				FileUtil.makeDir(fileZip);
			}
			//unzip it when the download succeeded
			destDir = StringTable.getUnzipDestDir();
			// && short-circuits, so _UnZip runs only when the download returned an empty result.
			boolean unzipped = "".equals(result) && _UnZip(fileZip, destDir);
			//delete zip after unzip it
			FileUtil.deleteFile(fileZip);
			if (unzipped) {
				textview2.setText(StringTable.getPostExecuteText());
				SketchwareUtil.showMessage(getApplicationContext(), StringTable.getPostExecuteToast());
			}
			// Hidden on every outcome, so a failed task also clears the overlay for the next tap.
			progressbarlinear.setVisibility(View.GONE);
		}
	}
	
}
