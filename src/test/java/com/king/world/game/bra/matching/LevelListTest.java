/*
 * Checks the level lists: which tiles open and with what stars for a given cleared count, that
 * locked tiles start nothing, and what Back opens. It also checks the hard board's stored results
 * and its Next targets. Lists and boards are built straight from intents, since Robolectric only
 * records the activities a screen starts.
 */
package com.king.world.game.bra.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level lists and the hard board reached through its list. */
@RunWith(RobolectricTestRunner.class)
public class LevelListTest extends GameTestBase {

    @Test
    public void clearedPlusOneTilesOpenWithStoredStarsAndTheRestIgnoreTaps() {
        // Two cleared levels open tiles 1 to 3. Tile 3 has no stored rating, so its bar reads 0.
        pref().edit().putInt("easyClearedLevels", 2).putInt("easy_level_1_rating", 3).putInt("easy_level_2_rating", 1).commit();
        LevelEasyActivity list = start(LevelEasyActivity.class, null);
        int[] stars = {3, 1, 0};
        for (int i = 0; i < 6; i++) {
            assertEquals(i < 3, list.aryLinearLayout[i].isClickable());
            assertEquals(i < 3 ? View.VISIBLE : View.INVISIBLE, list.aryRatingBar[i].getVisibility());
            if (i < 3)
                assertEquals(stars[i], list.aryRatingBar[i].getRating(), 0);
        }
        // Tile 4 is not clickable, so the tap fires no click, and even 500 ms later no screen has
        // been started.
        tap(list.llLevel4);
        wait(500);
        assertNull(shadowOf(list).getNextStartedActivity());

        assertOpens(GameEasyActivity.class, "3", tapAndFollow(list, list.llLevel3));

        list.onBackPressed();
        assertEquals(DifficultyLevelActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void aHardLevelClearedFromItsListStoresItsResults() {
        LevelHardActivity list = start(LevelHardActivity.class, null);
        Intent open = tapAndFollow(list, list.llLevel1);
        assertOpens(GameHardActivity.class, "1", open);

        // The board is built from the level extra that the list sent.
        GameHardActivity game = start(GameHardActivity.class, open.getStringExtra("level"));
        assertEquals(24, game.aryImageViews.length);
        Dialog dialog = clear(game.aryImages, game.aryImageViews);
        assertEquals(3, pref().getInt("hard_level_1_rating", 0));
        assertEquals(1, pref().getInt("hardClearedLevels", 0));
        // Hard has 24 cards, so a clear with no wrong pair takes 24 moves, and that becomes the
        // best.
        assertEquals(24, pref().getInt("MinMovesHard", 0));
        assertTrue(dialog.isShowing());
        assertEquals(R.drawable.background_dialog_three_star, background(dialog));
        assertOpens(GameHardActivity.class, "2", tapAndFollow(game, dialog.findViewById(R.id.btnNext)));
    }

    @Test
    public void nextAfterTheLastHardLevelOpensTheHardLevelList() {
        GameHardActivity game = start(GameHardActivity.class, "6");
        // Sixteen wrong pairs add 32 moves, 56 with the clear, which earns one star on hard level
        // 6.
        for (int i = 0; i < 16; i++)
            wrongPair(game.aryImages, game.aryImageViews);
        Dialog dialog = clear(game.aryImages, game.aryImageViews);
        assertEquals(R.drawable.background_dialog_one_star, background(dialog));
        assertEquals(1, pref().getInt("hard_level_6_rating", 0));
        assertEquals(6, pref().getInt("hardClearedLevels", 0));
        // The hard list carries no level extra, so the expected level is null.
        assertOpens(LevelHardActivity.class, null, tapAndFollow(game, dialog.findViewById(R.id.btnNext)));
    }
}
