/*
 * Hands out SharedPreferences, or an editor, for a named private preferences file. Both methods
 * overwrite the same static fields, so the latest call decides which file those fields refer to.
 */
package com.velvotor.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpManager {

	private static SharedPreferences.Editor editor;
	private static SharedPreferences sharedPreferences;

	/**
	 * Changes made through the returned editor persist only once the caller calls apply or commit.
	 */
	public static SharedPreferences.Editor startWrite(Context context, String name) {
		sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		return editor;
	}

	public static SharedPreferences startRead(Context context, String name) {
		sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		return sharedPreferences;
	}
}
