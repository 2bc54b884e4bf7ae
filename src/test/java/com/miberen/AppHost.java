package com.miberen;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.firebase.database.FirebaseDatabase;
import com.miberen.web.WebFragment;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/*
 * The host's part, for the tests and the start command: starts the app at its launcher with a
 * database file, and steps its main looper.
 */
final class AppHost {

    /**
     * The last activity started; idle draws this window, so start must come before any idle.
     */
    private static MainActivity shown;

    static MainActivity start() {
        // The data file from the test resources.
        return start(AppHost.class.getResource("/test-data.json").getPath());
    }

    static MainActivity start(String databaseFile) {
        // Set before the activity exists, so its database reads this file from the start.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, databaseFile);
        // Android creates the app's content providers at its start
        Robolectric.setupContentProvider(PicassoProvider.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Built from the intent the splash started, the same path a launch from the launcher
        // takes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        shown = main;
        // Lets the first posted work of onCreate run before the caller looks.
        idle(100);
        return main;
    }

    /**
     * Runs the main looper for the given time in small steps, each with a draw pass (which settles
     * the drawer's slide), giving other threads time too.
     */
    static void idle(long millis) {
        // Rounded up to whole 50 ms steps: idle(120) runs three steps, 150 ms; idle(0) runs none.
        for (long step = 0; step < millis; step += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown.getWindow().getDecorView().draw(new Canvas());
            try {
                // The short real sleep lets background threads post their results to the looper
                // before the next step.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        }
    }

    static WebFragment page(MainActivity main) {
        // The pager's page is the first fragment the activity's manager holds.
        return (WebFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    static WebView webView(MainActivity main) {
        return find(page(main).getView(), WebView.class);
    }

    /**
     * Depth first, the view itself included; returns the first match, or null when none matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Installs an app in the given package that opens links with the given schemes. */
    static void installApp(String packageName, String... schemes) {
        // The activity name only has to be distinct per package.
        ComponentName activity = new ComponentName(packageName, packageName + ".ViewActivity");
        IntentFilter filter = new IntentFilter("android.intent.action.VIEW");
        filter.addCategory("android.intent.category.DEFAULT");
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        // The activity must be registered before a filter can be added to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(activity, filter);
    }
}
