// Stand-in for Fabric's Fabric: accepts the kits the app starts; nothing is kept or reported.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
