/*
 * Stand-in for the Firebase Realtime Database SDK's DatabaseReference: a path of child keys in the
 * JSON file that FirebaseDatabase names. A listener gets the node's value on the main thread,
 * after the call returns.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Each listener reads the JSON file once and gets a single value, unlike Firebase, which calls it
 * again on every change; child keys go unchecked here, unlike Firebase's.
 */
public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(path + "/" + key);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object node;
                try {
                    node = readDatabase();
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError("Cannot read the database: " + e));
                    return;
                }
                for (String key : path.split("/")) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
                listener.onDataChange(new DataSnapshot(node == JSONObject.NULL ? null : node));
            }
        });
        return listener;
    }

    private static JSONObject readDatabase() throws IOException, JSONException {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (file == null) {
            throw new IOException("no database file: set the system property " + FirebaseDatabase.FILE_PROPERTY);
        }
        return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }
}
