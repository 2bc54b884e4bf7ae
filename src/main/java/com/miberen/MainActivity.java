/*
 * Runs a single screen that hosts a paged web view and lays several overlay panels over it: about,
 * contact, follow, settings, a rate prompt, an exit prompt and an offline notice, each shown or
 * hidden by changing its visibility inside a slide transition. onCreate must run first, because it
 * binds every view field and creates the Firebase references that the show, hide and load methods
 * rely on. Firebase Realtime Database listeners fill the overlay texts and images, and they keep
 * doing so as the stored values change. String resources set to "on" or "off" switch features such
 * as the top bar, the drawer and the menu items. The settings switches save their state in
 * SharedPreferences and pass it to the WebFragment held by the first fragment slot, and a banner
 * ad and an interstitial ad are loaded at start.
 */
package com.miberen;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.multidex.MultiDex;

import java.util.List;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.hitomi.cmlibrary.CircleMenu;
import com.hitomi.cmlibrary.OnMenuSelectedListener;
import com.onesignal.OneSignal;
import com.shortestapp.R;
import com.squareup.picasso.Picasso;
import com.suke.widget.SwitchButton;
import com.miberen.ViewPager.CustomViewPager;
import com.miberen.adapter.PageFragmentAdapter;
import com.miberen.web.WebFragment;

/**
 * The activity is its own drawer listener: onCreate registers it on the NavigationView, and
 * onNavigationItemSelected routes each drawer item to one of the show methods or to shareApp.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    // Private Variables
    String facebookUserId, facebookPageId, instagramUserId;
    /**
     * These social ids are written only by the Firebase listeners in loadSocialLinks and read by
     * the open methods, so each one stays null until its first snapshot arrives.
     */
    String linkedinUserId, twitterUserId, youtubeChannelId;
    /**
     * These are filled by loadContactInfo and read at click time by the call, mail and map
     * actions, so a tap always uses the latest value the listener received.
     */
    String contactPhoneNumber, contactEmailAddress, contactAddressText;
    /**
     * The request code ties a CALL_PHONE permission request to its answer;
     * onRequestPermissionsResult ignores any other code.
     */
    private static final int REQUEST_CALL_PHONE = 1;

    /**
     * Each menu item is looked up once in updateNavMenuItems, which shows it or hides it according
     * to its string resource flag.
     */
    MenuItem aboutMenuItem, contactMenuItem, socialMenuItem, shareMenuItem, rateMenuItem, settingsMenuItem;
    /**
     * menuClickCount grows by one on each tap of the drawer button and is never reset; when it
     * equals menuClickLimit, one interstitial ad is shown.
     */
    int menuClickCount = 0;
    /**
     * With a limit of 4, the ad shows on the fourth tap only, because from the fifth tap on the
     * count is greater than the limit and the equality test fails.
     */
    int menuClickLimit = 4;
    /**
     * The null value means the first-launch flag has not been read yet. onCreate reads it only
     * while it is null, and a new activity instance starts with it null again.
     */
    private Boolean firstTime = null;

    // Admob Banner and Interstitial Ads
    private AdView adView;
    /**
     * The interstitial ad is created and its first load is requested in onCreate.
     * showInterstitialAd then either shows it, if loaded, or requests another load.
     */
    private InterstitialAd interstitialAd;

    // Social Intents
    Intent facebookIntent;
    /**
     * Both intent fields are rebuilt on each call of openFacebook and openYoutube, so they hold
     * only the last intent that was tried.
     */
    Intent youtubeIntent;

    // Resources
    Resources resources;

    // Preferences Variables
    SharedPreferences prefs;
    /**
     * prefs reads the "PREF_NAME" file, which holds the switch states. firstTimePrefs reads the
     * separate "first_time" file, which holds only the first-launch flag.
     */
    SharedPreferences firstTimePrefs;
    /**
     * Both editors are created in onCreate. firstTimeEditor starts on "PREF_NAME" and is moved to
     * the "first_time" file only on the very first launch.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * Changes made through firstTimeEditor go to whichever file it was last bound to in onCreate.
     */
    SharedPreferences.Editor firstTimeEditor;

    // Main Layout
    View contentMain;
    /**
     * dashboardRel holds the rate prompt, opened by showRatePage. dashboardRel2 holds the exit
     * prompt, whose text is set in loadSplashInfo; a tap on either container closes it.
     */
    RelativeLayout dashboardRel, dashboardRel2;

    // Main Screen Controls
    TabLayout tabLayout;
    /**
     * The custom pager hosts the web page; paging by swipe is switched off in onCreate.
     */
    CustomViewPager viewPager;
    /**
     * The web home button calls showHomePage, the nav button opens the drawer and counts taps, and
     * the refresh button reloads the page; each is bound in onCreate.
     */
    ImageButton webHomeButton, openNavButton, refreshButton;
    /**
     * Both logos receive the splash logo image from Firebase through loadSplashInfo.
     */
    ImageView dashboardLogo, dashboardLogo2;
    /**
     * progressBar is driven by showProgress, which animates it for one second.
     */
    ProgressBar progressBar;
    /**
     * dashboardText shows the would_exit string inside the exit prompt.
     */
    TextView dashboardText;

    // Unique Navigation View
    DrawerLayout drawerLayout;
    /**
     * navView is the drawer's NavigationView; its first header view holds navMenuBanner and
     * navMenuLogo.
     */
    NavigationView navView;
    /**
     * Both header images are filled from Firebase by loadNavMenuInfo.
     */
    ImageView navMenuBanner, navMenuLogo;
    /**
     * appBarLayout and bottomNavigation are shown or hidden together by showMainContent and
     * hideMainContent.
     */
    AppBarLayout appBarLayout;
    /**
     * bottomNavigation is bound in onCreate; it is not given a listener in this activity.
     */
    BottomNavigationView bottomNavigation;

    // Unique Dashboard
    Button yesRateButton, noRateButton, yesRateButton2, noRateButton2;
    /**
     * The network button sits on the offline notice and restarts at SplashActivity, closing this
     * activity.
     */
    Button networkButton;

    // Unique About
    ImageButton aboutBackButton;
    ImageView aboutImage, aboutLogo;
    TextView aboutTitle, aboutText;

    // Unique Contact
    ImageButton contactBackButton, contactPhoneButton, contactEmailButton, contactAddressButton;
    ImageView contactImage;
    TextView contactEmail, contactPhone, contactAddress;

    // Unique Settings
    ImageButton settingsBackButton;
    /**
     * progressLayout wraps progressBar; showProgress shows it and hideProgress hides it again
     * after one second.
     */
    RelativeLayout progressLayout;

    // Unique Follow
    ImageButton followBackButton;
    /**
     * socialMenu is the circular menu built in loadSocialLinks; its five sub-buttons open the
     * social links.
     */
    CircleMenu socialMenu;

    //Views
    RelativeLayout settingsLayout, networkLayout;
    /**
     * Each switch saves its own key in "PREF_NAME" and applies the setting to the web page or the
     * refresh button; the listeners are attached in setupSwitches.
     */
    SwitchButton refreshLogoToggle, zoomToggle, desktopToggle, refreshButtonToggle, swipeRefreshToggle;

    //Firebase
    DatabaseReference navMenuRef, splashRef, aboutRef, contactRef, followRef;

    //Unique About
    RelativeLayout aboutLayout;

    //Unique Contact
    RelativeLayout contactLayout;

    //Unique Follow
    RelativeLayout followLayout;

    /*================================================================
     * This Method will close the drawer or go to homePage.
     *===============================================================*/
    @Override
    public void onBackPressed() {
        // When Navigation Drawer is open
        // Close it
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            // Closing the drawer uses up this back press; the overlays are left as they are until
            // the next one.
            drawerLayout.closeDrawer(Gravity.START);
        }

        // If any layout is open
        // Go back to homePage
        else {
            // Go to homePage
            WebFragment pageFragment = (WebFragment) getSupportFragmentManager().getFragments().get(0);
            // This cast relies on the first fragment in the manager being the WebFragment. Any
            // other fragment at index 0 would throw a ClassCastException.
            pageFragment.loadHomePage();
            // Close all layouts
            hideAboutLayout();
            // Every overlay is hidden whether or not it was open; each hide plays its slide and
            // brings the top bar back when top_bar is "on".
            hideContactLayout();
            hideFollowLayout();
            hideSettingsLayout();
            // hideDashboard1 slides the rate panels out at once and removes their container 500 ms
            // later.
            hideDashboard1();
            // Prepare Screen
            prepareOverlay();
            showActionBarIfEnabled();
            // The pager is made visible again here because showSettingsPage hides it.
            viewPager.setVisibility(View.VISIBLE);
        }
    }


    /*================================================================
     * This Method will close the drawer and go back to HomePage.
     *===============================================================*/
    private void showHomePage() {

        // Prepare Screen
        prepareNavigation();
        // The home page hides the top bar when top_bar is "on". The hide methods are what bring it
        // back.
        hideActionBarIfEnabled();

        // Close Drawer
        DrawerLayout mDrawerLayout;
        // The drawer is looked up again instead of using the drawerLayout field, so this works
        // even before onCreate sets that field near its end.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.closeDrawer(Gravity.START);

        // Close all layout
        contactLayout.setVisibility(View.GONE);
        // These overlays are removed at once, without a transition, so the home page appears
        // without any slide.
        followLayout.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.GONE);
        aboutLayout.setVisibility(View.GONE);

        // Close Dashboard
        hideDashboard1();
        // Both prompts are closed, each keeping its container for another 500 ms so its slides can
        // finish.
        hideDashboard2();

        // Show homePage
        viewPager.setVisibility(View.VISIBLE);
        // Load SetOnPageChangeListener
        final androidx.viewpager.widget.ViewPager pager = findViewById(R.id.pager);
        // A new adapter is built on each visit, sized to the tab count; onCreate adds one tab, so
        // the count is 1.
        PageFragmentAdapter adapter = new PageFragmentAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        // The adapter is set on the view found by R.id.pager, which is the same view held in the
        // viewPager field.
        pager.setAdapter(adapter);
        // Drop the listener of the last visit, so only one follows the tabs.
        pager.clearOnPageChangeListeners();
        // This keeps the tab strip in step with the page that the pager shows.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // setOnTabSelectedListener replaces the listener that was set earlier through this same
        // method, so repeat visits do not stack up tab listeners.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switch to the selected tab's page
                pager.setCurrentItem(tab.getPosition());
            }
        });
    }

    /*================================================================
     * This Method will show the SettingsPage.
     *===============================================================*/

    private void showSettingsPage() {
        // Prepare Screen
        prepareNavigation();
        hideActionBarIfEnabled();
        // Settings is the one page that hides the web pager under it; about, contact and follow
        // keep it visible.
        viewPager.setVisibility(View.GONE);
        DrawerLayout mDrawerLayout;
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The drawer is closed before the page slides in, so the two motions do not overlap on
        // screen.
        mDrawerLayout.closeDrawer(Gravity.START);

        // Close All Layouts
        aboutLayout.setVisibility(View.GONE);
        contactLayout.setVisibility(View.GONE);
        followLayout.setVisibility(View.GONE);
        // The prompt containers are removed at once here, without the 500 ms slide-out used by
        // hideDashboard1 and hideDashboard2.
        dashboardRel.setVisibility(View.GONE);
        dashboardRel2.setVisibility(View.GONE);

        // Show Settings Page
        ViewGroup settingsLay = findViewById(R.id.Rel_Settings);
        // beginDelayedTransition must come before the visibility change. It records the current
        // state, so the next change animates as a slide in from the right.
        TransitionManager.beginDelayedTransition(settingsLay, new Slide(Gravity.RIGHT));
        settingsLay.setVisibility(View.VISIBLE);

    }

    /*================================================================
     * This Method will load the dashboard logos from Firebase.
     *===============================================================*/
    private void loadSplashInfo() {
        // A value listener fires once with the stored logo URL and again on every change, each
        // time loading the image into the first prompt logo at 250 by 250 pixels.
        splashRef.child("Splash_Logo").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String mySplashImage = dataSnapshot.getValue(String.class);
                Picasso.get().load(mySplashImage).resize(250, 250).into(dashboardLogo);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // This is a second listener on the same key, used for the exit-prompt logo, so each change
        // of the URL reloads both images.
        splashRef.child("Splash_Logo").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String mySplashImage = dataSnapshot.getValue(String.class);
                Picasso.get().load(mySplashImage).resize(250, 250).into(dashboardLogo2);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // Get Would You Like To Exit String
        String exiting = resources.getString(R.string.would_exit);
        // The exit question comes from resources, not from Firebase, so it is set once and never
        // changes.
        dashboardText.setText(exiting);
    }

    /*================================================================
     * Navigation preparation hook, currently empty.
     *===============================================================*/
    private void prepareNavigation() {
    }

    /**
     * Layout preparation hook, currently empty.
     */
    private void prepareLayout() {
    }

    /**
     * Overlay preparation hook, currently empty.
     */
    private void prepareOverlay() {
    }

    /*================================================================
     * This Method will load AboutPage with it's informations.
     *===============================================================*/
    private void showAboutPage() {
        // Prepare Screen
        prepareNavigation();
        // About, contact and follow pages all hide the top bar, close the drawer and hide the
        // other overlays before their own panel slides in.
        hideActionBarIfEnabled();
        DrawerLayout mDrawerLayout;
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The drawer is closed first so the page is not covered when its slide starts.
        mDrawerLayout.closeDrawer(Gravity.START);

        // Hide Other Layout
        settingsLayout.setVisibility(View.GONE);
        contactLayout.setVisibility(View.GONE);
        followLayout.setVisibility(View.GONE);
        dashboardRel.setVisibility(View.GONE);
        // Both prompt containers are removed at once, so only one overlay is visible at a time.
        dashboardRel2.setVisibility(View.GONE);

        // Show About Page
        viewPager.setVisibility(View.VISIBLE);
        // This is the same view as the aboutLayout field; the transition is scoped to it, and it
        // slides in from the top.
        ViewGroup aboutLay = findViewById(R.id.RelAbout01);
        TransitionManager.beginDelayedTransition(aboutLay, new Slide(Gravity.TOP));
        // Setting VISIBLE after beginDelayedTransition is what starts the slide animation.
        aboutLayout.setVisibility(View.VISIBLE);
    }

    /*================================================================
     * This Method will load ContactPage with it's informations.
     *===============================================================*/
    private void showContactPage() {
        // Prepare Screen
        prepareNavigation();
        // The contact page follows the same order as the about page: hide the top bar, close the
        // drawer, hide the other overlays, then slide in.
        hideActionBarIfEnabled();
        DrawerLayout mDrawerLayout;
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The drawer is closed first so the contact page is not covered when it slides in.
        mDrawerLayout.closeDrawer(Gravity.START);

        // Hide Layouts
        followLayout.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.GONE);
        aboutLayout.setVisibility(View.GONE);
        dashboardRel.setVisibility(View.GONE);
        // The prompt containers are removed without animation so they do not show over the contact
        // page.
        dashboardRel2.setVisibility(View.GONE);

        // Show Contact Page
        viewPager.setVisibility(View.VISIBLE);
        // The contact panel slides in from the bottom; hideContactLayout slides it out the same
        // way.
        ViewGroup contactLay = findViewById(R.id.RelContact01);
        TransitionManager.beginDelayedTransition(contactLay, new Slide(Gravity.BOTTOM));
        // Making it visible after beginDelayedTransition is what starts the slide from the bottom.
        contactLayout.setVisibility(View.VISIBLE);

    }

    /*================================================================
     * This Method will load Follows Page with it social accounts.
     *===============================================================*/
    private void showFollowPage() {
        // Prepare Screen
        prepareNavigation();
        // The follow page follows the same order as the about and contact pages.
        hideActionBarIfEnabled();
        DrawerLayout mDrawerLayout;
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The drawer is closed before the follow panel slides in.
        mDrawerLayout.closeDrawer(Gravity.START);

        // Hide Other Layout
        settingsLayout.setVisibility(View.GONE);
        contactLayout.setVisibility(View.GONE);
        aboutLayout.setVisibility(View.GONE);
        dashboardRel.setVisibility(View.GONE);
        // Both prompt containers are removed at once before the follow panel appears.
        dashboardRel2.setVisibility(View.GONE);

        // Show Follow Page
        viewPager.setVisibility(View.VISIBLE);
        // The follow panel slides in from the right, the same side that hideFollowLayout uses to
        // slide it out.
        ViewGroup followLay = findViewById(R.id.RelFollowUs);
        TransitionManager.beginDelayedTransition(followLay, new Slide(Gravity.RIGHT));
        // Setting VISIBLE after beginDelayedTransition is what starts the slide from the right.
        followLayout.setVisibility(View.VISIBLE);

    }

    /*================================================================
     * This Method will hide about layout
     *===============================================================*/
    private void hideAboutLayout() {

        // Prepare Overlay
        prepareOverlay();
        // Closing an overlay brings the top bar back, undoing the hide that its show method made
        // when top_bar is "on".
        showActionBarIfEnabled();
        ViewGroup aboutLay = findViewById(R.id.RelAbout01);
        // The slide direction matches showAboutPage, so the panel leaves through the top, the same
        // side it came in.
        TransitionManager.beginDelayedTransition(aboutLay, new Slide(Gravity.TOP));
        // Setting GONE inside the transition animates the panel out and then frees its space in
        // the layout.
        aboutLayout.setVisibility(View.GONE);
    }

    /*================================================================
     * This Method will hide contact page.
     *===============================================================*/
    private void hideContactLayout() {
        // This undoes showContactPage: the top bar returns and the panel slides out through the
        // bottom.
        prepareOverlay();
        showActionBarIfEnabled();
        ViewGroup contactLay = findViewById(R.id.RelContact01);
        TransitionManager.beginDelayedTransition(contactLay, new Slide(Gravity.BOTTOM));
        // Setting GONE after beginDelayedTransition animates the contact panel out.
        contactLayout.setVisibility(View.GONE);
    }

    /*================================================================
     * This Method will hide follow page
     *===============================================================*/
    private void hideFollowLayout() {
        // This undoes showFollowPage: the top bar returns and the panel slides out to the right.
        prepareOverlay();
        showActionBarIfEnabled();
        ViewGroup followLay = findViewById(R.id.RelFollowUs);
        TransitionManager.beginDelayedTransition(followLay, new Slide(Gravity.RIGHT));
        // Setting GONE after beginDelayedTransition animates the follow panel out.
        followLayout.setVisibility(View.GONE);
    }

    /*================================================================
     * This Method will hide settings layout
     *===============================================================*/
    private void hideSettingsLayout() {
        // Prepares the screen and brings back the top bar before the settings panel leaves.
        prepareOverlay();
        showActionBarIfEnabled();
        // This restores the web pager that showSettingsPage hid, before the panel slides out.
        viewPager.setVisibility(View.VISIBLE);
        ViewGroup settingsLay = findViewById(R.id.Rel_Settings);
        // The panel leaves to the left even though it came in from the right.
        TransitionManager.beginDelayedTransition(settingsLay, new Slide(Gravity.LEFT));
        settingsLayout.setVisibility(View.GONE);
    }



    /*================================================================
     * This Method will load social links from Firebase.
     *===============================================================*/
    private void loadSocialLinks() {
        // Each listener stores the newest string for its key. Nothing is displayed here; the
        // values are read only when a social button fires.
        followRef.child("LinkedinUserID").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                linkedinUserId = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // Each new snapshot replaces twitterUserId, so the next tap on that sub-button uses the
        // latest value.
        followRef.child("TwitterUserID").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                twitterUserId = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // Each new snapshot replaces instagramUserId, which openInstagram uses for both the app
        // link and the web link.
        followRef.child("InstagramUserID").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                instagramUserId = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // The FacebookID node nests two values: a user id used for the app link and a page id used
        // for the web link.
        DatabaseReference facebookRef = followRef.child("FacebookID");
        facebookRef.child("FacebookUserID").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                facebookUserId = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // facebookPageId is used only for the web fallback link in openFacebook.
        facebookRef.child("FacebookPageID").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                facebookPageId = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // openYoutube passes this whole value to Uri.parse, so the stored value has to be a
        // complete link and not a bare id.
        followRef.child("YouTubeChannelID").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                youtubeChannelId = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // The main color is read as text and turned into an int by Color.parseColor, which accepts
        // #RRGGBB or #AARRGGBB and throws IllegalArgumentException for anything else.
        String mainColor = resources.getString(R.color.Main_Color);
        // Initialize the social CircleMenu
        socialMenu = findViewById(R.id.FollowCircleMenu);
        // The main button toggles between the options and cancel icons. The five sub-buttons are
        // numbered 0 to 4 in the order they are added, and the switch below depends on that order.
        socialMenu.setMainMenu(Color.parseColor(mainColor), R.drawable.ic_social_options, R.drawable.ic_cancel_options)
                .addSubMenu(Color.parseColor("#3b5998"), R.drawable.ic_facebook_logo)
                .addSubMenu(Color.parseColor("#966842"), R.drawable.ic_instagram_logo)
                .addSubMenu(Color.parseColor("#1dcaff"), R.drawable.ic_twitter_social)
                .addSubMenu(Color.parseColor("#4875B4"), R.drawable.ic_linkedin)
                .addSubMenu(Color.parseColor("#FF3333"), R.drawable.ic_youtube_logo)
                .setOnMenuSelectedListener(new OnMenuSelectedListener() {
                    // A sub-button's position picks its network; for example, position 2 opens
                    // openTwitter 1500 ms after the tap.
                    @Override
                    public void onMenuSelected(int buttonPosition) {
                        // Open the selected network after the menu animation
                        switch (buttonPosition) {
                            case 0:
                                // A Handler created on the UI thread posts to the main looper, so
                                // the open method runs on the UI thread once the delay ends.
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        openFacebook();
                                    }
                                }, 1500);
                                break;
                            // Position 1 is the second sub-button added, which opens openInstagram
                            // after the same 1500 ms delay.
                            case 1:
                                final Handler handler2 = new Handler();
                                handler2.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        openInstagram();
                                    }
                                }, 1500);
                                break;
                            case 2:
                                final Handler handler3 = new Handler();
                                handler3.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        openTwitter();
                                    }
                                }, 1500);
                                break;
                            // Position 3 opens openLinkedin; position 4, the last sub-button
                            // added, opens openYoutube.
                            case 3:
                                final Handler handler4 = new Handler();
                                handler4.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        openLinkedin();
                                    }
                                }, 1500);
                                break;
                            case 4:
                                final Handler handler5 = new Handler();
                                handler5.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        openYoutube();
                                    }
                                }, 1500);
                                break;
                        }
                    }
                });
    }

    /*
     * This Method will open facebook an web version or app version.
     */
    private void openFacebook() {
        try {
            // The app link is tried first. If no app handles it, startActivity throws
            // ActivityNotFoundException and the catch opens the web address instead.
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + facebookUserId));
            startActivity(facebookIntent);
        } catch (ActivityNotFoundException e) {
            // The fallback uses the page id, not the user id used for the app link.
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/" + facebookPageId));
            startActivity(facebookIntent);
        }
    }

    /*
     * This Method will open Instagram.
     */
    private void openInstagram() {
        Uri uri = Uri.parse("http://instagram.com/_u/" + instagramUserId);
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits the intent to the native app. If it is not installed, nothing matches,
        // the call throws, and the catch opens the same profile in the browser.
        instagramIntent.setPackage("com.instagram.android");
        try {
            startActivity(instagramIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + instagramUserId)));
        }
    }

    /*
     * This Method will open Twitter.
     */
    private void openTwitter() {
        try {
            // This catches every Exception, not only ActivityNotFoundException, before falling
            // back to the web profile.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + twitterUserId)));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/" + twitterUserId)));
        }
    }

    /*
     * This Method will open Linkedin.
     */
    private void openLinkedin() {
        Intent linkedinIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("linkedin://" + linkedinUserId));
        PackageManager packageManager = getBaseContext().getPackageManager();
        // This checks in advance whether any activity can handle the intent, instead of catching
        // an exception. An empty list switches the intent to the web profile link.
        List list = packageManager.queryIntentActivities(linkedinIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.isEmpty()) {
            linkedinIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.linkedin.com/profile/view?id=" + linkedinUserId));
        }
        startActivity(linkedinIntent);
    }

    /*
     * This Method will open Youtube.
     */
    private void openYoutube() {
        try {
            youtubeIntent = new Intent(Intent.ACTION_VIEW);
            // The first attempt is pinned to the video app package. The fallback sends the same
            // data with no package, so any handler may open it.
            youtubeIntent.setPackage("com.google.android.youtube");
            youtubeIntent.setData(Uri.parse(youtubeChannelId));
            startActivity(youtubeIntent);
        } catch (ActivityNotFoundException e) {
            youtubeIntent = new Intent(Intent.ACTION_VIEW);
            youtubeIntent.setData(Uri.parse(youtubeChannelId));
            startActivity(youtubeIntent);

        }
    }

    /*
     * This Method will load contact informations from Firebase.
     */
    private void loadContactInfo() {
        // The contact banner is loaded at 1080 by 400 pixels and reloaded on every change of the
        // stored URL.
        contactRef.child("ContactImage").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String contactImageUrl = dataSnapshot.getValue(String.class);
                Picasso.get().load(contactImageUrl).resize(1080, 400).into(contactImage);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The phone number is both kept for callPhone and shown on screen, so the display and the
        // dialed number always match.
        contactRef.child("ContactPhone").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                contactPhoneNumber = dataSnapshot.getValue(String.class);
                contactPhone.setText(contactPhoneNumber);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The email address is kept for the mail button's mailto intent and shown on screen.
        contactRef.child("ContactEmail").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                contactEmailAddress = dataSnapshot.getValue(String.class);
                contactEmail.setText(contactEmailAddress);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // The address text is kept for the map button and shown on screen.
        contactRef.child("ContactAdress").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                contactAddressText = dataSnapshot.getValue(String.class);
                contactAddress.setText(contactAddressText);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // ClickListener
        contactPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // callPhone handles the permission itself, so this click just delegates to it.
                callPhone();
            }
        });
        contactEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_SENDTO with a mailto URI narrows the choice to mail apps; the subject and
                // body are prefilled placeholders.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", contactEmailAddress, null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Enter subject name.");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Enter a message.");

                // A chooser is shown on every tap, even when a default mail app is set.
                Intent chooser = Intent.createChooser(emailIntent, "Choose an Email client :");
                startActivity(chooser);
            }
        });
        contactAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saddr is left empty so maps starts from the device's current location. The
                // address is encoded, so '#' or '&' in it stay part of it.
                String mapUri = "http://maps.google.com/maps?saddr=&daddr=" + Uri.encode(contactAddressText);
                Intent mapIntentNavigation = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(mapUri));
                // The map intent is a plain web link with ACTION_VIEW, so any app able to open it
                // may handle it.
                startActivity(mapIntentNavigation);
            }
        });

    }

    /*
     * This Method will call a phone number.
     */
    public void callPhone() {
        try {
            // ACTION_CALL dials at once and needs the CALL_PHONE permission, so it is asked for
            // first; onRequestPermissionsResult calls again or opens the dialer.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The request ends this call. Its answer arrives later in
                // onRequestPermissionsResult with REQUEST_CALL_PHONE.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
                return;
            }
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // For example, a stored number of 555 0100 gives the URI tel:555 0100.
            callIntent.setData(Uri.parse("tel:" + contactPhoneNumber));
            startActivity(callIntent);
        } catch (Exception e) {
            // Any exception from placing the call is only printed, so the tap quietly does
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call passes results on to any fragments before this request code is checked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CALL_PHONE) return;
        // An empty grantResults array, as when the request is interrupted, counts as a refusal and
        // leads to the dialer.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Once the permission is granted, the check in callPhone passes and the call starts at
            // once.
            callPhone();
        } else {
            // Refused: the dialer needs no permission and lets the user place the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactPhoneNumber)));
        }
    }

    /*
     * This Method will load AboutPage Info from Firebase.
     */
    private void loadAboutInfo() {
        // The about banner is loaded at 1080 by 400 pixels, the same size as the contact banner.
        aboutRef.child("AboutImage").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String aboutImageUrl = dataSnapshot.getValue(String.class);
                Picasso.get().load(aboutImageUrl).resize(1080, 400).into(aboutImage);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // The about title is shown as soon as a snapshot arrives and changes live with the
        // database.
        aboutRef.child("AboutTitle").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String aboutTitleText = dataSnapshot.getValue(String.class);
                aboutTitle.setText(aboutTitleText);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The about body text is replaced on every change of its database value.
        aboutRef.child("AboutText").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String aboutTextValue = dataSnapshot.getValue(String.class);
                aboutText.setText(aboutTextValue);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // This reuses the splash logo key for the about page at 300 by 300 pixels. splashRef must
        // already be set, which onCreate does before calling this method.
        splashRef.child("Splash_Logo").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String aboutLogoUrl = dataSnapshot.getValue(String.class);
                Picasso.get().load(aboutLogoUrl).resize(300, 300).into(aboutLogo);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /*
     * This Method will show a rating dashboard2
     */
    public void showDashboard2() {
        // Prepare Screen
        prepareNavigation();
        // Opening the exit prompt hides the top bar when top_bar is "on".
        hideActionBarIfEnabled();
        DrawerLayout mDrawerLayout;
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The drawer is closed so the prompt is not hidden behind it.
        mDrawerLayout.closeDrawer(Gravity.START);

        // Show Layout
        dashboardRel2.setVisibility(View.VISIBLE);

        // Animate Linear Layout2
        ViewGroup dashboardLin = findViewById(R.id.DashBoard_Lin2);
        // The container was made visible without a transition, so only the inner panel and the two
        // buttons slide, from the top, right and left.
        TransitionManager.beginDelayedTransition(dashboardLin, new Slide(Gravity.TOP));
        dashboardLin.setVisibility(View.VISIBLE);

        // Animate Button 5
        ViewGroup yesButtonLay = findViewById(R.id.Rel_YesRateBtn2);
        TransitionManager.beginDelayedTransition(yesButtonLay, new Slide(Gravity.RIGHT));
        // The yes button slides in from the right while the no button comes from the left.
        yesButtonLay.setVisibility(View.VISIBLE);

        // Animate Button 6
        ViewGroup noButtonLay = findViewById(R.id.Rel_NoRateBtn2);
        TransitionManager.beginDelayedTransition(noButtonLay, new Slide(Gravity.LEFT));
        // Setting VISIBLE after beginDelayedTransition is what starts the slide from the left.
        noButtonLay.setVisibility(View.VISIBLE);

    }

    /*
     * This Method will hide Dashboard2
     */
    private void hideDashboard2() {

        // Prepare Overlay
        prepareOverlay();
        // Closing the exit prompt brings the top bar back when top_bar is "on".
        showActionBarIfEnabled();

        // Close Linear Layout 2
        ViewGroup dashboardLin = findViewById(R.id.DashBoard_Lin2);
        TransitionManager.beginDelayedTransition(dashboardLin, new Slide(Gravity.TOP));
        // The inner panel slides out through the top, the side it came in from.
        dashboardLin.setVisibility(View.GONE);

        // Close Button 5
        ViewGroup yesButtonLay = findViewById(R.id.Rel_YesRateBtn2);
        TransitionManager.beginDelayedTransition(yesButtonLay, new Slide(Gravity.RIGHT));
        // The yes button slides out to the right and the no button to the left.
        yesButtonLay.setVisibility(View.GONE);

        // Close Button 6
        ViewGroup noButtonLay = findViewById(R.id.Rel_NoRateBtn2);
        TransitionManager.beginDelayedTransition(noButtonLay, new Slide(Gravity.LEFT));
        noButtonLay.setVisibility(View.GONE);
        // Close Dashboard after the animation
        final Handler handler = new Handler();
        // The container stays visible for 500 ms while the slides run. For example, the panels
        // start leaving at 0 ms and the container is gone at 500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dashboardRel2.setVisibility(View.GONE);
            }
        }, 500);
    }

    /*
     * This Method will hide dashboard1
     */
    private void hideDashboard1() {

        // Prepare Overlay
        prepareOverlay();
        // Closing the rate prompt brings the top bar back when top_bar is "on".
        showActionBarIfEnabled();

        // Close Linear Layout 1
        ViewGroup dashboardLin = findViewById(R.id.DashBoard_Lin);
        TransitionManager.beginDelayedTransition(dashboardLin, new Slide(Gravity.TOP));
        // The rate panel slides out through the top; its buttons leave to the right and left.
        dashboardLin.setVisibility(View.GONE);

        // Close Button 3
        ViewGroup yesButtonLay = findViewById(R.id.Rel_YesRateBtn);
        TransitionManager.beginDelayedTransition(yesButtonLay, new Slide(Gravity.RIGHT));
        yesButtonLay.setVisibility(View.GONE);

        // Close Button 4
        ViewGroup noButtonLay = findViewById(R.id.Rel_NoRateBtn);
        TransitionManager.beginDelayedTransition(noButtonLay, new Slide(Gravity.LEFT));
        noButtonLay.setVisibility(View.GONE);
        // Close Dashboard after the animation
        final Handler handler = new Handler();
        // The rate container waits 500 ms so the panel and button slides can finish inside it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dashboardRel.setVisibility(View.GONE);
            }
        }, 500);
    }

    /*
     * This Method will show the rating dashboard1
     */
    public void showRatePage() {
        // Prepare Screen
        prepareNavigation();
        // Opening the rate prompt hides the top bar and closes the drawer first.
        hideActionBarIfEnabled();
        DrawerLayout mDrawerLayout;
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.closeDrawer(Gravity.START);

        // Hide other layouts
        contactLayout.setVisibility(View.GONE);
        followLayout.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.GONE);
        aboutLayout.setVisibility(View.GONE);
        // All other overlays, including the exit prompt, are hidden so only the rate prompt shows
        // over the pager.
        dashboardRel2.setVisibility(View.GONE);

        // Show Layout
        viewPager.setVisibility(View.VISIBLE);
        // The container is shown first without a transition so the inner slides play inside it.
        dashboardRel.setVisibility(View.VISIBLE);

        // Animate Linear Layout1
        ViewGroup dashboardLin = findViewById(R.id.DashBoard_Lin);
        TransitionManager.beginDelayedTransition(dashboardLin, new Slide(Gravity.TOP));
        // The rate panel slides in from the top, matching the side hideDashboard1 uses to close
        // it.
        dashboardLin.setVisibility(View.VISIBLE);

        // Animate Button 5
        ViewGroup yesButtonLay = findViewById(R.id.Rel_YesRateBtn);
        TransitionManager.beginDelayedTransition(yesButtonLay, new Slide(Gravity.RIGHT));
        // The yes button enters from the right and the no button from the left.
        yesButtonLay.setVisibility(View.VISIBLE);

        // Animate Button 6
        ViewGroup noButtonLay = findViewById(R.id.Rel_NoRateBtn);
        TransitionManager.beginDelayedTransition(noButtonLay, new Slide(Gravity.LEFT));
        noButtonLay.setVisibility(View.VISIBLE);
    }

    /*
     * This Method will rate this app.
     */
    private void rateApp() {
        // The ad is attempted first. If it is not loaded yet, this only requests a load, and the
        // store still opens after the delay.
        showInterstitialAd();
        final Handler handler = new Handler();
        // The store opens 1000 ms later, giving the ad time to appear first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Open the store page, falling back to the web page
                final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it;
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // The market scheme needs an installed store app. Without one,
                // ActivityNotFoundException sends the user to the web store page for the same
                // package.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                // The rate prompt is closed only after the store has been started, so it is gone
                // when the user returns.
                hideDashboard1();
                prepareOverlay();
            }
        }, 1000);
    }

    /*
     * This Method will show interstitial ad.
     */
    private void showInterstitialAd() {
        // An ad is shown only if a load has finished. Otherwise this call requests a load, so an
        // ad appears only on a later call.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Load ads into Interstitial Ads
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /*
     * This Method will exit this app.
     */
    private void exitApp() {
        // The app closes 1000 ms after the ad is attempted, whether or not an ad was shown.
        showInterstitialAd();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // finish ends this activity only; any ad screen already open stays open on its
                // own.
                finish();
            }
        }, 1000);
    }

    /*
     * This Method will dismiss/close the rating dashboard1.
     */
    private void dismissDashboard1() {
        // Declining to rate closes the prompt and still attempts an interstitial ad.
        hideDashboard1();
        prepareOverlay();
        showInterstitialAd();
        // Animate Linear Layout1
        ViewGroup dashboardLin = findViewById(R.id.DashBoard_Lin);
        TransitionManager.beginDelayedTransition(dashboardLin, new Slide(Gravity.TOP));
        // These transitions repeat the ones hideDashboard1 has just run on the same views.
        dashboardLin.setVisibility(View.GONE);

        // Animate Button 5
        ViewGroup yesButtonLay = findViewById(R.id.Rel_YesRateBtn);
        TransitionManager.beginDelayedTransition(yesButtonLay, new Slide(Gravity.RIGHT));
        yesButtonLay.setVisibility(View.GONE);

        // Animate Button 6
        ViewGroup noButtonLay = findViewById(R.id.Rel_NoRateBtn);
        TransitionManager.beginDelayedTransition(noButtonLay, new Slide(Gravity.LEFT));
        noButtonLay.setVisibility(View.GONE);

        // Close Dashboard after the animation
        final Handler handler = new Handler();
        // The container is removed 500 ms later, after the slides have had time to finish.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dashboardRel.setVisibility(View.GONE);
            }
        }, 500);
    }

    /*
     * This Method will dismiss/close the rating dashboard2.
     */
    private void dismissDashboard2() {
        // Declining to exit closes the exit prompt and attempts an interstitial ad.
        hideDashboard2();
        prepareOverlay();
        showInterstitialAd();
        // Close Linear Layout 2
        ViewGroup dashboardLin = findViewById(R.id.DashBoard_Lin2);
        TransitionManager.beginDelayedTransition(dashboardLin, new Slide(Gravity.TOP));
        // These transitions repeat the ones hideDashboard2 has just run on the same views.
        dashboardLin.setVisibility(View.GONE);

        // Close Button 3
        ViewGroup yesButtonLay = findViewById(R.id.Rel_YesRateBtn2);
        TransitionManager.beginDelayedTransition(yesButtonLay, new Slide(Gravity.RIGHT));
        yesButtonLay.setVisibility(View.GONE);

        // Close Button 4
        ViewGroup noButtonLay = findViewById(R.id.Rel_NoRateBtn2);
        TransitionManager.beginDelayedTransition(noButtonLay, new Slide(Gravity.LEFT));
        noButtonLay.setVisibility(View.GONE);
        // Close Dashboard after the animation
        final Handler handler = new Handler();
        // The exit container is removed 500 ms later, after the slides finish.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dashboardRel2.setVisibility(View.GONE);
            }
        }, 500);
    }

    /*
     * This Method will help user to share the application.
     */
    private void shareApp() {
        // Close Drawer
        DrawerLayout mDrawerLayout;
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // Sharing only closes the drawer; unlike the other drawer items, it leaves any open
        // overlay as it is.
        mDrawerLayout.closeDrawer(Gravity.START);

        String appName = resources.getString(R.string.app_name);
        String youCanDo = resources.getString(R.string.you_c_d);
        String shareVia = resources.getString(R.string.share_via);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // For example, with app name X, the body reads "X. " then the you_c_d text, then the store
        // link for this package.
        String shareBody = appName + ". " + youCanDo + " https://play.google.com/store/apps/details?id=" + getPackageName();
        String shareSubject = getPackageName();
        intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser is titled with the share_via string and offers every app that accepts
        // text/plain.
        startActivity(Intent.createChooser(intent, shareVia));
    }

    /*
     * This Method will load navigation menu.
     */
    private void loadNavMenuInfo() {
        // The drawer banner is loaded at 600 by 300 pixels and reloaded whenever the stored URL
        // changes.
        navMenuRef.child("Nav_MenuBannerBG").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String navMenuBannerImage = dataSnapshot.getValue(String.class);
                Picasso.get().load(navMenuBannerImage).resize(600, 300).into(navMenuBanner);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // This assigns splashRef the same path onCreate already set, so the earlier listeners on
        // it are not affected.
        splashRef = FirebaseDatabase.getInstance().getReference("My_Splash_Screen");
        splashRef.child("Splash_Logo").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String navMenuLogoUrl = dataSnapshot.getValue(String.class);
                // The drawer logo uses the same splash logo URL, here at 250 by 250 pixels.
                Picasso.get().load(navMenuLogoUrl).resize(250, 250).into(navMenuLogo);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /*
     * This Method will set up Navigation Menu.
     */
    private void updateNavMenuItems() {
        // The view is looked up by id here because this runs in onCreate before navView is bound.
        NavigationView navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        // Each string resource works as a flag: exactly "on" shows its drawer item, and any other
        // value, including "On" or "off", hides it.
        String showAbout = resources.getString(R.string.nav_about_us);
        String showContact = resources.getString(R.string.nav_contact_us);
        String showSocial = resources.getString(R.string.nav_follow_us);
        String showShare = resources.getString(R.string.nav_share_app);
        String showRate = resources.getString(R.string.nav_rate_app);
        String showSettings = resources.getString(R.string.nav_settings);

        // Each id must exist in the drawer menu, or findItem returns null and setVisible throws.
        aboutMenuItem = menu.findItem(R.id.nav_about);
        contactMenuItem = menu.findItem(R.id.nav_contact);
        socialMenuItem = menu.findItem(R.id.nav_social);
        shareMenuItem = menu.findItem(R.id.nav_share);
        rateMenuItem = menu.findItem(R.id.nav_rate);
        settingsMenuItem = menu.findItem(R.id.nav_settings);

        // For example, if nav_about holds "off", the About item is hidden and cannot be picked.
        if (showAbout.equals("on")) {
            aboutMenuItem.setVisible(true);
        } else {
            aboutMenuItem.setVisible(false);
        }

        if (showContact.equals("on")) {
            contactMenuItem.setVisible(true);
        } else {
            contactMenuItem.setVisible(false);
        }

        if (showSocial.equals("on")) {
            socialMenuItem.setVisible(true);
        } else {
            socialMenuItem.setVisible(false);
        }

        if (showShare.equals("on")) {
            shareMenuItem.setVisible(true);
        } else {
            shareMenuItem.setVisible(false);
        }

        if (showRate.equals("on")) {
            rateMenuItem.setVisible(true);
        } else {
            rateMenuItem.setVisible(false);
        }

        if (showSettings.equals("on")) {
            settingsMenuItem.setVisible(true);
        } else {
            settingsMenuItem.setVisible(false);
        }


    }

    /*
     * This Method will recognize the selected menu item.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any item id not matched below does nothing, but true is still returned.
        int id = item.getItemId();
        // The home item rebuilds the pager adapter and closes every overlay through showHomePage.
        if (id == R.id.nav_home) {
            showHomePage();
        } else if (id == R.id.nav_about) {
            showAboutPage();

        } else if (id == R.id.nav_contact) {
            showContactPage();

        } else if (id == R.id.nav_social) {
            showFollowPage();

        } else if (id == R.id.nav_share) {
            shareApp();

        } else if (id == R.id.nav_rate) {
            // The rate item opens the rate prompt. Its yes button calls rateApp and its no button
            // calls dismissDashboard1.
            showRatePage();

        } else if (id == R.id.nav_settings) {
            showSettingsPage();
        }

        // Returning true tells NavigationView to show the tapped item as selected.
        return true;
    }

    /*
     * This Method will configure how OneSignal notifications are displayed.
     */
    private void setupNotifications() {
        // startInit returns a builder; its options apply only once init is called, as the last
        // step.
        OneSignal.Builder builder = OneSignal.startInit(this);
        // The Notification option puts notifications in the tray even while the app is in the
        // foreground.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // The device is unsubscribed while the user has notifications switched off.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }


    /*
     * This Method will resume the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
    /*
     * This Method will Hide Action Bar.
     */

    public void hideActionBar() {
        // This id is the same AppBarLayout that is held in appBarLayout.
        final ViewGroup actionBar = findViewById(R.id.MyActionBar);
        TransitionManager.beginDelayedTransition(actionBar, new Slide(Gravity.TOP));
        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used in
        // updateTopBarVisibility.
        actionBar.setVisibility(View.INVISIBLE);
    }

    /*
     * This Method will Hide Action Bar when the top bar is enabled.
     */
    private void hideActionBarIfEnabled() {
        // When top_bar is not "on", the bar was already set GONE in onCreate and is left alone
        // here.
        if (getResources().getString(R.string.top_bar).equals("on")) {
            hideActionBar();
        }
    }

    /*
     * This Method will Show Action Bar when the top bar is enabled.
     */
    private void showActionBarIfEnabled() {
        // The bar is shown again only when top_bar is "on", so a bar turned off in resources never
        // appears.
        if (getResources().getString(R.string.top_bar).equals("on")) {
            showActionBar();
        }
    }

    /*
     * This Method will Show the Progress Bar.
     */
    public void showProgress() {
        // The layout is shown before the animation starts, so the bar is visible from the first
        // frame.
        progressLayout.setVisibility(View.VISIBLE);

        // The bar animates from 0 to 100 over a fixed 1000 ms and slows near the end; it does not
        // follow any page load.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar,
                "progress",
                0,
                100);
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();

        final Handler handler = new Handler();
        // The hide is posted with the same 1000 ms as the animation, so the layout goes away just
        // as the bar reaches 100.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        }, 1000);
    }

    /*
     * This Method will Hide the progress.
     */
    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    /*
     * This Method will Check for network connection.
     */
    public static boolean isNetworkAvailable(Context c) {
        // This is static so it can be called with any Context. A null manager or a null array both
        // give false.
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    // The method returns true as soon as any network reports CONNECTED, and false
                    // if none does.
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /*
     * This Method will update app's banner visibility from resources.
     */
    private void updateAdVisibility() {
        // Exactly "on" shows the banner; any other value removes it together with its space.
        String showAds = getResources().getString(R.string.admob_banner_ad);
        AdView bannerContainer = findViewById(R.id.adView);
        bannerContainer.setVisibility(showAds.equals("on") ? View.VISIBLE : View.GONE);
    }

    /*
     * This Method will adjust content layout.
     */
    public void adjustContentLayout() {
        // The cast needs the content view's parent to be a RelativeLayout. Adding the BELOW rule
        // places the content under the banner ad.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentMain.getLayoutParams();
        // The params are changed in place without calling setLayoutParams; this runs in onCreate
        // before the first layout pass, which then applies the rule.
        params.addRule(RelativeLayout.BELOW, R.id.adView);
    }

    /*
     * This Method will show Action Bar.
     */
    public void showActionBar() {
        final ViewGroup actionBar = findViewById(R.id.MyActionBar);

        // The transition is begun before the change so the bar slides in from the top.
        TransitionManager.beginDelayedTransition(actionBar, new Slide(Gravity.TOP));
        actionBar.setVisibility(View.VISIBLE);
    }

    /*
     * This Method will update Top Bar Visibility from resources.
     */
    private void updateTopBarVisibility() {
        String showActionBar = getResources().getString(R.string.top_bar);
        AppBarLayout bannerContainer = findViewById(R.id.MyActionBar);
        // GONE removes the bar's space entirely, so with top_bar set to "off" the content moves
        // up, and onCreate then places it under the banner.
        bannerContainer.setVisibility(showActionBar.equals("on") ? View.VISIBLE : View.GONE);
    }

    /*
     * This Method will update Navigation Drawer Lock Mode from resources.
     */
    private void updateNavDrawerLock() {
        // Exactly "on" unlocks the drawer and shows its button; any other value locks the drawer
        // closed.
        String showDrawer = getResources().getString(R.string.navigation_menu);
        ImageButton openNavDrawer = findViewById(R.id.OpenNavMenu);
        if (showDrawer.equals("on")) {
            DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            openNavDrawer.setVisibility(View.VISIBLE);
            openNavDrawer.setEnabled(true);
        } else {
            DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
            // LOCK_MODE_LOCKED_CLOSED blocks the edge swipe, and the button is made invisible and
            // disabled, so the user has no way to open the drawer.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            openNavDrawer.setVisibility(View.INVISIBLE);
            openNavDrawer.setEnabled(false);
        }
    }

    /*
     * This Method will show MainContent.
     */
    public void showMainContent() {
        openNavButton.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
        // The drawer lock is reapplied after the button is shown, so with navigation_menu not "on"
        // the button ends up invisible again.
        updateNavDrawerLock();
        appBarLayout.setVisibility(View.VISIBLE);
        bottomNavigation.setVisibility(View.VISIBLE);
    }

    /*
     * This Method will hide MainContent.
     */
    public void hideMainContent() {
        openNavButton.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
        updateNavDrawerLock();
        // The app bar and the bottom navigation are hidden together and shown together in
        // showMainContent.
        appBarLayout.setVisibility(View.GONE);
        bottomNavigation.setVisibility(View.GONE);
    }

    /*
     * This Method will setup toggle buttons.
     */
    public void setupSwitches() {
        // The shadow is switched off on all five switches before their listeners are attached.
        zoomToggle.setShadowEffect(false);
        desktopToggle.setShadowEffect(false);
        refreshLogoToggle.setShadowEffect(false);
        refreshButtonToggle.setShadowEffect(false);
        swipeRefreshToggle.setShadowEffect(false);

        // Each listener follows the same steps: show a snackbar, apply the change to the
        // WebFragment, then save the new state under a key that onCreate reads back.
        zoomToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    String zoomEnabledText = resources.getString(R.string.e_zoom);
                    Snackbar.make(drawerLayout, zoomEnabledText, Snackbar.LENGTH_LONG).show();
                    // Get Web Fragment
                    WebFragment pageFragment = (WebFragment) getSupportFragmentManager().getFragments().get(0);
                    // This again relies on index 0 holding the WebFragment.
                    pageFragment.enableZoom();
                    // Save Preference
                    prefsEditor.putBoolean("ZoomControl", true);
                    // apply writes in the background, so the switch does not wait for the disk.
                    prefsEditor.apply();
                } else {
                    String zoomDisabledText = resources.getString(R.string.d_zoom);
                    Snackbar.make(drawerLayout, zoomDisabledText, Snackbar.LENGTH_LONG).show();
                    // Get Web Fragment
                    WebFragment pageFragment = (WebFragment) getSupportFragmentManager().getFragments().get(0);
                    pageFragment.disableZoom();
                    // Save Preference
                    prefsEditor.putBoolean("ZoomControl", false);
                    prefsEditor.apply();
                }
            }
        });

        desktopToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            // TargetApi only silences lint for this method; it adds no check on the running
            // version.
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    String desktop = resources.getString(R.string.e_desktop);
                    Snackbar.make(drawerLayout, desktop, Snackbar.LENGTH_LONG).show();
                    // Get Web Fragment
                    WebFragment pageFragment = (WebFragment) getSupportFragmentManager().getFragments().get(0);
                    // The page switches to desktop mode at once, and the DesktopMode key restores
                    // the switch on the next start.
                    pageFragment.applyDesktopMode();
                    // Save Preference
                    prefsEditor.putBoolean("DesktopMode", true);
                    prefsEditor.apply();
                } else {
                    String mobile = resources.getString(R.string.d_desktop);
                    Snackbar.make(drawerLayout, mobile, Snackbar.LENGTH_LONG).show();
                    // Get Web Fragment
                    WebFragment pageFragment = (WebFragment) getSupportFragmentManager().getFragments().get(0);
                    pageFragment.applyMobileMode();
                    // Save Preference
                    prefsEditor.putBoolean("DesktopMode", false);
                    prefsEditor.apply();
                }
            }
        });
        refreshLogoToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    String refreshLogoEnabledText = resources.getString(R.string.e_refresh);
                    Snackbar.make(drawerLayout, refreshLogoEnabledText, Snackbar.LENGTH_LONG).show();
                    // Get Web Fragment
                    WebFragment pageFragment = (WebFragment) getSupportFragmentManager().getFragments().get(0);
                    // The RefreshLogo key is read in onCreate with a default of true, so the logo
                    // shows until the user turns it off.
                    pageFragment.showRefreshLogo();
                    // Save Preference
                    prefsEditor.putBoolean("RefreshLogo", true);
                    prefsEditor.apply();
                } else {
                    String refreshLogoDisabledText = resources.getString(R.string.d_refresh);
                    Snackbar.make(drawerLayout, refreshLogoDisabledText, Snackbar.LENGTH_LONG).show();
                    // Get Web Fragment
                    WebFragment pageFragment = (WebFragment) getSupportFragmentManager().getFragments().get(0);
                    pageFragment.hideRefreshLogo();
                    // Save Preference
                    prefsEditor.putBoolean("RefreshLogo", false);
                    prefsEditor.apply();
                }
            }
        });

        swipeRefreshToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    String swipeRefreshEnabledText = resources.getString(R.string.e_swipe);
                    Snackbar.make(drawerLayout, "Swipe Refresh Enabled", Snackbar.LENGTH_LONG).show();
                    // Get Web Fragment
                    WebFragment pageFragment = (WebFragment) getSupportFragmentManager().getFragments().get(0);
                    // The SwipeRefresh key also defaults to true when it has never been saved.
                    pageFragment.enableSwipeRefresh();
                    // Save Preference
                    prefsEditor.putBoolean("SwipeRefresh", true);
                    prefsEditor.apply();
                } else {
                    String swipeRefreshDisabledText = resources.getString(R.string.d_swipe);
                    Snackbar.make(drawerLayout, "Swipe Refresh Disabled", Snackbar.LENGTH_LONG).show();
                    // Get Web Fragment
                    WebFragment pageFragment = (WebFragment) getSupportFragmentManager().getFragments().get(0);
                    pageFragment.disableSwipeRefresh();
                    // Save Preference
                    prefsEditor.putBoolean("SwipeRefresh", false);
                    prefsEditor.apply();
                }
            }
        });

        refreshButtonToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    // firstTimeEditor writes to "first_time" only if this run was the first
                    // launch; otherwise it writes "firstTime" into "PREF_NAME".
                    firstTimeEditor.putBoolean("firstTime", false);
                    firstTimeEditor.apply();
                    String refreshButtonEnabledText = resources.getString(R.string.e_rbutton);
                    Snackbar.make(drawerLayout, "Refresh Button Enabled", Snackbar.LENGTH_LONG).show();
                    // Unlike the other switches, this one changes a view in this activity and not
                    // in the WebFragment.
                    refreshButton.setVisibility(View.VISIBLE);
                    // Save Preference
                    prefsEditor.putBoolean("RefreshButton", true);
                    prefsEditor.apply();
                } else {
                    String refreshButtonDisabledText = resources.getString(R.string.d_rbutton);
                    Snackbar.make(drawerLayout, "Refresh Button Disabled", Snackbar.LENGTH_LONG).show();
                    // INVISIBLE keeps the button's slot, so the toolbar layout does not shift.
                    refreshButton.setVisibility(View.INVISIBLE);
                    // Save Preference
                    prefsEditor.putBoolean("RefreshButton", false);
                    prefsEditor.apply();
                }
            }
        });
        // The button is set here directly because onCreate calls setChecked before these listeners
        // exist, so the listener does not run for the restored state.
        refreshButton.setVisibility(prefs.getBoolean("RefreshButton", true) ? View.VISIBLE : View.INVISIBLE);
    }

    /*
     * This Method will install MultiDex support.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install loads the extra dex files on releases before Lollipop; on later
        // releases the runtime does this itself.
        MultiDex.install(this);
    }

    /*
     * This Method will override OnCreate method.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_main);

        // Initialize Firebase
        FirebaseApp.initializeApp(this);
        // Initialize Resource Variable
        resources = getResources();
        // Configure notification display
        setupNotifications();
        // Setup navigation menu
        updateNavMenuItems();
        // Lock Navigation Drawer
        updateNavDrawerLock();
        // Prepare Layout
        prepareLayout();
        // Display the top bar
        updateTopBarVisibility();
        // Update ad visibility
        updateAdVisibility();

        // Main Content
        contentMain = findViewById(R.id.Content_Main);

        // Only the exact value "off" moves the content under the banner; any other value leaves
        // the layout as it is.
        if (resources.getString(R.string.top_bar).equals("off")) {
            adjustContentLayout();
        }

        //Initialize Network views
        networkLayout = findViewById(R.id.Rel_Network);
        networkButton = findViewById(R.id.Network_Button);
        // Retrying from the offline notice restarts at SplashActivity and closes this activity.
        networkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent networkIntent = new Intent(MainActivity.this, SplashActivity.class);
                startActivity(networkIntent);
                finish();
            }
        });

        // The connection is checked only once here; the offline notice does not react to later
        // changes.
        if (!isNetworkAvailable(this)) {
            networkLayout.setVisibility(View.VISIBLE);
        }
        // Initialize Ads
        MobileAds.initialize(this, resources.getString(R.string.GoogleAdmobAppID));

        // Initialize Interstitial Ad
        String interstitialID = resources.getString(R.string.GoogleAdmobInterstitialID);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialID);
        // The first interstitial load starts here, so an ad may be ready by the first
        // showInterstitialAd call.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Load Banner Ad
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads even if updateAdVisibility has hidden it.
        adView.loadAd(adRequest);
        // Initialize Firebase references
        navMenuRef = FirebaseDatabase.getInstance().getReference("Navigation_Menu");
        // All the references must be set before the load methods below, which register listeners
        // on them.
        splashRef = FirebaseDatabase.getInstance().getReference("My_Splash_Screen");
        aboutRef = FirebaseDatabase.getInstance().getReference("About_Us");
        contactRef = FirebaseDatabase.getInstance().getReference("Contact_Us");
        followRef = FirebaseDatabase.getInstance().getReference("Follow_Us");

        //Initialize Followus page views
        followLayout = findViewById(R.id.RelFollowUs);
        Toolbar followToolbar = findViewById(R.id.FollowToolBar);
        followBackButton = findViewById(R.id.FollowtBackBtn);
        // Tapping back on the follow page slides it out and brings the top bar back when top_bar
        // is "on".
        followBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideFollowLayout();
            }
        });
        // loadSocialLinks also builds the circular social menu, so it needs no earlier view setup.
        loadSocialLinks();

        //Initialize Uniue variables - About Us
        aboutLayout = findViewById(R.id.RelAbout01);
        Toolbar aboutToolbar = findViewById(R.id.AboutToolBar);
        aboutImage = findViewById(R.id.AboutImage);
        aboutLogo = findViewById(R.id.AboutLogo);
        aboutTitle = findViewById(R.id.AboutTitle);
        aboutText = findViewById(R.id.AboutText);
        aboutBackButton = findViewById(R.id.AboutBackBtn);
        aboutBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAboutLayout();
            }
        });
        // The about views must be bound above this call because its listeners write into them.
        loadAboutInfo();

        //Initialize Contact us views
        contactLayout = findViewById(R.id.RelContact01);
        Toolbar contactToolbar = findViewById(R.id.ContactToolBar);
        contactBackButton = findViewById(R.id.ContactBackBtn);
        contactImage = findViewById(R.id.ContactImage);
        contactPhone = findViewById(R.id.ContactPhone);
        contactEmail = findViewById(R.id.ContactEmail);
        contactAddress = findViewById(R.id.ContactAdress);
        contactPhoneButton = findViewById(R.id.ContactPhoneBtn);
        contactEmailButton = findViewById(R.id.ContactEmailBtn);
        contactAddressButton = findViewById(R.id.ContactAddressBtn);
        contactBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideContactLayout();
            }
        });
        // The contact text views and buttons must be bound above, because this call writes into
        // the views and attaches click listeners to the buttons.
        loadContactInfo();
        //Initialize settings views
        settingsBackButton = findViewById(R.id.WebSettingsBackBtn);
        ViewGroup settingsLogoLay = findViewById(R.id.Settings_Logo);
        settingsLogoLay.findViewById(R.id.Settings_Logo);
        settingsLayout = findViewById(R.id.Rel_Settings);
        zoomToggle = findViewById(R.id.ZCToggle);
        desktopToggle = findViewById(R.id.DMToggle);
        refreshLogoToggle = findViewById(R.id.RLToggle);
        refreshButtonToggle = findViewById(R.id.BRToggle);
        swipeRefreshToggle = findViewById(R.id.SRLToggle);
        progressLayout = findViewById(R.id.RelWebProgress);
        // progressBar and progressLayout must be bound before showProgress is called.
        progressBar = findViewById(R.id.circularProgressbar);

        settingsBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes Settings layout
                hideSettingsLayout();
            }
        });

        //Initialize toolbar buttons
        webHomeButton = findViewById(R.id.WebHomePage);
        openNavButton = findViewById(R.id.OpenNavMenu);
        refreshButton = findViewById(R.id.RefreshPage);
        // Each tap reloads the page in the fragment at index 0.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Web Fragment
                WebFragment pageFragment = (WebFragment) getSupportFragmentManager().getFragments().get(0);
                pageFragment.reloadPage();
            }
        });
        tabLayout = findViewById(R.id.tab_layout);
        // A single tab is added, so the adapter below is created with a count of 1.
        tabLayout.addTab(tabLayout.newTab());
        viewPager = findViewById(R.id.pager);
        PageFragmentAdapter adapter = new PageFragmentAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // The pager reports page changes to the tab strip so the two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // false disables swiping between pages
        viewPager.setPagingEnabled(false);
        // The tab listener moves the pager when a tab is picked, the reverse of the pager listener
        // above.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switch to the selected tab's page
                viewPager.setCurrentItem(tab.getPosition());
            }
        });

        //Initialize Dashboard
        dashboardRel = findViewById(R.id.DashBoard_Rel);
        dashboardRel2 = findViewById(R.id.DashBoard_Rel2);
        LinearLayout dashboardLay = findViewById(R.id.DashBoard_Lin);
        LinearLayout dashboardLay2 = findViewById(R.id.DashBoard_Lin2);
        dashboardLogo = findViewById(R.id.DashBoard_Logo);
        dashboardLogo2 = findViewById(R.id.DashBoard_Logo2);

        yesRateButton = findViewById(R.id.YesRateBtn);
        yesRateButton2 = findViewById(R.id.YesRateBtn2);

        noRateButton = findViewById(R.id.NoRateBtn);
        noRateButton2 = findViewById(R.id.NoRateBtn2);

        dashboardText = findViewById(R.id.Dasboard2_Text);
        // loadSplashInfo needs both logos and dashboardText bound above, since its listeners write
        // into them.
        loadSplashInfo();
        // Style Buttons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Change button color and add Ripple effect
            yesRateButton.setBackground(getDrawable(R.drawable.ripple_color01));
            // Context.getDrawable needs API 21, which is why the ripple backgrounds are set only
            // inside the Lollipop branch.
            noRateButton.setBackground(getDrawable(R.drawable.ripple_color02));
            yesRateButton2.setBackground(getDrawable(R.drawable.ripple_color01));
            noRateButton2.setBackground(getDrawable(R.drawable.ripple_color02));
            networkButton.setBackground(getDrawable(R.drawable.ripple_color06));
        } else {
            //Change into without ripple effect
            yesRateButton.setBackgroundColor(getResources().getColor(R.color.white));
            // Older releases get plain white backgrounds with green or red text instead of ripple
            // drawables.
            yesRateButton.setTextColor(getResources().getColor(R.color.green));
            noRateButton.setBackgroundColor(getResources().getColor(R.color.white));
            noRateButton.setTextColor(getResources().getColor(R.color.red));

            yesRateButton2.setBackgroundColor(getResources().getColor(R.color.white));
            yesRateButton2.setTextColor(getResources().getColor(R.color.green));
            noRateButton2.setBackgroundColor(getResources().getColor(R.color.white));
            noRateButton2.setTextColor(getResources().getColor(R.color.red));
            networkButton.setBackgroundColor(getResources().getColor(R.color.red));
        }

        // The three toolbar buttons share the main color on every release.
        openNavButton.setBackgroundColor(getResources().getColor(R.color.Main_Color));
        webHomeButton.setBackgroundColor(getResources().getColor(R.color.Main_Color));
        refreshButton.setBackgroundColor(getResources().getColor(R.color.Main_Color));
        // Tapping outside a dashboard closes it
        dashboardRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the rate container outside its buttons closes the prompt.
                hideDashboard1();
            }
        });

        dashboardRel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the exit container outside its buttons closes the exit prompt.
                hideDashboard2();
            }
        });

        // Dashboard 1 Buttons
        yesRateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rating shows an ad if one is ready, then opens the store one second later.
                rateApp();
            }
        });

        noRateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDashboard1();
            }
        });
        // Dashboard 2 Buttons
        yesRateButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming the exit shows an ad if one is ready and closes the activity after
                // one second.
                exitApp();
            }
        });

        noRateButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDashboard2();
            }
        });
        // Initialize Navigation View
        navView = findViewById(R.id.nav_view);
        // The activity itself receives drawer item picks in onNavigationItemSelected.
        navView.setNavigationItemSelectedListener(this);
        // The layout must define at least one drawer header, or getHeaderView(0) has nothing to
        // return.
        View headerView = navView.getHeaderView(0);

        navMenuBanner = headerView.findViewById(R.id.Nav_MenuBannerBG);
        navMenuLogo = headerView.findViewById(R.id.Nav_MenuLogo);
        appBarLayout = findViewById(R.id.MyActionBar);
        bottomNavigation = findViewById(R.id.BottomNavigation);
        // The header images must be bound above, because the listeners write into them.
        loadNavMenuInfo();

        webHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHomePage();
            }
        });
        openNavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count grows on every tap, even when the drawer is already open.
                menuClickCount++;
                DrawerLayout mDrawerLayout;
                mDrawerLayout = findViewById(R.id.drawer_layout);
                mDrawerLayout.openDrawer(Gravity.START);
                // Show an interstitial ad once the menu was opened menuClickLimit times
                if (menuClickCount == menuClickLimit) {
                    // For example, on the fourth tap the count equals 4 and one ad request or
                    // display happens; no later tap matches again.
                    showInterstitialAd();
                }
            }
        });
        // The field is set only here, near the end of onCreate; the back press and the switch
        // snackbars read it later.
        drawerLayout = findViewById(R.id.drawer_layout);

        // Initialize SharedPreferences for storing browser preferences.

        prefs = getSharedPreferences("PREF_NAME", MODE_PRIVATE);
        // Both editors start on the same "PREF_NAME" file; firstTimeEditor may be moved to
        // "first_time" below.
        prefsEditor = getSharedPreferences("PREF_NAME", MODE_PRIVATE).edit();
        firstTimeEditor = getSharedPreferences("PREF_NAME", MODE_PRIVATE).edit();
        // Get preferences, else initial value for very first load
        if (firstTime == null) {
            firstTimePrefs = getSharedPreferences("first_time", MODE_PRIVATE);
            // A missing key reads as true, so the first launch on a device takes the branch below.
            firstTime = firstTimePrefs.getBoolean("firstTime", true);

            // On the first launch, the refresh button, zoom and desktop mode are saved as off;
            // RefreshLogo and SwipeRefresh are not saved and later read their default of true.
            if (firstTime) {
                firstTimeEditor = firstTimePrefs.edit();
                firstTimeEditor.putBoolean("firstTime", false);
                firstTimeEditor.apply();

                prefsEditor.putBoolean("RefreshButton", false);
                prefsEditor.putBoolean("ZoomControl", false);
                prefsEditor.putBoolean("DesktopMode", false);
                prefsEditor.apply();
            }
        }
        // Now set Switch Preferences
        zoomToggle.setChecked(prefs.getBoolean("ZoomControl", false));
        // Each default here matches the one used where the key is first read.
        desktopToggle.setChecked(prefs.getBoolean("DesktopMode", false));
        refreshLogoToggle.setChecked(prefs.getBoolean("RefreshLogo", true));
        swipeRefreshToggle.setChecked(prefs.getBoolean("SwipeRefresh", true));
        refreshButtonToggle.setChecked(prefs.getBoolean("RefreshButton", false));
        // The listeners are attached only after the switches are restored, so restoring the saved
        // state does not fire them, show snackbars or change the WebFragment.
        setupSwitches();

    }

}
