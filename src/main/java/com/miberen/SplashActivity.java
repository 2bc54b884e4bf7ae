/*
 * Starts MainActivity from the launcher and finishes at once, so this activity never stays behind
 * it on the back stack.
 */
package com.miberen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/*
 * The launcher: opens MainActivity and finishes.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
