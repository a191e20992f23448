/*
 * Supplies the download cache provider, owning one Binder-based stub made with the instance and
 * returned on every request, so all callers share that object.
 */
package com.ss.android.socialbase.downloader.impls;

import android.os.Binder;
import com.ss.android.socialbase.downloader.downloader.IDownloadCacheProvider;
import com.ss.android.socialbase.downloader.downloader.IDownloadCacheStub;

public class DownloadCacheBinderHolder implements IDownloadCacheProvider {

    private final IDownloadCacheStub downloadCacheStub = new DownloadCacheStub();

    public IDownloadCacheStub getDownloadCacheStub() {
        return downloadCacheStub;
    }

    static class DownloadCacheStub extends Binder implements IDownloadCacheStub {
    }
}
