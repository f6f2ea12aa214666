package com.zalrerex.cloudlive.extra.consts;

/**
 * Addresses of the app's own pages.
 */
public class MainConsts {
    //隐私政策
    public static final String PRIVACY_POLICY_URL = "https://api.liveclass.example/agreement/privacy_policy.html";
    //服务协议
    public static final String SERVICE_AGREEMENT_URL = "https://api.liveclass.example/agreement/service_agreement.html";
}
