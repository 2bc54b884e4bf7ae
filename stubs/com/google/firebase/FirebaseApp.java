/*
 * Stand-in for the Firebase SDK's FirebaseApp (not served here): the default app, whose
 * database is the stand-in in com.google.firebase.database.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static final FirebaseApp DEFAULT_APP = new FirebaseApp();

    public static FirebaseApp initializeApp(Context context) {
        return DEFAULT_APP;
    }
}
