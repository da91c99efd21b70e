/*
 * A checked exception raised when stored data fails validation. It carries only an optional
 * message and keeps no state beyond what Exception already holds, so two instances differ only in
 * message and stack trace.
 */
package com.google.android.vending.licensing;

/**
 * Checked exception, so every method that throws it must declare it, and every caller must catch
 * or rethrow it.
 */
public class ValidationException extends Exception {

	/**
	 * Fixed at 1 so that instances serialized earlier still deserialize after this class changes.
	 * Change it only when older serialized forms should be rejected.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The message is passed to Exception and returned by getMessage(). A null message is accepted
	 * and stays null.
	 */
	public ValidationException(String message) {
        super(message);
    }
	
	/**
	 * Leaves the message null, so getMessage() returns null. Handlers that log or show the message
	 * must allow for that.
	 */
	public ValidationException() {
		super();
	}

	public void ADoKumtmApoVpmi() {
	}

	public void AQOfKjMBLhCxiJc() {
	}


	public void AiLIVLHOpIqWimP() {
	}

	public void AskbnbKPNMSrBem() {
	}


	public void AvwwOEDIzsycaAA() {
	}

	public void AxlPPNEyUidqlqJ() {
	}


	public void BCqzdfycXFGnyvq() {
	}

	public void CNvFrHMJqBmKjHX() {
	}


	public void CUmsaYFfaTiKPoe() {
	}

	public void CmcNnMDeJqtEpyS() {
	}


	public void CrSkKNlpxJFMmLA() {
	}

	public void CxWtOGOMrPYoIUE() {
	}


	public void DOSJUFIhrfxFYtc() {
	}

	public void DUgOSdmoYpmMRFz() {
	}


	public void DVQvKluFlpQrlua() {
	}

	public void DqkfuaRLqcaniMR() {
	}


	public void EAmzfkGKmpldMpE() {
	}

	public void EAwxHoyfZVMFGSR() {
	}


	public void EKuIwynGOOTcrtI() {
	}

	public void ELYFHPqkQSObmMJ() {
	}


	public void EVTBDJYrPLLoUOI() {
	}

	public void EVoknZspClqjarW() {
	}


	public void FSVJYaniDWIwWlK() {
	}

	public void FdDPSKQYjVNKPHA() {
	}


	public void FfXpEwzhtBXPAYy() {
	}

	public void FsDhXTJKIZJnsRd() {
	}


	public void GIsxxFqNApVIgij() {
	}

	public void GYEQnBFnYEkgThI() {
	}


	public void GopnLsluEuSuftY() {
	}

	public void GuIXMjloIQgbURH() {
	}


	public void GzCgzVYNnthyhpO() {
	}

	public void HHkExLwOcqmCmJE() {
	}


	public void IJWzfTAarEsbdBF() {
	}

	public void IhhRneHoYleYtHx() {
	}


	public void IpKpoesegyScUhx() {
	}

	public void ItbOApxIHgEuhQs() {
	}


	public void IvOUTDJwODKgiPJ() {
	}

	public void JCCPGhhutFJPZzB() {
	}


	public void KAodwEvhzSfvmav() {
	}

	public void KKXRQUGbLQUDUPH() {
	}


	public void KQmaZgkTmsMqFXF() {
	}

	public void KRpjjiBcHgmCyYL() {
	}


	public void KdKROMWouckvYPm() {
	}

	public void KnxWYChwpLlsPrf() {
	}


	public void KpuVezXJmJnHuTI() {
	}

	public void LgXWxbGNKAgyped() {
	}


	public void LiIzpSJUjQJDKev() {
	}

	public void LqDtmZSSKasYNHX() {
	}


	public void LtlzoSKnQmrZDcS() {
	}

	public void MTrqVwPWYzpwAYU() {
	}


	public void MjBhAErrzaVKWop() {
	}

	public void MmEGgAslLIADIRZ() {
	}


	public void MoBGyOQivisobod() {
	}

	public void MpAOVSLKxRfwClK() {
	}


	public void NNZyieEJJcFhOrZ() {
	}

	public void NzlpbZruUzrQlae() {
	}


	public void OAYoAgdVtCnbLdu() {
	}

	public void OCnntxyIJTtoexR() {
	}


	public void OPPyHxPhBPIwYxE() {
	}

	public void OTLHmYWMawiDMNj() {
	}


	public void OgbBvIccZiTmnNY() {
	}

	public void PxBpEeLvUbjGlzF() {
	}


	public void QFUaWPZvEZzORLP() {
	}

	public void QlwjSSurCxMcplT() {
	}


	public void QwtyeqSYRcJiXzP() {
	}

	public void RCCuAmpQRplNIdN() {
	}


	public void RJINbjgUbcSUCwc() {
	}

	public void RJyPWnErbeCpXAC() {
	}


	public void RcKZWRywQvZuPVT() {
	}

	public void RyHWotJEiplqCFy() {
	}


	public void SBenQhROHeBecMK() {
	}

	public void SDaTXXLUtLeymqb() {
	}


	public void SyQJqWUOmpccnWZ() {
	}

	public void TXDqUMQzQOzPMyI() {
	}


	public void TcJqWZzpTKNiZEx() {
	}

	public void ThFedhlRyViLnCy() {
	}


	public void TijWjCgtVojoffn() {
	}

	public void UFBHoWjQDXhGzcP() {
	}


	public void ULLXiEAoECVBNAw() {
	}

	public void UVWYFzOLwSPyIon() {
	}


	public void UahdUQRSyMoGhFZ() {
	}

	public void VcXfvgpufsvikkd() {
	}


	public void VmEaDWvJSVmzZzx() {
	}

	public void WQONoAaYREfWhjf() {
	}


	public void WynArhbtGMfopJZ() {
	}

	public void WzahpzXrdrSxtJs() {
	}


	public void XactpoamEgDPEFw() {
	}

	public void XxOXUoELfTZbRRx() {
	}


	public void YJmpCMgrKnpUGyc() {
	}

	public void YdsMtejdPzqOMqC() {
	}


	public void YvAOhdqdQCxLEFS() {
	}

	public void ZHovTEoGKeOFmMT() {
	}


	public void ZIYNxIMDBkoRHSO() {
	}

	public void ZOOHvNZNJQhfvAb() {
	}


	public void ZScejJykynjVBYz() {
	}

	public void ZjmmRkGuHiFqEEt() {
	}


	public void ZlKJDwSxiLGtLuR() {
	}

	public void ZpTQHDVQXELWhKA() {
	}


	public void ZtEEnYWBEKsIjUq() {
	}

	public void aPseVdCLMVliIrh() {
	}


	public void aUxCMyLYFtCibJF() {
	}

	public void bEmMenyEsirIQaL() {
	}


	public void bGsnwkOKTdJfdoo() {
	}

	public void bSUKLuRrMICJLdN() {
	}


	public void byapGHMtzaYOyqB() {
	}

	public void cKkHjRLmIozNTuD() {
	}


	public void canSsEoxXXbZjXE() {
	}

	public void ccEcxXtNuNWrebs() {
	}


	public void cunTJMKzhkmXmNH() {
	}

	public void cwdSNISLDmNPGLm() {
	}


	public void czbqqgqaiGdsnMq() {
	}

	public void dcYVAKnxFciQecD() {
	}


	public void dqGxzYUwQzsgJEc() {
	}

	public void eCFAvEyHbymHYpO() {
	}


	public void eCGhJdGkdAjDlcB() {
	}

	public void ebgBXHfpgGdvRPk() {
	}


	public void efBsWnWUcNpRewZ() {
	}

	public void fHMtZPNDVcAckJD() {
	}


	public void fNtBGpuTRbrHEFm() {
	}

	public void fZyiOiKlaiSXRJX() {
	}


	public void feoJtxtmfZRymMR() {
	}

	public void fichmnhsyTvpURO() {
	}


	public void gCoBcMJHvnGvAsE() {
	}

	public void gVqowNWXfDjNpSj() {
	}


	public void geFCVKThVcqyFFX() {
	}

	public void ggcMkskMnTaDmxw() {
	}


	public void gurqEybEuxMOlNQ() {
	}

	public void gvnLsgZAqNeSxEq() {
	}


	public void hoDVZFmQHgDWOLy() {
	}

	public void hxHEDeIQyaUkmon() {
	}


	public void iJuxPhYUausfKMU() {
	}

	public void iWiVliBIdFKjETH() {
	}


	public void iZVfULCevTsCgnP() {
	}

	public void igCewkOUYYvOSaO() {
	}


	public void iyhsnZmfDmWIbJw() {
	}

	public void jHUQPiyBtkLEtAL() {
	}


	public void jIRlRjpxSzWqClf() {
	}

	public void jbjINlrjdiSwPqn() {
	}


	public void jswqDDrzSHcyuIO() {
	}

	public void jtVRFvZDkEhweSX() {
	}


	public void kDLaByjvCNvrvZe() {
	}

	public void kqKJWRhdtvkHAJz() {
	}


	public void lCqhIHMMwnwysNE() {
	}

	public void loAfjLsRIGBsitq() {
	}


	public void lwseZXpmVlagJiZ() {
	}

	public void mbgWfPghzhrjwiT() {
	}


	public void mdhFRVvTIafRtfR() {
	}

	public void mgSQvfImtyvHKRk() {
	}


	public void nIpZVhoEBlCDCpP() {
	}

	public void nVaolDZnQfsoEXt() {
	}


	public void nVbScsWgopABvXo() {
	}

	public void nYPLklCOaaNtpMX() {
	}


	public void ncwgxySUcBiFYTc() {
	}

	public void oCqSMuVSTTsDGDZ() {
	}


	public void oUAmOdayfcFbknQ() {
	}

	public void oilWsXaurZtfRAJ() {
	}


	public void oinzbLQNVRZOUoF() {
	}

	public void oldfexhprFesLVL() {
	}


	public void ovpOZHFdRzzTamG() {
	}

	public void owXlXVhvBOhjQIY() {
	}


	public void pIthZpYdntckhJs() {
	}

	public void pkiyNIEeafalsft() {
	}


	public void pmJXdmCWmkRNaFF() {
	}

	public void qIgmhoEoFWPjLWN() {
	}


	public void qQZRfcASkPHALyL() {
	}

	public void qRPzqVUftpHNLGE() {
	}


	public void qizuAwhOJirikhD() {
	}

	public void qsiJDOMPsQjanxf() {
	}


	public void rBSVjtYyDnnRlFn() {
	}

	public void rPDTCZJWsHnYMws() {
	}


	public void rYRsNvPHKGIuUpV() {
	}

	public void rmYVkdJmbXVqbec() {
	}


	public void rsXNqLLDTJHaEnc() {
	}

	public void sJzAjFCYRiHYldR() {
	}


	public void sRwmExLDYczweNI() {
	}

	public void siZsKsotblgwaab() {
	}


	public void szQXcRHtFyApXIP() {
	}

	public void tTIIBjSKbSlAiIk() {
	}


	public void tTRkYAOHjqKBoMb() {
	}

	public void uTCoEdiVdSaQYOi() {
	}


	public void uXFsPtQAQVVEZRu() {
	}

	public void uqsIUbSAeiZnxor() {
	}


	public void uvcGeMAunDVUNSF() {
	}

	public void uvwmRxDhGyzbLHb() {
	}


	public void uwmVcDOFridWvWo() {
	}

	public void vHTWHxGCVHHWaDl() {
	}


	public void vLLsxywgBDRIvFn() {
	}

	public void vVsUMISmQrUJAvE() {
	}


	public void vxRkoxgixWqGZEU() {
	}

	public void wPBMdgSHNimnunz() {
	}


	public void wgrhxpNUdBjwgqo() {
	}

	public void woxhrobQiqrhoTc() {
	}


	public void xiPRztXtPPMFUyl() {
	}

	public void yAXXnERJlUkVooZ() {
	}


	public void yERrMRPgnaBxoBx() {
	}

	public void yGvKlleDRlJTSmW() {
	}


	public void yWHuXGUgpwAafRb() {
	}

	public void yemmXWsoIdqfLNT() {
	}


	public void zfpzLftDGaitMfv() {
	}

	public void zoprrRFOMYfnaAg() {
	}

}
