// Stand-in for Firebase's ComponentRegistrarProcessor (firebase-components is served, but its processor works on Component objects, which ComponentSpec cannot be).
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Turns a registrar into the components to register. */
public interface RegistrarProcessor {
    List processRegistrar(ComponentRegistrar componentRegistrar);
}
