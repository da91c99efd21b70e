/*
 * Tests the permission step of PreLoadActivity. answerPrompt builds the activity, checks that it
 * asked for the three permissions through Android's prompt, and answers all granted or all denied.
 * assertGameStartedOnce then requires that exactly one activity, UnitySdkActivity, was started and
 * that the preload screen is finishing. Other tests cover permissions already held, an API 23
 * device, and the rationale text per locale.
 */
package com.lormebex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PreLoadActivityTest {
    private static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void assertGameStartedOnce(PreLoadActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // Each getNextStartedActivity call consumes one intent, so the following null proves
        // nothing else was started after the game.
        Intent started = shadow.getNextStartedActivity();
        assertEquals(UnitySdkActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    private PreLoadActivity answerPrompt(boolean grant) {
        PreLoadActivity activity = Robolectric.buildActivity(PreLoadActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // All three permissions in PERMS are requested together in one prompt.
        assertEquals(3, request.requestedPermissions.length);
        // The prompt is Android's own screen; the game waits for its answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(activity).getNextStartedActivity().getAction());
        // Zeros mean PERMISSION_GRANTED, and the deny branch overwrites them. The grant also goes
        // to the application so later permission checks agree with the answer.
        int[] results = new int[PERMS.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // Answers with the activity's own request code and permission list.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return activity;
    }

    @Test
    public void grantedStartsTheGameOnce() {
        assertGameStartedOnce(answerPrompt(true));
    }

    @Test
    public void deniedStillStartsTheGameOnce() {
        assertGameStartedOnce(answerPrompt(false));
    }

    @Test
    public void alreadyGrantedGoesStraightOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        PreLoadActivity activity = Robolectric.buildActivity(PreLoadActivity.class).setup().get();
        // With all three permissions already held, no prompt is requested and the game starts
        // directly.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertGameStartedOnce(activity);
    }

    @Test
    public void android6AsksToo() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, so it is restored in finally for the tests that run after
        // this one.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            PreLoadActivity activity = Robolectric.buildActivity(PreLoadActivity.class).setup().get();
            assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private String rationaleShown() {
        for (String perm : PERMS) {
            // Marks every permission as needing a rationale, so the test expects an explanation
            // dialog instead of a direct request.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale(perm, true);
        }
        Robolectric.buildActivity(PreLoadActivity.class).setup();
        // Drains the main looper before reading the latest dialog, so work the activity posted has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the message view of the most recently shown dialog; only its opening words are
        // checked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void rationaleIsEnglishByDefault() {
        assertTrue(rationaleShown().startsWith("The game needs your location"));
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void taiwanGetsTraditionalChineseRationale() {
        assertTrue(rationaleShown().startsWith("遊戲需要存取您的位置"));
    }
}
