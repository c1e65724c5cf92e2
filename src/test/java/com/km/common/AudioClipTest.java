/*
 * Checks AudioClip on the simulated player: a one-off play ends, loop keeps going, stop halts it,
 * and a new play restarts from zero.
 */
package com.km.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.km.effects.catsounds.R;
import com.km.effects.catsounds.ui.Start;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AudioClipTest {
	@Test
	public void playsOnceLoopsAndStops() {
		// Gives every clip a one-second length, which the idle times below are measured against.
		Start.device();
		AudioClip clip = new AudioClip(RuntimeEnvironment.getApplication(), R.raw.catmeow);
		MediaPlayer player = ReflectionHelpers.getField(clip, "player");
		clip.play();
		assertTrue(player.isPlaying());
		// Two seconds outlasts the one-second clip, so a non-looping play has finished.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(player.isPlaying());
		clip.loop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertTrue(player.isPlaying());
		clip.stop();
		assertFalse(player.isPlaying());
		clip.play();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(player.isPlaying());
		// Zero because play rewinds with seekTo before starting.
		assertEquals(0, player.getCurrentPosition());
	}
}
