/*
 * Runs a soundboard activity that plays cat sound clips from buttons spread over five ActionBar
 * tabs, with a repeat checkbox, a media-volume seek bar, ads for unpaid users and a one-time
 * in-app purchase. onCreate reads the stored purchase flag into paid, binds the billing service
 * and wires the views and tabs. Each sound handler stops looping clips, creates its AudioClip on
 * first use, then loops or plays it depending on loop and asks for an ad when unpaid. onUpgrade
 * uses the asynchronously bound mService to launch the purchase flow, and onActivityResult stores
 * the flag and restarts the activity so the paid state takes effect.
 */
package com.km.effects.catsounds.ui;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.dexati.adclient.AdMobManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.km.common.AudioClip;
import com.km.effects.catsounds.R;

import java.util.Random;

import org.json.JSONObject;

public class CatSounds extends ActionBarActivity implements
		SeekBar.OnSeekBarChangeListener, ActionBar.TabListener {
	/**
	 * Every clip field starts null and is built on the first press of its button, then reused on
	 * later presses; stopAll checks each one for null, so sounds never pressed cost nothing.
	 */
	AudioClip angry = null;
	AudioClip hungry = null;
	AudioClip purring = null;
	AudioClip meow = null;
	AudioClip meow2 = null;
	AudioClip talking = null, mad = null;
	AudioClip oldcatmeow = null, kittenmeow = null;
	AudioClip frustratedmeow = null, happycat = null;
	AudioClip catfight = null;
	AudioClip yell = null, pleading = null;
	AudioClip hissing = null, food = null;
	AudioClip infighting = null, agingmeow = null;
	AudioClip adorablemeow = null, begging = null, eating = null,
			nicekitten = null, siamese = null, young = null, eating2 = null,
			twoeating = null, persian = null, remember = null, house = null,
			kittypurr = null;
	/**
	 * loop mirrors the repeat checkbox and decides both loop() versus play() and whether stopAll
	 * acts at all; paid is read once in onCreate and gates ads and the menu choice.
	 */
	boolean loop = false, paid = false;
	private static final String TAG = "KM";
	TabHost tabHost;
	/**
	 * Index equals the ActionBar tab position, so the five slots match the five tabs added in
	 * onCreate in the same order.
	 */
	LinearLayout[] tabs = new LinearLayout[5];
	/**
	 * Set to the time ads were initialized in an unpaid session; stays 0 when paid.
	 */
	long startAdTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same preferences file and "purchase" key that onActivityResult writes; the false default
		// makes a fresh install unpaid.
		SharedPreferences settings = this.getSharedPreferences(
				"IAPCATSOUNDS", Context.MODE_PRIVATE);

		Log.v(TAG, "Settings :" + settings);
		if (settings != null) {
			this.paid = settings.getBoolean("purchase", false);
			Log.v(TAG, "paid :" + paid);
		}
		// The layout must be set before any findViewById below, or those lookups return null.
		setContentView(R.layout.paid);
		if (!paid) {
			startAdTime = System.currentTimeMillis();
			AdMobManager.initialize(getApplication());
		}
		// bindService needs the explicit package on newer Android versions; binding is
		// asynchronous, so mService stays null until onServiceConnected runs, and onDestroy undoes
		// this bind.
		Intent serviceIntent = new Intent(
				"com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		bindService(serviceIntent, mServiceConn,
				Context.BIND_AUTO_CREATE);
		final CheckBox repeatChkBx = (CheckBox) findViewById(R.id.loopcb);

		repeatChkBx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Order matters: stopAll only acts while loop is still true, so clearing loop
				// first would leave looping clips running after the box is unchecked.
				if (!isChecked)
					checkAndStopAll();
				loop = isChecked;
			}

		});
		AudioManager audioManager = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		SeekBar barMusic = (SeekBar) findViewById(R.id.barmusic);

		// Bar range is 0 to the stream maximum, so a device maximum of 15 gives 16 positions
		// mapping one-to-one to volume indexes; the following setProgress is not user-made, so
		// onProgressChanged does not write it back.
		barMusic.setMax(audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		barMusic.setOnSeekBarChangeListener(this);
		barMusic.setProgress(audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Assumes the theme provides a support ActionBar; a null here would fail on the next call.
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(false);

		// one ActionBar tab per sound category; each shows its layout in tabs[]
		ActionBar.Tab tab = actionBar.newTab().setText("Action")
				.setIcon(R.drawable.ic_cat_action).setTabListener(this);
		// Adding the first tab also selects it, which reaches onTabSelected before tabs[] is
		// filled; the try there absorbs that null.
		actionBar.addTab(tab);

		tab = actionBar.newTab().setText("Meow").setIcon(R.drawable.ic_cat_meow)
				.setTabListener(this);
		actionBar.addTab(tab);

		tab = actionBar.newTab().setText("Move").setIcon(R.drawable.ic_cat_move)
				.setTabListener(this);
		actionBar.addTab(tab);

		tab = actionBar.newTab().setText("Cute").setIcon(R.drawable.ic_cat_cute)
				.setTabListener(this);
		actionBar.addTab(tab);

		tab = actionBar.newTab().setText("New").setIcon(R.drawable.ic_cat_new)
				.setTabListener(this);
		actionBar.addTab(tab);
		tabs[0] = (LinearLayout) findViewById(R.id.tab10);
		tabs[1] = (LinearLayout) findViewById(R.id.tab11);
		tabs[2] = (LinearLayout) findViewById(R.id.tab12);
		tabs[3] = (LinearLayout) findViewById(R.id.tab13);
		tabs[4] = (LinearLayout) findViewById(R.id.tab14);
		// Starts at 1: tab 0 keeps the visibility the layout gives it, while the others are hidden
		// until their tab is selected.
		for (int i = 1; i < tabs.length; i++) {
			tabs[i].setVisibility(View.INVISIBLE);
		}
		// Assumes the application object is an ApplicationController; one screen view hit is sent
		// per activity creation.
		Tracker t = ((ApplicationController) getApplication()).getTracker();
		t.setScreenName("CatSounds");
		t.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * Null until the service connects and again after a disconnect; onUpgrade relies on its catch
	 * to turn a null here into a toast.
	 */
	IInAppBillingService mService;
	ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Clearing the reference keeps a dead binder from being used after the service goes
			// away.
			mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = IInAppBillingService.Stub.asInterface(service);
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Pairs with the bindService in onCreate; without it the activity would leak the
		// connection.
		unbindService(mServiceConn);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is chosen from paid at creation time; after a purchase the activity is
		// restarted, so the buy menu is replaced by the main one.
		if (paid) {
			getMenuInflater().inflate(R.menu.main, menu);
		} else {
			getMenuInflater().inflate(R.menu.buy, menu);
		}
		return true;
	}

	public static boolean playing = false;

	private void onShare() {
		// The subject and a Spanned body with a store link go to a chooser, so the user picks the
		// sending app.
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/html");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Check out Cat Sounds");
		intent.putExtra(
				android.content.Intent.EXTRA_TEXT,
				Html.fromHtml("Check out Cat Sounds I liked <a href=\"https://play.google.com/store/apps/details?id=com.km.effects.catsounds\"> Cat Sounds</a>"));
		startActivity(Intent.createChooser(intent, "Check out Cat Sounds"));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = true;
		// Handled items return true; anything else falls through to the superclass result.
		switch (item.getItemId()) {
		case R.id.action_upgrade:
			onUpgrade();
			break;

		case R.id.action_share:
			onShare();
			break;
		default:
			res = super.onOptionsItemSelected(item);
			break;
		}
		return res;
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction frag) {
		Log.v(TAG, "Tab ReSelected :" + tab.getPosition());

	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction frag) {
		Log.v(TAG, "Tab Selected :" + tab.getPosition());
		// The try absorbs the null element reached when the first tab is auto-selected during
		// onCreate, before tabs[] is populated.
		try {
			tabs[tab.getPosition()].setVisibility(View.VISIBLE);
		} catch (Exception e) {

		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction frag) {
		Log.v(TAG, "Tab UnSelected :" + tab.getPosition());
		// No guard here: a tab can only be unselected after a selection made once tabs[] was
		// filled.
		tabs[tab.getPosition()].setVisibility(View.INVISIBLE);
	}
	@Override
    protected void onPause() {
		// Stopping on both pause and stop halts looping clips when the activity leaves the screen;
		// one-shot clips are left to finish, per the stopAll rule.
		stopAll();
        super.onPause();
    }
 
    
    @Override
    protected void onStop() {
    	stopAll();
        super.onStop();
    }
	public void checkAdDisplay() {
		Log.v(TAG, "Checking if ad need to be displayed");
		if (AdMobManager.isReady(getApplication())) {
			AdMobManager.show();
		}
	}

	/**
	 * Every sound handler calls this before starting its clip, so at most one clip keeps looping
	 * at a time.
	 */
	public void checkAndStopAll() {
		stopAll();

	}

	public void showAdIfNeeded() {
		// Unpaid users only; checkAdDisplay then shows an ad only if the ad manager reports one
		// ready.
		if (!paid)
			checkAdDisplay();
	}

	public void stopAll() {
		// Acts only in repeat mode, since only then can a clip play on indefinitely; each stop has
		// its own try so one failing clip does not keep the rest from stopping.
		if (loop) {
			if (angry != null)
				try {
					angry.stop();
				} catch (Exception e) {

				}
			if (hungry != null)
				try {
					hungry.stop();
				} catch (Exception e) {

				}
			if (purring != null)
				try {
					purring.stop();
				} catch (Exception e) {

				}
			if (meow != null)
				try {
					meow.stop();
				} catch (Exception e) {

				}
			if (meow2 != null)
				try {
					meow2.stop();
				} catch (Exception e) {

				}
			if (talking != null)
				try {
					talking.stop();
				} catch (Exception e) {

				}
			if (mad != null)
				try {
					mad.stop();
				} catch (Exception e) {

				}
			if (oldcatmeow != null)
				try {
					oldcatmeow.stop();
				} catch (Exception e) {

				}
			if (kittenmeow != null)
				try {
					kittenmeow.stop();
				} catch (Exception e) {

				}
			if (frustratedmeow != null)
				try {
					frustratedmeow.stop();
				} catch (Exception e) {

				}
			if (happycat != null)
				try {
					happycat.stop();
				} catch (Exception e) {

				}
			if (catfight != null)
				try {
					catfight.stop();
				} catch (Exception e) {

				}
			if (yell != null)
				try {
					yell.stop();
				} catch (Exception e) {

				}
			if (pleading != null)
				try {
					pleading.stop();
				} catch (Exception e) {

				}
			if (hissing != null)
				try {
					hissing.stop();
				} catch (Exception e) {

				}
			if (food != null)
				try {
					food.stop();
				} catch (Exception e) {

				}
			if (infighting != null)
				try {
					infighting.stop();
				} catch (Exception e) {

				}
			if (agingmeow != null)
				try {
					agingmeow.stop();
				} catch (Exception e) {

				}
			if (adorablemeow != null)
				try {
					adorablemeow.stop();
				} catch (Exception e) {

				}
			if (begging != null)
				try {
					begging.stop();
				} catch (Exception e) {

				}
			if (eating != null)
				try {
					eating.stop();
				} catch (Exception e) {

				}
			if (nicekitten != null)
				try {
					nicekitten.stop();
				} catch (Exception e) {

				}
			if (siamese != null)
				try {
					siamese.stop();
				} catch (Exception e) {

				}
			if (young != null)
				try {
					young.stop();
				} catch (Exception e) {

				}
			if (eating2 != null)
				try {
					eating2.stop();
				} catch (Exception e) {

				}
			if (house != null)
				try {
					house.stop();
				} catch (Exception e) {

				}
			if (kittypurr != null)
				try {
					kittypurr.stop();
				} catch (Exception e) {

				}
			if (persian != null)
				try {
					persian.stop();
				} catch (Exception e) {

				}
			if (remember != null)
				try {
					remember.stop();
				} catch (Exception e) {

				}
			if (twoeating != null)
				try {
					twoeating.stop();
				} catch (Exception e) {

				}
		}
	}

	/**
	 * Stops looping clips, creates the clip on first use, then loops or plays it. If construction
	 * fails it is logged, the play step then throws on null and the Throwable catch swallows it,
	 * so the press does nothing, no ad is requested and the field stays null for a retry on the
	 * next press.
	 */
	public void onAngryCat(View v) {
		checkAndStopAll();
		try {
			if (angry == null)
				angry = new AudioClip(this, R.raw.angrycat);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				angry.loop();
			} else {
				angry.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	/**
	 * Same pattern as onAngryCat for the hungry clip, including the retry on the next press after
	 * a failed creation.
	 */
	public void onHungryCat(View v) {
		checkAndStopAll();
		try {
			if (hungry == null)
				hungry = new AudioClip(this, R.raw.hungrycat);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				hungry.loop();
			} else {
				hungry.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onPurring(View v) {
		checkAndStopAll();
		try {
			if (purring == null)
				purring = new AudioClip(this, R.raw.catpurring);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				purring.loop();
			} else {
				purring.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onCatMeow(View v) {
		checkAndStopAll();
		try {
			if (meow == null)
				meow = new AudioClip(this, R.raw.catmeow);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				meow.loop();
			} else {
				meow.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	/**
	 * The talking field is backed by the raw resource named funny.
	 */
	public void onTalking(View v) {
		checkAndStopAll();
		try {
			if (talking == null)
				talking = new AudioClip(this, R.raw.funny);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				talking.loop();
			} else {
				talking.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	/**
	 * The mad field is backed by the raw resource named angry, distinct from the angrycat resource
	 * used by angry.
	 */
	public void onMad(View v) {
		checkAndStopAll();
		try {
			if (mad == null)
				mad = new AudioClip(this, R.raw.angry);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				mad.loop();
			} else {
				mad.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	/**
	 * The meow2 field is backed by the raw resource named uniquemeow.
	 */
	public void onCatMeow2(View v) {
		checkAndStopAll();
		try {
			if (meow2 == null)
				meow2 = new AudioClip(this, R.raw.uniquemeow);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				meow2.loop();
			} else {
				meow2.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onHappyCat(View v) {
		checkAndStopAll();
		try {
			if (happycat == null)
				happycat = new AudioClip(this, R.raw.happycat);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				happycat.loop();
			} else {
				happycat.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onCatFight(View v) {
		checkAndStopAll();
		try {
			if (catfight == null)
				catfight = new AudioClip(this, R.raw.catfight);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				catfight.loop();
			} else {
				catfight.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onOldCatMeow(View v) {
		checkAndStopAll();
		try {
			if (oldcatmeow == null)
				oldcatmeow = new AudioClip(this, R.raw.oldcatmeow);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				oldcatmeow.loop();
			} else {
				oldcatmeow.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onKitten(View v) {
		checkAndStopAll();
		try {
			if (kittenmeow == null)
				kittenmeow = new AudioClip(this, R.raw.kittenmeow);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				kittenmeow.loop();
			} else {
				kittenmeow.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onFrustrated(View v) {
		checkAndStopAll();
		try {
			if (frustratedmeow == null)
				frustratedmeow = new AudioClip(this, R.raw.frustratedmeow);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				frustratedmeow.loop();
			} else {
				frustratedmeow.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onYell(View v) {
		checkAndStopAll();
		try {
			if (yell == null)
				yell = new AudioClip(this, R.raw.yell);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				yell.loop();
			} else {
				yell.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onPleading(View v) {
		checkAndStopAll();
		try {
			if (pleading == null)
				pleading = new AudioClip(this, R.raw.pleading);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				pleading.loop();
			} else {
				pleading.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}
	}

	public void onHissing(View v) {
		checkAndStopAll();
		try {
			if (hissing == null)
				hissing = new AudioClip(this, R.raw.hissing);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				hissing.loop();
			} else {
				hissing.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}
	}

	public void onFood(View v) {
		checkAndStopAll();
		try {
			if (food == null)
				food = new AudioClip(this, R.raw.food);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				food.loop();
			} else {
				food.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}
	}

	/**
	 * The infighting field is backed by the raw resource named infight.
	 */
	public void onInfight(View v) {
		checkAndStopAll();
		try {
			if (infighting == null)
				infighting = new AudioClip(this, R.raw.infight);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				infighting.loop();
			} else {
				infighting.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}
	}

	public void onAgingmeow(View v) {
		checkAndStopAll();
		try {
			if (agingmeow == null)
				agingmeow = new AudioClip(this, R.raw.agingmeow);
		} catch (Exception e) {
			Log.i(TAG, "Error Creating Sounds", e);
		}
		try {
			if (loop) {
				agingmeow.loop();
			} else {
				agingmeow.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	/**
	 * Here the clip is created before stopping and outside the try, so an exception from the
	 * AudioClip constructor leaves this method instead of being logged; the same layout holds for
	 * each handler below.
	 */
	public void onadorablemeow(View v) {
		if (adorablemeow == null) {
			adorablemeow = new AudioClip(this, R.raw.adorablemeow);
		}
		try {
			// Stopping happens after creation, so a looping clip is halted only once this clip
			// exists.
			checkAndStopAll();
			if (loop) {
				adorablemeow.loop();
			} else {
				adorablemeow.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onbegging(View v) {
		if (begging == null) {
			begging = new AudioClip(this, R.raw.begging);
		}
		try {
			checkAndStopAll();
			if (loop) {
				begging.loop();
			} else {
				begging.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void oneating(View v) {
		if (eating == null) {
			eating = new AudioClip(this, R.raw.eating);
		}
		try {
			checkAndStopAll();
			if (loop) {
				eating.loop();
			} else {
				eating.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onnicekitten(View v) {
		if (nicekitten == null) {
			nicekitten = new AudioClip(this, R.raw.nicekitten);
		}
		try {
			checkAndStopAll();
			if (loop) {
				nicekitten.loop();
			} else {
				nicekitten.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onsiamese(View v) {
		if (siamese == null) {
			siamese = new AudioClip(this, R.raw.siamese);
		}
		try {
			checkAndStopAll();
			if (loop) {
				siamese.loop();
			} else {
				siamese.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onyoung(View v) {
		if (young == null) {
			young = new AudioClip(this, R.raw.young);
		}
		try {
			checkAndStopAll();
			if (loop) {
				young.loop();
			} else {
				young.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void oneating2(View v) {
		if (eating2 == null) {
			eating2 = new AudioClip(this, R.raw.eating2);
		}
		try {
			checkAndStopAll();
			if (loop) {
				eating2.loop();
			} else {
				eating2.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void ontwoeating(View v) {
		if (twoeating == null) {
			twoeating = new AudioClip(this, R.raw.twoeating);
		}
		try {
			checkAndStopAll();
			if (loop) {
				twoeating.loop();
			} else {
				twoeating.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onpersian(View v) {
		if (persian == null) {
			persian = new AudioClip(this, R.raw.persian);
		}
		try {
			checkAndStopAll();
			if (loop) {
				persian.loop();
			} else {
				persian.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onremember(View v) {
		if (remember == null) {
			remember = new AudioClip(this, R.raw.remember);
		}
		try {
			checkAndStopAll();
			if (loop) {
				remember.loop();
			} else {
				remember.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onhouse(View v) {
		if (house == null) {
			house = new AudioClip(this, R.raw.house);
		}
		try {
			checkAndStopAll();
			if (loop) {
				house.loop();
			} else {
				house.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	public void onkittypurr(View v) {
		if (kittypurr == null) {
			kittypurr = new AudioClip(this, R.raw.kittypurr);
		}
		try {
			checkAndStopAll();
			if (loop) {
				kittypurr.loop();
			} else {
				kittypurr.play();
			}
			showAdIfNeeded();
		} catch (Throwable e) {

		}

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only drags by the user write the volume; flag 0 asks for no volume UI or sound, and the
		// progress value is used directly as the volume index.
		if (fromUser) {
			AudioManager audioManager = (AudioManager) this
					.getSystemService(Context.AUDIO_SERVICE);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	public void onUpgrade() {
		try {
			// The payload is "Vendor", a number from 0 to 99999, "CatSounds" and another such
			// number, for example Vendor42CatSounds7; onActivityResult does not read it back.
			Random r = new Random();
			// Billing API version 3, one-time product type "inapp"; throws if mService is still
			// null or the remote call fails, and the catch below turns either into a toast.
			Bundle buyIntentBundle = mService.getBuyIntent(3, this.getPackageName(),
					"app.catsounds.onetime", "inapp", "Vendor" + r.nextInt(100000)
							+ "CatSounds" + r.nextInt(100000));

			if (buyIntentBundle != null) {
				// The BUY_INTENT pending intent is launched with request code 1001, so the result
				// returns through onActivityResult; a null bundle does nothing.
				PendingIntent pendingIntent = buyIntentBundle
						.getParcelable("BUY_INTENT");
				this.startIntentSenderForResult(pendingIntent.getIntentSender(),
						1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
						Integer.valueOf(0));
			}
		} catch (Exception e) {
			Log.v(TAG, "Error starting inapp Purchase", e);
			Toast.makeText(
					this,
					"Unable to compelte purcahse at this time. Please try at a later time.",
					Toast.LENGTH_LONG).show();

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for the purchase request code from onUpgrade are handled; other codes are
		// ignored.
		if (requestCode == 1001) {
			data.getIntExtra("RESPONSE_CODE", 0);
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			data.getStringExtra("INAPP_DATA_SIGNATURE");

			// On RESULT_OK the purchase JSON must carry productId; the flag is then committed
			// synchronously before the restart, so the new instance reads paid as true in
			// onCreate, skips ads and shows the main menu.
			if (resultCode == RESULT_OK) {
				try {
					JSONObject jo = new JSONObject(purchaseData);
					String sku = jo.getString("productId");
					Log.v(TAG, "You have bought the " + sku
							+ ". Excellent choice,  adventurer!");
					SharedPreferences settings = getSharedPreferences(
							"IAPCATSOUNDS", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = settings.edit();
					edit.putBoolean("purchase", true);
					edit.commit();
					startActivity(new Intent(this, CatSounds.class));
					finish();
				} catch (Exception e) {
					// A parse failure leaves the stored flag unchanged, so the user stays unpaid
					// and sees the same toast as a cancelled purchase.
					Log.v(TAG, "Failed to parse purchase data.", e);

					Toast.makeText(
							this,
							"Unable to compelte purcahse at this time. Please try at a later time.",
							Toast.LENGTH_LONG).show();
				}
			} else {

				// Any non-OK result, including a cancel, shows the failure toast and leaves the
				// purchase flag untouched.
				Toast.makeText(
						this,
						"Unable to compelte purcahse at this time. Please try at a later time.",
						Toast.LENGTH_LONG).show();

			}
		}
	}

}
