/*
 * Static getters and setters over the private "MyPreferences" shared preferences for a span count
 * and a username; a null context makes the setters do nothing.
 */
package com.brilevia.gallery.utility;

import android.content.Context;

public class ClubPrefFavourite {
	/**
	 * The value passed as userId is stored under "SpanCount1".
	 */
	public static void setSpanCount(int userId, Context context) {
		if (null != context) {
				context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
						.edit()
						.putInt("SpanCount1", userId)
						.apply();
		}
	}
	public static int getSpanCount(Context context) {
		if (context != null) {
			return context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
					.getInt("SpanCount1", 0);
		} else
			return 0;
	}
	public static void setUsername(Context context, String username) {
		if (null != context) {
			context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
					.edit()
					.putString("username", username)
					.apply();
		}
	}


	public static String getUsername(Context context) {
		if (context != null) {
			// Returns "" when no username was saved, but null when context is null.
			return context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
					.getString("username", "");
		} else
			return null;
	}
}
