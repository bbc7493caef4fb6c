package com.king.world.game.bra.matching;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the screen tests: the prefs file, taps as a finger makes them, time, and card play. */
public abstract class GameTestBase {

    static SharedPreferences pref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Pref", Context.MODE_PRIVATE);
    }

    static <T extends Activity> T start(Class<T> screen, String level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (level != null)
            intent.putExtra("level", level);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A finger's tap: a view that is not clickable ignores it. Then the screen's time runs on. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        wait(0);
    }

    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int face(ImageView card) {
        return shadowOf(card.getDrawable()).getCreatedFromResId();
    }

    /** Turns a wrong pair: two face-down cards with different faces, then waits until they turn back. */
    static void wrongPair(Integer[] faces, ImageView[] cards) {
        for (int a = 0; a < cards.length; a++)
            for (int b = 0; b < cards.length; b++)
                if (face(cards[a]) == R.drawable.bubble && face(cards[b]) == R.drawable.bubble && !faces[a].equals(faces[b])) {
                    tap(cards[a]);
                    tap(cards[b]);
                    wait(1500);
                    return;
                }
    }

    /** Finds every remaining pair, then waits for the result to be saved and the dialog to open. */
    static Dialog clear(Integer[] faces, ImageView[] cards) {
        for (int a = 0; a < cards.length; a++)
            for (int b = a + 1; b < cards.length; b++)
                if (face(cards[a]) == R.drawable.bubble && faces[a].equals(faces[b])) {
                    tap(cards[a]);
                    tap(cards[b]);
                    wait(300);
                }
        wait(1600);
        return ShadowDialog.getLatestDialog();
    }

    static int background(Dialog dialog) {
        return shadowOf(dialog.getWindow().getDecorView().getBackground()).getCreatedFromResId();
    }

    static Intent tapAndFollow(Activity screen, View button) {
        tap(button);
        wait(500);
        return shadowOf(screen).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, String level, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(level, intent.getStringExtra("level"));
    }
}
