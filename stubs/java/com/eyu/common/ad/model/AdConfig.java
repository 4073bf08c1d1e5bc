// Stand-in for the ad SDK's configuration (an ad service no registry serves): it keeps what it is given.
package com.eyu.common.ad.model;

public class AdConfig {

    private String adPlaceConfigStr;
    private String adKeyConfigStr;
    private String adGroupConfigStr;
    private boolean reportEvent;
    private String ttClientId;
    private String appName;

    public void setAdPlaceConfigStr(String adPlaceConfigStr){ this.adPlaceConfigStr = adPlaceConfigStr; }
    public void setAdKeyConfigStr(String adKeyConfigStr){ this.adKeyConfigStr = adKeyConfigStr; }
    public void setAdGroupConfigStr(String adGroupConfigStr){ this.adGroupConfigStr = adGroupConfigStr; }
    public void setReportEvent(boolean reportEvent){ this.reportEvent = reportEvent; }
    public void setTtClientId(String ttClientId){ this.ttClientId = ttClientId; }
    public void setAppName(String appName){ this.appName = appName; }

    @Override
    public String toString(){
        return "appName=" + appName + " ttClientId=" + ttClientId + " reportEvent=" + reportEvent
                + " place=" + adPlaceConfigStr + " key=" + adKeyConfigStr + " group=" + adGroupConfigStr;
    }
}
