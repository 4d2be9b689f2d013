package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.internal.model.SDKVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the SDK parts and their versions that the engine reports when it is created.
 */
public final class SdkVersionCollector {

    private SdkVersionCollector() {
    }

    public static List<SDKVersion> collect(String imlibVersion) {
        List<SDKVersion> versions = new ArrayList<>();
        versions.add(new SDKVersion("imlib", imlibVersion));
        return versions;
    }
}
