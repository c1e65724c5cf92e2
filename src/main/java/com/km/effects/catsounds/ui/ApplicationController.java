/*
 * Application subclass that keeps one Tracker for the app's whole lifetime.
 */
package com.km.effects.catsounds.ui;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

public class ApplicationController extends Application {
	private final Tracker tracker = new Tracker();

	public Tracker getTracker() {
		return tracker;
	}
}
