// Stand-in for Firebase encoders' JSON encoder builder (not served by any registry).
package jsonencoding;

import encoding.EncoderSetup;

import java.util.HashMap;
import java.util.Map;

/** Keeps the encoder registered for each type. */
public class JsonEncoderSetup implements EncoderSetup {
    public final Map<Class, Object> encoders = new HashMap<>();

    public JsonEncoderSetup register(Class type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
