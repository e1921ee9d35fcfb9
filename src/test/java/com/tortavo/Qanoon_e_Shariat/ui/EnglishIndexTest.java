/*
 * Drives the launcher's English index through its search box, its rows and the detail screen. Each
 * test starts the app with StartApp.startLauncher. After every text change it runs the main looper
 * so that any work the change posts is done before the checks.
 */
package com.tortavo.Qanoon_e_Shariat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EnglishIndexTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typingFiltersTheRowsAndClearingBringsAllBack() throws Exception {
        Activity index = StartApp.startLauncher();
        // The Audience Network interstitial fails to load here; the list must keep working.
        for (int i = 0; i < 50; i++) {
            // 50 steps of 100 ms move the looper clock forward 5 seconds, so delayed tasks due
            // within that time run before the list is used.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        EditText search = index.findViewById(R.id.edtSearch);
        RecyclerView list = index.findViewById(R.id.englishIndexList);

        search.setText("AY");
        idle();
        // getChildCount counts only laid-out row views; 5 rows match, and all of them fit on
        // screen.
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // The query is upper case but matches rows that hold it in lower case, so the filter
            // must ignore case.
            assertTrue(((TextView) list.getChildAt(i)).getText().toString().contains("Prayer"));
        }

        search.setText("");
        idle();
        // getItemCount is used here instead of getChildCount, because all 23 entries need not fit
        // on screen.
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void tappedRowOpensItsEntryAndBackClosesIt() throws Exception {
        Activity index = StartApp.startLauncher();
        ((EditText) index.findViewById(R.id.edtSearch)).setText("zak");
        idle();
        RecyclerView list = index.findViewById(R.id.englishIndexList);
        // performClick reaches the click listener that the adapter set on each row.
        list.getChildAt(0).performClick();

        Intent opened = shadowOf(index).getNextStartedActivity();
        assertEquals(EnglishDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The NAME extra carries the row's text, here the single row matching "zak".
        assertEquals("Zakat", opened.getStringExtra("NAME"));

        // Robolectric records a started activity but does not run it, so the activity is built
        // from the captured intent.
        Activity detail = Robolectric.buildActivity(EnglishDetailActivity.class, opened).setup().get();
        assertEquals("Zakat", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());

        // A second instance is needed because the first is already finishing. It checks the system
        // back key separately from the back view.
        detail = Robolectric.buildActivity(EnglishDetailActivity.class, opened).setup().get();
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }
}
