/*
 * Robolectric tests that drive Platform through the activity, the application and the vivo stubs,
 * reading outcomes from log tags, toasts and whether the activity finishes. Static stub settings
 * are set before the step that reads them, and the main looper is idled so posted callbacks and
 * click handlers have run.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * Creates and resumes a new activity, then idles the main looper so work posted during startup
     * has run before any assertion.
     */
    private static AppActivity start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks a button of the latest dialog and idles the looper, then returns that dialog so later
     * dialogs can be compared with it.
     */
    private static AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Joins the text before the first colon of each message under the tag, so 'failed: x' then
     * 'suceess' gives 'failed suceess'.
     */
    private static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) text.append(item.msg.split(":")[0]).append(' ');
        return text.toString().trim();
    }

    @Test
    public void appStartsInitialisesSdksAndShowsLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Mapplication);
        start();
        assertEquals("suceess", logs("SDKInit"));
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adInitRetriesUntilItSucceeds() {
        // Lets the startup ad init answer first, then clears the logs so only this call's attempts
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
        // Two queued failures, then 'failed failed suceess', show that Platform called init again
        // after each failure.
        VivoAdManager.failures = 2;
        Platform.init_game_ad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failed failed suceess", logs("SDKInit"));
    }

    @Test
    public void realNameStatusDecidesWhetherPlayGoesOn() {
        // Status 0 gives a verified toast and play goes on, 4 gives an update toast and finishes,
        // and 6 gives neither.
        VivoUnionSDK.realNameStatus = 0;
        AppActivity activity = start();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        VivoUnionSDK.realNameStatus = 4;
        activity = start();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("apk版本不支持，请去应用商店更新vivo服务安全插件", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Clears the status-4 toast so the null check sees only this round.
        ShadowToast.reset();
        VivoUnionSDK.realNameStatus = 6;
        activity = start();
        click(AlertDialog.BUTTON_POSITIVE);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelledLoginShowsTipsThatOnlyLoginLeaves() {
        start();
        // Cancelling login opens a '提示' dialog that ignores back; its positive button opens a new
        // login dialog.
        AlertDialog login = click(AlertDialog.BUTTON_NEGATIVE);
        AlertDialog tips = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("提示", shadowOf(tips).getTitle().toString());
        tips.onBackPressed();
        assertTrue(tips.isShowing());
        click(AlertDialog.BUTTON_POSITIVE);
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotSame(login, again);
        assertTrue(again.isShowing() && again != tips);
    }

    @Test
    public void backShowsExitScreenThatConfirmsOrCancels() {
        AppActivity activity = start();
        // Back opens the stub exit dialog: cancel keeps the activity, and confirm finishes it.
        activity.onBackPressed();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
