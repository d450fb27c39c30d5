/*
 * Converts dip and sp sizes to pixels using the display metrics. Also reads the installed
 * package's version name and code, giving an empty string when the package lookup fails.
 */
package com.obrarel.RingMore.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Unit conversions and the installed version.
 */
public final class DimensionUtils {
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the int cast rounds to the nearest pixel for positive sizes: 3 dip at
		// density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static int spToPx(Context context, float sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getVersionCode(Context context) {
		try {
			return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
