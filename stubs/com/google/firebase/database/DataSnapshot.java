/*
 * Stand-in for the Firebase Realtime Database SDK's DataSnapshot: a node's value, null when the
 * node is not there.
 */
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * Only casts, unlike the real SDK, which maps values onto classes.
     */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
