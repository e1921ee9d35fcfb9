/*
 * Displays the bundled englishBooks.pdf asset, opened at a starting page picked by comparing the
 * intent's "NAME" string extra with a fixed series of string resources, and also loads a banner
 * and an interstitial ad. onCreate inflates the layout into the frameLayout inherited from
 * BaseActivity, wires the menu and back icons, loads the PDF, then starts both ad requests. The
 * interstitial callback stores its result in mInterstitialAd, which onBackPressed reads later.
 * Whether pressing back shows an ad therefore depends on whether that asynchronous load has
 * finished by then.
 */
package com.tortavo.Qanoon_e_Shariat.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.helper.BaseActivity;

import java.util.Objects;

/**
 * Its content is inflated into the inherited frameLayout rather than set with setContentView, so
 * it appears inside the view hierarchy BaseActivity provides.
 */
public class EnglishDetailActivity extends BaseActivity {
    PDFView pdfView;
    TextView title, description;
    AdView adView;
    ImageView menu;
    ImageView back;
    /**
     * Loaded in onCreate; stays null until onAdLoaded runs and is set back to null when loading
     * fails, which is the only signal onBackPressed uses to decide whether an ad is ready.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Log tag, the simple class name "EnglishDetailActivity".
     */
    private final String TAG = EnglishDetailActivity.class.getSimpleName();


    private AdView mAdView;
    Ad adfacebook;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before every findViewById below, because the menu, title, back and PDF views
        // exist only once this layout is inflated; the two-argument inflate attaches the result to
        // frameLayout.
        getLayoutInflater().inflate(R.layout.activity_english_detail, frameLayout);

        // Relies on the theme supplying a support action bar; with none, getSupportActionBar
        // returns null and this call throws.
        getSupportActionBar().hide();



        menu = findViewById(R.id.menu);

        // The menu icon delegates to opendrawer from BaseActivity.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               opendrawer();
            }
        });

        pdfView = findViewById(R.id.pdfViewreng);
        title = findViewById(R.id.title);
        menu=findViewById(R.id.menu);
        back=findViewById(R.id.back);

        // The back icon only finishes the activity and does not go through onBackPressed, so the
        // interstitial is never shown on this path.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });





        // The title shows the raw extra. If "NAME" is missing, getStringExtra returns null, none
        // of the comparisons below match, and the PDF view is never loaded.
        title.setText(getIntent().getStringExtra("NAME"));

        // Objects.equals keeps a null extra from throwing. Branches are tested in order and the
        // first resource equal to the extra wins, so two resources with identical text would
        // always open the earlier page. The branches differ only in defaultPage, rising from none
        // for app_name through 1, 20, 44 and on to 344 for madani22. An extra matching no resource
        // leaves the viewer empty.
        if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.app_name))) {

            // The app_name entry sets no defaultPage, so the viewer opens at the library's default
            // page. Annotation rendering is enabled, and DefaultScrollHandle adds a draggable
            // scroll handle.
            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani2))) {

            // Same loader with defaultPage(1): an extra equal to madani2 fails the app_name test,
            // matches here and opens with 1 as its starting page.
            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(1)
                    .spacing(10) // in dp
                    .load();
        }

        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani2e))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(20)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani3))) {

            // Trace: an extra equal to madani3 fails the app_name, madani2 and madani2e tests,
            // reaches this branch and passes 44 to defaultPage.
            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(44)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani4))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(57)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani5))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(80)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani6))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(105)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani7))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(122)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani8))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(136)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani9))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(156)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani10))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(171)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani11))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(183)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani12))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(192)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani13))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(199)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani14))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(224)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani15))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(236)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani16))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(249)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani17))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(260)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani18))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(280)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani19))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(290)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani20))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(303)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani21))) {

            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(325)
                    .spacing(10) // in dp
                    .load();
        }
        else if (Objects.equals(getIntent().getStringExtra("NAME"), getString(R.string.madani22))) {

            // Last entry, starting at 344. A title with no branch in this chain loads nothing, so
            // any new entry needs its own comparison and page number here.
            pdfView.fromAsset("englishBooks.pdf")
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(344)
                    .spacing(10) // in dp
                    .load();
        }


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(EnglishDetailActivity.this, new OnInitializationCompleteListener() {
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

        // The SDK is initialized with an empty completion listener, so nothing here waits for
        // initialization before the interstitial request below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Reuses the adRequest built for the banner. The load is asynchronous, so onCreate returns
        // before either callback runs, and mInterstitialAd can still be null when the user presses
        // back.
        InterstitialAd.load(this, getString(R.string.admob_intertitial_add), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Success is logged only after the reference is stored, so the ad is ready
                        // for onBackPressed as soon as this line runs.
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // Keeps onBackPressed on the plain back path when no ad is available.
                        mInterstitialAd = null;
                    }
                });


    }


    @Override
    public void onBackPressed() {
        // With an ad loaded, it is shown over this activity and the activity finishes at once.
        // Otherwise the default back handling runs, followed by finish.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(EnglishDetailActivity.this);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

}
