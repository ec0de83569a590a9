/*
 * Static helpers used across the app: salted SHA-1 hashing, conversion between dp, sp and pixels,
 * reformatting server timestamps, money formatting, keyboard and toolbar control, screenshots,
 * view-id generation, and location, package and cached-movie lookups. Many helpers take resources,
 * settings or data from the AppController singleton instead of a parameter, so the application
 * instance must exist before they are called. The date helpers share one pattern: parse an
 * ISO-like string in the app's current locale, reformat it, and return the input unchanged when it
 * is null or fails to parse. The view-id counter is the only state kept between calls.
 */
package com.mitetor.cine35mm.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class Utils {

	/**
	 * Appended to every input before hashing, so hashes only match when both sides use this same
	 * salt.
	 */
	private static final String hashSalt = "YOUR_HASH_SALT";
	public static final Locale TURKISH_LOCALE = new Locale("tr", "TR");
	public static final Locale ENGLISH_LOCALE = new Locale("en", "US");

	/**
	 * Returns the SHA-1 of plainText followed by the salt, taken as UTF-8, as 40 lowercase hex
	 * characters, or "" if SHA1 is unavailable; a null plainText is hashed as the text "null" plus
	 * the salt.
	 */
	public static String generateHashedString(String plainText) {
		String hashedText = "";

		MessageDigest md;
		try {
			md = MessageDigest.getInstance("SHA1");
		} catch (NoSuchAlgorithmException e) {
			return hashedText;
		}
		String textToHash = plainText + hashSalt;
		try {
			md.update(textToHash.getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		byte[] ba = md.digest();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ba.length; i++) {
			// Masking with 0xff turns the signed byte into 0–255, so -1 becomes "ff" rather than
			// the sign-extended "ffffffff".
			String hex = Integer.toHexString(0xff & ba[i]);
			// Pads single-digit values so each byte takes exactly two characters, e.g. 10 gives
			// "0a".
			if (hex.length() == 1)
				sb.append('0');
			sb.append(hex);
		}
		hashedText = sb.toString();

		return hashedText;
	}

	/**
	 * returns application version number
	 *
	 * @return application version
	 */
	public static String getAppVersion() {
		// Stays "" if the package lookup throws, so callers get an empty string rather than an
		// exception.
		String version = "";
		try {
			PackageInfo pInfo = AppController.getInstance().getPackageManager().getPackageInfo(AppController.getInstance().getPackageName(), 0);
			version = pInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		catch (RuntimeException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * This method converts dp unit to equivalent pixels, depending on device Density.
	 *
	 * @param dp a value in dp (density independent pixels) unit. Which we need to convert into pixels
	 * @return A float value to represent px (pixels) equivalent to dp (density independent pixels) depending on device Density.
	 */
	public static float convertDpToPixel(float dp) {
		Resources resources = AppController.getInstance().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// densityDpi / 160 is the scale against the 160 dpi baseline, e.g. 480 dpi gives 3, so 10
		// dp becomes 30 px; the result is not rounded.
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	/**
	 * This method converts pixels unit to equivalent dp, depending on device Density.
	 *
	 * @param px a value in px (device pixels) unit. Which we need to convert into dp
	 * @return A float value to represent dp (density independent pixels) equivalent to px (device pixels) depending on device Density.
	 */
	public static float convertPixelsToDp(float px) {
		Resources resources = AppController.getInstance().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}

	public static float pixelsToSp(Context context, float px) {
		// scaledDensity includes the user's font-size setting, so these two convert text sizes,
		// e.g. a scaledDensity of 3.3 turns 14 sp into 46.2 px.
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return px / scaledDensity;
	}

	public static float spToPx(Context context, float sp) {
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return sp * scaledDensity;
	}

	public static String getddMMMMMYYYYDateFromWinDate(String theDate) {
		if (theDate != null) {
			try {
				SimpleDateFormat format;
				Date date;

				// Input longer than 20 characters is cut to its first 19, e.g.
				// "2014-02-07T12:26:20.123" becomes "2014-02-07T12:26:20"; the parser also ignores
				// any text after the pattern.
				String dateToParse = theDate.length() > 20 ? theDate.substring(0, 19) : theDate;

				format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", AppController.getInstance().getCurrentLocale());
				date = format.parse(dateToParse);
				// Month names follow the app's current locale, so "2014-02-07T12:26:20" gives "7
				// February 2014" in English.
				format.applyPattern("d MMMM yyyy");
				theDate = format.format(date);
			} catch (ParseException e) {
			}
		}

		// A ParseException leaves theDate as it was, so unparseable input comes back unchanged and
		// null stays null.
		return theDate;
	}

	//parses "2014-02-07T12:26:20" to 07.02.2014
	public static String getddMMYYYYDateFromWinDate(String theDate) {
		if (theDate != null) {
			try {
				SimpleDateFormat format;
				Date date;

				format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", AppController.getInstance().getCurrentLocale());
				// Strings under 20 characters have no milliseconds, so the ".SSS" pattern is
				// swapped for the plain one, e.g. the 19-character "2014-02-07T12:26:20".
				if (theDate.length() < 20) {
					format.applyPattern("yyyy-MM-dd'T'HH:mm:ss");
				}
				date = format.parse(theDate);
				format.applyPattern("dd.MM.yyyy");
				theDate = format.format(date);
			} catch (ParseException e) {
			}
		}

		return theDate;
	}

	/**
	 * Parses a date like "2015-04-07T12:26:20Z" to "Tue 07 Apr"
	 */
	public static String getEEEddMMMDateFromWinZDate(String theDate) {
		if (theDate != null) {
			try {
				SimpleDateFormat format;
				Date date;

				// 'Z' is matched as literal text, not as a zone, so the time is read in the
				// device's default time zone; input shorter than 20 characters without the Z uses
				// the plain pattern.
				format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", AppController.getInstance().getCurrentLocale());
				if (theDate.length() < 20) {
					format.applyPattern("yyyy-MM-dd'T'HH:mm:ss");
				}
				date = format.parse(theDate);
				format.applyPattern("EEE dd MMM");
				theDate = format.format(date);
			} catch (ParseException e) {
			}
		}

		return theDate;
	}

	//parses "2014-02-07T12:26:20" to 12:26
	public static String getHHmmDateFromWinDate(String theDate) {
		if (theDate != null) {
			try {
				SimpleDateFormat format;
				Date date;

				String dateToParse = theDate.length() > 20 ? theDate.substring(0, 19) : theDate;

				format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", AppController.getInstance().getCurrentLocale());
				date = format.parse(dateToParse);
				// Same 19-character truncation as above; the output is the 24-hour time.
				format.applyPattern("HH:mm");
				theDate = format.format(date);
			} catch (ParseException e) {
			}
		}

		return theDate;
	}

	public static String getFormattedMoney(String amount) {
		String formattedAmount = "";

		if (TextUtils.isEmpty(amount)) {
			formattedAmount = "";
		}
		else {
			// Uses the default locale's currency format with the symbol blanked, so grouping and
			// decimals follow that locale, e.g. "1234.5" gives "1,234.50" in a US locale.
			NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
			DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
			DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
			symbols.setCurrencySymbol("");
			decimalFormat.setDecimalFormatSymbols(symbols);

			// A non-numeric amount makes Double.valueOf throw NumberFormatException, which is not
			// caught here.
			formattedAmount = numberFormat.format(Double.valueOf(amount));
		}

		return formattedAmount;
	}

	public static boolean isEmailValid(CharSequence target) {
		return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	public static int getAndroidSDKVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Same check as isPackageInstalled, but through the given context.
	 */
	private boolean isPackageAvailable(Context context, String packageName) {
		final PackageManager pm = context.getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}


	public static int dp2px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds a positive value to the nearest pixel, e.g.
		// density 2.625 and 10 dp gives 26.25 + 0.5, which truncates to 26.
		return (int) (dp * scale + 0.5f);
	}

	public static int px2dp(Context context, float px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse, e.g. 27 px at density 2.625 is 10.29 + 0.5, which truncates to
		// 10.
		return (int) (px / scale + 0.5f);
	}

	public static Bitmap takeScreenShot(Activity activity) {
		View view;
		// View which displays the screen contents
		view = activity.getWindow().getDecorView();

		// To enable the view to draw its cache
		// use setDrawingCacheEnabled()
		view.setDrawingCacheEnabled(true);

		// Then use one of getDrawingCache() or buildDrawingCache()
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();

		// Get the height of the status bar so it is not included
		// in the screenshot bitmap
		Rect rect = new Rect();
		Window window = activity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		int statusBarHeight = rect.top;

		// Get the height of the screen
		int height;
		int width;
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		// With a display height of 1920 and a 72 px status bar, the crop is 1848 rows starting at
		// row 72.
		height = size.y;
		width = size.x;

		// Now cut out the screenshot of the entire screen ...
		// Do not include the status bar
		Bitmap screen = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width, height - statusBarHeight);
		// Remember to release the drawing cache memory
		view.destroyDrawingCache();
		return screen;
	}

	public static void showStickyKeyboard(Context context) {
		InputMethodManager imgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard up until it is hidden explicitly; because this is a
		// toggle, it hides the keyboard instead if it is already showing.
		imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	@TargetApi(21)
	private void setToolbarElevation(Toolbar toolbar, float elevation) {
		// The runtime check keeps setElevation, an API 21 call, off older devices; @TargetApi only
		// silences the lint warning.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			toolbar.setElevation(elevation);
		}
	}

	private void animateToolbarIn(final Toolbar toolbar, final int delay) {
		// Slides the toolbar back to its resting position in 180 ms; delay only chooses the
		// elevation set at the start, 0 when delay is 0 and 20 otherwise.
		toolbar.animate()
				.translationY(0)
				.setInterpolator(new LinearInterpolator())
				.setDuration(180)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						setToolbarElevation(toolbar, delay == 0 ? 0 : 20);
					}
				});
	}

	private void animateToolbarOut(final Toolbar toolbar) {
		// Moves the toolbar up by its own height so it sits fully above its resting place, and
		// removes the elevation once the slide ends.
		toolbar.animate()
				.translationY(-toolbar.getHeight())
				.setInterpolator(new LinearInterpolator())
				.setDuration(180)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						setToolbarElevation(toolbar, 0);
					}
				});
	}

	public static String getErrorString(Throwable throwable) {
		// The throwable is not read, so every error maps to the same localized message.
		return AppController.getInstance().getString(R.string.unexpected_error_occured);
	}

	private static final AtomicInteger viewIdCounter = new AtomicInteger(1);

	/**
	 * Generate a value suitable for use in {@link android.view.View#setId(int)}.
	 * This value will not collide with ID values generated at build time by the SDK tools.
	 */
	public static int generateViewId() {
		while (true) {
			int result = viewIdCounter.get();
			// aapt-generated IDs have the high byte nonzero. Clamp to the range under that.
			int newValue = result + 1;
			if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
			// compareAndSet fails if another thread moved the counter after get, and the loop then
			// retries, so no two callers get the same value from one counter state; at 0x00FFFFFF
			// the call returns 0x00FFFFFF and stores 1.
			if (viewIdCounter.compareAndSet(result, newValue)) {
				return result;
			}
		}
	}

	public static boolean isLocationEnabled() {
		int locationMode = 0;

		if (Build.VERSION.SDK_INT >= 19) {

			try {
				// If the setting is missing, locationMode stays 0, which equals LOCATION_MODE_OFF,
				// so the method returns false.
				locationMode = Settings.Secure.getInt(AppController.getInstance().getContentResolver(), Settings.Secure.LOCATION_MODE);

			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}

			return locationMode != Settings.Secure.LOCATION_MODE_OFF;

		} else {

			String locationProviders = Settings.Secure.getString(AppController.getInstance().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

			// Older versions store a list of allowed providers, and any non-empty list counts as
			// enabled.
			return !TextUtils.isEmpty(locationProviders);
		}

	}

	/**
	 * Searches the cached home data, now-playing first and then coming-soon, and returns the first
	 * movie whose id equals movieId ignoring case, or null if neither list has it.
	 */
	public static BaseMovieModel findMovie(String movieId){
		BaseMovieModel baseMovieModel = null;

		//look into nowPlayingMovies
		for (BaseMovieModel movie : AppController.getInstance().getHomeDataModel().getNowPlayingMovies()){
			if(movie.getId().equalsIgnoreCase(movieId)){
				baseMovieModel = movie;
				return baseMovieModel;
			}
		}
		//look into comingSoonMovies

		if(baseMovieModel == null){
			for (BaseMovieModel movie : AppController.getInstance().getHomeDataModel().getComingSoonMovies()){
				if(movie.getId().equalsIgnoreCase(movieId)){
					baseMovieModel = movie;
					return baseMovieModel;
				}
			}
		}

		return baseMovieModel;
	}

	public static boolean isPackageInstalled(String packagename) {
		// Uses the application's PackageManager, so no Activity is needed; it returns false only
		// when NameNotFoundException is thrown.
		PackageManager pm = AppController.getInstance().getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		}
		catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}


}
