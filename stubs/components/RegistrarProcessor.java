// Stand-in for Firebase's ComponentRegistrarProcessor (not served by any registry).
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Turns a registrar into the components to register. */
public interface RegistrarProcessor {
    List processRegistrar(ComponentRegistrar componentRegistrar);
}
