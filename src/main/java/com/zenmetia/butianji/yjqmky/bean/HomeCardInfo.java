/*
 * Read-only holder for the home card reply: a status code and message at the top, and data as a
 * list of cards, each with five string fields reached only through getters.
 */
package com.zenmetia.butianji.yjqmky.bean;

import java.util.List;

/**
 * Answer of /api/banner-names: the poem cards of the home page.
 */
public class HomeCardInfo {

    private String return_code;
    private String return_msg;
    private List<DataBean> data;

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    /**
     * Returns null when nothing has set the list, because the field has no initial value, so check
     * before looping.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ming;
        private String ju;
        private String dynasty;
        private String author;
        private String title;

        public String getMing() {
            return ming;
        }

        public String getJu() {
            return ju;
        }

        public String getDynasty() {
            return dynasty;
        }

        public String getAuthor() {
            return author;
        }

        public String getTitle() {
            return title;
        }
    }
}
