// Stand-in for vivo's ad SDK; no registry serves it.
// init answers later on the main looper, as the SDK does.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    /** How many init calls fail before one succeeds, as while the network is down. */
    public static int failures = 0;
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId, VInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failures > 0) {
                failures--;
                callback.failed(new VivoAdError(402, "network unavailable"));
            } else {
                callback.suceess();
            }
        });
    }
}
