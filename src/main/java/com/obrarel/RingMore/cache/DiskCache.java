/*
 * Stores and reads byte arrays in one fixed folder, one file per URL named by the MD5 of the URL,
 * so a given URL always maps to the same file. save creates the folder before writing, and load
 * reads the whole file into memory.
 */
package com.obrarel.RingMore.cache;

import com.obrarel.RingMore.util.CommonUtils;
import com.obrarel.RingMore.util.Md5Utils;
import com.obrarel.RingMore.util.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps downloaded images in the SpecialCache folder, one file per URL named by its MD5.
 */
public final class DiskCache {
	static final String FOLDER = "/sdcard/obrarel/rings/SpecialCache/";

	private static File fileFor(String url) {
		return new File(FOLDER, Md5Utils.md5(url));
	}

	public static boolean isCached(String url) {
		// isFile is false both when the file is missing and when the path is a directory.
		return fileFor(url).isFile();
	}

	public static void save(String url, byte[] data) throws IOException {
		CommonUtils.createDirectory(FOLDER);
		StreamUtils.copyStream(new ByteArrayInputStream(data), new FileOutputStream(fileFor(url)));
	}

	public static byte[] load(String url) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A missing file makes the FileInputStream constructor throw FileNotFoundException, which
		// is an IOException.
		StreamUtils.copyStream(new FileInputStream(fileFor(url)), out);
		return out.toByteArray();
	}
}
