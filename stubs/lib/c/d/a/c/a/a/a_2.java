/* Stand-in for Play Core's AppUpdateInfo under its shrunk name (c.d.a.c.a.a.a_2). */
package c.d.a.c.a.a;

/** Update state of the installed app: no update available. */
public class a_2 {

    /** updateAvailability: 1 = UPDATE_NOT_AVAILABLE */
    public int r() {
        return 1;
    }

    /** isUpdateTypeAllowed: no update, so no type of update */
    public boolean n(int updateType) {
        return false;
    }
}
