/*
 * Follows one bookmark from end to end: it is saved from the reading screen, listed, opened, and
 * deleted by a long press. Preferences are set before each activity is built because the screens
 * read them in onCreate.
 */
package com.tortavo.Qanoon_e_Shariat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    @Test
    public void bookmarkedRowIsListedOpensAndIsDeleted() {
        PreferenceUtils pref = new PreferenceUtils(RuntimeEnvironment.getApplication());
        pref.setJildNumber("1");
        pref.setPageNumber("2");
        pref.setPageId("8");
        Activity reading = Robolectric.buildActivity(MainDetailActivity.class).setup().get();
        reading.findViewById(R.id.btnBookmark).performClick();

        // Overwrites the saved row id, so the later check that it is "8" proves the bookmark tap
        // wrote it back.
        pref.setPageId("5");
        Activity bookmarks = Robolectric.buildActivity(BookmarkListActivity.class).setup().get();
        ListView list = bookmarks.findViewById(R.id.lvBookmarks);
        assertEquals(1, list.getCount());
        // The label is the jild name, whose trailing space keeps it apart from the page prefix,
        // followed by page 2.
        assertEquals("قانون شریعت حصہ اول صفحہ - 2", list.getItemAtPosition(0));

        // A null view is enough, because the item click listener reads only the position.
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals("BOOKMARK", opened.getStringExtra("WHERE_TYPE"));
        assertEquals("8", pref.getPageId());
        // Built from the captured intent, because Robolectric records a started activity but does
        // not run it.
        reading = Robolectric.buildActivity(MainDetailActivity.class, opened).setup().get();
        // Lets RecyclerView lay out its rows so that the holder at position 3 exists.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = reading.findViewById(R.id.rvDetail);
        TextView row = rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.txtText);
        assertEquals("نماز کے اوقات پانچ ہیں۔", row.getText().toString());

        // Calls the listener directly; it deletes the row and reloads the list, which the count
        // then shows.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(0, list.getCount());
    }
}
