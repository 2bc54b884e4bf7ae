/*
 * Builds a WebView inside a SwipeRefreshLayout in code and loads the home URL after applying four
 * saved settings from the "PREF_NAME" preferences. Its client callbacks call back into the hosting
 * MainActivity to show progress, hide content for full screen and ask whether to exit. The public
 * methods let MainActivity's switches change the same settings while the page is shown, through
 * the private setZoom and setDesktopMode that the start-up code also uses. All of them need
 * onCreateView to have run first, because it creates both views.
 */
package com.miberen.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miberen.MainActivity;
import com.shortestapp.R;

/*
 * The web page: the site's home page in a WebView, inside a SwipeRefreshLayout.
 */
public class WebFragment extends Fragment {

    // A desktop browser's user agent, sent in desktop mode
    private static final String DESKTOP_USER_AGENT =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";

    /**
     * Both view fields stay null until onCreateView, so calling a public method earlier throws a
     * NullPointerException.
     */
    private WebView webView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the full-screen view from onShowCustomView, so onHideCustomView can remove that same
     * view from the window.
     */
    private View customView;
    /**
     * Read at each page start. The default true matches the preference default read below.
     */
    private boolean refreshLogo = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        swipeRefreshLayout = new SwipeRefreshLayout(requireContext());
        webView = new WebView(requireContext());
        // The web view is the layout's only child, so it is the view the swipe gesture acts on.
        swipeRefreshLayout.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);

        // Links open inside the web view
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // With the flag off, the page still loads but no progress overlay is shown.
                if (refreshLogo) {
                    mainActivity().showProgress();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends the spinner of a swipe: onRefresh calls reloadPage, and this callback fires
                // when that load is done.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Full screen: the page's custom view covers the window
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customView = view;
                // Adds the page's full-screen view on top of everything as a window-sized child of
                // the decor view, then asks MainActivity to hide its own views.
                decorView().addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mainActivity().hideMainContent();
            }

            @Override
            public void onHideCustomView() {
                // Removes the stored view before clearing the field; clearing it first would pass
                // null to removeView.
                decorView().removeView(customView);
                customView = null;
                mainActivity().showMainContent();
            }
        });

        // Back goes back a page, or asks whether to exit
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // A key press arrives as a down event and then an up event. Acting only on the
                // down event makes one press act once. Any other key returns false and passes on.
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // With history, back moves one page back. On the first page it opens
                // MainActivity's exit dashboard instead. Returning true consumes the key either
                // way.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    mainActivity().showDashboard2();
                }
                return true;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadPage();
            }
        });

        // The settings saved by MainActivity's switches
        SharedPreferences prefs = requireContext().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);
        // The keys and defaults must match the ones MainActivity writes. On a first start they
        // give zoom off, mobile mode, refresh logo on and swipe refresh on.
        setZoom(prefs.getBoolean("ZoomControl", false));
        setDesktopMode(prefs.getBoolean("DesktopMode", false));
        refreshLogo = prefs.getBoolean("RefreshLogo", true);
        swipeRefreshLayout.setEnabled(prefs.getBoolean("SwipeRefresh", true));

        // Loaded after the settings are applied, so the first request already uses the chosen user
        // agent and viewport.
        loadHomePage();
        return swipeRefreshLayout;
    }

    public void loadHomePage() {
        webView.loadUrl(getString(R.string.home_url));
    }

    public void reloadPage() {
        webView.reload();
    }

    public void enableZoom() {
        setZoom(true);
    }

    public void disableZoom() {
        setZoom(false);
    }

    public void applyDesktopMode() {
        setDesktopMode(true);
        // Changing the agent and viewport only takes effect on the next load, so the page is
        // reloaded.
        reloadPage();
    }

    public void applyMobileMode() {
        setDesktopMode(false);
        reloadPage();
    }

    public void showRefreshLogo() {
        refreshLogo = true;
    }

    public void hideRefreshLogo() {
        refreshLogo = false;
    }

    public void enableSwipeRefresh() {
        // A disabled layout ignores the pull gesture, while the web view still scrolls.
        swipeRefreshLayout.setEnabled(true);
    }

    public void disableSwipeRefresh() {
        swipeRefreshLayout.setEnabled(false);
    }

    private void setZoom(boolean zoom) {
        webView.getSettings().setBuiltInZoomControls(zoom);
        // Both calls take the same value, so turning zoom off also removes the on-screen zoom
        // buttons.
        webView.getSettings().setDisplayZoomControls(zoom);
    }

    private void setDesktopMode(boolean desktop) {
        WebSettings settings = webView.getSettings();
        // null restores the web view's default agent
        settings.setUserAgentString(desktop ? DESKTOP_USER_AGENT : null);
        // With a wide viewport and overview mode, the page is laid out at its own width and then
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(desktop);
        settings.setLoadWithOverviewMode(desktop);
    }

    private MainActivity mainActivity() {
        // Throws if the fragment is detached, and fails the cast if the host is any activity other
        // than MainActivity.
        return (MainActivity) requireActivity();
    }

    private ViewGroup decorView() {
        // The decor view is the window's root. It is cast to ViewGroup so full-screen views can be
        // added to it.
        return (ViewGroup) requireActivity().getWindow().getDecorView();
    }
}
