/*
 * Drives the easy and medium boards with real taps and main-looper time from GameTestBase, and
 * reaches the hard board through Next. Each test checks move counts, the ratings, cleared counts
 * and best moves stored in "Pref", and the screen each dialog button opens. Each counted card tap
 * is one move, so clearing six pairs with no miss gives 12. Started activities are only recorded,
 * so tests read the next intent rather than the new screen.
 */
package com.king.world.game.bra.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The easy and medium boards: play, the stored results, both dialogs, Back and Home. */
@RunWith(RobolectricTestRunner.class)
public class BoardTest extends GameTestBase {

    @Test
    public void clearingEasyLevelSixStoresResultsAndNextOpensMediumOne() {
        // A best of 20 is stored first so that the clear's 12 moves must replace it, which shows
        // the lower count wins.
        pref().edit().putInt("MinMovesEasy", 20).commit();
        GameEasyActivity game = start(GameEasyActivity.class, "6");
        assertEquals("Best: 20", game.lblBest.getText().toString());

        Dialog dialog = clear(game.aryImages, game.aryImageViews);
        assertEquals("Moves: 12", game.lblMoves.getText().toString());
        assertEquals(3, pref().getInt("easy_level_6_rating", 0));
        assertEquals(6, pref().getInt("easyClearedLevels", 0));
        assertEquals(12, pref().getInt("MinMovesEasy", 0));
        assertTrue(dialog.isShowing());
        assertEquals(R.drawable.background_dialog_three_star, background(dialog));

        assertOpens(GameMediumActivity.class, "1", tapAndFollow(game, dialog.findViewById(R.id.btnNext)));
        assertFalse(dialog.isShowing());
        assertTrue(game.isFinishing());
    }

    @Test
    public void aWorseReplayKeepsStoredResultsAndReplayReshufflesTheSameLevel() {
        // Level 2 already has three stars, four easy levels are cleared and the best is 20, so a
        // worse replay must leave all three values as they are.
        pref().edit().putInt("easy_level_2_rating", 3).putInt("easyClearedLevels", 4).putInt("MinMovesEasy", 20).commit();
        GameEasyActivity game = start(GameEasyActivity.class, "2");
        // Eight wrong pairs add 16 moves, so the clear ends at 16 + 12 = 28: two stars, and above
        // the stored best of 20.
        for (int i = 0; i < 8; i++)
            wrongPair(game.aryImages, game.aryImageViews);
        Dialog dialog = clear(game.aryImages, game.aryImageViews);

        assertEquals("Moves: 28", game.lblMoves.getText().toString());
        assertEquals(R.drawable.background_dialog_two_star, background(dialog));
        assertEquals(3, pref().getInt("easy_level_2_rating", 0));
        assertEquals(4, pref().getInt("easyClearedLevels", 0));
        assertEquals(20, pref().getInt("MinMovesEasy", 0));

        assertOpens(GameEasyActivity.class, "2", tapAndFollow(game, dialog.findViewById(R.id.btnReplay)));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theMoveCapOpensMovesOverWithRateLevelsAndAZeroStarClearHidesNext() {
        GameEasyActivity game = start(GameEasyActivity.class, "1");
        // Seventeen wrong pairs make 34 moves, and by then the moves-over dialog must be open
        // instead of a result dialog.
        for (int i = 0; i < 17; i++)
            wrongPair(game.aryImages, game.aryImageViews);
        Dialog over = ShadowDialog.getLatestDialog();
        assertTrue(over.isShowing());
        assertEquals(R.drawable.moves_over, background(over));

        Intent store = tapAndFollow(game, over.findViewById(R.id.btn_Rate));
        assertEquals("market://details?id=" + game.getPackageName(), store.getDataString());
        // With no store app on the device, Rate opens the store's web page.
        ComponentName browser = new ComponentName("test.browser", "test.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(game.getApplication()).checkActivities(true);
        Intent page = tapAndFollow(game, over.findViewById(R.id.btn_Rate));
        assertEquals("http://play.google.com/store/apps/details?id=" + game.getPackageName(), page.getDataString());

        Intent levels = tapAndFollow(game, over.findViewById(R.id.btn_Levels));
        assertEquals(LevelEasyActivity.class.getName(), levels.getComponent().getClassName());
        assertFalse(over.isShowing());

        // The board still plays after that dialog closes; a clear past the cap earns zero stars
        // and hides Next, yet level 1 still counts as cleared.
        Dialog done = clear(game.aryImages, game.aryImageViews);
        assertEquals(R.drawable.background_dialog_no_star, background(done));
        assertEquals(View.INVISIBLE, done.findViewById(R.id.btnNext).getVisibility());
        assertEquals(1, pref().getInt("easyClearedLevels", 0));
    }

    @Test
    public void aWrongPairTurnsBackAndLocksTheBoardWhileAFoundPairStays() {
        GameMediumActivity game = start(GameMediumActivity.class, "6");
        assertEquals("Best: -", game.lblBest.getText().toString());
        ImageView[] cards = game.aryImageViews;
        // b is the first card whose face differs from card 0, and c is the first card other than b
        // whose face differs from both, so a and b make a wrong pair and c shows a third face.
        int a = 0, b = 1, c = 2;
        while (game.aryImages[b].equals(game.aryImages[a])) b++;
        while (c == b || game.aryImages[c].equals(game.aryImages[a]) || game.aryImages[c].equals(game.aryImages[b])) c++;
        tap(cards[a]);
        tap(cards[b]);
        // At 300 ms the wrong pair is still face up and the board is locked, so the tap on c
        // neither turns it nor counts: moves stay at 2.
        wait(300);
        assertEquals(game.aryImages[b].intValue(), face(cards[b]));
        tap(cards[c]);
        assertEquals("Moves: 2", game.lblMoves.getText().toString());
        assertEquals(R.drawable.bubble, face(cards[c]));
        wait(1300);
        assertEquals(R.drawable.bubble, face(cards[a]));
        assertEquals(R.drawable.bubble, face(cards[b]));

        // With card a at index 0, the last card showing its face is its partner.
        int partner = java.util.Arrays.asList(game.aryImages).lastIndexOf(game.aryImages[a]);
        tap(cards[a]);
        tap(cards[partner]);
        wait(1500);
        // Tapping a found card again leaves it face up and adds no move, so the count stays at 4.
        tap(cards[a]);
        assertEquals("Moves: 4", game.lblMoves.getText().toString());
        assertEquals(game.aryImages[a].intValue(), face(cards[a]));

        Dialog done = clear(game.aryImages, game.aryImageViews);
        assertEquals(6, pref().getInt("mediumClearedLevels", 0));
        // 22 = the 4 moves above plus 18 taps, two for each of the nine pairs left.
        assertEquals(22, pref().getInt("MinMovesMedium", 0));
        assertOpens(GameHardActivity.class, "1", tapAndFollow(game, done.findViewById(R.id.btnNext)));
    }

    @Test
    public void backOpensTheLevelListAndHomeEndsTheBoard() {
        GameEasyActivity game = start(GameEasyActivity.class, "1");
        game.onBackPressed();
        Intent back = shadowOf(game).getNextStartedActivity();
        assertEquals(LevelEasyActivity.class.getName(), back.getComponent().getClassName());
        // Back must set FLAG_ACTIVITY_CLEAR_TOP so the existing list comes forward and the screens
        // above it are removed.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(game.isFinishing());

        GameMediumActivity other = start(GameMediumActivity.class, "1");
        other.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        wait(0);
        assertTrue(other.isFinishing());

        // A board left by Back no longer watches the Home key once it is destroyed.
        ActivityController<GameMediumActivity> left = Robolectric.buildActivity(GameMediumActivity.class,
                new Intent(game, GameMediumActivity.class).putExtra("level", "1")).setup();
        // Counted after setup, when this board's receiver is registered, so destroy must drop
        // exactly one.
        int watching = shadowOf(game.getApplication()).getRegisteredReceivers().size();
        left.get().onBackPressed();
        left.destroy();
        assertEquals(watching - 1, shadowOf(game.getApplication()).getRegisteredReceivers().size());
    }
}
