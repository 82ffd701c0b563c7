/*
 * Shows one category's jokes as swipeable pages: it takes the category title and id from the
 * intent that started it, loads that category's jokes from the bundled database, and gives them to
 * a pager adapter.
 */
package com.jp.hindijokes;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.jp.hindijokes.adapter.SqlLiteDbHelper;
import com.jp.hindijokes.adapter.ViewPagerAdapter;

import java.util.ArrayList;

public class Mainview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainview);
        TextView txtHeader = findViewById(R.id.txtHeader);
        Utility.setTypeface(this, txtHeader);
        txtHeader.setText(getIntent().getStringExtra("catTitle"));

        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
        // The database is opened read-only from the app's database path, so CopyDataBaseFromAsset
        // must already have put the file there. A missing catId extra reads as 0.
        dbHelper.openDataBase();
        ArrayList<String> jokes = dbHelper.getJokes(getIntent().getIntExtra("catId", 0));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(this, jokes.size(), jokes));
    }
}
