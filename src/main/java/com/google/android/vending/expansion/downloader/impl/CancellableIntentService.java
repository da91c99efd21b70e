/*
 * Runs start requests for a service one at a time on a private background thread, and lets a
 * subclass decide after each request whether the service should stop. onCreate starts a
 * HandlerThread and binds a ServiceHandler to its Looper. onStartCommand forwards to onStart,
 * which posts the intent and start id as one tagged message, but skips the post while such a
 * message is still queued. The handler calls onHandleIntent on the background thread, then asks
 * shouldStop and, on true, calls stopSelf with that message's start id. onDestroy interrupts the
 * looper thread and quits the looper; onCreate must run before any start call, since the handler
 * exists only after it.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Subclasses supply the work for each intent and the stop decision; the name given to the
 * constructor only labels the worker thread.
 */
public abstract class CancellableIntentService extends Service {
    
    public void idleHook001() {
    }
    
    public void idleHook002() {
    }
    
    public void idleHook003() {
    }
    
    public void idleHook004() {
    }
    
    public void idleHook005() {
    }
    
    public void idleHook006() {
    }
    
    public void idleHook007() {
    }
    
    public void idleHook008() {
    }
    
    public void idleHook009() {
    }
    
    public void idleHook010() {
    }
    
    public void idleHook011() {
    }
    
    public void idleHook012() {
    }
    
    public void idleHook013() {
    }
    
    public void idleHook014() {
    }
    
    public void idleHook015() {
    }
    
    public void idleHook016() {
    }
    
    public void idleHook017() {
    }
    
    public void idleHook018() {
    }
    
    public void idleHook019() {
    }
    
    public void idleHook020() {
    }
    
    public void idleHook021() {
    }
    
    public void idleHook022() {
    }
    
    public void idleHook023() {
    }
    
    public void idleHook024() {
    }
    
    public void idleHook025() {
    }
    
    public void idleHook026() {
    }
    
    public void idleHook027() {
    }
    
    public void idleHook028() {
    }
    
    public void idleHook029() {
    }
    
    public void idleHook030() {
    }
    
    public void idleHook031() {
    }
    
    public void idleHook032() {
    }
    
    public void idleHook033() {
    }
    
    public void idleHook034() {
    }
    
    public void idleHook035() {
    }
    
    public void idleHook036() {
    }
    
    public void idleHook037() {
    }
    
    public void idleHook038() {
    }
    
    public void idleHook039() {
    }
    
    public void idleHook040() {
    }
    
    public void idleHook041() {
    }
    
    public void idleHook042() {
    }
    
    public void idleHook043() {
    }
    
    public void idleHook044() {
    }
    
    public void idleHook045() {
    }
    
    public void idleHook046() {
    }
    
    public void idleHook047() {
    }
    
    public void idleHook048() {
    }
    
    public void idleHook049() {
    }
    
    public void idleHook050() {
    }
    
    public void idleHook051() {
    }
    
    public void idleHook052() {
    }
    
    public void idleHook053() {
    }
    
    public void idleHook054() {
    }
    
    public void idleHook055() {
    }
    
    public void idleHook056() {
    }
    
    public void idleHook057() {
    }
    
    public void idleHook058() {
    }
    
    public void idleHook059() {
    }
    
    public void idleHook060() {
    }
    
    public void idleHook061() {
    }
    
    public void idleHook062() {
    }
    
    public void idleHook063() {
    }
    
    public void idleHook064() {
    }
    
    public void idleHook065() {
    }
    
    public void idleHook066() {
    }
    
    public void idleHook067() {
    }
    
    public void idleHook068() {
    }
    
    public void idleHook069() {
    }
    
    public void idleHook070() {
    }
    
    public void idleHook071() {
    }
    
    public void idleHook072() {
    }
    
    public void idleHook073() {
    }
    
    public void idleHook074() {
    }
    
    public void idleHook075() {
    }
    
    public void idleHook076() {
    }
    
    public void idleHook077() {
    }
    
    public void idleHook078() {
    }
    
    public void idleHook079() {
    }
    
    public void idleHook080() {
    }
    
    public void idleHook081() {
    }
    
    public void idleHook082() {
    }
    
    public void idleHook083() {
    }
    
    public void idleHook084() {
    }
    
    public void idleHook085() {
    }
    
    public void idleHook086() {
    }
    
    public void idleHook087() {
    }
    
    public void idleHook088() {
    }
    
    public void idleHook089() {
    }
    
    public void idleHook090() {
    }
    
    public void idleHook091() {
    }
    
    public void idleHook092() {
    }
    
    public void idleHook093() {
    }
    
    public void idleHook094() {
    }
    
    public void idleHook095() {
    }
    
    public void idleHook096() {
    }
    
    public void idleHook097() {
    }
    
    public void idleHook098() {
    }
    
    public void idleHook099() {
    }
    
    public void idleHook100() {
    }
    
    public void idleHook101() {
    }
    
    public void idleHook102() {
    }
    
    public void idleHook103() {
    }
    
    public void idleHook104() {
    }
    
    public void idleHook105() {
    }
    
    public void idleHook106() {
    }
    
    public void idleHook107() {
    }
    
    public void idleHook108() {
    }
    
    public void idleHook109() {
    }
    
    public void idleHook110() {
    }
    
    public void idleHook111() {
    }
    
    public void idleHook112() {
    }
    
    public void idleHook113() {
    }
    
    public void idleHook114() {
    }
    
    public void idleHook115() {
    }
    
    public void idleHook116() {
    }
    
    public void idleHook117() {
    }
    
    public void idleHook118() {
    }
    
    public void idleHook119() {
    }
    
    public void idleHook120() {
    }
    
    public void idleHook121() {
    }
    
    public void idleHook122() {
    }
    
    public void idleHook123() {
    }
    
    public void idleHook124() {
    }
    
    public void idleHook125() {
    }
    
    public void idleHook126() {
    }
    
    public void idleHook127() {
    }
    
    public void idleHook128() {
    }
    
    public void idleHook129() {
    }
    
    public void idleHook130() {
    }
    
    public void idleHook131() {
    }
    
    public void idleHook132() {
    }
    
    public void idleHook133() {
    }
    
    public void idleHook134() {
    }
    
    public void idleHook135() {
    }
    
    public void idleHook136() {
    }
    
    public void idleHook137() {
    }
    
    public void idleHook138() {
    }
    
    public void idleHook139() {
    }
    
    public void idleHook140() {
    }
    
    public void idleHook141() {
    }
    
    public void idleHook142() {
    }
    
    public void idleHook143() {
    }
    
    public void idleHook144() {
    }
    
    public void idleHook145() {
    }
    
    public void idleHook146() {
    }
    
    public void idleHook147() {
    }
    
    public void idleHook148() {
    }
    
    public void idleHook149() {
    }
    
    public void idleHook150() {
    }
    
    public void idleHook151() {
    }
    
    public void idleHook152() {
    }
    
    public void idleHook153() {
    }
    
    public void idleHook154() {
    }
    
    public void idleHook155() {
    }
    
    public void idleHook156() {
    }
    
    private static final String LOG_TAG = "CancellableIntentService";
    
    /**
     * Looper of the worker thread, set in onCreate and used in onDestroy; volatile makes the
     * written reference visible to other threads without locking.
     */
    private volatile Looper mServiceLooper;
    
    /**
     * Handler bound to the worker looper; it is null until onCreate, so a call to onStart before
     * onCreate would throw a NullPointerException.
     */
    private volatile ServiceHandler mServiceHandler;
    
    /**
     * Put into the worker thread's name as IntentService[name].
     */
    private String mName;
    
    /**
     * Chooses the restart mode returned from onStartCommand; false by default, which gives
     * START_NOT_STICKY.
     */
    private boolean mRedelivery;
    
    /**
     * Tag on every queued request; onStart looks for a message with this what value to decide
     * whether to queue another. A plain obtained message has what 0, so this negative value
     * doesn't match it.
     */
    private static final int WHAT_MESSAGE = -10;
    
    /**
     * Runs on the worker thread, not the main thread, so it may block; requests are handled in
     * order, one after another.
     */
    protected abstract void onHandleIntent(Intent intent);
    
    public void idleHook157() {
    }
    
    public void idleHook158() {
    }
    
    public void idleHook159() {
    }
    
    public void idleHook160() {
    }
    
    public void idleHook161() {
    }
    
    public void idleHook162() {
    }
    
    public void idleHook163() {
    }
    
    public void idleHook164() {
    }
    
    public void idleHook165() {
    }
    
    public void idleHook166() {
    }
    
    public void idleHook167() {
    }
    
    public void idleHook168() {
    }
    
    public void idleHook169() {
    }
    
    public void idleHook170() {
    }
    
    public void idleHook171() {
    }
    
    public void idleHook172() {
    }
    
    public void idleHook173() {
    }
    
    /**
     * Checked after each onHandleIntent; true stops the service for the handled start id, false
     * keeps it running for later requests.
     */
    protected abstract boolean shouldStop();
    
    public void idleHook174() {
    }
    
    public void idleHook175() {
    }
    
    public void idleHook176() {
    }
    
    public void idleHook177() {
    }
    
    public void idleHook178() {
    }
    
    public void idleHook179() {
    }
    
    public void idleHook180() {
    }
    
    public void idleHook181() {
    }
    
    public void idleHook182() {
    }
    
    public void idleHook183() {
    }
    
    public void idleHook184() {
    }
    
    public void idleHook185() {
    }
    
    public void idleHook186() {
    }
    
    public void idleHook187() {
    }
    
    public void idleHook188() {
    }
    
    public void idleHook189() {
    }
    
    public void idleHook190() {
    }
    
    public void idleHook191() {
    }
    
    public void idleHook192() {
    }
    
    public void idleHook193() {
    }
    
    public void idleHook194() {
    }
    
    public void idleHook195() {
    }
    
    public void idleHook196() {
    }
    
    public void idleHook197() {
    }
    
    public void idleHook198() {
    }
    
    public void idleHook199() {
    }
    
    public void idleHook200() {
    }
    
    /**
     * Handler on the worker looper; each message from onStart carries the intent in obj and the
     * start id in arg1.
     */
    private final class ServiceHandler extends Handler {
        
        public ServiceHandler(Looper looper) {
            super(looper);
        }
        
        @Override
        public void handleMessage(Message msg) {
            // obj holds the intent that onStart stored, so the cast matches what was queued.
            onHandleIntent((Intent) msg.obj);
            if (shouldStop()) {
                Log.d(LOG_TAG, "stopSelf");
                // stopSelf(startId) stops the service only when that id is the most recent start
                // it received; if a later start came in after this message was queued, the call
                // has no effect and the service keeps running.
                stopSelf(msg.arg1);
                Log.d(LOG_TAG, "afterStopSelf");
            }
        }
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can't bind; the service is driven only through start calls.
        return null;
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both entry points share one queuing path through onStart.
        onStart(intent, startId);
        // With redelivery on, the system restarts a killed service and delivers the last intent
        // again; otherwise it doesn't restart it for pending starts.
        return mRedelivery ? START_REDELIVER_INTENT : START_NOT_STICKY;
    }
    
    @Override
    public void onStart(final Intent intent, final int startId) {
        // Only queue a new request when none is already pending.
        if (!mServiceHandler.hasMessages(WHAT_MESSAGE)) {
            // obtainMessage sets this handler as the message target, so sendMessage delivers it to
            // handleMessage on the worker thread.
            Message msg = mServiceHandler.obtainMessage();
            // The start id travels with the intent so handleMessage can hand it to stopSelf.
            msg.arg1 = startId;
            msg.obj = intent;
            msg.what = WHAT_MESSAGE;
            mServiceHandler.sendMessage(msg);
        }
    }
    
    /**
     * Subclasses pass a name that is used only for the worker thread label.
     */
    public CancellableIntentService(String name) {
        mName = name;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // The thread must be started before getLooper, which blocks until the thread has prepared
        // its looper.
        HandlerThread thread = new HandlerThread("IntentService[" + mName + "]");
        thread.start();
        
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }
    
    /**
     * Takes effect on the next value onStartCommand returns; starts already answered keep the mode
     * they got.
     */
    public void setIntentRedelivery(boolean enabled) {
        mRedelivery = enabled;
    }
    
    @Override
    public void onDestroy() {
        
        // The interrupt lets a blocking onHandleIntent notice it and end early; quit then drops
        // queued messages and lets the thread exit once the current message returns.
        Thread looperThread = mServiceLooper.getThread();
        
        if (looperThread != null && looperThread.isAlive()) {
            looperThread.interrupt();
        }
        mServiceLooper.quit();
        Log.d(LOG_TAG, "onDestroy");
    }
}
