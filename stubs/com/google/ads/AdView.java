/*
 * Stand-in for the ad service's banner view: no ad network is reached here. It is a plain View
 * that a layout inflates; it logs each ad request and its release, and draws only the
 * background that the layout gives it.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	public static final String TAG = "AdView";

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest request)
	{
		// Only logs; real banner requests ads.
		Log.d(TAG, "loadAd");
	}

	public void destroy()
	{
		Log.d(TAG, "destroy");
	}
}
