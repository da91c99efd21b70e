/*
 * Hosts the Unity player activity and forwards game calls and lifecycle callbacks to one
 * MoleSDKApi instance, which GetImplInst fetches lazily from SdkInstanceProvider. Before the SDK's
 * onCreate runs, onCreate reads bin/Data/settings.xml from assets. When that file contains the
 * useObb flag, onCreate fills the OBB package name and version code, builds the obb directory on
 * external storage and looks for a main or patch expansion file. If storage is not mounted or
 * neither file exists, the base onCreate runs and the method returns without the SDK's onCreate;
 * in the missing-file case the downloader activity is started first. Otherwise _in_context is set
 * and the SDK's onCreate runs before the base onCreate.
 */
package com.lormebex.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;

import com.soldaren.sdk.MoleLog;
import com.soldaren.sdk.MoleSDKApi;
import com.soldaren.sdk.MoleUtil;
import com.lordadex.indm.UnityPlayerActivity2;
import com.unity3d.plugin.downloader.UnityDownloaderActivity;
import com.unity3d.plugin.downloader.ExpansionDownloaderService;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UnitySdkActivity extends UnityPlayerActivity2 {
	/**
	 * Context passed to the push methods and to methods reached through CallAnyFunction. It is
	 * assigned only on the onCreate path that creates the SDK, so it stays null if onCreate
	 * returned early.
	 */
	protected Context _in_context;
	/**
	 * Cached SDK instance. It is public, so other code can read or replace it, and GetImplInst
	 * fetches a new one whenever it is null.
	 */
	public MoleSDKApi _impl_inst;
	
	/**
	 * Handed to ExpansionDownloaderService.setPublicKey in populateOBBData before any download is
	 * launched.
	 */
	private final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    /**
     * obb_package and obb_version are filled by populateOBBData and make up the OBB directory and
     * file names.
     */
    private String obb_package;
    private int obb_version = 0;
    
    public MoleSDKApi GetImplInst()
    {
    	// The first caller, whether a lifecycle callback or a game call, fetches the instance.
    	// Later calls reuse it unless _impl_inst has been set back to null.
    	if(_impl_inst == null)
    		_impl_inst = SdkInstanceProvider.GetInst();
    	return _impl_inst;
    }

    /// 通过反射按名称调用SDK方法
    public String CallAnyFunction(String functionName, String argument)
    {
    	// getMethods returns public methods, inherited ones included, in no set order. Each method
    	// whose name matches is tried in turn until one invoke returns.
    	Method[] methods = GetImplInst().getClass().getMethods();
    	int i;
    	for(i=0; i<methods.length; i++)
    	{
    		if(methods[i].getName().equals(functionName))
    		{
    			try {
					// The target is called with (Context, String), and its result is cast to
					// String; a void method yields null here. If invoke throws one of the caught
					// exceptions, the loop goes on to later methods with the same name. For
					// example, "GetChannel" takes no arguments, so invoke throws
					// IllegalArgumentException and, with no other match, the result is "error".
					return (String) methods[i].invoke(GetImplInst(), _in_context, argument);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
    		}
    	}
    	// Reached when no public method has the name or every matching one threw a caught
    	// exception.
    	return "error";
    }

	public void RemoveAllLocalPush()
	{
		// The push methods pass _in_context, which is null until onCreate has taken the SDK path.
		GetImplInst().RemoveAllLocalPush(_in_context);
	}

	public void AddLocalPush(String data)
	{
		GetImplInst().AddLocalPush(_in_context, data);
	}

	/// 删除单个push
	public void RemoveLocalPush(String guid)
	{
		GetImplInst().RemoveLocalPush(_in_context, guid);
	}

    /// 初始化SDK
    public void InitSDK()
    {
    	// These game calls forward to the SDK without a context or any checks. Their results and
    	// exceptions are whatever the SDK returns or throws.
    	GetImplInst().InitSDK();
    }

    /// 登录
    public void Login()
    {
    	GetImplInst().Login();
    }

    /// 切换帐号
    public void SwitchAccount()
    {
    	GetImplInst().SwitchAccount();
    }

    /// 退出帐号
    public void Logout()
    {
    	GetImplInst().Logout();
    }

    /// 支付
    public void PayItem(String data)
    {
    	GetImplInst().PayItem(data);
    }

    /// 退出游戏
    public void ExitGame()
    {
    	GetImplInst().ExitGame();
    }

    /// 提交游戏数据
    public void SubmitGameData(String data)
    {
    	GetImplInst().SubmitGameData(data);
    }

    /// 显示工具条
    public void ShowToolBar(boolean show)
    {
    	GetImplInst().ShowToolBar(show);
    }

    /// 获取Channel
    public String GetChannel()
    {
        return GetImplInst().GetChannel();
    }

    /// 获取Version
    public String GetVersion()
    {
        return GetImplInst().GetVersion();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The base class handles the result first, then the SDK gets the same codes and data along
		// with this activity.
		super.onActivityResult(requestCode, resultCode, data);
        GetImplInst().onActivityResult(this, requestCode, resultCode, data);	
	}

	@Override
	protected void onNewIntent(Intent src_intent) {
		super.onNewIntent(src_intent);
		// As in onActivityResult, the base class sees the new intent before the SDK does.
		GetImplInst().onNewIntent(this, src_intent);
	}	
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MoleLog.i("[Unity]MainActivity onCreate");
		// The check below is an exact substring match, so a value written as "true" in lower case,
		// or different spacing, leaves OBB handling off.
		String settings_str = MoleUtil.getFromAssets(this, "bin/Data/settings.xml");
		String use_obb = "<bool name=\"useObb\">True</bool>";
		if(settings_str.contains(use_obb)){
			// This must run before getExpansionFilePath, which appends obb_package to the storage
			// path.
			populateOBBData();
		    String expansionFilePath = getExpansionFilePath();
		    // External storage is not mounted. After the dialog is shown, the base onCreate that
		    // Android requires runs and onCreate returns without creating the SDK.
		    if ( expansionFilePath == null ) {
		      // The OK handler is empty, so clicking it only closes the dialog.
		      new AlertDialog.Builder(this)
		      .setMessage("No external storage found")
		      .setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			  })
			  .create().show();
			    MoleLog.e("No external storage found");
			    super.onCreate(savedInstanceState);
			    return;
		  }else{
				// OBB files are missing. The downloader is started, the base onCreate that Android
				// requires runs, and this instance finishes without creating the SDK.
				if (!expansionFilesDelivered(expansionFilePath)) {
					 // fetchOBB puts this class's name into the launch intent. finish then closes
					 // this instance after the base onCreate has run.
					 fetchOBB();
					 super.onCreate(savedInstanceState);
					 finish();
					 return;
				 }
			  }
		}
		// Set only here, after every OBB check has passed or when OBB use is off.
		_in_context = this;
		// The SDK sees the activity and saved state before super.onCreate runs, unlike the other
		// callbacks, which call the base class first.
		GetImplInst().onCreate(this, savedInstanceState);	
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onDestroy() {
		// This and the other callbacks run even when onCreate returned early. In that case
		// GetImplInst creates the SDK instance here, and its onCreate has not been called.
		super.onDestroy();
		GetImplInst().onDestroy(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		GetImplInst().onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		GetImplInst().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GetImplInst().onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		GetImplInst().onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GetImplInst().onStop(this);
	}
	

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		GetImplInst().onConfigurationChanged(this, newConfig);
	}
	
	/**
	 * Both fields are later read by getExpansionFilePath, getMainOBBPath and getPatchOBBPath.
	 */
	private void populateOBBData() {
	    try {
	      // Package name and version code make up the OBB file names
	      obb_package = getPackageName();
	      // If getPackageInfo throws, obb_package is already set but obb_version stays 0. The
	      // files are then looked up as, for example, main.0.<package>.obb.
	      obb_version = this.getPackageManager().getPackageInfo(obb_package,0).versionCode;
	      MoleLog.i("APK OBB 包名:" + obb_package + " 版本:" + obb_version);
	      
	      // Hand the licensing key to the downloader
	      ExpansionDownloaderService.setPublicKey(BASE64_PUBLIC_KEY);
	    } catch(Exception e){
	      // A failure is only logged. Since setPublicKey comes after the failing call, the key is
	      // not set in that case.
	      MoleLog.e("populateOBBData ERROR", e);	    	    	
	    }

	  }
	
	private String getExpansionFilePath() {
	    // Check that external storage exists and construct OBB file path
	    String outStr = null;
	    // Only the MEDIA_MOUNTED state yields a path. Read-only or removed storage returns null,
	    // which onCreate treats as no storage.
	    String state = Environment.getExternalStorageState();
	    if ( state.equals(Environment.MEDIA_MOUNTED) ) {
	      // For package com.example.game on storage at /storage/emulated/0, the result is
	      // /storage/emulated/0/Android/obb/com.example.game.
	      outStr = Environment.getExternalStorageDirectory().getPath() + File.separator +
	                             "Android" + File.separator + "obb" + File.separator + obb_package;
	      MoleLog.i("getExpansionFilePath:" + outStr);
	    }
	    return outStr;
	  }

	  private String getMainOBBPath(String expansionFilePath) {
	    if ( expansionFilePath == null ) {
	      return null;
	    }
	    // With obb_version 12 and package com.example.game, this is
	    // <dir>/main.12.com.example.game.obb. A file named with a different version code is not
	    // found.
	    String outStr = expansionFilePath + File.separator + "main" + "." + obb_version + "." + obb_package + ".obb";
    	MoleLog.i("getMainOBBPath:" + outStr);
	    // Null stands both for no storage and for a missing file, so callers cannot tell the two
	    // apart.
	    if ( !new File(outStr).exists() ) {
	      MoleLog.i("main OBB do not exist");
	      return null;
	    }
	    return outStr;
	  }
	  
	  private String getPatchOBBPath(String expansionFilePath) {
	    if ( expansionFilePath == null )
	      return null;

	    // Same naming as the main file, with the prefix patch; for example,
	    // patch.12.com.example.game.obb.
	    String outStr = expansionFilePath + File.separator + "patch" + "." + obb_version + "." + obb_package + ".obb";
    	MoleLog.i("getPatchOBBPath:" + outStr);
	    if ( new File(outStr).exists() == false ) {
	      MoleLog.i("patch OBB do not exist");
	      return null;
	    }
	    return outStr;
	  }

	  private boolean expansionFilesDelivered(String expansionFilePath) {
		String mainOBB=getMainOBBPath(expansionFilePath);
		String patchOBB=getPatchOBBPath(expansionFilePath);
		// Either file is enough, so a patch file with no main file still counts as delivered and
		// skips the download.
		if(mainOBB!=null||patchOBB!=null){
			return true;
		}else {
			return false;
		}
	  }

	  private void fetchOBB() {
			try {
				/**
				 * Launch the OBB downloader screen
				 */
	 			Intent launchIntent = new Intent(this, UnityDownloaderActivity.class);
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				// getClass returns the runtime class, so a subclass of this activity puts its own
				// name under the unityplayer.Activity key.
				launchIntent.putExtra("unityplayer.Activity", getClass().getName());
				// Started from onCreate before the base onCreate has run. onCreate then calls
				// finish, so the downloader is left in front.
				startActivity(launchIntent);
		    	MoleLog.i("开始获取OBB包");
			} catch (Exception e) {
				// A failed launch is only logged. onCreate then finishes this instance, so the SDK is
				// not created in that case.
				MoleLog.e("fetchOBB ERROR", e);
			}
 }

	/* 空方法，无实际功能 */	
	public void emptyHook001(){}public void emptyHook002(){}public void emptyHook003(){}public void emptyHook004(){}public void emptyHook005(){}
	/**
	 * These methods are public, so getMethods lists them. CallAnyFunction with one of their names
	 * fails in invoke because they take no arguments, and it returns "error".
	 */
	public void emptyHook006(){}public void emptyHook007(){}public void emptyHook008(){}public void emptyHook009(){}public void emptyHook010(){}
	public void emptyHook011(){}public void emptyHook012(){}public void emptyHook013(){}public void emptyHook014(){}public void emptyHook015(){}
	public void emptyHook016(){}public void emptyHook017(){}public void emptyHook018(){}public void emptyHook019(){}public void emptyHook020(){}
	public void emptyHook021(){}public void emptyHook022(){}public void emptyHook023(){}public void emptyHook024(){}public void emptyHook025(){}
	public void emptyHook026(){}public void emptyHook027(){}public void emptyHook028(){}public void emptyHook029(){}public void emptyHook030(){}
	public void emptyHook031(){}public void emptyHook032(){}public void emptyHook033(){}public void emptyHook034(){}public void emptyHook035(){}
	public void emptyHook036(){}public void emptyHook037(){}public void emptyHook038(){}public void emptyHook039(){}public void emptyHook040(){}
	public void emptyHook041(){}public void emptyHook042(){}public void emptyHook043(){}public void emptyHook044(){}public void emptyHook045(){}
	public void emptyHook046(){}public void emptyHook047(){}public void emptyHook048(){}public void emptyHook049(){}public void emptyHook050(){}
	public void emptyHook051(){}public void emptyHook052(){}public void emptyHook053(){}public void emptyHook054(){}public void emptyHook055(){}
	public void emptyHook056(){}public void emptyHook057(){}public void emptyHook058(){}public void emptyHook059(){}public void emptyHook060(){}
	public void emptyHook061(){}public void emptyHook062(){}public void emptyHook063(){}public void emptyHook064(){}public void emptyHook065(){}
	public void emptyHook066(){}public void emptyHook067(){}public void emptyHook068(){}public void emptyHook069(){}public void emptyHook070(){}
	public void emptyHook071(){}public void emptyHook072(){}public void emptyHook073(){}public void emptyHook074(){}public void emptyHook075(){}
	public void emptyHook076(){}public void emptyHook077(){}public void emptyHook078(){}public void emptyHook079(){}public void emptyHook080(){}
	public void emptyHook081(){}public void emptyHook082(){}public void emptyHook083(){}public void emptyHook084(){}public void emptyHook085(){}
	public void emptyHook086(){}public void emptyHook087(){}public void emptyHook088(){}public void emptyHook089(){}public void emptyHook090(){}
	public void emptyHook091(){}public void emptyHook092(){}public void emptyHook093(){}public void emptyHook094(){}public void emptyHook095(){}
	public void emptyHook096(){}public void emptyHook097(){}public void emptyHook098(){}public void emptyHook099(){}public void emptyHook100(){}
	public void emptyHook101(){}public void emptyHook102(){}public void emptyHook103(){}public void emptyHook104(){}public void emptyHook105(){}
	public void emptyHook106(){}public void emptyHook107(){}public void emptyHook108(){}public void emptyHook109(){}public void emptyHook110(){}
	public void emptyHook111(){}public void emptyHook112(){}public void emptyHook113(){}public void emptyHook114(){}public void emptyHook115(){}
	public void emptyHook116(){}public void emptyHook117(){}public void emptyHook118(){}public void emptyHook119(){}public void emptyHook120(){}
	public void emptyHook121(){}public void emptyHook122(){}public void emptyHook123(){}public void emptyHook124(){}public void emptyHook125(){}
	public void emptyHook126(){}public void emptyHook127(){}public void emptyHook128(){}public void emptyHook129(){}public void emptyHook130(){}
	public void emptyHook131(){}public void emptyHook132(){}public void emptyHook133(){}public void emptyHook134(){}public void emptyHook135(){}
	public void emptyHook136(){}public void emptyHook137(){}public void emptyHook138(){}public void emptyHook139(){}public void emptyHook140(){}
	public void emptyHook141(){}public void emptyHook142(){}public void emptyHook143(){}public void emptyHook144(){}public void emptyHook145(){}
	public void emptyHook146(){}public void emptyHook147(){}public void emptyHook148(){}public void emptyHook149(){}public void emptyHook150(){}
	public void emptyHook151(){}public void emptyHook152(){}public void emptyHook153(){}public void emptyHook154(){}public void emptyHook155(){}
	public void emptyHook156(){}public void emptyHook157(){}public void emptyHook158(){}public void emptyHook159(){}public void emptyHook160(){}
	public void emptyHook161(){}public void emptyHook162(){}public void emptyHook163(){}public void emptyHook164(){}public void emptyHook165(){}
	public void emptyHook166(){}public void emptyHook167(){}public void emptyHook168(){}public void emptyHook169(){}public void emptyHook170(){}
	public void emptyHook171(){}public void emptyHook172(){}public void emptyHook173(){}public void emptyHook174(){}public void emptyHook175(){}
	public void emptyHook176(){}public void emptyHook177(){}public void emptyHook178(){}public void emptyHook179(){}public void emptyHook180(){}
	public void emptyHook181(){}public void emptyHook182(){}public void emptyHook183(){}public void emptyHook184(){}public void emptyHook185(){}
	public void emptyHook186(){}public void emptyHook187(){}public void emptyHook188(){}public void emptyHook189(){}public void emptyHook190(){}
	public void emptyHook191(){}public void emptyHook192(){}public void emptyHook193(){}public void emptyHook194(){}public void emptyHook195(){}
	public void emptyHook196(){}public void emptyHook197(){}public void emptyHook198(){}public void emptyHook199(){}public void emptyHook200(){}		
	
}
