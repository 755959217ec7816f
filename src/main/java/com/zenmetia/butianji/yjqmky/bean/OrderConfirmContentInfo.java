/*
 * Holds one parsed JSON payload as plain mutable beans. The top-level object has four sections:
 * userinfo, bazimingpan, wuxingfenxi and a list of xmtj entries, each typed by a nested static
 * class made only of getter/setter pairs. No method computes anything. Getters hand back exactly
 * what a setter or the parser stored, and lists come back by reference, so changes made through a
 * returned list show up in the bean. Field names double as JSON keys under Gson's default mapping,
 * except the numbered keys bound with @SerializedName, so renaming a field changes which key gets
 * read.
 */
package com.zenmetia.butianji.yjqmky.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor assigns anything, so every reference field starts null and every int starts 0
 * until a setter runs or the parser fills it; callers should null-check each section before
 * reading into it.
 */
public class OrderConfirmContentInfo{


    private UserinfoBean userinfo;
    private BazimingpanBean bazimingpan;
    private WuxingfenxiBean wuxingfenxi;
    /**
     * Null when the key is absent, and it may also be empty; the getter returns this same list
     * object, not a copy.
     */
    private List<XmtjBean> xmtj;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public BazimingpanBean getBazimingpan() {
        return bazimingpan;
    }

    public void setBazimingpan(BazimingpanBean bazimingpan) {
        this.bazimingpan = bazimingpan;
    }

    public WuxingfenxiBean getWuxingfenxi() {
        return wuxingfenxi;
    }

    public void setWuxingfenxi(WuxingfenxiBean wuxingfenxi) {
        this.wuxingfenxi = wuxingfenxi;
    }

    public List<XmtjBean> getXmtj() {
        return xmtj;
    }

    public void setXmtj(List<XmtjBean> xmtj) {
        this.xmtj = xmtj;
    }

    /**
     * Keys match the field names verbatim, underscores included, so the JSON key "is_born" binds
     * to is_born; is_born is held as a String, so whatever text the payload sends is kept as-is
     * and is not turned into a boolean here.
     */
    public static class UserinfoBean{

        private String is_born;
        private String born_des;
        private String surname;
        private String sex;
        private String gbdtime;
        private String ydbtime;
        /**
         * The only int in this bean: a missing key, or a JSON null (which Gson skips for
         * primitives), leaves it at 0, so 0 cannot be told apart from a sent 0, whereas the String
         * yshicheng below stays null instead.
         */
        private int gshicheng;
        private String yshicheng;

        public String getIs_born() {
            return is_born;
        }

        public void setIs_born(String is_born) {
            this.is_born = is_born;
        }

        public String getBorn_des() {
            return born_des;
        }

        public void setBorn_des(String born_des) {
            this.born_des = born_des;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getGbdtime() {
            return gbdtime;
        }

        public void setGbdtime(String gbdtime) {
            this.gbdtime = gbdtime;
        }

        public String getYdbtime() {
            return ydbtime;
        }

        public void setYdbtime(String ydbtime) {
            this.ydbtime = ydbtime;
        }

        public int getGshicheng() {
            return gshicheng;
        }

        public void setGshicheng(int gshicheng) {
            this.gshicheng = gshicheng;
        }

        public String getYshicheng() {
            return yshicheng;
        }

        public void setYshicheng(String yshicheng) {
            this.yshicheng = yshicheng;
        }
    }

    /**
     * Holds four independent lists; nothing here checks their lengths against each other, so code
     * that reads them by a shared index must check each size first.
     */
    public static class BazimingpanBean{

        private List<CangGanBean> CangGan;
        private List<String> ShiShen;
        private List<String> NaYin;
        private List<String> bazi;

        public List<String> getShiShen() {
            return ShiShen;
        }

        public void setShiShen(List<String> ShiShen) {
            this.ShiShen = ShiShen;
        }

        public List<String> getBazi() {
            return bazi;
        }

        public void setBazi(List<String> bazi) {
            this.bazi = bazi;
        }

        public List<CangGanBean> getCangGan() {
            return CangGan;
        }

        public void setCangGan(List<CangGanBean> CangGan) {
            this.CangGan = CangGan;
        }

        public List<String> getNaYin() {
            return NaYin;
        }

        public void setNaYin(List<String> NaYin) {
            this.NaYin = NaYin;
        }

        /**
         * The annotations carry the numeric keys, which cannot be Java identifiers. Any other key
         * in the same object, such as a "4", is skipped by Gson, and a missing key leaves its part
         * null. Getter order differs from field order, which has no effect on binding.
         */
        public static class CangGanBean {
            // JSON keys "1", "2" and "3" map to the parts in order

            @SerializedName("1")
            private String firstPart;
            @SerializedName("2")
            private String secondPart;
            @SerializedName("3")
            private String thirdPart;

            public String getFirstPart() {
                return firstPart;
            }

            public void setFirstPart(String firstPart) {
                this.firstPart = firstPart;
            }

            public String getThirdPart() {
                return thirdPart;
            }

            public void setThirdPart(String thirdPart) {
                this.thirdPart = thirdPart;
            }

            public String getSecondPart() {
                return secondPart;
            }

            public void setSecondPart(String secondPart) {
                this.secondPart = secondPart;
            }
        }
    }

    /**
     * Pairs a single xyjx string with a list of WxwrBean entries; the list is stored and returned
     * by reference like the other lists.
     */
    public static class WuxingfenxiBean {

        private String xyjx;
        private List<WxwrBean> wxwr;

        public String getXyjx() {
            return xyjx;
        }

        public void setXyjx(String xyjx) {
            this.xyjx = xyjx;
        }

        public List<WxwrBean> getWxwr() {
            return wxwr;
        }

        public void setWxwr(List<WxwrBean> wxwr) {
            this.wxwr = wxwr;
        }

        /**
         * Both values stay raw Strings bound to the capitalized keys WuXing and FengZhi; nothing
         * converts or validates them, so any parsing happens at the call site.
         */
        public static class WxwrBean {

            private String WuXing;
            private String FengZhi;

            public String getWuXing() {
                return WuXing;
            }

            public void setWuXing(String WuXing) {
                this.WuXing = WuXing;
            }

            public String getFengZhi() {
                return FengZhi;
            }

            public void setFengZhi(String FengZhi) {
                this.FengZhi = FengZhi;
            }
        }
    }

    /**
     * Unlike ResultInfo.DataBean.XmtjBean, this class does not implement MultiItemEntity, so its
     * instances cannot be given directly to a multi-item adapter that calls getItemType.
     */
    public static class XmtjBean {

        private String mid;
        private String last;
        private String pinyin;
        private String name;
        /**
         * Both ints read 0 when their key is absent or null, just like gshicheng above.
         */
        private int mid_bihua;
        private int last_bihua;
        private String fullname;
        private String fullpinyin;
        private String fullwuxing;
        private String xingjs;
        /**
         * An object rather than a string, unlike xingjs; it is null when the key is missing.
         */
        private MingjsBean mingjs;
        private String wuxing;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMid_bihua() {
            return mid_bihua;
        }

        public void setMid_bihua(int mid_bihua) {
            this.mid_bihua = mid_bihua;
        }

        public int getLast_bihua() {
            return last_bihua;
        }

        public void setLast_bihua(int last_bihua) {
            this.last_bihua = last_bihua;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getFullpinyin() {
            return fullpinyin;
        }

        public void setFullpinyin(String fullpinyin) {
            this.fullpinyin = fullpinyin;
        }

        public String getFullwuxing() {
            return fullwuxing;
        }

        public void setFullwuxing(String fullwuxing) {
            this.fullwuxing = fullwuxing;
        }

        public String getXingjs() {
            return xingjs;
        }

        public void setXingjs(String xingjs) {
            this.xingjs = xingjs;
        }

        public MingjsBean getMingjs() {
            return mingjs;
        }

        public void setMingjs(MingjsBean mingjs) {
            this.mingjs = mingjs;
        }

        /**
         * Uses the same numbered-key scheme as CangGanBean but with only two parts, so a "3" key
         * in this object is dropped.
         */
        public static class MingjsBean {
            // JSON keys "1" and "2" map to the parts in order

            @SerializedName("1")
            private String firstPart;
            @SerializedName("2")
            private String secondPart;

            public String getFirstPart() {
                return firstPart;
            }

            public void setFirstPart(String firstPart) {
                this.firstPart = firstPart;
            }

            public String getSecondPart() {
                return secondPart;
            }

            public void setSecondPart(String secondPart) {
                this.secondPart = secondPart;
            }
        }
    }

}
