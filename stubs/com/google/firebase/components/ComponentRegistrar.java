// Stand-in for Firebase's ComponentRegistrar (firebase-components is served, but its registrars list Component objects, which ComponentSpec cannot be).
package com.google.firebase.components;

import java.util.List;

/** Lists the components a library registers. */
public interface ComponentRegistrar {
    List getComponents();
}
