/*
 * Hosts the download cache in an Android service so other components can reach it through a
 * binder. Callers use the static helper to bind and start it; onCreate gives the application
 * context to the shared component holder, and onBind asks that holder for the cache and returns it
 * when it is a binder. onStartCommand can switch restart behaviour to not sticky.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import com.ss.android.socialbase.downloader.impls.DownloadCacheBinderHolder;

public class SqlDownloadCacheService extends Service {

    private static final String TAG = SqlDownloadCacheService.class.getSimpleName();

    public static void startServiceAndBind(Context context, ServiceConnection serviceConnection) {
        if (context != null) {
            try {
                Intent intent = new Intent(context, SqlDownloadCacheService.class);
                if (serviceConnection != null) {
                    // BIND_AUTO_CREATE creates the service if it is not running; the later start
                    // keeps it alive after every client unbinds.
                    context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                }
                context.startService(intent);
            } catch (Throwable e) {
                Log.w(TAG, "startServiceAndBind fail", e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        IDownloadCacheStub downloadCacheStub = null;

        IDownloadCacheProvider provider = DownloadComponentHolder.getDownloadCache();
        // The provider either wraps the stub or is the stub itself.
        if (provider instanceof DownloadCacheBinderHolder) {
            downloadCacheStub = ((DownloadCacheBinderHolder) provider).getDownloadCacheStub();
        } else if (provider instanceof IDownloadCacheStub) {
            downloadCacheStub = (IDownloadCacheStub) provider;
        }

        // A stub that is not an IBinder also falls through to the empty binder.
        if (downloadCacheStub instanceof IBinder) {
            return (IBinder) downloadCacheStub;
        }

        // No binder-capable cache available: hand out an empty binder
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Android runs onCreate before onBind, so the holder has a context when the cache is
        // looked up.
        DownloadComponentHolder.setAppContext(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);

        // Otherwise the base Service's start mode is kept.
        if (DownloadComponentHolder.shouldStartNotSticky()) {
            return START_NOT_STICKY;
        }
        return result;
    }
}
