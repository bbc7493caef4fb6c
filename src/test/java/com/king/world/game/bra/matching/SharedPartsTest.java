/*
 * Checks the star limits of Common.ratingCount, the Home key watcher against real broadcasts, and
 * the Sound button on the difficulty screen. The flag that button stores is read by the level list
 * and the board at each tap. Sound is judged by the shadow SoundPool's record of played resources.
 */
package com.king.world.game.bra.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Star counting, the Home key watcher and the sound control. */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest extends GameTestBase {

    @Test
    public void ratingCountGivesStarsByTheThreeThresholds() {
        // The first argument is checked against three inclusive limits: 26 gives 3, 27 and 30 give
        // 2, 34 gives 1 and 35 gives 0.
        assertEquals(3, Common.ratingCount(26, 26, 30, 34));
        assertEquals(2, Common.ratingCount(27, 26, 30, 34));
        assertEquals(2, Common.ratingCount(30, 26, 30, 34));
        assertEquals(1, Common.ratingCount(34, 26, 30, 34));
        assertEquals(0, Common.ratingCount(35, 26, 30, 34));
    }

    @Test
    public void homeWatcherTellsHomeFromRecentApps() {
        final List<String> heard = new ArrayList<>();
        HomeWatcher watcher = new HomeWatcher(RuntimeEnvironment.getApplication());
        watcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            public void onHomePressed() { heard.add("home"); }
            public void onHomeLongPressed() { heard.add("recent"); }
        });
        watcher.startWatch();
        // "voiceinteraction" matches neither branch, so only two calls are heard, in the order
        // sent.
        for (String reason : new String[]{"homekey", "recentapps", "voiceinteraction"})
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        // Broadcasts are delivered on the main looper, so wait(0) runs them before the check.
        wait(0);
        assertEquals(List.of("home", "recent"), heard);
    }

    @Test
    public void theSoundControlSilencesAndRestoresClicksAndBubbles() {
        DifficultyLevelActivity start = start(DifficultyLevelActivity.class, null);
        Button sound = start.findViewById(R.id.btnSound);
        // The flag defaults to on, so the first tap turns sound off and stores false.
        tap(sound);
        assertEquals("Sound: Off", sound.getText().toString());
        assertFalse(pref().getBoolean("isSoundEnabled", true));
        LevelEasyActivity list = start(LevelEasyActivity.class, null);
        tap(list.llLevel1);
        GameEasyActivity game = start(GameEasyActivity.class, "1");
        tap(game.imgR1C1);
        // Each screen owns its own Sounds, so each pool is checked on its own.
        assertFalse(shadowOf(list.objSounds.soundPool).wasResourcePlayed(R.raw.button_click));
        assertFalse(shadowOf(game.objSounds.soundPool).wasResourcePlayed(R.raw.bubble));

        tap(sound);
        assertEquals("Sound: On", sound.getText().toString());
        assertTrue(pref().getBoolean("isSoundEnabled", false));
        // Both screens read the flag at each tap, so once it is back on, the same screens play.
        tap(list.llLevel1);
        tap(game.imgR1C2);
        assertTrue(shadowOf(list.objSounds.soundPool).wasResourcePlayed(R.raw.button_click));
        assertTrue(shadowOf(game.objSounds.soundPool).wasResourcePlayed(R.raw.bubble));
    }
}
