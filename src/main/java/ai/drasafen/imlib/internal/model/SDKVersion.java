/*
 * Pairs a name with a version string; both stay null under the no-argument constructor.
 */
package ai.drasafen.imlib.internal.model;

public class SDKVersion {
    private String name;
    private String version;

    public SDKVersion() {}

    public SDKVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
