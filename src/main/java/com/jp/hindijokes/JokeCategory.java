/*
 * Lists joke categories read from a bundled SQLite database and opens Mainview for the tapped
 * category, showing an interstitial ad first when one has loaded. onCreate calls init, listener
 * and process in that order: init finds the views and creates the ads, listener attaches the
 * ad-close handler and starts the first interstitial load, and process fills categorylist and
 * binds the RecyclerView. statusItemClick stores the tapped position in SharedPreferences before
 * showing the ad, and the close handler reads it back to build the same Intent that the no-ad path
 * builds directly.
 */
package com.jp.hindijokes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jp.hindijokes.adapter.CatagoryList;
import com.jp.hindijokes.adapter.CategoryItemAdapter;
import com.jp.hindijokes.adapter.SqlLiteDbHelper;

import java.io.IOException;
import java.util.ArrayList;

public class JokeCategory extends AppCompatActivity {

    TextView txtHeader;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    CategoryItemAdapter adapter;
    InterstitialAd mInterstitialAd;

    ArrayList<CatagoryList> categorylist = new ArrayList<>();
    /**
     * Replaced by a new helper in process.
     */
    SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_page);
        // listener needs the mInterstitialAd that init creates, and process needs the txtHeader
        // and recyclerView that init finds.
        init();
        listener();
        process();
    }


    public void init() {
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
        recyclerView = findViewById(R.id.recyclerviewTab);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtHeader = findViewById(R.id.txtHeader);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id)).build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interestial_ad_unit_id));
        // Replaced by a fresh manager in process before it is attached.
        layoutManager = new LinearLayoutManager(this);

    }

    public void listener() {

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Starts loading the next ad so a later tap can show one again.
                requestNewInterstitial();
                // The listener gets no position, so it reads the one statusItemClick saved,
                // falling back to 0 when none is stored.
                int pos = getPrefData();
                Intent intent = new Intent(JokeCategory.this, Mainview.class);
                intent.putExtra("catId", categorylist.get(pos).getCategoryid());
                intent.putExtra("catTitle", categorylist.get(pos).getCategory());
                startActivity(intent);
                overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
            }
        });
        // isLoaded stays false until this load completes, so taps before then open Mainview
        // without an ad.
        requestNewInterstitial();
    }

    public void process() {

        dbHelper = new SqlLiteDbHelper(this);
        try {
            // If copying the asset database fails, nothing is opened.
            dbHelper.CopyDataBaseFromAsset();
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here leaves categorylist empty and sets no adapter, so the screen shows no
            // categories.
            return;
        }
        dbHelper.openDataBase();
        // Swaps the empty initial list for the database rows; both Intent paths index into this
        // list by position.
        categorylist = dbHelper.getCategory();


        Utility.setTypeface(this, txtHeader);
        txtHeader.setText(getString(R.string.header_title));
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CategoryItemAdapter(this, categorylist);
        recyclerView.setAdapter(adapter);
    }


    public void statusItemClick(int pos) {
        // Saved before show so onAdClosed can recover which category was tapped.
        setPrefData(pos);

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // Same extras and transition as onAdClosed, used when no ad is ready.
            Intent intent = new Intent(JokeCategory.this, Mainview.class);
            intent.putExtra("catId", categorylist.get(pos).getCategoryid());
            intent.putExtra("catTitle", categorylist.get(pos).getCategory());
            startActivity(intent);
            overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
        }

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in init, behaves like the back button.
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id)).build();

        mInterstitialAd.loadAd(adRequest);
    }

    public void setPrefData(int pos) {
        // Preferences file named by the app_name string; apply writes in the background, and the
        // value is read back only after the ad closes.
        SharedPreferences sp = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("position", pos);
        ed.apply();
    }

    public int getPrefData() {
        SharedPreferences sp = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        return sp.getInt("position", 0);

    }
}
