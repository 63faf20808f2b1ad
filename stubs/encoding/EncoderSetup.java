// Stand-in for Firebase encoders' EncoderConfig (the served firebase-encoders types need real encoders, which the CCT stand-ins cannot give).
package encoding;

/** A place where encoders are registered. */
public interface EncoderSetup {
}
