/*
 * Builds the reading screen from the jild, page number and row id that the previous screen left in
 * PreferenceUtils. It queries getFullDetails for that jild and page and copies each cursor row
 * into parallel lists for SearchRecyclerViewAdapter. It notes which list index holds the saved id
 * and scrolls there. The bookmark button saves that same index, so a bookmark points to the row
 * the screen opened at, not the row currently in view.
 */
package com.tortavo.Qanoon_e_Shariat.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.adapter.SearchRecyclerViewAdapter;
import com.tortavo.Qanoon_e_Shariat.db.DatabseAdapter;
import com.tortavo.Qanoon_e_Shariat.utils.PreferenceUtils;
import com.tortavo.Qanoon_e_Shariat.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading screen: every row of the jild saved in PreferenceUtils, scrolled to the saved row
 * id. Opened from a search hit (WHERE_TYPE "SEARCH") or a bookmark (WHERE_TYPE "BOOKMARK").
 */
public class MainDetailActivity extends AppCompatActivity {
    ImageView ivBack;
    TextView txtTitle, txtPage;
    Button btnBookmark;
    RecyclerView rvDetail;
    DatabseAdapter db;
    PreferenceUtils pref;
    private List<String> pageId = new ArrayList<String>();
    private List<String> pageText = new ArrayList<String>();
    private List<String> pagePosition = new ArrayList<String>();
    private List<String> type = new ArrayList<String>();
    private List<String> jildNumber = new ArrayList<String>();
    private List<String> jildName = new ArrayList<String>();
    /**
     * The list index of the row whose id matches the saved one; it stays 0 when no row matches.
     */
    private int selectedRow = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_detail);
        getSupportActionBar().hide();
        ivBack = findViewById(R.id.ivBack);
        txtTitle = findViewById(R.id.txtTitle);
        txtPage = findViewById(R.id.txtPage);
        btnBookmark = findViewById(R.id.btnBookmark);
        rvDetail = findViewById(R.id.rvDetail);

        pref = new PreferenceUtils(this);
        db = new DatabseAdapter(this);
        db.open();

        // A numeric jild must already be saved, because Utils.getJildName parses it with
        // Integer.valueOf, which throws on the empty default.
        final String jild = pref.getJildNumber();
        final String name = Utils.getJildName(jild);
        txtTitle.setText(name);
        txtPage.setText("صفحہ - " + pref.getPageNumber());

        String chosenId = pref.getPageId();
        Cursor cursor = db.getFullDetails(jild, pref.getPageNumber());
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("id"));
            if (id.equals(chosenId)) {
                // Taken before the add, so it is the index the matching row is about to get; if
                // the id appeared twice, the later row would win.
                selectedRow = pageId.size();
            }
            pageId.add(id);
            pageText.add(cursor.getString(cursor.getColumnIndex("text")));
            pagePosition.add(cursor.getString(cursor.getColumnIndex("pageNo")));
            type.add(cursor.getString(cursor.getColumnIndex("displayType")));
            // jild and name are the same for every row. They are repeated only so that the lists
            // the adapter reads stay equal in length.
            jildNumber.add(jild);
            jildName.add(name);
        }
        cursor.close();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDetail.setLayoutManager(layoutManager);
        rvDetail.setAdapter(new SearchRecyclerViewAdapter(this, pageText, type, pagePosition, jildNumber, jildName));
        // Offset 0 puts the chosen row at the top of the list, instead of just somewhere on
        // screen.
        layoutManager.scrollToPositionWithOffset(selectedRow, 0);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Stores the row this screen was opened at, named by its jild and page.
        btnBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bookmark takes the page of the chosen row, not the saved page number.
                String page = pagePosition.get(selectedRow);
                // name already ends in a space, so jild 1 page 2 is labelled "قانون شریعت حصہ اول
                // صفحہ - 2". That is the label BookmarkListActivity shows and deletes by.
                db.insertBookmark(name + "صفحہ - " + page, jild, page, pageId.get(selectedRow));
                Toast.makeText(MainDetailActivity.this, "Bookmark saved", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The bookmark button uses this connection, so it must stay open until the screen is gone.
        db.close();
        super.onDestroy();
    }
}
