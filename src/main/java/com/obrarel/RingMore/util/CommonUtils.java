/*
 * Static helpers for text and files: HTML parsing with drawable images, reflective lookup of
 * drawable ids, directory creation and size, file name parsing, punctuation stripping, and
 * formatting of counts, dates and durations.
 */
package com.obrarel.RingMore.util;

import android.content.Context;
import android.text.Html;

import com.obrarel.RingMore.R;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommonUtils {
	public static String cachePath;

	static {
		cachePath = null;
	}

	public static CharSequence parseHtml(Context context, String html) {
		return Html.fromHtml(html, new HtmlImageGetter(context), null);
	}

	/**
	 * Looks up a static field of R.drawable by name via reflection and parses its value; for
	 * example, "icon" yields the id of R.drawable.icon. An unknown name or any other failure
	 * returns 0.
	 */
	public static int getDrawableId(String name) {
		int i = 0;
		try {
			Field field = R.drawable.class.getField(name);
			Object value = field.get(null);
			i = Integer.parseInt(value.toString());
		} catch (Exception exception) {
			// unknown drawable name: 0 is returned
		}
		return i;
	}

	/**
	 * An existing path is returned as is. The result of mkdirs is not checked, so the returned
	 * File may not exist.
	 */
	public static File createDirectory(String path) {
		File file = new File(path);
		if (!file.exists())
			file.mkdirs();
		return file;
	}

	/**
	 * Returns the size in megabytes. Each nested call also returns megabytes, so its result is
	 * multiplied by 1048576 to get bytes again before summing. For example, a 1048576-byte file
	 * plus a subfolder holding 524288 bytes gives 1.5. The argument must be a directory, since
	 * listFiles returns null otherwise.
	 */
	public static float getFolderSize(File file) {
		float f = 0.0F;
		File afile[] = file.listFiles();
		int i = 0;
		do {
			if (i >= afile.length)
				return f / 1048576F;
			if (afile[i].isDirectory())
				f += getFolderSize(afile[i]) * 1048576F;
			else
				f += afile[i].length();
			i++;
		} while (true);
	}

	public static String getFileName(String pathandname){
		// With no slash, lastIndexOf gives -1 and the whole string is returned; "a/b/c.mp3" gives
		// "c.mp3".
		int start=pathandname.lastIndexOf("/");
		int end = pathandname.length();
		return pathandname.substring(start+1,end);
	}

	public static String getFileExtension(String fileName) {
		// Returns the text after the last dot, so "song.mp3" gives "mp3"; a name without a dot
		// comes back whole.
		return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
	}

	public static String stripPunctuation(String string){
		String regEx="[`~!@#$\"\"%^&*()+\\-=|{}':;',//[//]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		Pattern p = Pattern.compile(regEx); Matcher m = p.matcher(string);
		// Removes every match of the ASCII and full-width punctuation class, then trims.
		return m.replaceAll("").trim();
	}

	/**
	 * Shortens a count string, truncating: above 100000000 it is shown in 亿 and above 10000 in 万.
	 * For example, "250000000" gives "2亿", "35000" gives "3万" and "10000" stays "10000". Null or
	 * empty input returns "", while non-numeric or out-of-int-range text throws
	 * NumberFormatException.
	 */
	public static String formatCount(String count){
		String formatted="";
		if(count!= null && !count.equals("")) {
			long l = Integer.parseInt(count);
			DecimalFormat decimalformat = new DecimalFormat("0");
			if (l > 0x5f5e100L)
				formatted = (new StringBuilder(String.valueOf(decimalformat.format((l / 10000L) / 10000L)))).append("亿").toString();
			else if (l > 10000L)
				formatted = (new StringBuilder(String.valueOf(decimalformat.format(l / 10000L)))).append("万").toString();
			else
				formatted = (new StringBuilder(String.valueOf(l))).toString();
		}
		return formatted;
	}
	
	/**
	 * Formats epoch milliseconds as yyyy-MM-dd in the default time zone and returns null if
	 * formatting throws.
	 */
	public static String formatDate(long datetime){
		Date date = new Date(datetime);  
		Calendar c1=Calendar.getInstance();    
		c1.setTime(date);      
		long time=c1.getTimeInMillis();  
	    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
	    String sd = null;
	    try{
	    	sd = dateformat.format(Long.valueOf(time));
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	    return sd;
	}

	/**
	 * Hours are dropped by minute % 60: 3725 seconds gives 62 minutes and 5 seconds, printed as
	 * "02:05".
	 */
	public static String formatSeconds(int second) {
		int minute = second/60;
		int second1 = second%60;
		return String.format("%02d:%02d",minute%60,second1);
	}
}
