// Stand-in for Fabric's io.fabric.sdk.android.Fabric (not served here): keeps the kits it is given, sends nothing.
package io.fabric.sdk.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static Fabric singleton;
    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        singleton = new Fabric(new ArrayList<>(Arrays.asList(kits)));
        return singleton;
    }

}
