/*
 * Builds the search form. A radio group sets the scope to ALL, JILD or BOTH and shows or hides the
 * jild and page pickers. The jild spinner is filled once from the database, and each jild
 * selection refills the page spinner through fillPageDropdown. Submit checks that the text and the
 * selections the scope needs are present. It then saves the text in preferences and starts
 * SearchListActivity with DATA, JILD and PAGE extras, sending "NULL" for any filter the scope
 * leaves out. The database adapter is opened in onCreate and closed in onDestroy.
 */
package com.tortavo.Qanoon_e_Shariat.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.db.DatabseAdapter;
import com.tortavo.Qanoon_e_Shariat.utils.PreferenceUtils;
import com.tortavo.Qanoon_e_Shariat.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchPageActivity extends AppCompatActivity {
    LinearLayout linnJild,linnPage;
    TextView txtTitle;
    ImageView ivBack;
    Button btn_submit;
    EditText edtSearch;
    Button btn_cancel;
    Spinner spJild,spPage;
    DatabseAdapter db;
    /**
     * The raw jild and page values currently chosen in the spinners. An empty string means nothing
     * is chosen, which the submit handler checks before sending.
     */
    String jildValue = "",pageValue = "";
    /**
     * Holds "ALL", "JILD" or "BOTH". It starts at ALL, so submit works before the radio group is
     * ever touched.
     */
    String serachType = "ALL";
    /**
     * jildNumber holds display labels, and jildNo holds the raw database values at the same index.
     * Only jildNo is passed on to queries and extras.
     */
    private List<String> jildNumber = new ArrayList<String>();
    private List<String> jildNo = new ArrayList<String>();
    private List<String> jildName = new ArrayList<String>();
    /**
     * pageNumber holds display labels, and pageNo holds the raw page values at the same index.
     * fillPageDropdown rebuilds both together.
     */
    private List<String> pageNumber = new ArrayList<String>();
    private List<String> pageNo = new ArrayList<String>();
    private RadioGroup radioGroup;

    PreferenceUtils pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_page);
        getSupportActionBar().hide();
        txtTitle = findViewById(R.id.txtTitle);
        ivBack = findViewById(R.id.ivBack);
        btn_submit = findViewById(R.id.btn_submit);
        edtSearch = findViewById(R.id.edtSearch);
        btn_cancel = findViewById(R.id.btn_cancel);
        spJild = findViewById(R.id.spJild);
        spPage = findViewById(R.id.spPage);
        radioGroup = findViewById(R.id.groupradio);
        linnJild = findViewById(R.id.linnJild);
        linnPage = findViewById(R.id.linnPage);

        pref = new PreferenceUtils(this);
        db = new DatabseAdapter(this);
        db.open();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
                RadioButton checkedRadioButton = rGroup.findViewById(checkedId);
                // The scope is chosen by matching the button's text. Any text other than "All" or
                // "By Jild Number" selects BOTH.
                if (checkedRadioButton.getText().toString().equals("All")) {
                    serachType = "ALL";
                    linnJild.setVisibility(View.GONE);
                    linnPage.setVisibility(View.GONE);
                } else if (checkedRadioButton.getText().toString().equals("By Jild Number")) {
                    serachType = "JILD";
                    linnJild.setVisibility(View.VISIBLE);
                    linnPage.setVisibility(View.GONE);
                } else{
                    serachType = "BOTH";
                    linnJild.setVisibility(View.VISIBLE);
                    linnPage.setVisibility(View.VISIBLE);
                }
            }
        });

        Cursor cursor = null;
        try
        {
            // Reads every jild number once to fill the jild picker.
            cursor = db.getAllJildNumber();
            if(cursor.getCount() > 0){
                jildNumber.clear();
                jildNo.clear();

                if (cursor != null)
                    cursor.moveToFirst();
                if (cursor.moveToFirst()) {
                    do {
                        // The label is a fixed prefix plus the number passed through
                        // Utils.convertToArabic. The raw string kept next to it is what later goes
                        // to the queries.
                        jildNumber.add("جلد - " + Utils.convertToArabic(Integer.valueOf(cursor.getString(cursor.getColumnIndex("jildNumber")))));
                        jildNo.add(cursor.getString(cursor.getColumnIndex("jildNumber")));

                    } while (cursor.moveToNext());
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }


        // Labels are chosen by the row's position i, not by its stored number. At most the first
        // three rows get a label, in query order, so the spinner can show fewer entries than
        // jildNo holds.
        for(int i=0; i<jildNumber.size(); i++){
            if(i==0)
                jildName.add("تعارف مصنف ");
            else if(i==1)
                jildName.add("قانون شریعت حصہ اول ");
            else if(i==2)
                jildName.add("قانون شریعت حصہ دوم ");
        }

        // The spinner shows jildName, and a selected position is used as an index into jildNo.
        ArrayAdapter<String> adapterJild = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, jildName);
        adapterJild.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spJild.setAdapter(adapterJild);

        spJild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This guard skips the lookup when the database returned no jild rows.
                if(jildNo.size()>0){
                    jildValue = jildNo.get(position);
                    // Choosing a jild also reloads its pages. The spinner's initial selection
                    // triggers this, so the first jild's pages are loaded without user action.
                    fillPageDropdown(jildNo.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected. Text that is only spaces passes this check.
                if(!edtSearch.getText().toString().equals("")){
                    // ALL sends "NULL" for both filters, so SearchListActivity runs its unfiltered
                    // query.
                    if(serachType.equals("ALL")){
                        pref.setSearchText(edtSearch.getText().toString());
                        startActivity(new Intent(SearchPageActivity.this,SearchListActivity.class).putExtra("DATA",edtSearch.getText().toString()).putExtra("JILD","NULL").putExtra("PAGE","NULL"));
                    }else if(serachType.equals("JILD")){
                        // JILD needs a chosen jild value and sends "NULL" only for the page.
                        if(!jildValue.equals("")){
                            pref.setSearchText(edtSearch.getText().toString());
                            startActivity(new Intent(SearchPageActivity.this,SearchListActivity.class).putExtra("DATA",edtSearch.getText().toString()).putExtra("JILD",jildValue).putExtra("PAGE","NULL"));
                        }else{
                            Toast.makeText(SearchPageActivity.this, "Please select jild number", Toast.LENGTH_LONG).show();
                        }
                    }else{
                        // BOTH needs a jild and a page. jildValue is checked first, so a missing
                        // jild is reported before a missing page.
                        if(!jildValue.equals("")){
                            if(!pageValue.equals("")){
                                pref.setSearchText(edtSearch.getText().toString());
                                startActivity(new Intent(SearchPageActivity.this,SearchListActivity.class).putExtra("DATA",edtSearch.getText().toString()).putExtra("JILD",jildValue).putExtra("PAGE",pageValue));
                            }else{
                                Toast.makeText(SearchPageActivity.this, "Please select page number", Toast.LENGTH_LONG).show();
                            }
                        }else{
                            Toast.makeText(SearchPageActivity.this, "Please select jild number", Toast.LENGTH_LONG).show();
                        }
                    }


                }else{
                    Toast.makeText(SearchPageActivity.this, "Please enter search text", Toast.LENGTH_LONG).show();
                }


            }
        });

        // Cancel and the back icon both just close the form without searching.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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


    /**
     * Loads the page numbers of one raw jild value into pageNumber and pageNo. It then replaces
     * the page spinner's adapter and listener, so the page picker always matches the last jild
     * chosen. For example, jild "1" with pages 5 and 6 gives pageNo ["5","6"] plus matching
     * prefixed labels.
     */
    public void fillPageDropdown(String jild) {
        // The lists and the chosen page always belong to this jild, even when it has no pages.
        pageNumber.clear();
        pageNo.clear();
        pageValue = "";
        Cursor cursor = null;
        try
        {
            // The cursor is closed on every path in the finally block below.
            cursor = db.getPageNo(jild);
            if(cursor.getCount() > 0){
                if (cursor != null)
                    cursor.moveToFirst();
                if (cursor.moveToFirst()) {
                    do {
                        // Page labels use the raw digits, unlike the jild labels, which go through
                        // convertToArabic.
                        pageNumber.add("صفحہ - " + cursor.getString(cursor.getColumnIndex("pageNo")));
                        pageNo.add(cursor.getString(cursor.getColumnIndex("pageNo")));

                    } while (cursor.moveToNext());
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // A new adapter is built on each call over the just-refilled lists, so the spinner never
        // shows pages from an earlier jild.
        ArrayAdapter<String> adapterPage = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, pageNumber);
        adapterPage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPage.setAdapter(adapterPage);

        // The listener is set again on each call. A selected position indexes pageNo, and that
        // value becomes the PAGE extra on submit.
        spPage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When the jild has no pages, pageValue stays empty, and submitting in BOTH scope
                // then asks for a page.
                if(pageNo.size()>0){
                    pageValue = pageNo.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

}
