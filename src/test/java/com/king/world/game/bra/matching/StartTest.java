/*
 * Finds the app's one launcher activity through the package manager and builds it with the
 * launcher intent. It then checks the visible texts of the first screen and that Easy opens the
 * easy level list. words walks the view tree depth first, so the expected list follows layout
 * order.
 */
package com.king.world.game.bra.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start, and the README's start command: the launcher from the manifest, started as a player starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestBase {

    /**
     * Buttons are TextViews, so their labels count. Only each view's own visibility is checked,
     * not its parents'.
     */
    static void words(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                words(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void launcherShowsDifficultiesAndEasyOpensItsLevelList() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one activity in this package must answer MAIN with LAUNCHER.
        assertEquals(1, found.size());
        Class<?> cls = Class.forName(found.get(0).activityInfo.name);
        // The class named in the manifest is loaded by reflection, so the test runs whichever
        // activity is marked as the launcher.
        Activity start = Robolectric.buildActivity(cls.asSubclass(Activity.class), main).setup().get();

        List<String> shown = new ArrayList<>();
        words(start.getWindow().getDecorView(), shown);
        System.out.println("The first screen shows: " + String.join(" | ", shown));
        assertEquals(List.of("Easy", "Medium", "Hard", "Sound: On"), shown);

        tap(start.findViewById(R.id.btnEasy));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LevelEasyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
