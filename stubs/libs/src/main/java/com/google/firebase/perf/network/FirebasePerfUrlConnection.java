// Stand-in for Firebase Performance: the URLConnection wrapper the Perf plugin inserts; here it hands back the same connection.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) {
        return connection;
    }
}
