/*
 * Runs a text search over the database and lists the matches. The search text and optional jild
 * and page filters arrive as intent extras, and which of them are set decides which of three
 * queries runs. Each matching row is copied into parallel lists that share one index per result,
 * and those lists feed both the adapter and the tap handler. A tapped row's jild number, page
 * number and id are stored in preferences before MainDetailActivity starts. The database adapter
 * is opened in onCreate and closed in onDestroy.
 */
package com.tortavo.Qanoon_e_Shariat.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.adapter.SearchRecyclerViewAdapter;
import com.tortavo.Qanoon_e_Shariat.db.DatabseAdapter;
import com.tortavo.Qanoon_e_Shariat.helper.RecyclerItemClickListener;
import com.tortavo.Qanoon_e_Shariat.utils.PreferenceUtils;
import com.tortavo.Qanoon_e_Shariat.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends AppCompatActivity {

    TextView txtTitle,txtResultCount;
    ImageView ivBack;
    String strSearchMessage = "";
    /**
     * Parallel lists: index i in pageId, pageText, pagePosition, type and jildNumber always
     * describes the same result row, so the tap handler can read all of them with one adapter
     * position.
     */
    private List<String> pageId = new ArrayList<String>();
    private List<String> pageText = new ArrayList<String>();
    private List<String> pagePosition = new ArrayList<String>();
    private List<String> type = new ArrayList<String>();
    private List<String> jildNumber = new ArrayList<String>();
    private List<String> jildName = new ArrayList<String>();
    private RecyclerView rv;
    private SearchRecyclerViewAdapter adapter;

    DatabseAdapter db;
    PreferenceUtils pref;
    String strSearchJild ="";
    String strSearchPage ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        getSupportActionBar().hide();

        rv =  findViewById(R.id.lv_items);
        txtTitle = findViewById(R.id.txtTitle);
        txtResultCount = findViewById(R.id.txtResultCount);
        ivBack = findViewById(R.id.ivBack);
        db = new DatabseAdapter(this);
        pref = new PreferenceUtils(this);
        db.open();

        // SearchPageActivity sends the literal string "NULL" for a filter it does not use, rather
        // than leaving the extra out.
        strSearchMessage = getIntent().getStringExtra("DATA");
        strSearchJild = getIntent().getStringExtra("JILD");
        strSearchPage = getIntent().getStringExtra("PAGE");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Cursor cursor = null;
        try {

            // The query is picked by which filters are not "NULL". For example, JILD "1" with PAGE
            // "NULL" takes the jild-only branch. A page given without a jild falls through to the
            // unfiltered query.
            if(!strSearchJild.equals("NULL") && !strSearchPage.equals("NULL")){
                cursor = db.getSearchedMessagesWithJildWithPage(strSearchMessage,strSearchJild,strSearchPage);
            }else if(!strSearchJild.equals("NULL")){
                cursor = db.getSearchedMessagesWithJild(strSearchMessage,strSearchJild);
            }else{
                cursor = db.getSearchedMessages(strSearchMessage);
            }

            if (cursor.getCount() > 0) {
                // The count is shown through Utils.convertToArabic rather than as a plain number.
                txtResultCount.setText(Utils.convertToArabic(cursor.getCount()));
                pageId.clear();
                pageText.clear();
                pagePosition.clear();
                type.clear();
                jildNumber.clear();
                jildName.clear();

                if (cursor != null)
                    cursor.moveToFirst();
                if (cursor.moveToFirst()) {
                    do {
                        pageId.add(cursor.getString(cursor.getColumnIndex("id")));
                        pageText.add(cursor.getString(cursor.getColumnIndex("text")));
                        pagePosition.add(cursor.getString(cursor.getColumnIndex("pageNo")));
                        type.add(cursor.getString(cursor.getColumnIndex("displayType")));
                        jildNumber.add(cursor.getString(cursor.getColumnIndex("jildNumber")));

                    } while (cursor.moveToNext());
                }
            }else{
                // finish() does not return from onCreate. The code below still runs and builds the
                // adapter over empty lists.
                Toast.makeText(this, "No search result found", Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including when the query or a column read
            // throws.
            if (cursor != null)
                cursor.close();
        }


        // Builds jildName in the same order as jildNumber, with a fixed label for each of 0, 1 and
        // 2. Any other number adds nothing. For example, jildNumber ["2","0"] gives the labels for
        // 2 and then 0.
        for(int i=0; i<jildNumber.size(); i++){
            if(Integer.valueOf(jildNumber.get(i))==0)
                jildName.add("تعارف مصنف ");
            else if(Integer.valueOf(jildNumber.get(i))==1)
                jildName.add("قانون شریعت حصہ اول ");
            else if(Integer.valueOf(jildNumber.get(i))==2)
                jildName.add("قانون شریعت حصہ دوم ");
        }

        Log.e("TAG","jildNumber="+jildNumber.toString());
        Log.e("TAG","jildName="+jildName.toString());

        adapter = new SearchRecyclerViewAdapter(this,pageText,type,pagePosition,jildNumber,jildName);
        rv.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);

        // The click position is the adapter position, which indexes the parallel lists filled
        // above.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {

                    // The chosen row is handed over through preferences, not extras.
                    pref.setJildNumber(jildNumber.get(position));
                    pref.setPageNumber(pagePosition.get(position));
                    pref.setPageId(pageId.get(position));

                    // The WHERE_TYPE extra marks this launch as coming from search. The row itself
                    // travels in the preference values set just before.
                    startActivity(new Intent(SearchListActivity.this, MainDetailActivity.class).putExtra("WHERE_TYPE","SEARCH"));

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }));

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Releases the connection opened in onCreate.
        db.close();
        super.onDestroy();
    }

}
