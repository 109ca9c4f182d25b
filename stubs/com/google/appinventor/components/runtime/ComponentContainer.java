// Stand-in for the component runtime the screens are built on (see README.md, stubs/):
// what holds components: the form and the arrangements.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public interface ComponentContainer {
    /** The screen the container is on. */
    Form getForm();

    /** The layout that the container's components are added to. */
    LinearLayout getLayout();
}
