// Stand-in for the component runtime the screens are built on (see README.md, stubs/):
// what every component and the form are.
package com.google.appinventor.components.runtime;

public interface Component {
}
