// Stand-in for the unidentified library whose start-up call SylalixApp makes as b.c.a.a_2.a(this).
package b.c.a;

import android.app.Application;

public class a_2 {
    private static Application application;

    public static void a(Application app) {
        application = app;
    }
}
