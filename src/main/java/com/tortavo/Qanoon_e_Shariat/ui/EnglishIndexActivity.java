/*
 * Presents a searchable single-column list of 23 titles taken from string resources, the same
 * resources EnglishDetailActivity compares against its "NAME" extra. It also shows a banner and a
 * Facebook Audience Network interstitial. orignalList is the fixed source and nameList is the
 * working list given to EnglishIndexAdapter. The search listener rebuilds nameList on every text
 * change before notifying the adapter. The interstitial is requested in onCreate, shown as soon as
 * it loads, and released in onDestroy.
 */
package com.tortavo.Qanoon_e_Shariat.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.adapter.EnglishIndexAdapter;
import com.tortavo.Qanoon_e_Shariat.helper.BaseActivity;

import java.util.ArrayList;

public class EnglishIndexActivity extends BaseActivity {
    public RecyclerView englishIndexList;
    /**
     * nameList is what the adapter is given and is rewritten by every search; orignalList keeps
     * all 23 titles in fixed order and is only read after setup.
     */
    ArrayList<String> nameList, orignalList;
    ArrayList<String> idList;
    /**
     * Created in onCreate, shown from its own load callback and destroyed in onDestroy, which
     * relies on onCreate having reached the construction line.
     */
    private InterstitialAd interstitialAd;
    Ad adfacebook;
    private final String TAG = EnglishIndexActivity.class.getSimpleName();
    EnglishIndexAdapter adapter;
    ImageView menu;
    EditText edtSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede the findViewById calls, since the menu, search box, list and banner views
        // exist only after this layout is inflated into frameLayout.
        getLayoutInflater().inflate(R.layout.activity_english_index, frameLayout);

        getSupportActionBar().hide();

        menu = findViewById(R.id.menu);


        // The menu icon delegates to opendrawer from BaseActivity.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               opendrawer();
            }
        });


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(EnglishIndexActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.LARGE_BANNER);

        // Gets a reference to the AdView defined in the layout.
        AdView mAdView = findViewById(R.id.adView);


        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load a banner ad.
        mAdView.loadAd(adRequest);

        edtSearch = findViewById(R.id.edtSearch);

        englishIndexList = findViewById(R.id.englishIndexList);
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);

        englishIndexList.setLayoutManager(gridLayoutManager);
        englishIndexList.setItemAnimator(new DefaultItemAnimator());

        orignalList = new ArrayList<>();
        nameList = new ArrayList<>();
        idList = new ArrayList<>();

        // Insertion order here is the display order, and it follows the same sequence as the
        // branch chain in EnglishDetailActivity.
        nameList.add(getString(R.string.app_name));
        nameList.add(getString(R.string.madani2));
        nameList.add(getString(R.string.madani2e));
        nameList.add(getString(R.string.madani3));
        nameList.add(getString(R.string.madani4));
        nameList.add(getString(R.string.madani5));
        nameList.add(getString(R.string.madani6));
        nameList.add(getString(R.string.madani7));
        nameList.add(getString(R.string.madani8));
        nameList.add(getString(R.string.madani9));
        nameList.add(getString(R.string.madani10));
        nameList.add(getString(R.string.madani11));
        nameList.add(getString(R.string.madani12));
        nameList.add(getString(R.string.madani13));
        nameList.add(getString(R.string.madani14));
        nameList.add(getString(R.string.madani15));
        nameList.add(getString(R.string.madani16));
        nameList.add(getString(R.string.madani17));
        nameList.add(getString(R.string.madani18));
        nameList.add(getString(R.string.madani19));
        nameList.add(getString(R.string.madani20));
        nameList.add(getString(R.string.madani21));
        nameList.add(getString(R.string.madani22));


        // A second list with the same 23 titles, so filtering can empty and refill nameList
        // without losing any entry.
        orignalList.add(getString(R.string.app_name));
        orignalList.add(getString(R.string.madani2));
        orignalList.add(getString(R.string.madani2e));
        orignalList.add(getString(R.string.madani3));
        orignalList.add(getString(R.string.madani4));
        orignalList.add(getString(R.string.madani5));
        orignalList.add(getString(R.string.madani6));
        orignalList.add(getString(R.string.madani7));
        orignalList.add(getString(R.string.madani8));
        orignalList.add(getString(R.string.madani9));
        orignalList.add(getString(R.string.madani10));
        orignalList.add(getString(R.string.madani11));
        orignalList.add(getString(R.string.madani12));
        orignalList.add(getString(R.string.madani13));
        orignalList.add(getString(R.string.madani14));
        orignalList.add(getString(R.string.madani15));
        orignalList.add(getString(R.string.madani16));
        orignalList.add(getString(R.string.madani17));
        orignalList.add(getString(R.string.madani18));
        orignalList.add(getString(R.string.madani19));
        orignalList.add(getString(R.string.madani20));
        orignalList.add(getString(R.string.madani21));
        orignalList.add(getString(R.string.madani22));


        // nameList is passed for both adapter arguments. The search listener changes that list in
        // place and then calls notifyDataSetChanged.
        adapter = new EnglishIndexAdapter(EnglishIndexActivity.this,nameList,nameList);
        englishIndexList.setAdapter(adapter);


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // method call when search text changed
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // method call when search text changed
                nameList.clear();

                // An empty query restores every entry in original order, for example after the
                // user deletes the last character.
                if (s.length() == 0) {
                    nameList.addAll(orignalList);
                }
                else {
                    for (int j = 0; j < orignalList.size(); j++) {
                        String data = orignalList.get(j);

                        // Both sides are lowercased, so the match is a case-insensitive substring
                        // test. For example, a title "Abc" matches the queries "b" and "BC" but
                        // not "bd".
                        if (data.toLowerCase().contains(s.toString().toLowerCase())) {
                            nameList.add(orignalList.get(j));
                        }
                    }
                }

                // A full refresh is used because any number of rows may appear or disappear on
                // each change. A query that matches nothing leaves nameList empty and the list
                // blank.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // method call when search text changed
            }
        });


/*-----------------------------------FACEBOOK---------------------------------*/

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(EnglishIndexActivity.this, getString(R.string.facebook_interstial));

        // Create the load listener
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // On failure nothing is shown and the error is only logged.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Shown directly from the load callback, so the ad appears once the request
                // completes while this screen is open, with no user action needed.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };


        // load the ad
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial before the superclass teardown runs.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
