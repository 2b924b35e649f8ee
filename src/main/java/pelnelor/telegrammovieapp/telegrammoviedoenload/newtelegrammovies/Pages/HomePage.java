/*
 * Runs the main screen: a three-page ViewPager kept in step with a bubble bottom bar, plus a
 * banner ad and an interstitial ad. onCreate builds the pages, shows a three-second loading dialog
 * and starts the ad SDK. When the SDK finishes initializing, both ads load if the device is
 * online, and each failure or dismissal starts a new load. onResume shows a ready interstitial
 * unless the shared GroupLinksLists.DontShowAd flag is nonzero. The back key opens a rate-or-exit
 * dialog instead of closing the screen.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AudienceNetworkAds;
import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Adapters.ViewPagerAdapter;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Classes.ConnectionDetector;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Classes.GroupLinksLists;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Fragments.FavouritesFragment;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Fragments.HomeFragment;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Fragments.MoreFragment;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.R;

public class HomePage extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener, MoPubView.BannerAdListener {
    BubbleNavigationConstraintView bottomNavigationBar;
    FragmentManager fragmentManager;
    HomeFragment homeFragment;
    FavouritesFragment favouritesFragment;
    MoreFragment moreFragment;
    ViewPager viewPager;
    ConnectionDetector connectionDetector;
    MoPubInterstitial mInterstitial;
    Dialog RateUsDialog, LoadingGroupDialog;
    MoPubView moPubView;
    int AD_CODE = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        AudienceNetworkAds.initialize(this);
        bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        fragmentManager = getSupportFragmentManager();
        viewPager = findViewById(R.id.view_pager);

        // Pages are added in the order home, favourites, more, so pager positions 0 to 2 match the
        // bottom bar item indexes that the two listeners below pass back and forth.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        homeFragment = new HomeFragment();
        favouritesFragment = new FavouritesFragment();
        moreFragment = new MoreFragment();

        adapter.addFragment(homeFragment);
        adapter.addFragment(favouritesFragment);
        adapter.addFragment(moreFragment);

        viewPager.setAdapter(adapter);
        bottomNavigationBar.setCurrentActiveItem(0);
        viewPager.setCurrentItem(0);
        // With only three pages, a limit of three keeps every page alive, so swiping between them
        // never recreates a fragment.
        viewPager.setOffscreenPageLimit(3);

        // A tap on the bar moves the pager, and the pager's onPageSelected then marks the same
        // item active, so bar and pager stay in step whether the user taps or swipes.
        bottomNavigationBar.setNavigationChangeListener(new BubbleNavigationChangeListener() {
            @Override
            public void onNavigationChanged(View view, int position) {
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bottomNavigationBar.setCurrentActiveItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The dialog dismisses itself after three seconds, whether or not the ads have loaded.
        callLoadingGroupListDialog();
        connectionDetector = new ConnectionDetector(this);
        AudienceNetworkAds.initialize(this);
        // Ads are not loaded here but in initSdkListener once initialization finishes; that
        // listener reads connectionDetector, which is why the field is set before this call.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder("YOUR_BANNER_AD_UNIT_ID").build(), initSdkListener());
        moPubView = findViewById(R.id.banner_container1);
        moPubView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        moPubView.setBannerAdListener(this);
        mInterstitial = new MoPubInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitial.setInterstitialAdListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, before any interstitial can have loaded, so nothing
        // shows then. A nonzero DontShowAd skips the ad for this one resume and is reset to 0, so
        // a later resume can show a ready ad again.
        if(mInterstitial.isReady() && GroupLinksLists.DontShowAd==0) {
            mInterstitial.show();
        }else {
            GroupLinksLists.DontShowAd=0;
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog may still show when the activity goes within its 3 seconds.
        LoadingGroupDialog.dismiss();
        moPubView.destroy();
        mInterstitial.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; both of the dialog's
        // buttons finish the activity.
        callRateUsDialog();
    }

    public void callRateUsDialog(){
        RateUsDialog = new Dialog(this);
        RateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RateUsDialog.setContentView(R.layout.layout_rate_us_dialog_box);
        // Not cancelable, so back or an outside tap cannot dismiss it, and rate or exit are the
        // only ways out.
        RateUsDialog.setCancelable(false);
        TextView rateUsTextView = RateUsDialog.findViewById(R.id.rate_us_text_view);
        TextView exitTextView = RateUsDialog.findViewById(R.id.exit_text_view);

        rateUsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity finishes right after opening the store page, so returning from the
                // store does not land on this screen.
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies")));
                finish();

            }
        });

        exitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        RateUsDialog.show();
    }

    public void callLoadingGroupListDialog(){
        LoadingGroupDialog = new Dialog(this);
        LoadingGroupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LoadingGroupDialog.setContentView(R.layout.layout_laoding_group_dialog);
        LoadingGroupDialog.setCancelable(false);
        TextView loadingTextView = LoadingGroupDialog.findViewById(R.id.coin_count_text_view);

        loadingTextView.setText("Loading....");

        LoadingGroupDialog.show();
        // The timer runs 3000 ms with 1000 ms ticks, but onTick does nothing, so only onFinish
        // acts and the dialog stays up about three seconds.
        new CountDownTimer(3000,1000){
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                LoadingGroupDialog.dismiss();
            }
        }.start();
    }
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                // Connectivity is checked once, at this moment; if the device is offline now, no
                // ad load starts, because the reload callbacks below only run after a load
                // attempt.
                if (connectionDetector.isConnected()){
                    moPubView.loadAd();
                    mInterstitial.load();

                }
            }
        };
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // Starts a new load as soon as one fails, so attempts repeat until one succeeds.
        mInterstitial.load();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Loads the next interstitial so onResume has one ready on a later visit.
        mInterstitial.load();
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {

    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // Reloads the banner right after each failure, in the same way as the interstitial.
        moPubView.loadAd();
    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }


}
