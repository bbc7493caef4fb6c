/*
 * Loads the click and bubble sounds into one pool that plays up to four streams at once, and plays
 * either sound once at full volume and normal rate. SoundPool loads in the background, so a play
 * right after construction may stay silent.
 */
package com.king.world.game.bra.matching;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The game's two short sounds, loaded once into one SoundPool. Callers check isSoundEnabled.
 */
public class Sounds {

    SoundPool soundPool;
    int buttonClickSound, bubbleSound;

    public Sounds(Context context) {
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        buttonClickSound = soundPool.load(context, R.raw.button_click, 1);
        bubbleSound = soundPool.load(context, R.raw.bubble, 1);
    }

    public void playButtonClickSound() {
        soundPool.play(buttonClickSound, 1, 1, 1, 0, 1);
    }

    public void playBubbleSound() {
        soundPool.play(bubbleSound, 1, 1, 1, 0, 1);
    }
}
