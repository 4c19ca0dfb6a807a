/*
 * Process-wide singleton that plays one short effect and one looping music track. Each plays
 * through its own MediaPlayer, and the old player is released before a new one is created.
 */
package com.zennera.quizlib.ui;

import android.content.Context;
import android.media.MediaPlayer;

public final class SoundPlayer {
    private static Context mContext;
    private static SoundPlayer mPlayer = new SoundPlayer();
    private MediaPlayer mEffectPlayer;
    private MediaPlayer mMusicPlayer;

    public static SoundPlayer getInstance(Context context) {
        // The first non-null context passed is kept for every later create call.
        if (mContext == null) {
            mContext = context;
        }
        return mPlayer;
    }

    private SoundPlayer() {
    }

    public final void playEffect(int resId) {
        // Starting an effect resets and releases the previous one, so effects never overlap.
        if (mEffectPlayer != null) {
            mEffectPlayer.reset();
            mEffectPlayer.release();
        }
        mEffectPlayer = MediaPlayer.create(mContext, resId);
        mEffectPlayer.start();
    }

    public final void resumeMusic() {
        if (mMusicPlayer != null && !mMusicPlayer.isPlaying()) {
            mMusicPlayer.start();
        }
    }

    public final void playMusic(int resId) {
        if (mMusicPlayer != null) {
            // A track that is already playing keeps running even if resId names a different one.
            if (mMusicPlayer.isPlaying()) {
                return;
            }
            mMusicPlayer.reset();
            mMusicPlayer.release();
        }
        mMusicPlayer = MediaPlayer.create(mContext, resId);
        mMusicPlayer.setVolume(100.0f, 100.0f);
        mMusicPlayer.setLooping(true);
        mMusicPlayer.start();
    }

    public final void pauseMusic() {
        if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
            mMusicPlayer.pause();
        }
    }
}
