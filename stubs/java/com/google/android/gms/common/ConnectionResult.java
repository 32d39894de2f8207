// Stand-in for Google Play services' ConnectionResult (never produced: the stand-in client always connects).
package com.google.android.gms.common;

public final class ConnectionResult {
}
