// Stand-in for Firebase encoders' JSON encoder builder (the served firebase-encoders-json builder needs real encoders, which the CCT stand-ins cannot give).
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
