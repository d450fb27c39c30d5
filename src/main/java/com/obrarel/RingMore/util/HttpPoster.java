/*
 * Sends form-encoded POST requests and returns the response body as a string. The parameter map is
 * encoded once for the body and again for the X-TAG header. That header is the MD5 of the encoded
 * parameters, a newline and the X-TIME timestamp in seconds. Any IOException or a non-200 status
 * yields the string "error".
 */
package com.obrarel.RingMore.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class HttpPoster {
	public static String post( String urlString, Map map) {
		// Keys and values must be Strings. Each value is URL-encoded in UTF-8, while keys are
		// appended as they are.
		String params = encodeParams(map,"UTF-8").toString();
		byte entity[] = params.getBytes();
		HttpURLConnection httpurlconnection;

		try {
			java.net.URL url = new URL(urlString);
			httpurlconnection = (HttpURLConnection)url.openConnection();
			httpurlconnection.setConnectTimeout(5000);
			httpurlconnection.setDoInput(true);
			httpurlconnection.setDoOutput(true);
			httpurlconnection.setRequestMethod("POST");
			httpurlconnection.setUseCaches(false);
			String time = Long.toString(System.currentTimeMillis() / 1000L);
			httpurlconnection.setRequestProperty("X-TIME", time);
			// The tag covers the same encoded string as the body plus the X-TIME value, for
			// example "a=1" followed by "\n" and the seconds.
			String xtag=Md5Utils.md5(encodeParams(map,"UTF-8").toString()+"\n"+time);
			httpurlconnection.setRequestProperty("X-TAG",xtag);
			httpurlconnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			httpurlconnection.setRequestProperty("Content-Length", String.valueOf(entity.length));
			OutputStream outputstream = httpurlconnection.getOutputStream();
			outputstream.write(entity);
			if (httpurlconnection.getResponseCode() == HttpURLConnection.HTTP_OK){
				return readStream(httpurlconnection.getInputStream());
			}
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		return "error";
	}
	
	/**
	 * Builds key=value pairs joined by & and then drops the trailing &. For an empty map,
	 * deleteCharAt(-1) throws, the exception is printed and an empty buffer is returned. A failure
	 * partway through the loop returns the pairs built so far.
	 */
	private static StringBuffer encodeParams(Map map, String charset) {
		StringBuffer stringbuffer = new StringBuffer();
		Iterator iterator;
		try {
			for (iterator = map.entrySet().iterator(); iterator.hasNext();)
					{
				Entry entry = (Entry) iterator.next();
				stringbuffer.append((String) entry.getKey()).append("=")
		                .append(URLEncoder.encode((String) entry.getValue(), charset)).append("&");
			}
			stringbuffer.deleteCharAt(stringbuffer.length() - 1);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return stringbuffer;
	}

	/**
	 * Reads in 1 KB chunks until the end of the stream and decodes with the platform default
	 * charset. An IOException returns whatever was read before it.
	 */
	private static String readStream( InputStream inputstream) {
		ByteArrayOutputStream bytearrayoutputstream;
		bytearrayoutputstream = new ByteArrayOutputStream();
		byte abyte[] = new byte[1024];
		try {
			int i;
			while ((i = inputstream.read(abyte)) != -1)
				bytearrayoutputstream.write(abyte, 0, i);
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		return new String(bytearrayoutputstream.toByteArray());
	}

}
