/* Stand-in for Play Core's AppUpdateManager under its shrunk name (c.d.a.c.a.a.b_2): there is no Play Store here, so no update is ever available. */
package c.d.a.c.a.a;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

/** Reports that no update is available. */
public class b_2 {

    /** getAppUpdateInfo */
    public Task<a_2> a() {
        return new Task<>(new a_2());
    }

    /** startUpdateFlowForResult: with no update there is no flow to start. */
    public boolean b(a_2 info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
