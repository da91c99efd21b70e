/*
 * Acts as a launch gate that asks for location, account and external-storage permissions before
 * handing over to UnitySdkActivity. onCreate shows an empty vertical layout. On API 23 and above
 * it calls requireSomePermission; below that it launches at once. requireSomePermission launches
 * straight away when all three permissions are already held, and otherwise asks through
 * EasyPermissions with request code 123 and a rationale text chosen by locale. The system's answer
 * arrives in onRequestPermissionsResult, which lets EasyPermissions dispatch its callbacks and
 * then launches the main activity whatever the outcome. StartMainActivity is reached from several
 * paths, so the isRunMain flag keeps the launch to once per instance.
 */
package com.lormebex.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.vending.expansion.downloader.Helpers;
import com.soldaren.sdk.MoleLog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that
 * EasyPermissions.onRequestPermissionsResult can report the granted and denied lists back to this
 * activity.
 */
public class PreLoadActivity extends Activity implements EasyPermissions.PermissionCallbacks {
    /**
     * Root view set in onCreate; nothing is ever added to it, so the screen stays blank until the
     * handover.
     */
    private LinearLayout layout;
    /**
     * Set on the first StartMainActivity call; as an instance field it starts as false again in a
     * recreated activity.
     */
    private boolean isRunMain = false;
    private static final String TAG = "Unity";
    private static final int RC_PERMISSION_KEY = 123;

    /**
     * Called by the system with the dialog's answer. EasyPermissions handles the result first, and
     * StartMainActivity then runs whether the permissions were granted or refused, so refusing
     * does not block the launch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MoleLog.i("[Unity]PreLoadActivity onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If every permission for code 123 was granted, EasyPermissions also calls
        // requireSomePermission again. That call finds the permissions held and launches through
        // StartMainActivity, so the call on the next line returns early because isRunMain is
        // already true.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        StartMainActivity();
    }

    /**
     * Only logs; the launch is driven by requireSomePermission and onRequestPermissionsResult
     * instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        MoleLog.i("[Unity]PreLoadActivity onPermissionsGranted");
    }

    /**
     * Opens UnitySdkActivity at most once per instance. Example: with all permissions granted, the
     * first call comes from requireSomePermission and sets isRunMain to true, and the second, from
     * onRequestPermissionsResult, returns at the check below.
     */
    private void StartMainActivity()
    {
        MoleLog.i("[Unity]PreLoadActivity StartMainActivity:"+isRunMain);
        if(isRunMain) {
            return;
        }
        isRunMain = true;

        Intent intent = new Intent(this, UnitySdkActivity.class);
        startActivity(intent);
        // finish removes this activity, so pressing back in UnitySdkActivity does not return to
        // the blank permission screen.
        finish();


    }
    /**
     * Only logs; denial does not stop the launch, since onRequestPermissionsResult starts the main
     * activity afterwards.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MoleLog.i("[Unity]PreLoadActivity onPermissionsDenied");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MoleLog.i( "[Unity]PreLoadActivity onCreate");

        // An empty layout gives the activity a content view while the permission dialog is up.
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);

        // Permissions are requested from API level 23, where runtime permissions begin; older
        // devices go straight to the main activity.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireSomePermission();
        }
        else {
            StartMainActivity();
        }
    }
    /**
     * EasyPermissions runs this method again, by reflection, once every permission asked with code
     * 123 is granted. It must therefore be safe to call twice; the second run takes the
     * already-held branch.
     */
    @AfterPermissionGranted(RC_PERMISSION_KEY)
    private void requireSomePermission() {
        MoleLog.i("[Unity]requireSomePermission");
        // All three permissions must be held for the direct launch; holding only some still goes
        // to the request.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            MoleLog.i("[Unity]PreLoadActivity Already have permission" );
            StartMainActivity();
        } else {
            Configuration config = getResources().getConfiguration();
            // Builds a tag such as zh-TW from language and country; a device set to en-US yields
            // en-US and keeps the default key.
            String lang = config.locale.getLanguage() + "-" + config.locale.getCountry();
            Log.d("MyDebug", "lang:" + lang);
            // Taiwan and Hong Kong locales get the traditional Chinese rationale text
            String permissionKey = "rationale_something";
            if (lang.equals("zh-TW") || lang.equals("zh-HK")) {
                permissionKey = "tw_rationale_something";
            }
            // The chosen key names a string resource. Helpers.getStringResource turns it into an
            // id, and getString loads that text as the rationale shown with the request.
            EasyPermissions.requestPermissions(this, getString(Helpers.getStringResource(this, permissionKey) ), RC_PERMISSION_KEY, perms);
        }
    }
    // Empty public methods without behaviour
    public void emptyHook001() {  }
    /**
     * Like the first hook, each of these reads and writes no field, so calling any of them leaves
     * the permission and launch flow unchanged.
     */
    public void emptyHook002() {  }
    public void emptyHook003() {  }
    public void emptyHook004() {  }
    public void emptyHook005() {  }
    public void emptyHook006() {  }
    public void emptyHook007() {  }
    public void emptyHook008() {  }
    public void emptyHook009() {  }
    public void emptyHook010() {  }
    public void emptyHook011() {  }
    public void emptyHook012() {  }
    public void emptyHook013() {  }
    public void emptyHook014() {  }
    public void emptyHook015() {  }
    public void emptyHook016() {  }
    public void emptyHook017() {  }
    public void emptyHook018() {  }
    public void emptyHook019() {  }
    public void emptyHook020() {  }
    public void emptyHook021() {  }
    public void emptyHook022() {  }
    public void emptyHook023() {  }
    public void emptyHook024() {  }
    public void emptyHook025() {  }
    public void emptyHook026() {  }
    public void emptyHook027() {  }
    public void emptyHook028() {  }
    public void emptyHook029() {  }
    public void emptyHook030() {  }
    public void emptyHook031() {  }
    public void emptyHook032() {  }
    public void emptyHook033() {  }
    public void emptyHook034() {  }
    public void emptyHook035() {  }
    public void emptyHook036() {  }
    public void emptyHook037() {  }
    public void emptyHook038() {  }
    public void emptyHook039() {  }
    public void emptyHook040() {  }
    public void emptyHook041() {  }
    public void emptyHook042() {  }
    public void emptyHook043() {  }
    public void emptyHook044() {  }
    public void emptyHook045() {  }
    public void emptyHook046() {  }
    public void emptyHook047() {  }
    public void emptyHook048() {  }
    public void emptyHook049() {  }
    public void emptyHook050() {  }
    public void emptyHook051() {  }
    public void emptyHook052() {  }
    public void emptyHook053() {  }
    public void emptyHook054() {  }
    public void emptyHook055() {  }
    public void emptyHook056() {  }
    public void emptyHook057() {  }
    public void emptyHook058() {  }
    public void emptyHook059() {  }
    public void emptyHook060() {  }
    public void emptyHook061() {  }
    public void emptyHook062() {  }
    public void emptyHook063() {  }
    public void emptyHook064() {  }
    public void emptyHook065() {  }
    public void emptyHook066() {  }
    public void emptyHook067() {  }
    public void emptyHook068() {  }
    public void emptyHook069() {  }
    public void emptyHook070() {  }
    public void emptyHook071() {  }
    public void emptyHook072() {  }
    public void emptyHook073() {  }
    public void emptyHook074() {  }
    public void emptyHook075() {  }
    public void emptyHook076() {  }
    public void emptyHook077() {  }
    public void emptyHook078() {  }
    public void emptyHook079() {  }
    public void emptyHook080() {  }
    public void emptyHook081() {  }
    public void emptyHook082() {  }
    public void emptyHook083() {  }
    public void emptyHook084() {  }
    public void emptyHook085() {  }
    public void emptyHook086() {  }
    public void emptyHook087() {  }
    public void emptyHook088() {  }
    public void emptyHook089() {  }
    public void emptyHook090() {  }
    public void emptyHook091() {  }
    public void emptyHook092() {  }
    public void emptyHook093() {  }
    public void emptyHook094() {  }
    public void emptyHook095() {  }
    public void emptyHook096() {  }
    public void emptyHook097() {  }
    public void emptyHook098() {  }
    public void emptyHook099() {  }
    public void emptyHook100() {  }
    public void emptyHook101() {  }
    public void emptyHook102() {  }
    public void emptyHook103() {  }
    public void emptyHook104() {  }
    public void emptyHook105() {  }
    public void emptyHook106() {  }
    public void emptyHook107() {  }
    public void emptyHook108() {  }
    public void emptyHook109() {  }
    public void emptyHook110() {  }
    public void emptyHook111() {  }
    public void emptyHook112() {  }
    public void emptyHook113() {  }
    public void emptyHook114() {  }
    public void emptyHook115() {  }
    public void emptyHook116() {  }
    public void emptyHook117() {  }
    public void emptyHook118() {  }
    public void emptyHook119() {  }
    public void emptyHook120() {  }
    public void emptyHook121() {  }
    public void emptyHook122() {  }
    public void emptyHook123() {  }
    public void emptyHook124() {  }
    public void emptyHook125() {  }
    public void emptyHook126() {  }
    public void emptyHook127() {  }
    public void emptyHook128() {  }
    public void emptyHook129() {  }
    public void emptyHook130() {  }
    public void emptyHook131() {  }
    public void emptyHook132() {  }
    public void emptyHook133() {  }
    public void emptyHook134() {  }
    public void emptyHook135() {  }
    public void emptyHook136() {  }
    public void emptyHook137() {  }
    public void emptyHook138() {  }
    public void emptyHook139() {  }
    public void emptyHook140() {  }
    public void emptyHook141() {  }
    public void emptyHook142() {  }
    public void emptyHook143() {  }
    public void emptyHook144() {  }
    public void emptyHook145() {  }
    public void emptyHook146() {  }
    public void emptyHook147() {  }
    public void emptyHook148() {  }
    public void emptyHook149() {  }
    public void emptyHook150() {  }
    public void emptyHook151() {  }
    public void emptyHook152() {  }
    public void emptyHook153() {  }
    public void emptyHook154() {  }
    public void emptyHook155() {  }
    public void emptyHook156() {  }
    public void emptyHook157() {  }
    public void emptyHook158() {  }
    public void emptyHook159() {  }
    public void emptyHook160() {  }
    public void emptyHook161() {  }
    public void emptyHook162() {  }
    public void emptyHook163() {  }
    public void emptyHook164() {  }
    public void emptyHook165() {  }
    public void emptyHook166() {  }
    public void emptyHook167() {  }
    public void emptyHook168() {  }
    public void emptyHook169() {  }
    public void emptyHook170() {  }
    public void emptyHook171() {  }
    public void emptyHook172() {  }
    public void emptyHook173() {  }
    public void emptyHook174() {  }
    public void emptyHook175() {  }
    public void emptyHook176() {  }
    public void emptyHook177() {  }
    public void emptyHook178() {  }
    public void emptyHook179() {  }
    public void emptyHook180() {  }
    public void emptyHook181() {  }
    public void emptyHook182() {  }
    public void emptyHook183() {  }
    public void emptyHook184() {  }
    public void emptyHook185() {  }
    public void emptyHook186() {  }
    public void emptyHook187() {  }
    public void emptyHook188() {  }
    public void emptyHook189() {  }
    public void emptyHook190() {  }
    public void emptyHook191() {  }
    public void emptyHook192() {  }
    public void emptyHook193() {  }
    public void emptyHook194() {  }
    public void emptyHook195() {  }
    public void emptyHook196() {  }
    public void emptyHook197() {  }
    public void emptyHook198() {  }
    public void emptyHook199() {  }
    public void emptyHook200() {  }


}
