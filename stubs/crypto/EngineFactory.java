// Stand-in for Tink's EngineWrapper.
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Gets a JCE engine for the named algorithm, from the given provider or the default lookup. */
public interface EngineFactory {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
