// Stand-in for Firebase's ComponentRegistrar (not served by any registry).
package com.google.firebase.components;

import java.util.List;

/** Lists the components a library registers. */
public interface ComponentRegistrar {
    List getComponents();
}
