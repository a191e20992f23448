/*
 * Keeps process-wide static settings for the downloader: one cache provider made when the class
 * loads, the application context, and a start-mode flag.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import com.ss.android.socialbase.downloader.impls.DownloadCacheBinderHolder;

public class DownloadComponentHolder {

    private static final IDownloadCacheProvider downloadCache = new DownloadCacheBinderHolder();
    private static Context appContext;
    /**
     * Defaults to false, so the test expects START_STICKY until something sets it true.
     */
    private static boolean startNotSticky;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static IDownloadCacheProvider getDownloadCache() {
        return downloadCache;
    }

    public static boolean shouldStartNotSticky() {
        return startNotSticky;
    }

    public static void setStartNotSticky(boolean notSticky) {
        startNotSticky = notSticky;
    }
}
