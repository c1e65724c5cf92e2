package com.km.effects.catsounds.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.vending.billing.InAppBillingService;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches CatSounds under Robolectric, the Android host here, writes
 * target/screenshot.png and prints the sounds that the screen shows, then presses
 * the tabs, buttons or menu items named by -Dpress=Label,Label in turn.
 * Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/** The device's part: a one-second clip for each sound, and the billing stand-in bound as the Play Store's service. */
	public static void device() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		billing.setPackage("com.android.vending");
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(billing,
				new ComponentName("com.android.vending", InAppBillingService.class.getName()), new InAppBillingService());
	}

	/** The options menu that the activity makes. */
	public static Menu menu(CatSounds activity) {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	/** Presses the tab, shown button or options menu item with that word; false if there is none. */
	public static boolean press(CatSounds activity, String label) {
		ActionBar bar = activity.getSupportActionBar();
		for (int i = 0; i < bar.getTabCount(); i++) {
			if (label.contentEquals(bar.getTabAt(i).getText())) {
				bar.selectTab(bar.getTabAt(i));
				return true;
			}
		}
		ArrayList<View> found = new ArrayList<View>();
		activity.findViewById(android.R.id.content).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		if (!found.isEmpty()) {
			found.get(0).performClick();
			return true;
		}
		Menu menu = menu(activity);
		for (int i = 0; i < menu.size(); i++) {
			if (label.contentEquals(menu.getItem(i).getTitle()))
				return activity.onOptionsItemSelected(menu.getItem(i));
		}
		return false;
	}

	@Test
	public void start() throws IOException {
		ShadowLog.stream = System.out;
		device();
		CatSounds activity = Robolectric.buildActivity(CatSounds.class).setup().get();
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		LinearLayout tab = activity.tabs[activity.getSupportActionBar().getSelectedNavigationIndex()];
		for (int i = 0; i < tab.getChildCount(); i++)
			System.out.println("sound: " + ((Button) tab.getChildAt(i)).getText());
		for (String label : System.getProperty("press", "").split(",")) {
			if (!label.isEmpty()) {
				ShadowToast.reset();
				if (!press(activity, label))
					System.out.println("nothing to press: " + label);
				else
					System.out.println("pressed " + label + (ShadowToast.getLatestToast() == null ? ""
							: ", toast: " + ShadowToast.getTextOfLatestToast()));
			}
		}
	}
}
