/*
 * Gives every screen that extends it a side drawer and a shared content area. onCreate sets the
 * shared layout, so a subclass must call super.onCreate before it inflates into frameLayout. A
 * tapped drawer item starts the activity at the same index in SCREENS, so the two must line up
 * entry for entry.
 */
package com.tortavo.Qanoon_e_Shariat.helper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.ui.BookmarkListActivity;
import com.tortavo.Qanoon_e_Shariat.ui.EnglishIndexActivity;
import com.tortavo.Qanoon_e_Shariat.ui.SearchPageActivity;

/**
 * A drawer around frameLayout, which subclasses inflate their own layouts into. The drawer lists
 * the app's screens, in the order of R.array.drawer_items.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Indexed by the tapped drawer position; a drawer item beyond its three entries would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final Class<?>[] SCREENS = {
            EnglishIndexActivity.class, SearchPageActivity.class, BookmarkListActivity.class};

    protected FrameLayout frameLayout;
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        drawerLayout = findViewById(R.id.drawerLayout);
        frameLayout = findViewById(R.id.frameLayout);

        ListView drawerList = findViewById(R.id.drawerList);
        // An ArrayAdapter given only a layout id needs that layout's root to be a TextView.
        // row_english_index is one, and EnglishIndexAdapter relies on that as well.
        drawerList.setAdapter(new ArrayAdapter<String>(this, R.layout.row_english_index,
                getResources().getStringArray(R.array.drawer_items)));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawer is closed first so that it is already shut when the user comes back
                // to this screen.
                drawerLayout.closeDrawers();
                startActivity(new Intent(BaseActivity.this, SCREENS[position]));
            }
        });
    }

    public void opendrawer() {
        // START is the left edge in left-to-right layouts and the right edge in right-to-left
        // ones.
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
