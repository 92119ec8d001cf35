/*
 * Plays one asset sound at a time through a single static MediaPlayer. Each playMusic call first
 * stops and releases the current player, then prepares and starts a new one. The completion
 * listener and the static synchronized methods share the AudioUtils class lock.
 */
package com.syrirex.android.facerecog.uitls;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * 播放动作提示音：同一时间只播放一段，新的提示会停止上一段
 */
public class AudioUtils {

	private static MediaPlayer mediaPlayer;

	public static synchronized void playMusic(AssetFileDescriptor afd) {
		stopMusic();
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					synchronized (AudioUtils.class) {
						mp.release();
						// Clear the field only if it still holds this player, because a newer
						// sound may already have replaced it.
						if (mediaPlayer == mp) {
							mediaPlayer = null;
						}
					}
				}
			});
			player.prepare();
			player.start();
			mediaPlayer = player;
		} catch (Exception e) {
			// On failure the new player is released, and the field keeps the null that stopMusic
			// left.
			player.release();
			Log.e("AudioUtils", "playMusic " + e.toString());
		}
	}

	private static void stopMusic() {
		if (mediaPlayer != null) {
			// stop can throw if the player is in a state where stopping is not allowed; release
			// still runs afterwards.
			try {
				mediaPlayer.stop();
			} catch (IllegalStateException e) {
				// 已停止
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
