/*
 * Runs as a single JUnit method under Robolectric, with native graphics so that drawing produces
 * real pixels. It starts the app through AppHost with a database path relative to the working
 * directory and lets two seconds of looper time pass. It then prints values read from the views by
 * id and writes the drawn window as a PNG.
 */
package com.miberen;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.shortestapp.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/*
 * The start command (README), not a test: runs the app in its host, Robolectric, from its
 * launcher with the sample data in stubs/, prints what the main screen shows and saves a PNG of
 * the window to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = AppHost.start("stubs/firebase-data.json");
        // 20 rounds of 100 ms looper time plus a 20 ms real sleep each, so work on other threads
        // such as image loads can finish.
        for (int i = 0; i < 20; i++) {
            AppHost.idle(100);
            Thread.sleep(20);
        }

        System.out.println("Activity: " + main.getClass().getName());
        System.out.println("Web page: " + shadowOf(AppHost.webView(main)).getLastLoadedUrl());
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                // Only visible items are listed, joined by ", ", with no separator before the
                // first.
                items.append(items.length() == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
            }
        }
        System.out.println("Drawer items: " + items);
        System.out.println("About: " + text(main, R.id.AboutTitle) + " / " + text(main, R.id.AboutText));
        System.out.println("Contact: " + text(main, R.id.ContactPhone) + " / " + text(main, R.id.ContactEmail)
                + " / " + text(main, R.id.ContactAdress));

        View window = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved to target/main-screen.png");
    }

    private static String text(MainActivity main, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
