/*
 * Robolectric tests of MainActivity's screen-level behaviour: start-up, the drawer and the pages
 * it opens, share, rate, the back key and the offline panel. Each test starts the app through
 * AppHost and drives it through the drawer menu, button clicks and onBackPressed. It then checks
 * the visibility of views and the intents recorded by the shadow activity. Timed actions are
 * checked with AppHost.idle on both sides of their delay.
 */
package com.miberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;

import com.miberen.web.WebFragment;
import com.shortestapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/* The start, the drawer and its pages, share, rate, back and the offline panel. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The same order as the drawer items and back buttons below, so index i pairs each item with
     * its page.
     */
    private static final int[] PAGES = {R.id.RelAbout01, R.id.RelContact01, R.id.RelFollowUs, R.id.Rel_Settings};

    @Test
    public void startOpensTheWebPageInThePager() {
        MainActivity main = AppHost.start();

        assertTrue(AppHost.page(main) instanceof WebFragment);
        // The shadow records the last URL the web view was asked to load.
        assertEquals(main.getString(R.string.home_url), shadowOf(AppHost.webView(main)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, main.viewPager.getVisibility());
        // The layout switches are on: top bar, menu button and banner are shown
        assertEquals(View.VISIBLE, main.findViewById(R.id.MyActionBar).getVisibility());
        assertEquals(View.VISIBLE, main.openNavButton.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void drawerShowsItsItemsAndEachPageClosesTheOthers() {
        MainActivity main = AppHost.start();
        Menu menu = main.navView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            assertTrue(menu.getItem(i).isVisible());
        }

        main.openNavButton.performClick();
        // Idling lets the drawer's slide finish before its state is read.
        AppHost.idle(500);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));

        int[] items = {R.id.nav_about, R.id.nav_contact, R.id.nav_social, R.id.nav_settings};
        for (int i = 0; i < items.length; i++) {
            // For each item only its own page is VISIBLE, the rest are GONE and the drawer is
            // closed. For example, i=1 (nav_contact) shows only RelContact01.
            menu.performIdentifierAction(items[i], 0);
            AppHost.idle(500);
            for (int page : PAGES) {
                assertEquals(page == PAGES[i] ? View.VISIBLE : View.GONE, main.findViewById(page).getVisibility());
            }
            assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        }
        assertEquals(View.GONE, main.viewPager.getVisibility());
        // Each page's back button closes it
        int[] backButtons = {R.id.AboutBackBtn, R.id.ContactBackBtn, R.id.FollowtBackBtn, R.id.WebSettingsBackBtn};
        for (int i = 0; i < items.length; i++) {
            // There is no idle between opening and the back click, so a page's back button works
            // at once.
            menu.performIdentifierAction(items[i], 0);
            main.findViewById(backButtons[i]).performClick();
            assertEquals(View.GONE, main.findViewById(PAGES[i]).getVisibility());
        }
        assertEquals(View.VISIBLE, main.viewPager.getVisibility());

        // Home closes every page, shows the pager and loads the home URL again.
        menu.performIdentifierAction(R.id.nav_home, 0);
        AppHost.idle(500);
        for (int page : PAGES) {
            assertEquals(View.GONE, main.findViewById(page).getVisibility());
        }
        assertEquals(View.VISIBLE, main.viewPager.getVisibility());
        assertEquals(main.getString(R.string.home_url), shadowOf(AppHost.webView(main)).getLastLoadedUrl());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        MainActivity main = AppHost.start();
        main.navView.getMenu().performIdentifierAction(R.id.nav_share, 0);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Shortest App. Get it on the store: https://play.google.com/store/apps/details?id=com.shortestapp",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateYesOpensTheStoreASecondLater() {
        MainActivity main = AppHost.start();
        main.navView.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        AppHost.idle(600);
        assertEquals(View.VISIBLE, main.dashboardRel.getVisibility());

        main.yesRateButton.performClick();
        // Nothing is started at 900 ms but the store is opened at 1100 ms, which brackets the
        // one-second delay. The dashboard is gone after 600 ms more.
        AppHost.idle(900);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        AppHost.idle(200);
        assertEquals("market://details?id=com.shortestapp", shadowOf(main).getNextStartedActivity().getDataString());
        AppHost.idle(600);
        assertEquals(View.GONE, main.dashboardRel.getVisibility());
    }

    @Test
    public void rateYesOpensTheWebStoreWithNoStoreApp() {
        // Activity checks are on and only a browser is installed, so the market link cannot
        // resolve and the web store link is opened instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppHost.installApp("org.browser", "http", "https");
        MainActivity main = AppHost.start();
        main.navView.getMenu().performIdentifierAction(R.id.nav_rate, 0);

        main.yesRateButton.performClick();
        AppHost.idle(1100);
        assertEquals("http://play.google.com/store/apps/details?id=com.shortestapp",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateNoAndATapOutsideCloseTheDashboard() {
        MainActivity main = AppHost.start();
        main.navView.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        main.noRateButton.performClick();
        AppHost.idle(600);
        assertEquals(View.GONE, main.dashboardRel.getVisibility());

        main.navView.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        // A tap on the dashboard's root, outside its buttons, closes it without starting anything.
        main.dashboardRel.performClick();
        AppHost.idle(600);
        assertEquals(View.GONE, main.dashboardRel.getVisibility());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backClosesTheDrawerElseGoesHomeAndClosesEveryPage() {
        MainActivity main = AppHost.start();
        main.navView.getMenu().performIdentifierAction(R.id.nav_about, 0);
        main.openNavButton.performClick();
        AppHost.idle(500);

        // The first back only closes the open drawer and leaves About shown.
        main.onBackPressed();
        AppHost.idle(500);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(View.VISIBLE, main.aboutLayout.getVisibility());

        // Loads another URL so that the home load from the second back shows up as a change of the
        // last loaded URL.
        AppHost.webView(main).loadUrl("https://www.example.com/other");
        main.onBackPressed();
        AppHost.idle(600);
        for (int page : PAGES) {
            assertEquals(View.GONE, main.findViewById(page).getVisibility());
        }
        assertEquals(main.getString(R.string.home_url), shadowOf(AppHost.webView(main)).getLastLoadedUrl());
    }

    @Test
    public void offlinePanelRestartsTheSplash() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are reported as disconnected before start, so the offline panel is
        // shown from the start.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        MainActivity main = AppHost.start();
        assertEquals(View.VISIBLE, main.networkLayout.getVisibility());

        main.networkButton.performClick();
        // The button starts SplashActivity again and finishes this activity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
