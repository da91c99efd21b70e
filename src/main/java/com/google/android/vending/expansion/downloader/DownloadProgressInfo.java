/*
 * Carries one snapshot of download progress across process boundaries as a Parcelable: four
 * numbers for the total, the amount done, the remaining time and the current speed. The sender
 * fills the public fields through the four-value constructor, and writeToParcel flattens them into
 * a Parcel in a fixed order. On the receiving side the framework looks up CREATOR, whose
 * createFromParcel calls the Parcel constructor to read the same four values back in the same
 * order. The class computes nothing itself, so any percentage or rate must be worked out by the
 * code that reads these fields, and no consistency between them is enforced.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data class used to marshal the download progress
 */
public class DownloadProgressInfo implements Parcelable {
	
    /**
     * The fields are public and can be changed after construction. A parcel captures whatever they
     * hold when writeToParcel runs. An object rebuilt from that parcel is a separate instance, so
     * later changes on either side are not seen by the other.
     */
    public long mOverallTotal;
    /**
     * Held as a 64-bit long like the total, so amounts beyond 2,147,483,647 (the int maximum) are
     * written and read back without truncation.
     */
    public long mOverallProgress;
    /**
     * Also a long, written third and read third. This class neither scales nor checks it, so the
     * unit is whatever the caller used when setting it.
     */
    public long mTimeRemaining;
    /**
     * The only float: it is written last with writeFloat and read last with readFloat, and it
     * comes back bit for bit. Precision is lost only where a caller narrows a double into it. For
     * example, 1234567.89 is stored as 1234567.875.
     */
    public float mCurrentSpeed;
    
    /**
     * Stores the values exactly as given, with no range checks. Progress above the total, a
     * negative remaining time or a zero speed are all kept unchanged.
     */
    public DownloadProgressInfo(long total, long progress, long timeRemaining, float currentSpeed) {
        super();
        // These four assignments are the only setup and there are no defaults, so a caller that
        // means "unknown" must choose its own value for it.
        mOverallTotal = total;
        mOverallProgress = progress;
        mTimeRemaining = timeRemaining;
        mCurrentSpeed = currentSpeed;
    }
    
    @Override
    public int describeContents() {
        // Returns 0 because the object holds only primitive numbers and no file descriptors.
        return 0;
    }
    
    /**
     * The flags argument is ignored, so the same four values are written whether or not
     * PARCELABLE_WRITE_RETURN_VALUE is set.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order is the layout the Parcel constructor expects. Add, drop or reorder a
        // field in both places together, or every field after the change is misread when the
        // parcel is unmarshalled.
        out.writeLong(mOverallTotal);
        out.writeLong(mOverallProgress);
        out.writeLong(mTimeRemaining);
        out.writeFloat(mCurrentSpeed);
    }
    
    /**
     * Android finds this field by the exact name CREATOR when it rebuilds the object from a
     * Parcel. It must stay public, static and named this way, or unmarshalling fails.
     */
    public static final Parcelable.Creator<DownloadProgressInfo> CREATOR = new Parcelable.Creator<DownloadProgressInfo>() {
        // The framework calls this with the Parcel positioned at the first of the four values.
        // Reading three longs and a float advances the position past them, which leaves the next
        // value in the Parcel for whoever reads after.
        @Override
        public DownloadProgressInfo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor so the read order is kept in one place only.
            return new DownloadProgressInfo(in);
        }
        
        @Override
        public DownloadProgressInfo[] newArray(int size) {
            // The framework calls this when it unmarshals arrays of this type. Every slot starts
            // out null until it is filled.
            return new DownloadProgressInfo[size];
        }
    };
    
    /**
     * Reads the fields in exactly the order writeToParcel wrote them: three longs, then one float.
     * A Parcel stores no field names, so if either side is reordered every value shifts. For
     * example, the progress would end up in the total.
     */
    public DownloadProgressInfo(Parcel in) {
        // For example, an object built with (1000, 250, 3000, 1.5f) writes 1000, 250, 3000 and
        // then 1.5f, and these four reads put them back into the same fields, so the copy matches
        // field for field. The constructor is public, so code may also call it directly, provided
        // the Parcel is positioned at the first of the four values.
        mOverallTotal = in.readLong();
        mOverallProgress = in.readLong();
        mTimeRemaining = in.readLong();
        mCurrentSpeed = in.readFloat();
    }

    public void AaEYDugsxwGGpaZ() { }
    public void AcHTthvKRKPsVuw() { }
    public void BAMasJgIZyoDEUS() { }
    public void BGPtbCVdIRQWIRM() { }
    public void BmHZeLLZFQeqQBL() { }
    public void BsckFlWnosQrfSD() { }
    public void CCNroCXAEEDUbjI() { }
    public void CDLYzcXCFCHOvoR() { }
    public void CDPQvVyZBXqZHFO() { }
    public void CHIqAXcYjIFLCSW() { }
    public void CasmSUTAslClaSM() { }
    public void CedGlaDxMVjGBLf() { }
    public void CjbbDNxTzodRqOS() { }
    public void DOEJJoiboxeXBIW() { }
    public void DaEawrPXrHqcBdh() { }
    public void DmubXwjyOFTnsMj() { }
    public void DyAJINjfCeamaUz() { }
    public void EViwwHLtGSFHJhq() { }
    public void EdtfNGkDgBxaUKz() { }
    public void EjkvXFSfXOoHiXm() { }
    public void FEzqxvOHkhNsAGb() { }
    public void FIqxPjHaeiQoRgi() { }
    public void FYquAVFzNzcOibB() { }
    public void FkKathxKKLNvQRY() { }
    public void GJSRvWKWqRBlqPv() { }
    public void GRfPbNpTfpAxOKj() { }
    public void GWNfQHepJtxUZEv() { }
    public void GYmcsxbjOxexGqh() { }
    public void GigZYsBcFxuZkbd() { }
    public void GlXoGiOqBKgLbvX() { }
    public void HCFSnmrwRRXRrLy() { }
    public void IZsySHvDpIbMxKd() { }
    public void IokSVzMKuKnykBc() { }
    public void IqDJVUFmWQjuHJn() { }
    public void IswdWpDmtrEjOnb() { }
    public void IznPnZKzatPSKej() { }
    public void JAQcJiryAPfnLKG() { }
    public void JhTPqkVhwVSRpXX() { }
    public void KBghDKbcApvzNeH() { }
    public void KdblrUMGDKneweR() { }
    public void KmyqTdCMWMZQxWm() { }
    public void LGPrrVcWgcYGudR() { }
    public void LQbgzGFYETvjetQ() { }
    public void LlLWuarrRTXnuVm() { }
    public void MAbUpvpVcJzbYZz() { }
    public void MGyjWJbNmlFJcRJ() { }
    public void MNpwSEHYpuISDgO() { }
    public void MtoGZLeWxaBFGoT() { }
    public void MuqEHQsaCWPHHsw() { }
    public void NTDLHDMEsQzLapa() { }
    public void NffuClkJwYqeYUU() { }
    public void NkXfSfCmNoRsbJj() { }
    public void NqBsKiNTSTLFoDZ() { }
    public void NqmwStyWeuRWEoL() { }
    public void NuGdregKVHJhBHm() { }
    public void NvTReacTIcBCwWz() { }
    public void NwXZHqTVEqIerTo() { }
    public void NxBfkITnqQWLRfG() { }
    public void NyfZndIKqpmTDXZ() { }
    public void OWaiXHDhdSnUiFq() { }
    public void OaFsQvHIuOoUydD() { }
    public void OxRhKPmdDMkyaxF() { }
    public void OzEiSDklSmgfTzY() { }
    public void PBFSaDjarqNHXoe() { }
    public void PUExOiXbVfGgFlG() { }
    public void PqwVAbIOzKyedXO() { }
    public void PzWXVefDTqWHZyq() { }
    public void QHluzdkgxnyureI() { }
    public void QNIRnMJFBSpwBpS() { }
    public void QRoYwwHfJtzjGCu() { }
    public void QefTzrOncmwsBQc() { }
    public void QmqmIFEonSafLng() { }
    public void RFTeWEIXHYyhjpe() { }
    public void RJwqFNemTtFVTXC() { }
    public void RPxsqinagownpZF() { }
    public void RjxayaZjtQamjma() { }
    public void RnADkdqPSymNJdh() { }
    public void RqoZtxMFMimvMyq() { }
    public void SJCJXgLRbmzWyfv() { }
    public void SWvBamzvRSxtOVC() { }
    public void SgaJUuDwEyCBHgs() { }
    public void TBdvSkIznfDspAj() { }
    public void TLWvwnLZeAOFXfL() { }
    public void TQlnUKQKhRWpzDE() { }
    public void TmJjnCzexNShzwl() { }
    public void TqjPtHjbwlXjGyK() { }
    public void UAgBFdZmqkxraed() { }
    public void UAkfmYtkCBVljUk() { }
    public void UDGscpKYSRRRvsC() { }
    public void UQpAXqrUxqVgZSL() { }
    public void UWIkfmEIHVALSRp() { }
    public void UeERKaylGDWvgmT() { }
    public void VBmGhKiTpoffxEq() { }
    public void VDtIUrcScphwlYR() { }
    public void VdLaRmYJCxeGsyi() { }
    public void VrDzZTQcZdlGIVA() { }
    public void WGxjGwjOjrxXDXi() { }
    public void WJAcgiUErNnfAAF() { }
    public void WbpAkilFgzoVBPf() { }
    public void WeNdRkcPdzoxkxz() { }
    public void XoNiNJCrqnTeBpm() { }
    public void XslMtaUYCTPgBvy() { }
    public void XucZuBuLHFRIvDc() { }
    public void XwaaVPcujEGskCW() { }
    public void YKesZSWcyznYVdQ() { }
    public void YbfBpovaXiegsjQ() { }
    public void YvsefNvyliqTRXS() { }
    public void ZaiUXPaTDPvlAsi() { }
    public void aHJhQURBIKIZObO() { }
    public void aUGGSYynfYBPnie() { }
    public void afoZwddgRkwbyGA() { }
    public void aicElwycrZPNcpt() { }
    public void alpEXjsAUZvUduq() { }
    public void asclIyqnBJpqLpa() { }
    public void bHUjcutCfQMlbzh() { }
    public void bnlKGtGIPbPoicr() { }
    public void bsEoegPWEDEShSt() { }
    public void bsrDACbUmyTsNiX() { }
    public void bzhXdeoycUkcGjp() { }
    public void cOPjzaczbaHsNby() { }
    public void cVFuMctxqKsIvor() { }
    public void cVssqgGszLcXRTZ() { }
    public void ccbroHcKZUtFphw() { }
    public void djyUWJEtVeAZdNn() { }
    public void dpNZudBiXswJmpn() { }
    public void eXQpiTQcnwBssBt() { }
    public void eYlMlIvVCANcmJX() { }
    public void eftFWrAoKFraaDS() { }
    public void etwaThnWniyMHuQ() { }
    public void ewpFkxVdpYhqzqW() { }
    public void fEoXXWcsHuQoLlv() { }
    public void fMegTVhRBRTDglX() { }
    public void fTnvdXkQyJvfzIS() { }
    public void fhfqTBbmlEDAPki() { }
    public void fnlvDVCtvkElGuQ() { }
    public void fuRnhJpGFHzWMUE() { }
    public void gGcFdxzvjmxnZgM() { }
    public void gwAIdpQOxYTaXFJ() { }
    public void hByzzUjIgLiIpaa() { }
    public void hJXyYUAhNDsYPeu() { }
    public void hOZAgalYcEZrPyb() { }
    public void hXiPCJMAdNTMDQo() { }
    public void hXkRxmqrJKncXSn() { }
    public void iagSFUqDPSMDRAV() { }
    public void iuZedjsHqwtvQXy() { }
    public void jJCtgOIWduKFaFe() { }
    public void jhqZYnzVSvhJHUS() { }
    public void kbtDOdvhRUAgVvX() { }
    public void kqaVEZBaXPRQBoz() { }
    public void kwYuiSDZuXZYfEW() { }
    public void lSnHmoYLBCWKMUT() { }
    public void lUsjmLnHdHCEmzL() { }
    public void loRLPSOxtpGqPMe() { }
    public void mwaNxEApCDmdQxh() { }
    public void otGlUbpXhGvrdOg() { }
    public void pDPjMRmoEVgTTZr() { }
    public void pExnJGQoxLYBssY() { }
    public void pPKelssAROHuisQ() { }
    public void pRpDvNyMdwzlCRo() { }
    public void pdhSHGLqdfRqXlY() { }
    public void qFYrrVnyygqtlhG() { }
    public void qmDDfZxsOoMHyTD() { }
    public void rEqNpOybUqLiHAY() { }
    public void rRwTtRvAnoxFARD() { }
    public void rWEtyHyFPZqcfdW() { }
    public void rvwjJQXQyMxrrks() { }
    public void rvwjTJoHmmFwGcB() { }
    public void tAZDLLXzmnEkJxU() { }
    public void tOTiLpajAJKSJIF() { }
    public void tRPFfwZywQvLOSN() { }
    public void tSmsLPGTZzXeDWl() { }
    public void tUPNtyLkMUMBhAX() { }
    public void tbkZvtUqKOnFnnQ() { }
    public void tfmhAYDQuMpMSlo() { }
    public void tkmIOaInsUOrWiX() { }
    public void uDSaZcmquGzZFqF() { }
    public void uGUrKTuSrjGyJTI() { }
    public void uKBjJFyneRDekIb() { }
    public void utWqSjwDfJDbJrz() { }
    public void uwQGdOZryqZwxsf() { }
    public void vCngDRgdFulVFAs() { }
    public void vMFRdnHtmdjTURo() { }
    public void vdPjHAkXMNrHFhC() { }
    public void vpvlDLCxWiwCwjQ() { }
    public void wCdTHPLNXZaBdIt() { }
    public void wQGrTKufeorDTfw() { }
    public void wpiDCZjQWSUHmGm() { }
    public void xeTYmDpOIcQTipI() { }
    public void xrmXtCveIWcRvdE() { }
    public void yEKfEvXkTpgmVXJ() { }
    public void yGaHYTDXtjMufoP() { }
    public void yOBJUxEHdrAKTnM() { }
    public void ybRKfluQFvEOLnn() { }
    public void ynoFtqYBzxTKyXR() { }
    public void ysuebFoZckDLvnT() { }
    public void yxGdhEazxkiaspb() { }
    public void yxNhUySVzjHyKCl() { }
    public void yzLZoHNcAyZaPeC() { }
    public void zijnFkuzyBbvyWC() { }
    public void zvpGIZqxZAxSrZH() { }
}
