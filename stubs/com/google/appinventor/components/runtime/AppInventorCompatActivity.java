// Stand-in for the component runtime the screens are built on (see README.md, stubs/):
// the activity every screen is.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
    private static boolean classicMode;

    /** Set by a screen before its onCreate: the classic theme keeps the title bar's own colours. */
    public static void setClassicModeFromYail(boolean classic) {
        classicMode = classic;
    }

    protected static boolean isClassicMode() {
        return classicMode;
    }
}
