// Stand-in for ProfileInstaller's DiagnosticsCallback (profileinstaller is not in the build).
package profile;

/** Told about profile installation results. */
public interface DiagnosticsListener {
    void logCompressedDiagnostic();

    void logResultCode(int resultCode, Object data);
}
