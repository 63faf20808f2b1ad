// Stand-in for Firebase encoders' EncoderConfig (not served by any registry).
package encoding;

/** A place where encoders are registered. */
public interface EncoderSetup {
}
