/*
 * Models a response envelope: return_code and return_msg as Strings plus a data object. The data
 * object bundles the userinfo, bazimingpan, wuxingfenxi and xmtj sections also found in
 * OrderConfirmContentInfo, along with a gxfx section and four free-text strings. Every member is a
 * getter/setter pair over a field bound by name to a JSON key, and numbered keys are mapped
 * through @SerializedName. XmtjBean entries also feed a multi-item list from the imported adapter
 * library by reporting a fixed item type taken from NameSchemeAdapter. The nested types are
 * separate classes from their look-alikes in OrderConfirmContentInfo, so values must be copied
 * field by field to move between the two.
 */
package com.zenmetia.butianji.yjqmky.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.zenmetia.butianji.yjqmky.adapter.NameSchemeAdapter;

import java.util.List;

/**
 * Nothing here inspects return_code. Callers decide whether data is usable, and data is null when
 * its key is absent, so check getData() before reading its sections.
 */
public class ResultInfo{


    /**
     * Kept as a String, so code checks must compare text with equals rather than ==, and a numeric
     * JSON value is read in as its text form, e.g. a JSON 1 becomes "1".
     */
    private String return_code;
    private String return_msg;
    private DataBean data;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each section can be null on its own; the four capitalized String fields XueXi, XueYeYunShi,
     * JiaoYang and JianKang bind only to keys with exactly that casing.
     */
    public static class DataBean {

        private UserinfoBean userinfo;
        private BazimingpanBean bazimingpan;
        private WuxingfenxiBean wuxingfenxi;
        private GxfxBean gxfx;
        private String XueXi;
        private String XueYeYunShi;
        private String JiaoYang;
        private String JianKang;
        /**
         * Elements are XmtjBean instances that implement MultiItemEntity, so this list can serve
         * as a multi-item adapter's data without wrapping; the getter returns the same list
         * object, so adapter-side edits change this bean.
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

        public GxfxBean getGxfx() {
            return gxfx;
        }

        public void setGxfx(GxfxBean gxfx) {
            this.gxfx = gxfx;
        }

        public String getXueXi() {
            return XueXi;
        }

        public void setXueXi(String XueXi) {
            this.XueXi = XueXi;
        }

        public String getXueYeYunShi() {
            return XueYeYunShi;
        }

        public void setXueYeYunShi(String XueYeYunShi) {
            this.XueYeYunShi = XueYeYunShi;
        }

        public String getJiaoYang() {
            return JiaoYang;
        }

        public void setJiaoYang(String JiaoYang) {
            this.JiaoYang = JiaoYang;
        }

        public String getJianKang() {
            return JianKang;
        }

        public void setJianKang(String JianKang) {
            this.JianKang = JianKang;
        }

        public List<XmtjBean> getXmtj() {
            return xmtj;
        }

        public void setXmtj(List<XmtjBean> xmtj) {
            this.xmtj = xmtj;
        }

        /**
         * Has the same fields and keys as OrderConfirmContentInfo.UserinfoBean but is a distinct
         * type; gshicheng is the only int and reads 0 when its key is missing or null.
         */
        public static class UserinfoBean {

            private String is_born;
            private String born_des;
            private String surname;
            private String sex;
            private String gbdtime;
            private String ydbtime;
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
         * Four lists bound to the keys CangGan, ShiShen, NaYin and bazi with this exact casing;
         * their lengths are never checked against one another, and each is null if its key is
         * absent.
         */
        public static class BazimingpanBean {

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
             * Binding goes by annotation, not by declaration or getter order. Keys other than "1"
             * to "3" are ignored, and a missing key leaves its part null.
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
         * Mirrors the wuxingfenxi section of OrderConfirmContentInfo: one xyjx string and a list
         * of WxwrBean pairs, each null when its key is absent.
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
             * Both fields are raw Strings under capitalized keys; nothing converts or validates
             * them.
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
         * Appears only in this response type. All four fields are Strings under capitalized keys,
         * each null when missing, and nothing splits or parses their content.
         */
        public static class GxfxBean {

            private String GuanJianCi;
            private String TeDian;
            private String FaHuiYouDian;
            private String JianYi;

            public String getGuanJianCi() {
                return GuanJianCi;
            }

            public void setGuanJianCi(String GuanJianCi) {
                this.GuanJianCi = GuanJianCi;
            }

            public String getTeDian() {
                return TeDian;
            }

            public void setTeDian(String TeDian) {
                this.TeDian = TeDian;
            }

            public String getFaHuiYouDian() {
                return FaHuiYouDian;
            }

            public void setFaHuiYouDian(String FaHuiYouDian) {
                this.FaHuiYouDian = FaHuiYouDian;
            }

            public String getJianYi() {
                return JianYi;
            }

            public void setJianYi(String JianYi) {
                this.JianYi = JianYi;
            }
        }

        /**
         * Adds MultiItemEntity to the same name-entry fields that OrderConfirmContentInfo.XmtjBean
         * holds, so a multi-item adapter can ask each entry for its view type while binding.
         */
        public static class XmtjBean implements MultiItemEntity {

            private String mid;
            private String last;
            private String pinyin;
            private String name;
            /**
             * Both ints default to 0 when their key is absent or null, which looks the same as a
             * sent 0.
             */
            private int mid_bihua;
            private int last_bihua;
            private String fullname;
            private String fullpinyin;
            private String fullwuxing;
            private String xingjs;
            private MingjsBean mingjs;

            public String getXingjs() {
                return xingjs;
            }

            public void setXingjs(String xingjs) {
                this.xingjs = xingjs;
            }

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

            /**
             * Declared after its accessors, which changes nothing: Java resolves fields regardless
             * of position and Gson binds by name, so the key stays "wuxing".
             */
            private String wuxing;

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

            public MingjsBean getMingjs() {
                return mingjs;
            }

            public void setMingjs(MingjsBean mingjs) {
                this.mingjs = mingjs;
            }

            /**
             * Returns the same constant for every entry whatever its content, so the adapter
             * treats all name entries as one view type. Because the value is read from
             * NameSchemeAdapter, changing TYPE_LEVEL_1 there changes what every entry reports.
             */
            @Override
            public int getItemType() {
                return NameSchemeAdapter.TYPE_LEVEL_1;
            }

            /**
             * Holds only two numbered parts; a "3" key in this object is ignored, and an absent
             * key leaves that part null.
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
}
