/*
 * Drives the CatSounds activity through Robolectric and checks what a user sees and hears: tab
 * switching, one-shot and repeated sounds, the volume slider, the upgrade purchase, sharing and
 * billing unbinding. Each test starts from a fresh activity built after Start.device. Results are
 * read from side effects: player state via reflection, log lines from the analytics, ad and
 * billing classes, toasts, shared preferences and started intents.
 */
package com.km.effects.catsounds.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.app.ActionBar;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.android.vending.billing.InAppBillingService;
import com.km.common.AudioClip;
import com.km.effects.catsounds.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CatSoundsTest {
	/**
	 * Compared verbatim with the activity's toast, so it must match that text exactly.
	 */
	static final String FAILED = "Unable to compelte purcahse at this time. Please try at a later time.";
	ActivityController<CatSounds> controller;
	CatSounds activity;

	@Before
	public void setUp() {
		// Runs before the activity is built so the billing bind finds a service and each sound
		// lasts one second.
		Start.device();
		start(new Intent());
	}

	void start(Intent intent) {
		// setup drives the activity from creation to resumed; it is called again after a purchase
		// restart.
		controller = Robolectric.buildActivity(CatSounds.class, intent).setup();
		activity = controller.get();
	}

	/**
	 * AudioClip exposes no player, so tests read the private field by reflection.
	 */
	static MediaPlayer player(AudioClip clip) {
		return ReflectionHelpers.getField(clip, "player");
	}

	/**
	 * Substring match, so 'on screen CatSounds' finds the whole hit line the Tracker logs.
	 */
	static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.contains(text))
				return true;
		return false;
	}

	/**
	 * Builds a fresh menu on each call and joins its titles with spaces, such as 'Upgrade Share'.
	 */
	String menu() {
		Menu menu = Start.menu(activity);
		String titles = "";
		for (int i = 0; i < menu.size(); i++)
			titles += menu.getItem(i).getTitle() + " ";
		return titles.trim();
	}

	boolean purchased() {
		return activity.getSharedPreferences("IAPCATSOUNDS", Context.MODE_PRIVATE).getBoolean("purchase", false);
	}

	@Test
	public void startsOnFirstTabAndSendsScreenView() {
		assertEquals(5, activity.getSupportActionBar().getTabCount());
		assertEquals(View.VISIBLE, activity.tabs[0].getVisibility());
		for (int i = 1; i < 5; i++)
			assertEquals(View.INVISIBLE, activity.tabs[i].getVisibility());
		assertTrue(logged("Tracker", "on screen CatSounds"));
	}

	@Test
	public void selectingTabShowsOnlyItsSounds() {
		ActionBar bar = activity.getSupportActionBar();
		bar.selectTab(bar.getTabAt(3));
		for (int i = 0; i < 5; i++)
			assertEquals(i == 3 ? View.VISIBLE : View.INVISIBLE, activity.tabs[i].getVisibility());
	}

	@Test
	public void soundPlaysOnceAndShowsAdToUnpaidUser() {
		Start.press(activity, "Angry Cat");
		assertTrue(player(activity.angry).isPlaying());
		assertFalse(player(activity.angry).isLooping());
		// AdMobManager.show only logs, so this log line is the sign that an ad was shown.
		assertTrue(logged("AdMobManager", "ad shown"));
	}

	@Test
	public void repeatLoopsUntilAnotherSoundOrUnchecking() {
		CheckBox repeat = (CheckBox) activity.findViewById(R.id.loopcb);
		// Checks the loop box before pressing, so the next sound loops.
		repeat.performClick();
		Start.press(activity, "Angry Cat");
		assertTrue(player(activity.angry).isLooping());
		// Pressing another sound must stop the looping one and start the new one.
		Start.press(activity, "Mad");
		assertFalse(player(activity.angry).isPlaying());
		assertTrue(player(activity.mad).isPlaying());
		repeat.performClick();
		assertFalse(player(activity.mad).isPlaying());
	}

	@Test
	public void leavingStopsLoopingSound() {
		activity.findViewById(R.id.loopcb).performClick();
		Start.press(activity, "Yell");
		controller.pause();
		assertFalse(player(activity.yell).isPlaying());
	}

	@Test
	public void sliderSetsMusicVolume() {
		SeekBar bar = (SeekBar) activity.findViewById(R.id.barmusic);
		// Calls the listener directly as a user change; progress 2 must become music volume 2.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2, true);
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void upgradeAsksBillingAndFailsUnpaid() {
		assertEquals("Upgrade Share", menu());
		Start.press(activity, "Upgrade");
		// The billing class logs each sku it is asked to sell.
		assertTrue(logged("InAppBillingService", "getBuyIntent app.catsounds.onetime"));
		// It answers RESPONSE_CODE 3 without BUY_INTENT, which the activity reports with this
		// toast.
		assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
		assertFalse(purchased());
	}

	@Test
	public void purchaseRestartsPaidWithoutAds() {
		Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"app.catsounds.onetime\"}");
		// Calls the result handler directly, as if the billing screen had returned a purchase.
		activity.onActivityResult(1001, Activity.RESULT_OK, data);
		assertTrue(purchased());
		assertTrue(activity.isFinishing());
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(CatSounds.class.getName(), restart.getComponent().getClassName());
		// Relaunches from the intent it started, so the new instance reads the saved purchase.
		start(restart);
		assertEquals("Share", menu());
		Start.press(activity, "Angry Cat");
		assertTrue(player(activity.angry).isPlaying());
		// No sound was pressed before the purchase, so any ad log here would come from the paid
		// instance.
		assertFalse(logged("AdMobManager", "ad shown"));
	}

	@Test
	public void failedPurchaseLeavesUnpaid() {
		Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"app.catsounds.onetime\"}");
		activity.onActivityResult(1001, Activity.RESULT_CANCELED, data);
		assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
		// Clears toasts so the next check sees only the toast from the second call.
		ShadowToast.reset();
		activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "not json"));
		assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
		assertFalse(purchased());
		// A failed purchase must not finish and restart the activity.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void shareSendsStoreLink() {
		Start.press(activity, "Share");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/html", send.getType());
		assertEquals("Check out Cat Sounds", send.getStringExtra(Intent.EXTRA_SUBJECT));
		Spanned text = (Spanned) send.getCharSequenceExtra(Intent.EXTRA_TEXT);
		// The text is a Spanned; its first URLSpan carries the store link.
		assertEquals("https://play.google.com/store/apps/details?id=com.km.effects.catsounds",
				text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
	}

	@Test
	public void destroyUnbindsBilling() {
		assertTrue(activity.mService instanceof InAppBillingService);
		controller.destroy();
		// Destroy must unbind the very connection the activity bound with.
		assertTrue(shadowOf(activity.getApplication()).getUnboundServiceConnections().contains(activity.mServiceConn));
	}
}
