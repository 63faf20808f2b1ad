// Stand-in for Tink's EngineWrapper: Tink's own takes the algorithm as well, these factories fix it.
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Gets a JCE engine, from the given provider or the default lookup. */
public interface EngineFactory {
    Object getInstance(Provider provider) throws GeneralSecurityException;
}
