/*
 * Robolectric tests of the views the app fills from the database file that AppHost points it at.
 * Each test starts a fresh app, opens a page through the drawer menu and reads the views' texts
 * and drawables. The last test writes its own partial file and then names a file that does not
 * exist, to check that empty values leave fields blank without stopping the app.
 */
package com.miberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.shortestapp.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/* The pages filled from the database: About, Contact, the drawer header and the dashboard logos. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aboutPageShowsTheTitleAndText() {
        MainActivity main = AppHost.start();
        main.navView.getMenu().performIdentifierAction(R.id.nav_about, 0);
        assertEquals("Test title", main.aboutTitle.getText().toString());
        assertEquals("Test text", main.aboutText.getText().toString());
    }

    @Test
    public void contactPageShowsItsDetailsAndItsButtonsCallMailAndMap() {
        MainActivity main = AppHost.start();
        main.navView.getMenu().performIdentifierAction(R.id.nav_contact, 0);
        assertEquals("5550100", main.contactPhone.getText().toString());
        assertEquals("team@test.example", main.contactEmail.getText().toString());
        assertEquals("2 Test Road", main.contactAddress.getText().toString());

        // Without the call permission the app asks for it, and opens the dialer when it is refused.
        main.contactPhoneButton.performClick();
        // In Robolectric, a permission request is recorded as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Calls the activity's callback directly, with the request's own code, as the system would
        // after the dialog.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        // With the permission granted, the same tap starts ACTION_CALL at once, with no request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.contactPhoneButton.performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());

        main.contactEmailButton.performClick();
        // The email button starts a chooser, and the mail intent sits inside it under
        // EXTRA_INTENT.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("team@test.example", mail.getData().getSchemeSpecificPart());

        main.contactAddressButton.performClick();
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The address goes into daddr with each space encoded, so "2 Test Road" becomes
        // 2%20Test%20Road.
        assertEquals("http://maps.google.com/maps?saddr=&daddr=2%20Test%20Road", map.getDataString());
    }

    @Test
    public void drawerHeaderAndDashboardLogoGetTheirImages() {
        MainActivity main = AppHost.start();
        ImageView[] images = {main.navMenuBanner, main.navMenuLogo, main.dashboardLogo, main.dashboardLogo2, main.aboutLogo};
        // Images arrive asynchronously, so the loop polls up to 50 times with 100 ms of looper
        // time each, about 5 s in all, and stops early once all five have drawables.
        for (int tries = 0; tries < 50 && !allLoaded(images); tries++) {
            AppHost.idle(100);
        }
        for (ImageView image : images) {
            assertNotNull(image.getDrawable());
        }
    }

    @Test
    public void aMissingNodeOrAnUnreadableDatabaseLeavesFieldsEmpty() throws Exception {
        File partial = folder.newFile("partial.json");
        // Only About_Us/AboutTitle is present, so every other text stays "" and the images stay
        // null even after a second.
        Files.write(partial.toPath(), "{\"About_Us\": {\"AboutTitle\": \"Only a title\"}}".getBytes(StandardCharsets.UTF_8));
        MainActivity main = AppHost.start(partial.getPath());
        main.navView.getMenu().performIdentifierAction(R.id.nav_about, 0);
        assertEquals("Only a title", main.aboutTitle.getText().toString());
        assertEquals("", main.aboutText.getText().toString());
        assertEquals("", main.contactPhone.getText().toString());
        AppHost.idle(1000);
        assertNull(main.aboutImage.getDrawable());
        assertNull(main.navMenuBanner.getDrawable());

        // A path that does not exist: the app still starts, with empty fields.
        main = AppHost.start(folder.getRoot() + "/absent.json");
        assertEquals("", main.aboutTitle.getText().toString());
        main.navView.getMenu().performIdentifierAction(R.id.nav_contact, 0);
        // The Contact page still opens with no data.
        assertTrue(main.contactLayout.isShown());
    }

    private static boolean allLoaded(ImageView[] images) {
        // Returns false at the first image without a drawable. An empty array gives true.
        for (ImageView image : images) {
            if (image.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }
}
