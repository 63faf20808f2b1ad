// Stand-in for Firebase encoders' Configurator type (not served by any registry).
package encoderconfig;

/** Registers a set of encoders. */
public interface EncoderConfigurator {
}
