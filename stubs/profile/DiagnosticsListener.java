// Stand-in for ProfileInstaller's DiagnosticsCallback: the real one hands a code and data to both methods.
package profile;

/** Told about profile installation results. */
public interface DiagnosticsListener {
    void logCompressedDiagnostic();

    void logResultCode(int resultCode, Object data);
}
