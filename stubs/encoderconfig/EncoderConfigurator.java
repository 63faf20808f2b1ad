// Stand-in for Firebase encoders' Configurator type (the served firebase-encoders types need real encoders, which the CCT stand-ins cannot give).
package encoderconfig;

/** Registers a set of encoders. */
public interface EncoderConfigurator {
}
