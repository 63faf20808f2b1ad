// Stand-in for Tink's EngineWrapper (not served by any registry).
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Gets a JCE engine, from the given provider or the default lookup. */
public interface EngineFactory {
    Object getInstance(Provider provider) throws GeneralSecurityException;
}
