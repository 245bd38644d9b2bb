// Stand-in for the crash reporter as the app's shrinker named it: logs to android.util.Log.
package e7;

import android.util.Log;

public final class f {
    public static final String TAG = "CrashReporter";
    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    public void b(String message) {
        Log.w(TAG, message);
    }

    public void c(Throwable throwable) {
        Log.e(TAG, "Recorded exception", throwable);
    }
}
