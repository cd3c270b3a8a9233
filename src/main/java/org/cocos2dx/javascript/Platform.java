/*
 * Sets up the vivo union SDK, the vivo ad SDK and Umeng analytics, and runs the vivo account flow
 * for the game activity. onInit starts the union SDK, registers account callbacks and then starts
 * login. A successful login leads to a real-name check. A cancelled login or a logout shows a
 * dialog that either retries login or closes the app. onExit hands the exit prompt to the union
 * SDK. The instance methods are reached through a lazily created singleton.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.syxr.mtctjw.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
    /**
     * Created on the first getInstance call and reused after that; the class holds no other state.
     */
    private static Platform instance;

    public static void init_game_core(){
        VivoConfigInfo configInfo = new VivoConfigInfo();
        // This config is passed to initSdk here, unlike the two-argument initSdk call in
        // init_vivo.
        configInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false,configInfo);
    }

    public static void init_game_ad(){
        VivoAdManager.getInstance().init( Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
                // Each failure calls init_game_ad again, which starts a new init with a new
                // callback, so retries continue until one succeeds.
                init_game_ad();
            }

        });
        // Runs right after init is requested, before either callback has necessarily fired.
        VOpenLog.setEnableLog(true);
    }

    public static void init_um(){
        // The calls run in order: preInit, then the policy grant result is submitted as true, then
        // init with the same app key and channel.
        UMConfigure.preInit(Mapplication.getInstance(),"YOUR_UMENG_APP_KEY", "vivo");

        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(),true);
        //初始化友盟各组件
        UMConfigure.init(Mapplication.getInstance(),"YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE,"");

        //配置sdk采集自动页面功能
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * init_vivo runs before setLoginListener because setLoginListener ends by calling
     * VivoUnionSDK.login.
     */
    public static void onInit(Activity activity) {
        Platform.getInstance().init_vivo(activity);
        Platform.getInstance().setLoginListener(activity);
    }

    public static void onExit(Activity activity) {
        Platform.getInstance().close_yindao(activity);
    }

    public static void moreGame(Activity activity) {
    }

    /**
     * Creates the instance on first use; the null check is not synchronized.
     */
    public static Platform getInstance() {
        if (Platform.instance == null) {
            Platform.instance = new Platform();
        }
        return Platform.instance;
    }

    private void init_vivo(final Activity activity) {
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    private void setLoginListener(final Activity mainActivity) {
        // The callbacks are registered before the login call below, so the login result reaches
        // them.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String s, String s1, String s2) {
                // Every successful login starts the real-name check.
                Platform.this.fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: " + s + s1);
            }

            @Override
            public void onVivoAccountLogout(int i) {
                Log.d("test", "onVivoAccountLogout: " + i);
                /*
                外部不要立马执行登录的操作，而是应该由玩家重新选择登录
                 */
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                // A cancelled login leads to the same dialog as a logout.
                showLoginTips(mainActivity);
            }
        });
        VivoUnionSDK.login(mainActivity);
    }

    private void showLoginTips(final Activity mainActivity) {
        // The dialog cannot be cancelled, so only its two buttons close it. Confirm calls login
        // again, which can lead back here through the same callbacks. Reject closes the activity
        // and ends the process.
        new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VivoUnionSDK.login(mainActivity);
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mainActivity.finish();
                // Runs after finish() and ends the whole process, not just this activity.
                System.exit(0);
            }
        }).setCancelable(false).create().show();
    }

    public void fillRealName(final Activity acti) {
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // Statuses 0 and 1 only show a toast and leave the activity open. Statuses 2 to 5
                // show a toast and then finish it. Any other value does nothing.
                switch (status) {
                    case 0:
                        Toast.makeText(acti,
                                "用户已实名制",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 3:
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 4:
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 5:
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                }
            }
        });
    }

    public void close_yindao(final Activity acti) {
        // The SDK shows the exit prompt. Confirm finishes the activity, and cancel leaves
        // everything as it was.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                //确认退出游戏
                acti.finish();
            }

            @Override
            public void onExitCancel() {
                //退出游戏取消
            }
        });
    }

}
