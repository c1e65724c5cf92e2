/*
 * Wraps one MediaPlayer made from a raw resource: play and loop both rewind it to zero before
 * starting, and stop only pauses it.
 */
package com.km.common;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioClip {
	private MediaPlayer player;

	public AudioClip(Context context, int rawId) {
		player = MediaPlayer.create(context, rawId);
	}

	public void play() {
		start(false);
	}

	public void loop() {
		start(true);
	}

	public void stop() {
		if (player.isPlaying())
			player.pause();
	}

	private void start(boolean looping) {
		player.setLooping(looping);
		player.seekTo(0);
		player.start();
	}
}
