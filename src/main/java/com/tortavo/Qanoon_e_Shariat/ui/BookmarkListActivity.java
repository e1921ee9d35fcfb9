/*
 * Keeps four parallel lists with one entry per saved bookmark, filled from the database cursor by
 * loadBookmarks. The ListView shows only the names, through an ArrayAdapter that holds the
 * bookName list itself. A tap writes that bookmark's jild, page and row id into PreferenceUtils
 * before it starts the reading screen, which reads them back. The database connection opens in
 * onCreate, stays open across pauses for reloads and deletes, and closes in onDestroy.
 */
package com.tortavo.Qanoon_e_Shariat.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.db.Attributes;
import com.tortavo.Qanoon_e_Shariat.db.DatabseAdapter;
import com.tortavo.Qanoon_e_Shariat.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bookmarks. A tap opens MainDetailActivity at the bookmark; a long press deletes it.
 */
public class BookmarkListActivity extends AppCompatActivity {
    ImageView ivBack;
    ListView lvBookmarks;
    DatabseAdapter db;
    PreferenceUtils pref;
    ArrayAdapter<String> adapter;
    /**
     * This list backs the adapter directly, so it must be cleared and refilled in place, never
     * replaced.
     */
    private List<String> bookName = new ArrayList<String>();
    private List<String> jildNumber = new ArrayList<String>();
    private List<String> pageNumber = new ArrayList<String>();
    private List<String> pageId = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_list);
        getSupportActionBar().hide();
        ivBack = findViewById(R.id.ivBack);
        lvBookmarks = findViewById(R.id.lvBookmarks);

        pref = new PreferenceUtils(this);
        db = new DatabseAdapter(this);
        db.open();

        adapter = new ArrayAdapter<String>(this, R.layout.row_bookmark, bookName);
        lvBookmarks.setAdapter(adapter);

        lvBookmarks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preferences are written before startActivity. apply updates them in memory
                // at once, so the new screen's onCreate already sees them.
                pref.setJildNumber(jildNumber.get(position));
                pref.setPageNumber(pageNumber.get(position));
                pref.setPageId(pageId.get(position));
                startActivity(new Intent(BookmarkListActivity.this, MainDetailActivity.class).putExtra("WHERE_TYPE", "BOOKMARK"));
            }
        });

        lvBookmarks.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Deletes by the shown name, then rebuilds all four lists so the positions stay
                // aligned with the database.
                db.deleteBookmark(bookName.get(position));
                loadBookmarks();
                // Returning true consumes the long press, so no tap follows it.
                return true;
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Reloads on every return, so a bookmark made on the reading screen shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBookmarks();
    }

    private void loadBookmarks() {
        bookName.clear();
        jildNumber.clear();
        pageNumber.clear();
        pageId.clear();
        // Rows are read in the cursor's order, so the same index in each list describes the same
        // bookmark.
        Cursor cursor = db.getAllBookmarkData();
        while (cursor.moveToNext()) {
            bookName.add(cursor.getString(cursor.getColumnIndex(Attributes.KEY_BOOK_NAME)));
            jildNumber.add(cursor.getString(cursor.getColumnIndex(Attributes.KEY_BOOK_JILD_NO)));
            pageNumber.add(cursor.getString(cursor.getColumnIndex(Attributes.KEY_BOOK_PAGE_NO)));
            pageId.add(cursor.getString(cursor.getColumnIndex(Attributes.KEY_BOOK_PAGE_ID)));
        }
        // The cursor can be closed here because every value has already been copied into the
        // lists.
        cursor.close();
        // This must follow the refill: the ArrayAdapter redraws from bookName only when it is
        // notified.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The connection stays open until here because onResume and the long press both still use
        // it.
        db.close();
        super.onDestroy();
    }
}
