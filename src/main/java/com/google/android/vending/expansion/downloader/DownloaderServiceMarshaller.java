/*
 * Turns six downloader commands into Messenger messages on one side and back into method calls on
 * the other. The sender holds a Proxy from CreateProxy, built around the receiver's Messenger, and
 * each interface call packs a what code and a Bundle and sends it. The receiver wraps the real
 * IDownloaderService with CreateStub, and the Stub's Handler reads the what code and the Bundle
 * and calls the matching target method. The only contract between the two ends is the set of what
 * codes and Bundle keys, which both classes take from the same constants. Calls are one-way:
 * nothing is returned to the Proxy, and send failures are only printed.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Carries downloader commands between the client and the downloader service
 * as Messenger messages.
 */
public class DownloaderServiceMarshaller {
    /**
     * These what codes are the only thing the Stub switches on. They must stay distinct, and both
     * ends must use the same values.
     */
    public static final int MSG_REQUEST_ABORT_DOWNLOAD = 1;
    public static final int MSG_REQUEST_PAUSE_DOWNLOAD = 2;
    public static final int MSG_SET_DOWNLOAD_FLAGS = 3;
    public static final int MSG_REQUEST_CONTINUE_DOWNLOAD = 4;
    public static final int MSG_REQUEST_DOWNLOAD_STATE = 5;
    public static final int MSG_REQUEST_CLIENT_UPDATE = 6;
    /**
     * This key and PARAMS_FLAGS are shared by the put in Proxy and the get in Stub. Renaming one
     * side only makes the Stub read null or 0.
     */
    public static final String PARAM_MESSENGER = "EMH";
    /**
     * The Stub reads this key with getInt, so the Proxy must store it with putInt. A long stored
     * under the same key would make getInt return 0.
     */
    public static final String PARAMS_FLAGS = "flags";

    /**
     * Creates the stub that receives messages and forwards them to the target.
     * 
     * @param t the target to receive method invocations from the proxy.
     */
    public static IStub CreateStub(IDownloaderService t) {
        // Each call builds a new Stub with its own Messenger. Clients must be given the Messenger
        // of the Stub that wraps the intended target.
        return new Stub(t);
    }

    /**
     * Creates the proxy that turns method calls into messages sent to the
     * given Messenger.
     */
    public static IDownloaderService CreateProxy(Messenger m) {
        // The returned Proxy only sends; it never receives replies, so results must come back
        // through another channel.
        return new Proxy(m);
    }

    /**
     * Used on the sending side. Each method becomes one message, so a call returns once the
     * message is handed to the Messenger, before the target has acted on it.
     */
    private static class Proxy implements IDownloaderService {
        /**
         * Assigned only in the constructor, so all six commands go to this one Messenger.
         */
        private Messenger mMsg;

        /**
         * @param which the message to send
         * @param payload the data to go with it.
         */
        private void send(int which, Bundle payload) {
            // No target handler is set because the Messenger delivers to its own Handler.
            // Message.obtain takes the instance from the shared pool instead of allocating.
            Message m = Message.obtain(null, which);
            // Every command carries a Bundle, even an empty one, so getData on the receiving side
            // never needs to build one.
            m.setData(payload);
            try {
                // Messenger.send throws RemoteException when the receiving process is gone. The
                // command is then lost: it is not retried and the caller is not told.
                mMsg.send(m);
            } catch (RemoteException e) {
                // The message could not be delivered; the failure is only
                // logged and operation continues.
                e.printStackTrace();
            }
        }

        /**
         * Constructor that takes the Messenger to be proxied.
         */
        public Proxy(Messenger msg) {
            // Not checked for null. A null Messenger fails with a NullPointerException on the
            // first send, not here.
            mMsg = msg;
        }

        /**
         * Requests that the service abort the download.
         */
        @Override
        public void requestAbortDownload() {
            // The Bundle is empty because the Stub decides from the what code alone for this
            // command.
            send(MSG_REQUEST_ABORT_DOWNLOAD, new Bundle());
        }

        /**
         * Requests that the service pause the download.
         */
        @Override
        public void requestPauseDownload() {
            // Pause (2) and continue (4) are separate codes, and the Proxy sends either without
            // knowing the current state. How a pause without a download, or a second continue, is
            // handled is up to the target.
            send(MSG_REQUEST_PAUSE_DOWNLOAD, new Bundle());
        }

        /**
         * Requests that the service continue a paused download.
         */
        @Override
        public void requestContinueDownload() {
            send(MSG_REQUEST_CONTINUE_DOWNLOAD, new Bundle());
        }

        /**
         * Requests that the service sets the download flags.
         * 
         * @param flags the download flags.
         */
        @Override
        public void setDownloadFlags(int flags) {
            // Flags travel as one int under PARAMS_FLAGS. The Stub passes the value through
            // unchanged, so any bit meaning is decided by the target.
            Bundle params = new Bundle();
            // Example: setDownloadFlags(1) puts 1 under "flags". The Stub's getInt then returns 1,
            // and it calls setDownloadFlags(1) on the target.
            params.putInt(PARAMS_FLAGS, flags);
            send(MSG_SET_DOWNLOAD_FLAGS, params);
        }

        /**
         * Requests that the download status be sent to the client.
         */
        @Override
        public void requestDownloadStatus() {
            // Only the code value links the two ends: MSG_REQUEST_DOWNLOAD_STATE sent here makes
            // the Stub call requestDownloadStatus.
            send(MSG_REQUEST_DOWNLOAD_STATE, new Bundle());
        }

        /**
         * Notifies the downloader service that the client has been updated.
         */
        @Override
        public void onClientUpdated(Messenger clientMessenger) {
            // Capacity hint for the single Messenger entry.
            Bundle bundle = new Bundle(1);
            // Messenger is Parcelable, so the client's Messenger reaches the receiver as a
            // reference it can send messages back through, for example by passing it to
            // DownloaderClientMarshaller.CreateProxy.
            bundle.putParcelable(PARAM_MESSENGER, clientMessenger);
            send(MSG_REQUEST_CLIENT_UPDATE, bundle);
        }

    }

    /**
     * This implementation is used to receive IPC calls from the client on the
     * service.
     */
    private static class Stub implements IStub {
        /**
         * Read at dispatch time, not captured when the Messenger is built. A Stub created with a
         * null target accepts messages but throws on the first one.
         */
        private IDownloaderService mTarget = null;

        /**
         * Receives messages from the proxy and dispatches them to the target.
         */
        final Messenger mMessenger = new Messenger(new Handler() {
            // The no-argument Handler binds to the Looper of the thread that constructs the Stub,
            // so every target call below runs on that thread, one message at a time. Constructing
            // a Stub on a thread without a Looper throws.
            @Override
            public void handleMessage(Message msg) {
                // Any what value not listed here is dropped silently, with no default branch and
                // no reply to the sender.
                switch (msg.what) {
                    // Abort, pause, continue and status requests carry no data, so their cases
                    // ignore the Bundle.
                    case MSG_REQUEST_ABORT_DOWNLOAD:
                        mTarget.requestAbortDownload();
                        break;
                    case MSG_REQUEST_PAUSE_DOWNLOAD:
                        mTarget.requestPauseDownload();
                        break;
                    case MSG_SET_DOWNLOAD_FLAGS:
                        // getInt returns 0 when the "flags" key is absent, so a message sent
                        // without a Bundle entry arrives as flags 0 rather than failing.
                        mTarget.setDownloadFlags(msg.getData().getInt(PARAMS_FLAGS));
                        break;
                    // The cases are not in constant order (5 comes before 4). Matching is by
                    // value, so the order has no effect.
                    case MSG_REQUEST_DOWNLOAD_STATE:
                        mTarget.requestDownloadStatus();
                        break;
                    case MSG_REQUEST_CONTINUE_DOWNLOAD:
                        mTarget.requestContinueDownload();
                        break;
                    // No class loader is set before getParcelable here, unlike
                    // DownloaderClientMarshaller's Stub. Messenger is a framework class, so it
                    // resolves without one.
                    case MSG_REQUEST_CLIENT_UPDATE:
                        // Last case, so leaving out break has no effect. A missing PARAM_MESSENGER
                        // entry yields null, and that null is passed to the target as is.
                        mTarget.onClientUpdated(msg.getData().getParcelable(PARAM_MESSENGER));
                }
            }
        });

        /**
         * Constructor that takes the class to receive remote calls.
         */
        public Stub(IDownloaderService target) {
            // The Messenger field is initialized before this body runs, so the Handler exists
            // before mTarget is set. No message can be handled in between, because the Handler
            // runs on this same thread, which is still busy inside the constructor.
            mTarget = target;
        }

        @Override
        public Messenger getMessenger() {
            // The same Messenger is returned on every call, so all clients share one Handler and
            // one queue.
            return mMessenger;
        }

        /**
         * No-op because the Stub keeps no connection state. Messages are handled whether or not
         * connect was called.
         */
        @Override
        public void connect(Context c) {
            // Don't care
        }

        /**
         * Also a no-op. Messages that arrive after this call are still dispatched to the target.
         */
        @Override
        public void disconnect(Context c) {
            // Don't care
        }
    }

    public void ANoklOqusmAfNJk() {}
    public void ANryfpnNojJhJJg() {}
    public void AbPUdiFwqgmjlPd() {}
    public void AmdGgJacwrfkYwN() {}
    public void BZRSKUMUmdMfQlf() {}
    public void BgFUqKXEgCOYhLz() {}
    public void BoEtMwFAeuInNRq() {}
    public void BuztHnYzUAVymkB() {}
    public void BvZaHoUWpetxPMd() {}
    public void CJldVmplVjZHCER() {}
    public void CPPvRdoTdXwSctC() {}
    public void CcjXSJcGnxZfMTR() {}
    public void DIgiEnMbLfkWFIL() {}
    public void DMTeUyqEtMksKgO() {}
    public void DPsfKXSOdBIzQaY() {}
    public void DcHgqNlAHSrumVO() {}
    public void DcjHicsoIQqPcJq() {}
    public void DzQjJHOJypMhioi() {}
    public void EDWhrDGopBBOoke() {}
    public void ENkvBSdXCubdFJl() {}
    public void EWPhZBIajFUIpAS() {}
    public void EaesxqlbJyGqEsO() {}
    public void EiqqMpUNTEsyHOu() {}
    public void FJTgGQKbcQZHsWc() {}
    public void FcDGWcPMUsuenBP() {}
    public void FjXJUxenDbgFPiY() {}
    public void FlCpGGvvxGCsFLQ() {}
    public void GUvKzrqFMjGsXQr() {}
    public void GmdpzrwxTHshROn() {}
    public void GtIvCuuCtVdctxs() {}
    public void HLKVPNvkaEBJdQJ() {}
    public void HSVQrNSguRprOru() {}
    public void HajwajgzCyGuwsz() {}
    public void HdJEnXTnAOtGHqI() {}
    public void HfyVkyxEQRAddsm() {}
    public void HnvlLWgVDdbFhPl() {}
    public void HpZtJGdMmlCdUYS() {}
    public void IAYfdyCGhjshxmG() {}
    public void IgDenkSkxAYjGRB() {}
    public void IqXbSlHFWppdNRC() {}
    public void JPmbhRTKAlNdzRl() {}
    public void JbTCNGdDVCidOkq() {}
    public void JemEzrznoTqOWJl() {}
    public void JospgamzrFTXAJF() {}
    public void KBucfGEsfzVtmgf() {}
    public void KEHPeVGEFWEabyj() {}
    public void KQJCsWpuXDEtGEy() {}
    public void KUGZDwiqnbHcTWx() {}
    public void KYFSnIgDBNOcXHE() {}
    public void KdxtulzDWIkLgqU() {}
    public void LEYQbstBvKKEyZZ() {}
    public void LJSaIToNYTmGCiT() {}
    public void LVEwpAKBUiETziG() {}
    public void LZMFwuFUxIPyPVp() {}
    public void LcSRQLEEgvKzVXI() {}
    public void LtEDfwUjbOhBsvi() {}
    public void MBzlJTdKXNtcZyb() {}
    public void MVCpdjBFoUGZjlT() {}
    public void MXSjtkoHakhQIAl() {}
    public void MbzMvRnsbpnLzka() {}
    public void MgeKfWaIHFtwfQk() {}
    public void NCrdTQKPxpZVecX() {}
    public void NgpJdqsTWJXJhoK() {}
    public void NhalfcTlwcABxGD() {}
    public void OCCBqAjZbkqVQkJ() {}
    public void ODLpipqhfCSpXBj() {}
    public void OInPIcVLANbMTAO() {}
    public void OVvGcGsKqDDDNDI() {}
    public void ObCgwZbDSIohvPs() {}
    public void OcBXzBINLHFiWCv() {}
    public void OlOPaIpbCeBDCuy() {}
    public void OnOiUsoipGWZdMX() {}
    public void PctGUvfoqakdief() {}
    public void PpQBasOWYSRGkHa() {}
    public void PqchkzeZmpvPqOq() {}
    public void QLJMbYDLrBaCfoL() {}
    public void QSSyQxvVuPNZlsZ() {}
    public void QjjtuDXobAbbxOR() {}
    public void QmDXUPIlZJmorUR() {}
    public void QvvggWCAYJDHQEu() {}
    public void QwBOGYdziEdwsch() {}
    public void RBmaXXiMlsUYFwF() {}
    public void RCSUiaPTAddwRxN() {}
    public void RVIubPyOwcDwqnc() {}
    public void SohfAooONsibPkt() {}
    public void TMyTyiegUYDebxt() {}
    public void TyTedReablnhzVc() {}
    public void UNVagTrEfHpdgBV() {}
    public void UiFABuKnINjgdfE() {}
    public void UqYKZbCssZXNjpl() {}
    public void VDlxSioWbXFUsTX() {}
    public void VRhRQPAjruguxko() {}
    public void VXHLkxXCPFOgIpa() {}
    public void VbtLTZWpEAWIYen() {}
    public void WIVIbdgoZMwtJOA() {}
    public void WIwFQZxLqPcZGRA() {}
    public void WVQsKnzsOIrFTVB() {}
    public void WYXYqJyDjZZpxxn() {}
    public void WdKgBBThxnYnjnu() {}
    public void WkpAnIpeothJJkX() {}
    public void XWpCKKBUOzEfdkt() {}
    public void YYYmmyFtnwkqaGw() {}
    public void ZWscItWnOLnvvjf() {}
    public void ZYxKGRuvgDvjNbJ() {}
    public void ZhJVPAuOotsmlhV() {}
    public void ZjjEbFIsQCmituO() {}
    public void ZqSwfBNfEhWrMrg() {}
    public void aBRJglmsvabSNFL() {}
    public void bIkcTmyJDjNklCG() {}
    public void boAjwdamZQDFPLw() {}
    public void bqXvhRMfnJraSIb() {}
    public void cINZQbPeyZaqCDA() {}
    public void ctUNFWAAAGXgwKu() {}
    public void czdVwWrxdBcRIOV() {}
    public void deleqlZZAmVkNWm() {}
    public void eAzUWpvcSWHQuTk() {}
    public void eCThDgSLiqvAnPy() {}
    public void eLKZtinATFpMIzP() {}
    public void eXYkedbMtXOKzLQ() {}
    public void eYHKUImnJABROjy() {}
    public void ebmWJauwUeXBQDZ() {}
    public void efHdkgyvpdsuikn() {}
    public void emIOYQsLPsVXqQK() {}
    public void euOjNFOHbottdnE() {}
    public void ewpmxAPbmQLakds() {}
    public void fAlLOpLbblCuNmC() {}
    public void fItUXParByJEAhh() {}
    public void fUUaXEuXAhkTGPP() {}
    public void gGkWBsBHJUErKha() {}
    public void gWrlhqzFPiTaLaW() {}
    public void glrUWYHZcZHwWOj() {}
    public void gnHoGDavBfUuchw() {}
    public void gvBXIjYgMKgGoLz() {}
    public void hggwsOMvcBoHKDG() {}
    public void hrDfSWhrJHUuMog() {}
    public void hskzVhvADoNqpdH() {}
    public void iHabRdswVdybnUX() {}
    public void iLQcNhsviTFhaQX() {}
    public void idetNEndswguSSd() {}
    public void igZfvTqrjlhumdX() {}
    public void ikrNCEoFBogLUEA() {}
    public void irkoSIGxdFKekym() {}
    public void jEpITBklIOHGJco() {}
    public void jQdaNdgdapBtLuA() {}
    public void kLHZGXXYZzyEGHc() {}
    public void kkIHdxfDATZwpmn() {}
    public void klfeAcjakpICJxT() {}
    public void lRCjPPICBlTMuoN() {}
    public void lhCIrDDGByjVhTV() {}
    public void lmPbKLFnndJFlcD() {}
    public void lqDAONNSvrpamgb() {}
    public void lvkoWyAJhauJbwN() {}
    public void lwPkHjubrxNeYUd() {}
    public void mDLSYBdIGyUmocF() {}
    public void mRoDGrtSBFgxXEF() {}
    public void mZcHFLQvPDreqmr() {}
    public void mjgICTlTyMYDseV() {}
    public void mtCpDMzUWjcNocx() {}
    public void nMdrVZktYzmMFzh() {}
    public void oFlhOaIfggOTayl() {}
    public void oUefaZsSbENcJlA() {}
    public void oVpCejArMFZmqKb() {}
    public void qIUUaaZhdpEaiYv() {}
    public void qJYVuulPpJRAEPp() {}
    public void qOqUDGKHpxWuziI() {}
    public void qtfSAGpJGvFBXcC() {}
    public void rELAGTcktimgZed() {}
    public void rHQWcWRDmyDdmGP() {}
    public void rQjzPBnBZdFBobM() {}
    public void sRwcbzxqBksoPyB() {}
    public void slXfINkUREmTweA() {}
    public void slpDwdqCZhamlUr() {}
    public void ssKXzxJZBOhcTDE() {}
    public void tMuWwRlwjafIAOl() {}
    public void tVoPCRHWRMAXVJe() {}
    public void tessNnsJJVCvjOf() {}
    public void tlRBzyMGKIuZpKc() {}
    public void uDPBLwcCsAOrQiU() {}
    public void uRDmEYekMIzbGVS() {}
    public void uZhVboVMgecmiFC() {}
    public void umLxAvGXNTEZhMD() {}
    public void uuOiBWmyveocGky() {}
    public void uyYdVDaNmIYHJBW() {}
    public void vNgLUIximItkwcX() {}
    public void vOhInCKWngdWPyv() {}
    public void vfZBKlVIRViSoka() {}
    public void vuzHfvmuKRUsSmh() {}
    public void wWnZHFTeSHWbtzT() {}
    public void waJTLSHmHTFiTPO() {}
    public void wesjeLcxSwJFWvj() {}
    public void wydKIjGzuykgLgd() {}
    public void xaLZyhIZMtrsNCX() {}
    public void xiSqQqPKAOpzwuI() {}
    public void yDzSoTbfxbkciAE() {}
    public void ySBnhStkXRMwToj() {}
    public void yjIiqIAunEEyVUY() {}
    public void ywlKESUHSdEwlmx() {}
    public void zDYPAnzySQInowa() {}
    public void zSOdeKVWsmOgBUA() {}
    public void zdYrNtucIPpYPnU() {}
}
