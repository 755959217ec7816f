package com.zenmetia.butianji.yjqmky.bean;

/**
 * Baidu OAuth token answer for the speech synthesis cloud.
 */
public class BaiduSpeechTokenInfo {

    private String access_token;
    private String scope;

    public String getAccess_token() {
        return access_token;
    }

    public String getScope() {
        return scope;
    }
}
