// Stand-in for the Appsee SDK's Appsee (no session is recorded).
package com.appsee;

public final class Appsee {

    private Appsee() {
    }

    public static void start() {
    }
}
