// Stand-in for the component runtime the screens are built on (see README.md, stubs/):
// the error report of live development, written here to the Android log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public final class RetValManager {
    private static final String TAG = "RetValManager";

    private RetValManager() {
    }

    public static void sendError(String error) {
        Log.e(TAG, error);
    }
}
