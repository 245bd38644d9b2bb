package net.albs.assistant;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public final class App extends Application {

    /**
     * True when the app is built debuggable; gates the debug logs.
     */
    public static boolean debug;

    @Override
    public void onCreate() {
        super.onCreate();
        debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
