/*
 * Drives the app's start the way a device would and prints every screen. start mounts storage,
 * optionally places the main OBB, routes licensing binds to a refusing service, then launches
 * PreLoadActivity and loops over each activity's next started intent. Permission requests are
 * granted and answered back to the current activity; any other intent becomes the next activity
 * through launch. launch also creates, binds and starts the download service when the new activity
 * asked for it, then pumps the main looper for about two seconds. show prints the view tree, any
 * showing dialog, and only the Unity log lines not yet printed.
 */
package com.lordadex.indm;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.vending.licensing.RefusingLicensingService;
import com.unity3d.plugin.downloader.ExpansionDownloaderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * Starts the app as a player does, with Robolectric as the device: not a test (mvn test leaves
 * it out). Run it with
 *   mvn -q test -Dtest=PlayerStart -Dsurefire.failIfNoSpecifiedTests=false [-Dobb=main]
 * It does Android's part and no more: it launches PreLoadActivity on a device whose external
 * storage is mounted, answers the permission prompt with yes, starts each activity the app asks
 * for, and prints what each screen shows and what the app tells Unity. With -Dobb=main a main
 * OBB file is in place first, as Play puts it at install.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerStart {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Count of Unity log lines already printed. It only grows, so each line appears once across
     * all show calls.
     */
    private int unityLines;

    @Test
    public void start() throws Exception {
        TestHost.startFacebook();
        File obbDir = TestHost.mountStorage();
        // The file goes in before any activity runs, so the app finds a 1024-byte main OBB from
        // its first look.
        if ("main".equals(System.getProperty("obb"))) {
            TestHost.putFile(new File(obbDir, TestHost.MAIN_OBB), 1024);
            System.out.println("[device] " + TestHost.MAIN_OBB + " is in place");
        }
        // Play's licensing service, where Android would bind it: the stand-in refuses.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.licensing.ILicensingService").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "LicensingService"), new RefusingLicensingService());

        // setup takes the activity through create, start and resume, so whatever it starts at
        // launch is already recorded.
        Activity activity = Robolectric.buildActivity(com.lormebex.sdk.PreLoadActivity.class).setup().get();
        show(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The loop ends when the current activity has started nothing more; each intent is
        // consumed as it is read.
        while (next != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                System.out.println("[device] the player allows: location, accounts, storage");
                // Granting in the shadow first means checks the activity makes while handling the
                // result also see the permissions.
                shadowOf(app).grantPermissions(perms);
                // A new int array is all zeros, which is PERMISSION_GRANTED for every entry; the
                // request code is taken from the activity's own last request.
                activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                        perms, new int[perms.length]);
            } else {
                // The launched activity becomes the one whose started intents are read next.
                activity = launch(next);
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private Activity launch(Intent intent) throws Exception {
        // Expects an explicit intent naming an Activity class; asSubclass throws for anything
        // else.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        Activity activity = controller.get();
        // Only create has run at this point, so a service intent found here was started during
        // onCreate.
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        if (serviceIntent != null) {
            // Android creates the download service, binds the screen to it and starts it.
            ServiceController<ExpansionDownloaderService> service =
                    Robolectric.buildService(ExpansionDownloaderService.class, serviceIntent).create();
            // Registered before start and resume, so the screen's later bind to this component
            // gets this service's own binder.
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, ExpansionDownloaderService.class), service.get().onBind(serviceIntent));
            service.startCommand(0, 1);
        }
        // A screen that finished during onCreate skips the rest of its lifecycle and the wait.
        if (!activity.isFinishing()) {
            controller.start().postCreate(null).resume().visible();
            // 100 rounds of draining the main looper with a 20 ms sleep between them, about two
            // seconds, so background work can post its results back to the screen.
            for (int i = 0; i < 100; i++) {
                TestHost.idle();
                Thread.sleep(20);
            }
        }
        show(activity);
        return activity;
    }

    private void show(Activity activity) {
        System.out.println("[screen] " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog] " + shadowOf(dialog).getMessage());
        }
        java.util.List<ShadowLog.LogItem> unity = ShadowLog.getLogsForTag("Unity");
        for (; unityLines < unity.size(); unityLines++) {
            System.out.println("  [to Unity] " + unity.get(unityLines).msg);
        }
    }

    /**
     * Invisible views are skipped along with their whole subtree. Every visible level is printed
     * at the same indent, so the output is a flat list.
     */
    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass that has text, such as a button, is printed. Indeterminate
        // progress bars are left out because their progress value means nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            System.out.println(indent + "ProgressBar: " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
