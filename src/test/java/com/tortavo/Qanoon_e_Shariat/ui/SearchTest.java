/*
 * Covers the search flow from SearchPageActivity through SearchListActivity to MainDetailActivity.
 * It checks the scopes the page sends, how hits are drawn and marked, the case with no result, and
 * that closed screens close their database. Each screen is built from the intent the previous one
 * started, because Robolectric only records started activities. The helpers keep each step short:
 * idle runs posted main-looper work, tapRow sends a real touch, and submit returns whatever the
 * submit button started.
 */
package com.tortavo.Qanoon_e_Shariat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.db.DatabseAdapter;
import com.tortavo.Qanoon_e_Shariat.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down and an up at the row's centre, 50 ms apart: inside the tap region and well
     * short of a long press. Handlers that watch touch events, such as an OnItemTouchListener,
     * therefore see a tap, which performClick would bypass.
     */
    private static void tapRow(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        // The centre is in the RecyclerView's own coordinates, which is what dispatchTouchEvent on
        // the list expects.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static Intent submit(Activity page) {
        page.findViewById(R.id.btn_submit).performClick();
        // Null when the click started nothing, as happens with empty search text.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void searchLeadsFromThePageThroughItsHitsToTheReadingScreen() {
        Activity page = Robolectric.buildActivity(SearchPageActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.edtSearch)).setText("فرض");
        Intent results = submit(page);

        Activity list = Robolectric.buildActivity(SearchListActivity.class, results).setup().get();
        idle();
        // Two hits, counted in Arabic-Indic digits.
        assertEquals("٢", ((TextView) list.findViewById(R.id.txtResultCount)).getText().toString());
        RecyclerView hits = list.findViewById(R.id.lv_items);
        assertEquals(2, hits.getChildCount());
        // The second hit is in jild 2 on page 1, as the reading screen then shows.
        tapRow(hits, 1);

        Intent reading = shadowOf(list).getNextStartedActivity();
        assertEquals("SEARCH", reading.getStringExtra("WHERE_TYPE"));
        Activity detail = Robolectric.buildActivity(MainDetailActivity.class, reading).setup().get();
        idle();
        assertEquals("قانون شریعت حصہ دوم ", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("صفحہ - 1", ((TextView) detail.findViewById(R.id.txtPage)).getText().toString());
        PreferenceUtils pref = new PreferenceUtils(detail);
        // The tapped hit's row id was saved for the reading screen before that screen started.
        assertEquals("10", pref.getPageId());
    }

    @Test
    public void pageListsJildsAndPagesAndSendsEachScope() {
        Activity page = Robolectric.buildActivity(SearchPageActivity.class).setup().get();
        // Empty text starts nothing and only shows a toast.
        assertNull(submit(page));
        assertEquals("Please enter search text", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.edtSearch)).setText("نماز");
        Intent all = submit(page);
        assertEquals("نماز", all.getStringExtra("DATA"));
        // An unused scope is marked by the string "NULL", not by a missing extra.
        assertEquals("NULL", all.getStringExtra("JILD"));
        assertEquals("NULL", all.getStringExtra("PAGE"));

        ((RadioButton) page.findViewById(R.id.rbJild)).setChecked(true);
        assertEquals(View.VISIBLE, page.findViewById(R.id.linnJild).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.linnPage).getVisibility());
        Spinner jilds = page.findViewById(R.id.spJild);
        assertEquals(3, jilds.getCount());
        assertEquals("قانون شریعت حصہ اول ", jilds.getItemAtPosition(1));
        // The looper is run so the selection is applied and reported before submitting.
        jilds.setSelection(1);
        idle();
        Intent byJild = submit(page);
        assertEquals("1", byJild.getStringExtra("JILD"));
        assertEquals("NULL", byJild.getStringExtra("PAGE"));

        ((RadioButton) page.findViewById(R.id.rbJildPage)).setChecked(true);
        assertEquals(View.VISIBLE, page.findViewById(R.id.linnPage).getVisibility());
        Spinner pages = page.findViewById(R.id.spPage);
        // The page spinner lists the pages of jild 1, the jild still selected.
        assertEquals(2, pages.getCount());
        assertEquals("صفحہ - 2", pages.getItemAtPosition(1));
        pages.setSelection(1);
        idle();
        Intent byPage = submit(page);
        assertEquals("1", byPage.getStringExtra("JILD"));
        assertEquals("2", byPage.getStringExtra("PAGE"));
    }

    @Test
    public void hitsUseTheirTypesViewAndMarkTheWord() {
        // Saved before the list is built, because the adapter reads the search text only once,
        // when it is created.
        new PreferenceUtils(RuntimeEnvironment.getApplication()).setSearchText("بیان");
        Activity list = Robolectric.buildActivity(SearchListActivity.class, new Intent()
                .putExtra("DATA", "بیان").putExtra("JILD", "NULL").putExtra("PAGE", "NULL")).setup().get();
        idle();
        View row = ((RecyclerView) list.findViewById(R.id.lv_items)).getChildAt(0);
        TextView heading = row.findViewById(R.id.txtHeading);
        assertEquals(View.VISIBLE, heading.getVisibility());
        // The heading row shows only txtHeading, because the adapter hides the other text views.
        assertEquals(View.GONE, row.findViewById(R.id.txtText).getVisibility());
        Spanned text = (Spanned) heading.getText();
        BackgroundColorSpan mark = text.getSpans(0, text.length(), BackgroundColorSpan.class)[0];
        // The first mark must cover exactly the searched word, no more and no less.
        assertEquals("بیان", text.subSequence(text.getSpanStart(mark), text.getSpanEnd(mark)).toString());
    }

    @Test
    public void wordInNoRowSaysSoAndCloses() {
        Activity list = Robolectric.buildActivity(SearchListActivity.class, new Intent()
                .putExtra("DATA", "xyz").putExtra("JILD", "NULL").putExtra("PAGE", "NULL")).setup().get();
        assertEquals("No search result found", ShadowToast.getTextOfLatestToast());
        // With no hits, the list screen shows the toast and then closes itself.
        assertTrue(list.isFinishing());
    }

    @Test
    public void closedScreensReleaseTheirDatabase() {
        ActivityController<SearchPageActivity> page = Robolectric.buildActivity(SearchPageActivity.class).setup();
        ActivityController<SearchListActivity> list = Robolectric.buildActivity(SearchListActivity.class, new Intent()
                .putExtra("DATA", "xyz").putExtra("JILD", "NULL").putExtra("PAGE", "NULL")).setup();
        // Both screens are destroyed first; a query on either database afterwards must then fail.
        page.destroy();
        list.destroy();
        // The db fields are read directly, which the test's package allows.
        for (DatabseAdapter db : new DatabseAdapter[]{page.get().db, list.get().db}) {
            try {
                db.getAllJildNumber();
                // Reached only if the query succeeded, which means that connection is still open.
                fail("the database is still open");
            } catch (IllegalStateException expected) {
            }
        }
    }
}
