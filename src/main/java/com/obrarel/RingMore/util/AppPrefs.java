/*
 * Stores this app's settings in the private "music_preference" SharedPreferences file, which the
 * constructor opens and every accessor shares. The current play ring is kept as a Java-serialized
 * RingBean encoded to a Base64 string, while the ring id and two flags are stored as plain values.
 * Each setter writes with commit, so it returns only after the value has been persisted.
 */
package com.obrarel.RingMore.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import com.obrarel.RingMore.model.RingBean;

public final class AppPrefs {

	private SharedPreferences sp;

	public AppPrefs(Context context) {
		sp = context.getSharedPreferences("music_preference", Context.MODE_PRIVATE);
	}

	/**
	 * Reverses savePlayRing by Base64-decoding and then deserializing. Any failure to decode or
	 * deserialize is printed and null is returned, so callers must handle null.
	 */
	public final RingBean getPlayRing(){
		String ringbase64 = sp.getString("play_ring", null);
		RingBean ringBean = null;
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decode(ringbase64, Base64.DEFAULT));
			ObjectInputStream ois = new ObjectInputStream(bis);
			ringBean = (RingBean) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  ringBean;
	}


	/**
	 * RingBean must be Serializable; otherwise writeObject throws, the exception is printed and
	 * the stored value stays unchanged.
	 */
	public final void savePlayRing(RingBean ring){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(ring);
			String ringbase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			sp.edit().putString("play_ring", ringbase64).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void setRingId(String ringId) {
		sp.edit().putString("ringid", ringId).commit();
	}

	public final String getRingId() {
		// Returns "default" until setRingId has been called.
		return sp.getString("ringid", "default");
	}
	
	//是否开启推送
	public final boolean isPushEnabled(){
		return sp.getBoolean("ispush", true);
	}
	
	//快捷方式是否已经创建
	public final Boolean isShortcutCreated(){
		return sp.getBoolean("isshortcut",false);
	}

	public final void setPushEnabled(boolean enabled){
		sp.edit().putBoolean("ispush", enabled).commit();
	}


	/**
	 * One-way flag: nothing in this class resets it to false.
	 */
	public final void setShortcutCreated(){
		sp.edit().putBoolean("isshortcut", true).commit();
	}

}
