/** Stand-in for the CSJ (Pangle) ad SDK's mediation MediationAdEcpmInfo: price and source of a shown ad (not the vendor's code). */
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Only sdkName, slotId and ecpm are kept; other getters return null (getReqBiddingType 0), not the
 * shown ad's values as the SDK does.
 */
public class MediationAdEcpmInfo {

    private final String sdkName;
    private final String slotId;
    private final String ecpm;

    public MediationAdEcpmInfo(String sdkName, String slotId, String ecpm) {
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getCustomSdkName() {
        return null;
    }

    public String getSlotId() {
        return slotId;
    }

    /** The eCPM as text. */
    public String getEcpm() {
        return ecpm;
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getErrorMsg() {
        return null;
    }

    public String getRequestId() {
        return null;
    }

    public String getRitType() {
        return null;
    }

    public String getAbTestId() {
        return null;
    }

    public String getScenarioId() {
        return null;
    }

    public String getSegmentId() {
        return null;
    }

    public String getChannel() {
        return null;
    }

    public String getSubChannel() {
        return null;
    }

    public String getCustomData() {
        return null;
    }
}
