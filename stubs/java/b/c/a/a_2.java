// Stand-in for the unidentified library whose start-up call SylalixApp makes as b.c.a.a_2.a(this).
package b.c.a;

import android.app.Application;

public class a_2 {

    /** The start-up call; the stand-in does nothing with the Application. */
    public static void a(Application app) {
    }
}
