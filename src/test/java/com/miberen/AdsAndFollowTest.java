/*
 * Robolectric tests that start the app through AppHost and check when the interstitial ad is shown
 * and which link each network in the Follow page's circle menu opens. With activity checking on,
 * starting an intent that no installed activity resolves fails, so the app's fallbacks run. The
 * tests use AppHost.installApp to make chosen schemes resolve.
 */
package com.miberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;
import com.shortestapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/* The interstitial ad, and the Follow page's circle menu of networks. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndFollowTest {

    @Before
    public void startOnlyWhatResolves() {
        // Makes Robolectric reject intents that resolve to no activity, so link fallbacks take
        // effect.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void interstitialIsShownAtTheFourthMenuTapAndLoadedAgainWhenNoneIsReady() {
        MainActivity main = AppHost.start();
        // The ad is a private field, read by reflection.
        InterstitialAd interstitial = ReflectionHelpers.getField(main, "interstitialAd");
        // Taps 1 to 3 leave the ad loaded, and tap 4 shows it, which clears isLoaded.
        for (int tap = 1; tap <= 3; tap++) {
            main.openNavButton.performClick();
            assertTrue(interstitial.isLoaded());
        }
        main.openNavButton.performClick();
        assertFalse(interstitial.isLoaded());

        // The rate dashboard's No asks for an ad: none is ready, so one is loaded
        main.navView.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        main.noRateButton.performClick();
        // After No, isLoaded is true again, although the fourth tap had cleared it.
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void eachNetworkOpensItsWebLinkWhenNoAppResolves() {
        // Only a browser for http and https is installed, so every app-scheme link fails and each
        // network falls back to its web link, sent with no package.
        AppHost.installApp("org.browser", "http", "https");
        String[] links = {"http://facebook.com/fb-page", "http://instagram.com/ig-id", "https://twitter.com/#!/tw-id",
                "http://www.linkedin.com/profile/view?id=li-id", "https://www.youtube.com/channel/yt-id"};
        Intent[] opened = openEachNetwork(AppHost.start());
        for (int i = 0; i < links.length; i++) {
            assertEquals(links[i], opened[i].getDataString());
            assertNull(opened[i].getPackage());
        }
    }

    @Test
    public void eachNetworkOpensItsAppLink() {
        // Each app handles the scheme of its app link. Instagram and YouTube links are http or
        // https, so those intents name their package to reach the app; the custom-scheme links
        // carry none.
        AppHost.installApp("com.facebook.katana", "fb");
        AppHost.installApp("com.instagram.android", "http");
        AppHost.installApp("com.twitter.android", "twitter");
        AppHost.installApp("com.linkedin.android", "linkedin");
        AppHost.installApp("com.google.android.youtube", "https");
        String[] links = {"fb://page/fb-user", "http://instagram.com/_u/ig-id", "twitter://user?screen_name=tw-id",
                "linkedin://li-id", "https://www.youtube.com/channel/yt-id"};
        String[] packages = {null, "com.instagram.android", null, null, "com.google.android.youtube"};
        Intent[] opened = openEachNetwork(AppHost.start());
        for (int i = 0; i < links.length; i++) {
            assertEquals(links[i], opened[i].getDataString());
            assertEquals(packages[i], opened[i].getPackage());
        }
    }

    /** Taps each of the Follow page's networks, in the menu's order: each opens 1.5 s later. */
    private static Intent[] openEachNetwork(MainActivity main) {
        // Opens the Follow page from the drawer and lets 600 ms of looper time pass before the
        // menu is touched.
        main.navView.getMenu().performIdentifierAction(R.id.nav_social, 0);
        AppHost.idle(600);
        Intent[] opened = new Intent[5];
        for (int i = 0; i < opened.length; i++) {
            // Child 0 is tapped before each pick, then child 1+i picks network i. For example, i=2
            // taps child 3, and its intent is compared with links[2].
            main.socialMenu.getChildAt(0).performClick();
            main.socialMenu.getChildAt(1 + i).performClick();
            // Nothing is started at 1400 ms, but something is at 1600 ms, which brackets the delay
            // of about 1.5 s.
            AppHost.idle(1400);
            assertNull(shadowOf(main).getNextStartedActivity());
            AppHost.idle(200);
            opened[i] = shadowOf(main).getNextStartedActivity();
        }
        return opened;
    }
}
