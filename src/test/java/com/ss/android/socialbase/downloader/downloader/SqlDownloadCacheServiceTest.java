/*
 * Robolectric tests for the cache service: starting and binding it, its creation storing the
 * application context in the shared holder, onBind returning a cache stub, and onStartCommand
 * following the holder's sticky flag.
 */
package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqlDownloadCacheServiceTest implements ServiceConnection {

    /**
     * The test class serves as its own connection and only checks that it was registered.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {}

    @Override
    public void onServiceDisconnected(ComponentName name) {}

    @Test
    public void startsAndBinds() {
        Application app = RuntimeEnvironment.getApplication();
        SqlDownloadCacheService.startServiceAndBind(app, this);
        // The shadow records started intents without running the service, so the next one must
        // target SqlDownloadCacheService.
        assertEquals(new ComponentName(app, SqlDownloadCacheService.class),
                shadowOf(app).getNextStartedService().getComponent());
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(this));
    }

    @Test
    public void onBindHandsOutStub() {
        SqlDownloadCacheService service = Robolectric.setupService(SqlDownloadCacheService.class);
        // setupService creates the service, and the test expects creation to store the application
        // in the holder.
        assertSame(service.getApplication(), DownloadComponentHolder.getAppContext());
        assertTrue(service.onBind(null) instanceof IDownloadCacheStub);
    }

    @Test
    public void startCommandFollowsHolder() {
        SqlDownloadCacheService service = Robolectric.setupService(SqlDownloadCacheService.class);
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        DownloadComponentHolder.setStartNotSticky(true);
        int notSticky = service.onStartCommand(null, 0, 2);
        // Reset before asserting so that the static flag goes back to its default for later tests
        // even if the assertion fails.
        DownloadComponentHolder.setStartNotSticky(false);
        assertEquals(Service.START_NOT_STICKY, notSticky);
    }
}
