// Stand-in for vivo's union SDK; no registry serves it.
// Plain dialogs take the place of vivo's login and exit screens.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
    /** The stand-in account's real-name status: 0, already verified, unless a test sets another. */
    public static int realNameStatus = 0;
    private static VivoAccountCallback accountCallback;

    /**
     * Only writes a debug log and sets nothing up, unlike vivo's SDK, which initialises itself
     * here.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
        Log.d("VivoUnionSDK", "initSdk " + appId);
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo info) {
        Log.d("VivoUnionSDK", "initSdk " + appId + " passPrivacy " + info.passPrivacy);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("vivo账号登录")
                .setPositiveButton("登录", (dialog, which) ->
                        accountCallback.onVivoAccountLogin("player", "stand-in-open-id", "stand-in-token"))
                .setNegativeButton("取消", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
                .show();
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        callback.onRealNameStatus(realNameStatus);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setTitle("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
