/*
 * Checks the packaged database through DatabseAdapter. The counts pin down the shipped content: 12
 * rows from getCustomerList, 3 jilds, and two hits for one search word across two scopes. The
 * other tests check that a bookmark survives reopening through open, and that deleting a bookmark
 * leaves the connection in place.
 */
package com.tortavo.Qanoon_e_Shariat.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Closes the cursor after counting, so no assertion leaves a cursor open.
     */
    private static int count(Cursor cursor) {
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void freshDatabaseHoldsTheShippedRows() {
        DatabseAdapter db = new DatabseAdapter(context).open();
        assertEquals(12, count(db.getCustomerList()));
        assertEquals(3, count(db.getAllJildNumber()));
        // Together the two scoped queries must find 2 rows: one searches jild 1 page 1, the other
        // all of jild 2.
        assertEquals(2, count(db.getSearchedMessagesWithJildWithPage("فرض", "1", "1")) + count(db.getSearchedMessagesWithJild("فرض", "2")));
    }

    @Test
    public void upgradeFromVersionOneKeepsBookmarksAndDoesNotDuplicateRows() {
        // The bookmark is written through open1, and that connection is closed before open runs.
        // The later asserts then show what open keeps: the content rows stay at 12 and the
        // bookmark is still there.
        DatabseAdapter old = new DatabseAdapter(context).open1();
        old.insertBookmark("name", "1", "2", "8");
        old.close();

        DatabseAdapter db = new DatabseAdapter(context).open();
        assertEquals(12, count(db.getCustomerList()));
        assertEquals(1, count(db.getAllBookmarkData()));
    }

    @Test
    public void deletingABookmarkKeepsTheOpenConnection() {
        DatabseAdapter db = new DatabseAdapter(context).open();
        // Reads the package-visible field directly, which this test's package allows.
        SQLiteDatabase connection = db.sqLiteDatabase;
        db.deleteBookmark("name");
        // assertSame checks identity: deleteBookmark must not reopen or swap the connection that
        // other callers hold.
        assertSame(connection, db.sqLiteDatabase);
    }
}
