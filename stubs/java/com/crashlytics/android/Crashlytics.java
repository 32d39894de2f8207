// Stand-in for Crashlytics' Crashlytics kit (no crash is reported).
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
