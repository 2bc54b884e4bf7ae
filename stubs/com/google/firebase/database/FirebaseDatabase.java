/*
 * Stand-in for the Firebase Realtime Database SDK and its server (not served here). The database
 * is a JSON export (nested objects) in the file that the system property
 * "firebase.database.file" names; a reference is a path of child keys into it.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
