/*
 * Checks four things about the launcher. It is the English index, and its action bar is hidden.
 * Its menu view opens the drawer. Each drawer label, taken in turn, starts the screen at the same
 * position as BaseActivity.SCREENS.
 */
package com.tortavo.Qanoon_e_Shariat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherHidesActionBarAndItsDrawerOpensEachScreen() throws Exception {
        AppCompatActivity activity = (AppCompatActivity) StartApp.startLauncher();
        assertEquals(EnglishIndexActivity.class, activity.getClass());
        assertFalse(activity.getSupportActionBar().isShowing());

        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // The click only starts the drawer's slide.
        activity.findViewById(R.id.menu).performClick();
        // Robolectric draws no frames, so the slide is advanced by calling computeScroll after
        // each 16 ms looper step. 30 steps cover about 480 ms.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // isDrawerVisible is true as soon as any part of the drawer is on screen.
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));

        ListView items = activity.findViewById(R.id.drawerList);
        String[] labels = {"English Index", "Search", "Bookmarks"};
        Class<?>[] screens = {EnglishIndexActivity.class, SearchPageActivity.class, BookmarkListActivity.class};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], items.getItemAtPosition(i));
            // A null view is enough, because BaseActivity's listener reads only the position.
            items.performItemClick(null, i, i);
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
