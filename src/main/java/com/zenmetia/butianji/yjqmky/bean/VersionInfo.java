/*
 * Read-only holder for the version reply: a status code, a message, and data with the version and
 * its download address.
 */
package com.zenmetia.butianji.yjqmky.bean;

/**
 * Answer of /api/version: the latest version code and its download address.
 */
public class VersionInfo {

    private String return_code;
    private String return_msg;
    private DataBean data;

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A string, so compare it as a number after parsing, because text order puts "10" before
         * "9".
         */
        private String version;
        private String down_url;

        public String getVersion() {
            return version;
        }

        public String getDown_url() {
            return down_url;
        }
    }
}
