/*
 * Robolectric tests of the web page inside MainActivity. They cover the refresh button, the five
 * settings switches and their saved preferences, the back key in the web view, page-start progress
 * and full screen. Helpers trigger the WebFragment's web view callbacks and key listener directly
 * and then check views, settings and preferences. The switch test restarts the app in the same
 * test, so the second start reads what the first one saved.
 */
package com.miberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.shortestapp.R;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/* The web page: refresh, the settings switches, back in the web view, page loading, full screen. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void refreshButtonReloadsThePage() {
        MainActivity main = AppHost.start();
        // Counts reloads before the click and expects one more, so any reloads during start-up
        // don't matter.
        int reloads = shadowOf(AppHost.webView(main)).getReloadInvocations();
        main.refreshButton.performClick();
        assertEquals(reloads + 1, shadowOf(AppHost.webView(main)).getReloadInvocations());
    }

    @Test
    public void switchesChangeThePageAreSavedAndRestoredAtTheNextStart() {
        MainActivity main = AppHost.start();
        // First start: zoom, desktop and refresh button off; refresh logo and swipe refresh on
        assertSwitches(main, false, false, true, true, false);
        // When off, the refresh button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.refreshButton.getVisibility());
        assertProgressOnPageStart(main, true);

        // Each toggle flips one switch and expects a snackbar naming the new state.
        toggle(main, main.zoomToggle, "Zoom Controls Enabled");
        toggle(main, main.desktopToggle, "Desktop Mode Enabled");
        toggle(main, main.refreshLogoToggle, "Refresh Logo Disabled");
        toggle(main, main.swipeRefreshToggle, "Swipe Refresh Disabled");
        toggle(main, main.refreshButtonToggle, "Refresh Button Enabled");
        // The arguments are zoom, desktop, refresh logo, swipe refresh and refresh button, in the
        // same order as assertSwitches.
        assertPage(main, true, true, false, false, true);
        // These are the same keys and defaults that WebFragment reads at start.
        SharedPreferences prefs = main.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("ZoomControl", false));
        assertTrue(prefs.getBoolean("DesktopMode", false));
        assertFalse(prefs.getBoolean("RefreshLogo", true));
        assertFalse(prefs.getBoolean("SwipeRefresh", true));
        assertTrue(prefs.getBoolean("RefreshButton", false));

        main.finish();
        // Preferences persist within the test's application, so this start restores all five
        // settings.
        main = AppHost.start();
        assertSwitches(main, true, true, false, false, true);
        assertPage(main, true, true, false, false, true);

        // Toggling back returns every setting to its first-start value.
        toggle(main, main.zoomToggle, "Zoom Controls Disabled");
        toggle(main, main.desktopToggle, "Desktop Mode Disabled");
        toggle(main, main.refreshLogoToggle, "Refresh Logo Enabled");
        toggle(main, main.swipeRefreshToggle, "Swipe Refresh Enabled");
        toggle(main, main.refreshButtonToggle, "Refresh Button Disabled");
        assertPage(main, false, false, true, true, false);
    }

    @Test
    public void backInTheWebViewGoesBackAPageElseAsksToExit() {
        MainActivity main = AppHost.start();
        WebView webView = AppHost.webView(main);
        // The engine's history: the home page, then a link followed from it
        shadowOf(webView).pushEntryToHistory(main.getString(R.string.home_url));
        shadowOf(webView).pushEntryToHistory("https://www.example.com/other");
        // Two history entries make canGoBack true, so the press calls goBack once and the exit
        // dashboard stays GONE.
        pressBack(webView);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals(View.GONE, main.dashboardRel2.getVisibility());

        // The first press moved back to the home entry, so this press finds no history and shows
        // the exit dashboard.
        pressBack(webView);
        assertEquals(View.VISIBLE, main.dashboardRel2.getVisibility());
        assertEquals("Would you like to exit?", main.dashboardText.getText().toString());
        // No closes the dashboard after 600 ms without finishing the activity.
        main.noRateButton2.performClick();
        AppHost.idle(600);
        assertEquals(View.GONE, main.dashboardRel2.getVisibility());
        assertFalse(main.isFinishing());

        pressBack(webView);
        main.yesRateButton2.performClick();
        // Yes finishes the activity after about a second: not yet at 900 ms, but done by 1100 ms.
        AppHost.idle(900);
        assertFalse(main.isFinishing());
        AppHost.idle(200);
        assertTrue(main.isFinishing());
    }

    @Test
    public void fullScreenHidesAndRestoresTheMainContent() {
        MainActivity main = AppHost.start();
        WebView webView = AppHost.webView(main);
        int[] content = {R.id.MyActionBar, R.id.OpenNavMenu, R.id.adView, R.id.BottomNavigation};

        // The callback is null because WebFragment stores only the view and never uses the
        // callback.
        shadowOf(webView).getWebChromeClient().onShowCustomView(new View(main), null);
        for (int id : content) {
            assertFalse(main.findViewById(id).isShown());
        }
        shadowOf(webView).getWebChromeClient().onHideCustomView();
        for (int id : content) {
            assertTrue(main.findViewById(id).isShown());
        }
    }

    private static void toggle(MainActivity main, SwitchButton toggle, String snackbar) {
        toggle.toggle();
        AppHost.idle(500);
        // The snackbar is found in the window by the material library's text id, after 500 ms for
        // it to appear.
        TextView shown = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(snackbar, shown.getText().toString());
    }

    private static void assertSwitches(MainActivity main, boolean zoom, boolean desktop, boolean refreshLogo,
                                       boolean swipeRefresh, boolean refreshButton) {
        assertEquals(zoom, main.zoomToggle.isChecked());
        assertEquals(desktop, main.desktopToggle.isChecked());
        assertEquals(refreshLogo, main.refreshLogoToggle.isChecked());
        assertEquals(swipeRefresh, main.swipeRefreshToggle.isChecked());
        assertEquals(refreshButton, main.refreshButtonToggle.isChecked());
    }

    private static void assertPage(MainActivity main, boolean zoom, boolean desktop, boolean refreshLogo,
                                   boolean swipeRefresh, boolean refreshButton) {
        WebView webView = AppHost.webView(main);
        assertEquals(zoom, webView.getSettings().getBuiltInZoomControls());
        // String.valueOf turns a null user agent into "null". Desktop mode is detected by "X11" in
        // the agent string.
        assertEquals(desktop, String.valueOf(webView.getSettings().getUserAgentString()).contains("X11"));
        assertEquals(desktop, webView.getSettings().getUseWideViewPort());
        // Finds the SwipeRefreshLayout in the fragment's view tree, where it is the root itself.
        assertEquals(swipeRefresh, AppHost.find(AppHost.page(main).getView(), SwipeRefreshLayout.class).isEnabled());
        assertEquals(refreshButton ? View.VISIBLE : View.INVISIBLE, main.refreshButton.getVisibility());
        assertProgressOnPageStart(main, refreshLogo);
    }

    /** A page starting to load shows the progress overlay for a second, when the refresh logo is on. */
    private static void assertProgressOnPageStart(MainActivity main, boolean shown) {
        WebView webView = AppHost.webView(main);
        // Calls the client's page-start callback directly. The overlay shows only with the refresh
        // logo on, and is GONE again after a second of looper time.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://www.example.com/", null);
        assertEquals(shown ? View.VISIBLE : View.GONE, main.progressLayout.getVisibility());
        AppHost.idle(1000);
        assertEquals(View.GONE, main.progressLayout.getVisibility());
    }

    /** Android's web engine hands a key that the page leaves to the web view's key listener. */
    private static void pressBack(WebView webView) {
        // mListenerInfo is View's private holder, and mOnKeyListener is the listener WebFragment
        // set. Only a down event is sent, since the listener ignores all others.
        Object listeners = ReflectionHelpers.getField(webView, "mListenerInfo");
        View.OnKeyListener listener = ReflectionHelpers.getField(listeners, "mOnKeyListener");
        listener.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idle(100);
    }
}
