package app.download.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hosts the download service: every client that binds gets the same DownloadServiceImpl.
 */
public class DownloadService extends Service {
    private DownloadServiceImpl binder;

    @Override
    public IBinder onBind(Intent intent) {
        // Created on the first bind and returned to every later bind, so all clients share one set
        // of task maps.
        if (binder == null) {
            binder = new DownloadServiceImpl(this);
        }
        return binder;
    }
}
