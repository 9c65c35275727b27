/*
 * Downloads a zip chosen by one of eight buttons and extracts it into a fixed folder, showing
 * download progress and a banner ad. onCreate binds the views, then runs setup only once two
 * permissions are held or after the request for them returns. Each button click stores its URL in
 * myurl and starts a DownloadTask, which streams the file to disk off the main thread and
 * publishes percentages to the progress bar. When the task ends, its result string decides on the
 * main thread whether _UnZip runs, and the zip is deleted afterwards either way.
 */
package id.evroto.part25;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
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

import app.strings.StringTable;

public class DroneViewActivity extends AppCompatActivity {
	
	private String path = "";
	private String fileZip = "";
	private String destDir = "";
	/**
	 * Content length of the current download in bytes; HttpURLConnection reports -1 when the
	 * server sends no length.
	 */
	private double size = 0;
	/**
	 * Bytes written so far in the current copy, reset to 0 at the start of each copy loop.
	 */
	private double sumCount = 0;
	
	private String myurl = "";
	
	private LinearLayout lienar;
	private LinearLayout progressbarlinear;
	private ScrollView vscroll1;
	private AdView adview1;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private ProgressBar progressbar1;
	private ProgressBar progressbar2;
	private TextView textview2;
	private LinearLayout linear6;
	private LinearLayout linear14;
	private Button button8;
	private LinearLayout linear15;
	private Button button1;
	private LinearLayout linear7;
	private Button button2;
	private LinearLayout linear8;
	private Button button3;
	private LinearLayout linear9;
	private Button button4;
	private LinearLayout linear10;
	private Button button5;
	private LinearLayout linear11;
	private Button button6;
	private LinearLayout linear12;
	private Button button7;
	private LinearLayout linear13;
	
	private InterstitialAd admob;
	private AdListener _admob_ad_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.drone_view);
		initialize(_savedInstanceState);
		// Setup runs only when neither permission is denied; otherwise both are requested under
		// code 1000 and setup waits for the callback.
		if (((ContextCompat.checkSelfPermission(this, StringTable.firstCheckedPermission()) != PackageManager.PERMISSION_DENIED) && (ContextCompat.checkSelfPermission(this, StringTable.secondCheckedPermission()) != PackageManager.PERMISSION_DENIED))) {
			initializeLogic();
		}
		else {
			ActivityCompat.requestPermissions(this, new String[]{StringTable.firstRequestedPermission(), StringTable.secondRequestedPermission()}, 1000);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(final int _requestCode, final String[] _permissions, final int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		// Setup runs for request 1000 whatever the grant results hold, so a refusal still reaches
		// initializeLogic; other request codes are ignored.
		switch (_requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		lienar = findViewById(R.id.lienar);
		progressbarlinear = findViewById(R.id.progressbarlinear);
		vscroll1 = findViewById(R.id.vscroll1);
		adview1 = findViewById(R.id.adview1);
		linear3 = findViewById(R.id.linear3);
		linear4 = findViewById(R.id.linear4);
		linear5 = findViewById(R.id.linear5);
		progressbar1 = findViewById(R.id.progressbar1);
		progressbar2 = findViewById(R.id.progressbar2);
		textview2 = findViewById(R.id.textview2);
		linear6 = findViewById(R.id.linear6);
		linear14 = findViewById(R.id.linear14);
		button8 = findViewById(R.id.button8);
		linear15 = findViewById(R.id.linear15);
		button1 = findViewById(R.id.button1);
		linear7 = findViewById(R.id.linear7);
		button2 = findViewById(R.id.button2);
		linear8 = findViewById(R.id.linear8);
		button3 = findViewById(R.id.button3);
		linear9 = findViewById(R.id.linear9);
		button4 = findViewById(R.id.button4);
		linear10 = findViewById(R.id.linear10);
		button5 = findViewById(R.id.button5);
		linear11 = findViewById(R.id.linear11);
		button6 = findViewById(R.id.button6);
		linear12 = findViewById(R.id.linear12);
		button7 = findViewById(R.id.button7);
		linear13 = findViewById(R.id.linear13);
		
		// All eight button listeners follow one pattern: set myurl from StringTable and start a
		// fresh DownloadTask, because an AsyncTask instance can be executed only once.
		button8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getButton8Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getButton1Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getButton2Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getButton3Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		button4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getButton4Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		button5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getButton5Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		button6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getButton6Url();
				new DownloadTask().execute(myurl);
			}
		});
		
		button7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myurl = StringTable.getButton7Url();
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
	
	private void initializeLogic() {
		// The progress panel stays hidden until a DownloadTask's onPreExecute shows it.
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
	 * On a read or write failure, or an entry outside destDir, the error is toasted and false is
	 * returned.
	 */
	private boolean _UnZip(String zipPath, String destDir) {
		
		
		File outdir = new File(destDir);
		// The try-with-resources block closes the zip stream on both the return path and the
		// exception path.
		try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
			
			ZipEntry ze = null;
			
			while((ze = zis.getNextEntry()) != null) {
				String filename = ze.getName();
				
				// The check runs before anything is written for this entry, so an escaping entry
				// aborts the loop, while entries extracted before it stay on disk.
				if (!isInsideDir(outdir, filename)) {
					throw new IOException("Entry is outside of the target dir: " + filename);
				}
				
				if(ze.isDirectory()) {
					mkdirs(outdir, filename);
					continue;
				}
				
				//try to get parent directory name
				String rdp = dirpart(filename);
				// Zip entry names use '/', which is also File.separatorChar on Android; for
				// "maps/a/b.png" dirpart gives "maps/a", which is created before the file, while a
				// bare "b.png" yields null and no folder is made.
				if(null != rdp)
				mkdirs(outdir, rdp);
				
				// extractFile reads only the current entry, because the stream returns -1 at the
				// entry's end; getNextEntry then moves to the next one.
				extractFile(zis, outdir, filename);
			}
			
			return true;
			
			} catch (IOException ioe) {
			ioe.printStackTrace();
			showMessage(ioe.getMessage());
			return false;
		}
		
	}
	/**
	 * Canonical paths resolve "..", "." and symlinks, so names are compared by where they really
	 * land. Appending the separator stops a sibling such as /x/outer from passing for base /x/out.
	 * For name "../evil" the target is /x/evil, which fails both tests. A name that resolves to
	 * the base itself is accepted.
	 */
	private static boolean isInsideDir(File outdir, String name) throws IOException {
		String base = outdir.getCanonicalPath();
		String target = new File(outdir, name).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.equals(base) || target.startsWith(prefix);
	}
	private static void extractFile(ZipInputStream in, File outdir, String name) throws IOException {
		byte[] buffer = new byte[4096];
		// Only the output file is closed here; the zip stream stays open for the entries that
		// follow.
		try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(new File(outdir, name)))) {
			int count = -1;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		}
	}
	private static void mkdirs(File outdir,String path) {
		File d = new File(outdir, path);
		// The mkdirs result is ignored; if the folder cannot be made, the later FileOutputStream
		// throws and _UnZip reports that error.
		if (!d.exists())
		d.mkdirs();
	}
	private static String dirpart(String name) {
		// Returns everything before the last separator, or null for a name with none: "a/b/c.txt"
		// gives "a/b", while "a.txt" gives null.
		int s = name.lastIndexOf( File.separatorChar );
		return s == -1 ? null : name.substring( 0, s );
	}
	
	
	
	private void _extra() {
	}
	
	
	private void _progress_bar_colour(final ProgressBar _pb, final String _hex) {
		// The tint is applied only on API 21 and later, so older devices keep the default colour;
		// Color.parseColor throws IllegalArgumentException on a malformed string.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {_pb.getIndeterminateDrawable().setColorFilter(Color.parseColor(_hex), android.graphics.PorterDuff.Mode.SRC_IN); }
	}
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		// Kept per task: the next task's download can start before this one's onPostExecute runs.
		private String filename = "";
		private String result = "";
		
		@Override
		protected void onPreExecute() {
			// Runs on the main thread before doInBackground and shows the panel with the loading
			// text.
			progressbarlinear.setVisibility(View.VISIBLE);
			textview2.setText(StringTable.getLoadingText());
		}
		
		@Override
		protected String doInBackground(String... _params) {
			try {  
				URL url;
				HttpURLConnection c=null;
				InputStream is = null;
				OutputStream os = null;
				int count;
				
				try {
					// filename is kept on the task because onPostExecute reads it to locate
					// the zip after the task ends.
					filename = URLUtil.guessFileName(_params[0], null, null);
					url = new URL(_params[0]);
					URLConnection connection = url.openConnection();
					// A non-HTTP scheme is turned into an IOException, so it ends up in result
					// like any other failure.
					if (connection instanceof HttpURLConnection) {
						c = (HttpURLConnection) connection;
						} else {
						throw new IOException(StringTable.getNotHttpMessage());
					}
					c.setAllowUserInteraction(false);
					// HttpURLConnection does not follow redirects that switch protocol, such as
					// http to https; such a response is not 200 and is reported as an error.
					c.setInstanceFollowRedirects(true);
					c.setRequestMethod(StringTable.getRequestMethod());
					c.connect();
					if (c.getResponseCode() == HttpURLConnection.HTTP_OK) {
						is = c.getInputStream();
						// When the header is absent this is -1, and the size > 0 check below then
						// skips the progress updates.
						size = c.getContentLength();
						} else {
						// A failure sets result, which stays empty on success.
						result = StringTable.getHttpErrorMessage();
						// Returning here still runs the finally block, which disconnects the
						// connection; is is still null at this point.
						return result;
					}
					path = StringTable.getDownloadDir().concat(StringTable.getDownloadSubDir().concat(filename));
					FileUtil.writeFile(path,"");
					File outputfile = new File(path);
					os = new FileOutputStream(outputfile);
					try {
						sumCount = 0;
						byte data[] = new byte[1024];
						while ((count = is.read(data)) != -1) {
							os.write(data, 0, count);
							sumCount += count;
							if (size > 0) {
								// The percentage is bytes so far over the total length; for
								// example, 512,000 of 2,048,000 bytes gives 25.
								publishProgress((int) Math.round(sumCount * 100 / size));
							}
						}
					}
					finally {
						// The file is closed even if a read or write throws; that exception then
						// reaches the catch blocks below.
						os.close(); 
					}
				}
				
				catch (MalformedURLException error) {
					// Each catch stores only the message; an exception without one leaves result
					// null, which onPostExecute treats as a failure because "".equals(null) is
					// false.
					result = error.getMessage();
					} 
				
				catch (java.io.IOException error) {
					result = error.getMessage();
				}
				finally {
					// Closing here can throw an IOException from this finally block, which the
					// outer catch of Exception records in result.
					if (is != null) is.close();
					if (c != null) c.disconnect();
				}
				
			}
			
			catch (Exception e) {
				result = e.getMessage();
			}
			return result;
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			// Shows the last value handed in, which is the latest percentage.
			textview2.setText(values[values.length-1] + StringTable.getPercentSuffix());
			progressbar2.setProgress(values[values.length-1]);
		}
		
		@Override
		protected void onPostExecute(String result) {
			showMessage(result);
			fileZip = StringTable.getZipDir().concat(StringTable.getFileSeparator().concat(filename));
			if (!FileUtil.isExistFile(fileZip)) { FileUtil.makeDir(fileZip); }
			destDir = StringTable.getUnzipDestDir();
			// Because of the short-circuit, _UnZip runs only when result is empty, meaning the
			// download succeeded.
			boolean unzipped = "".equals(result) && _UnZip(fileZip, destDir);
			// The zip is deleted whether extraction succeeded, failed or was skipped.
			FileUtil.deleteFile(fileZip);
			// The finish text and toast appear only after a complete extraction; on a failure,
			// _UnZip has already toasted the error.
			if (unzipped) {
				textview2.setText(StringTable.getFinishedText());
				SketchwareUtil.showMessage(getApplicationContext(), StringTable.getFinishedMessage());
			}
			// The panel is hidden again on every path.
			progressbarlinear.setVisibility(View.GONE);
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// The coordinates are relative to the window, not the screen; index 0 holds x and index 1
		// holds y.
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
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: for 3 and 5, nextInt(3) gives 0 to 2, which is shifted to 3
		// to 5. If _max is below _min the bound is not positive, and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The array can hold false entries for unchecked positions, so only positions whose
			// value is true are kept, with their keys stored as doubles.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the display density; for example, 8 at density 2.0 gives
		// 16.0.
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
	
}
