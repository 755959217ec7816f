/*
 * Plain data holders that mirror a nested JSON document so Gson can fill them, as the
 * SerializedName import shows. The root holds one mingpan object and a freename list. MingpanBean
 * groups six nested section objects plus a string list. FreenameBean carries per-entry scores and
 * text with an optional Shici. Every class only stores values behind getter and setter pairs, with
 * no checks, no shared state and no required call order. Gson fills fields directly by reflection,
 * so the setters serve code that builds or edits these objects by hand.
 */
package com.zenmetia.butianji.yjqmky.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree. With Gson's default naming each field name is the JSON key it reads, so
 * renaming a field without adding SerializedName stops it from being filled.
 */
public class NameAnalysisContentInfo {
    /**
     * Stays null when the JSON lacks the key or holds null, so a chain like
     * getMingpan().getUserinfo() needs a null check at each step.
     */
    private MingpanBean mingpan;
    /**
     * A missing key leaves null, while an empty JSON array gives an empty list; callers have to
     * handle both cases before iterating.
     */
    private List<FreenameBean> freename;

    public MingpanBean getMingpan() {
        return mingpan;
    }

    public void setMingpan(MingpanBean mingpan) {
        this.mingpan = mingpan;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object.
     */
    public List<FreenameBean> getFreename() {
        return freename;
    }

    /**
     * Keeps the reference passed in; later changes to that list by the caller show up here as
     * well.
     */
    public void setFreename(List<FreenameBean> freename) {
        this.freename = freename;
    }

    /**
     * Groups the sections of one response; each section field is independent and any of them may
     * be null when its key is absent.
     */
    public static class MingpanBean {
        private UserinfoBean userinfo;
        private BazimingpanBean bazimingpan;
        private WuxingfenxiBean wuxingfenxi;
        private SxyzBean sxyz;
        private ScwgBean scwg;
        /**
         * This field starts with a capital letter, so under default naming the JSON key must be
         * exactly BaiJiaXing and a lowercase key would leave it null. The field shares its name
         * with its class type, which Java allows because types and variables live in separate
         * namespaces.
         */
        private BaiJiaXingBean BaiJiaXing;
        private List<String> qmjy;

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

        public SxyzBean getSxyz() {
            return sxyz;
        }

        public void setSxyz(SxyzBean sxyz) {
            this.sxyz = sxyz;
        }

        public ScwgBean getScwg() {
            return scwg;
        }

        public void setScwg(ScwgBean scwg) {
            this.scwg = scwg;
        }

        public BaiJiaXingBean getBaiJiaXing() {
            return BaiJiaXing;
        }

        public void setBaiJiaXing(BaiJiaXingBean BaiJiaXing) {
            this.BaiJiaXing = BaiJiaXing;
        }

        public List<String> getQmjy() {
            return qmjy;
        }

        public void setQmjy(List<String> qmjy) {
            this.qmjy = qmjy;
        }


        /**
         * Every field is a String except gshicheng, which is an int; the mix matters when
         * comparing or formatting values read from here.
         */
        public static class UserinfoBean {
            /**
             * Kept as text rather than a boolean: Gson turns a JSON true into the string "true",
             * so checks must compare strings, and a missing key gives null.
             */
            private String is_born;
            private String born_des;
            private String sex;
            private String surname;
            private String gbdtime;
            private String ydbtime;
            /**
             * Capitalised unlike its neighbours, so the JSON key must match that case. SxyzBean
             * has its own ShuXiang field, and the two are filled separately with no code keeping
             * them equal.
             */
            private String ShuXiang;
            /**
             * As a primitive int it reads 0 both when the key is absent and when the JSON holds 0,
             * so the two cases can't be told apart; a value that can't be read as a number makes
             * the Gson parse fail.
             */
            private int gshicheng;
            /**
             * A String, unlike gshicheng, so a JSON number here arrives as its text form; for
             * example 7 becomes "7".
             */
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

            public String getShuXiang() {
                return ShuXiang;
            }

            public void setShuXiang(String ShuXiang) {
                this.ShuXiang = ShuXiang;
            }
        }

        /**
         * Holds four separate lists. Nothing here ties their lengths together, so an index valid
         * for bazi is not checked against ShiShen, NaYin or CangGan.
         */
        public static class BazimingpanBean {
            private List<String> bazi;
            private List<String> ShiShen;
            private List<String> NaYin;
            /**
             * Each element is a CangGanBean read from a JSON object keyed by digit strings.
             */
            private List<CangGanBean> CangGan;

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
             * Maps a JSON object with keys "1", "2" and "3" onto three fields. For input
             * {"1":"a","2":"b"} the result has _$1 = "a", _$2 = "b" and _$3 = null, since a
             * missing key leaves the field unset.
             */
            public static class CangGanBean {

                /**
                 * SerializedName is required because a Java field cannot be named 1. The fields
                 * are declared in the order 1, 3, 2, which has no effect on how keys are matched.
                 */
                @SerializedName("1")
                private String _$1;
                @SerializedName("3")
                private String _$3;
                @SerializedName("2")
                private String _$2;

                /**
                 * Accessor names follow the field names literally, including the underscore and
                 * dollar sign, which Java allows in identifiers.
                 */
                public String get_$1() {
                    return _$1;
                }

                public void set_$1(String _$1) {
                    this._$1 = _$1;
                }

                public String get_$3() {
                    return _$3;
                }

                public void set_$3(String _$3) {
                    this._$3 = _$3;
                }

                public String get_$2() {
                    return _$2;
                }

                public void set_$2(String _$2) {
                    this._$2 = _$2;
                }
            }
        }

        /**
         * Two parts: one XysBean and a list of WxwrBean entries; either can be null on its own.
         */
        public static class WuxingfenxiBean {
            private XysBean xys;
            private List<WxwrBean> wxwr;

            public XysBean getXys() {
                return xys;
            }

            public void setXys(XysBean xys) {
                this.xys = xys;
            }

            public List<WxwrBean> getWxwr() {
                return wxwr;
            }

            public void setWxwr(List<WxwrBean> wxwr) {
                this.wxwr = wxwr;
            }

            /**
             * Holds two independent strings; nothing here checks that they differ or are set
             * together.
             */
            public static class XysBean {
                private String YongShen;
                private String XiShen;

                public String getYongShen() {
                    return YongShen;
                }

                public void setYongShen(String YongShen) {
                    this.YongShen = YongShen;
                }

                public String getXiShen() {
                    return XiShen;
                }

                public void setXiShen(String XiShen) {
                    this.XiShen = XiShen;
                }
            }

            /**
             * FengZhi here is a String, while FreenameBean keeps a similarly named FenZhi as an
             * int. A score read from here needs parsing before arithmetic, and Integer.parseInt
             * throws on non-numeric text.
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
         * Three free-text strings with capitalised keys, each left null when absent.
         */
        public static class SxyzBean {
            private String DuanYu;
            private String JianKangYunShi;
            private String ShuXiang;

            public String getShuXiang() {
                return ShuXiang;
            }

            public void setShuXiang(String ShuXiang) {
                this.ShuXiang = ShuXiang;
            }

            public String getJianKangYunShi() {
                return JianKangYunShi;
            }

            public void setJianKangYunShi(String JianKangYunShi) {
                this.JianKangYunShi = JianKangYunShi;
            }

            public String getDuanYu() {
                return DuanYu;
            }

            public void setDuanYu(String DuanYu) {
                this.DuanYu = DuanYu;
            }
        }

        /**
         * All four fields are strings, so BiHuaShu is kept as text even when the JSON sends a
         * number; FreenameBean also stores its own BiHuaShu as a String.
         */
        public static class ScwgBean {
            private String TianCaiWuXing;
            private String PiPeiWuXing;
            private String Xing;
            private String BiHuaShu;

            public String getXing() {
                return Xing;
            }

            public void setXing(String Xing) {
                this.Xing = Xing;
            }

            public String getBiHuaShu() {
                return BiHuaShu;
            }

            public void setBiHuaShu(String BiHuaShu) {
                this.BiHuaShu = BiHuaShu;
            }

            public String getTianCaiWuXing() {
                return TianCaiWuXing;
            }

            public void setTianCaiWuXing(String TianCaiWuXing) {
                this.TianCaiWuXing = TianCaiWuXing;
            }

            public String getPiPeiWuXing() {
                return PiPeiWuXing;
            }

            public void setPiPeiWuXing(String PiPeiWuXing) {
                this.PiPeiWuXing = PiPeiWuXing;
            }
        }

        /**
         * Shares the Xing and DuanYu field names with other beans in this file, but each class is
         * filled only from its own JSON object, so values never flow between them.
         */
        public static class BaiJiaXingBean {
            private String Xing;
            private String DuanYu;

            public String getXing() {
                return Xing;
            }

            public void setXing(String Xing) {
                this.Xing = Xing;
            }

            public String getDuanYu() {
                return DuanYu;
            }

            public void setDuanYu(String DuanYu) {
                this.DuanYu = DuanYu;
            }
        }
    }

    /**
     * One element of the freename list. Its int fields (XingBie, ZongGe, MingZiShu, TianGe, DiGe,
     * RenGe, WaiGe, FenZhi) read 0 when the key is missing, while its String fields and shici read
     * null.
     */
    public static class FreenameBean {
        private String Ming;
        private String TianGeJiXiong;
        /**
         * Stored as an int, so a JSON value that cannot be read as an integer fails the parse
         * rather than being kept as text.
         */
        private int XingBie;
        /**
         * The ge values are stored as ints next to matching JiXiong strings, for example ZongGe
         * beside ZongGeJiXiong. The two are separate keys, and nothing here keeps them consistent.
         */
        private int ZongGe;
        private int MingZiShu;
        private String XingMing;
        private String MingWuXing;
        private String Xing;
        private int TianGe;
        private String DiGeJiXiong;
        private String BiHuaShu;
        private int DiGe;
        private String RenGeJiXiong;
        private int RenGe;
        private int WaiGe;
        private String ZongGeJiXiong;
        private String WaiGeJiXiong;
        private String SanCaiJiXiong;
        private String SanCaiWuXing;
        private String PinYin;
        private String YinDiao;
        private String SanWuPingFenDuanYu;
        private String WuXing;
        /**
         * An int score that reads 0 when the key is missing, the same as a real zero score, so
         * sorting by it places missing entries among the zero ones.
         */
        private int FenZhi;
        private String juids;
        /**
         * Null when the entry has no shici object, so getShici().getJu() needs a null check first.
         */
        private Shici shici;

        public int getFenZhi() {
            return FenZhi;
        }

        /**
         * The parameter is lowercase fenZhi, so the bare FenZhi on the left names the field and no
         * this qualifier is needed. Every other setter here shadows its field and uses this.
         */
        public void setFenZhi(int fenZhi) {
            FenZhi = fenZhi;
        }

        public String getJuids() {
            return juids;
        }

        public void setJuids(String juids) {
            this.juids = juids;
        }

        public Shici getShici() {
            return shici;
        }

        public void setShici(Shici shici) {
            this.shici = shici;
        }

        public String getMingWuXing() {
            return MingWuXing;
        }

        public void setMingWuXing(String MingWuXing) {
            this.MingWuXing = MingWuXing;
        }

        public String getBiHuaShu() {
            return BiHuaShu;
        }

        public void setBiHuaShu(String BiHuaShu) {
            this.BiHuaShu = BiHuaShu;
        }

        public String getSanCaiWuXing() {
            return SanCaiWuXing;
        }

        public void setSanCaiWuXing(String SanCaiWuXing) {
            this.SanCaiWuXing = SanCaiWuXing;
        }

        public String getMing() {
            return Ming;
        }

        public void setMing(String Ming) {
            this.Ming = Ming;
        }

        public String getTianGeJiXiong() {
            return TianGeJiXiong;
        }

        public void setTianGeJiXiong(String TianGeJiXiong) {
            this.TianGeJiXiong = TianGeJiXiong;
        }

        public int getXingBie() {
            return XingBie;
        }

        public void setXingBie(int XingBie) {
            this.XingBie = XingBie;
        }

        public int getZongGe() {
            return ZongGe;
        }

        public void setZongGe(int ZongGe) {
            this.ZongGe = ZongGe;
        }

        public int getMingZiShu() {
            return MingZiShu;
        }

        public void setMingZiShu(int MingZiShu) {
            this.MingZiShu = MingZiShu;
        }

        public String getXing() {
            return Xing;
        }

        public void setXing(String Xing) {
            this.Xing = Xing;
        }

        public int getTianGe() {
            return TianGe;
        }

        public void setTianGe(int TianGe) {
            this.TianGe = TianGe;
        }

        public String getDiGeJiXiong() {
            return DiGeJiXiong;
        }

        public void setDiGeJiXiong(String DiGeJiXiong) {
            this.DiGeJiXiong = DiGeJiXiong;
        }

        public int getDiGe() {
            return DiGe;
        }

        public void setDiGe(int DiGe) {
            this.DiGe = DiGe;
        }

        public String getRenGeJiXiong() {
            return RenGeJiXiong;
        }

        public void setRenGeJiXiong(String RenGeJiXiong) {
            this.RenGeJiXiong = RenGeJiXiong;
        }

        public int getRenGe() {
            return RenGe;
        }

        public void setRenGe(int RenGe) {
            this.RenGe = RenGe;
        }

        public int getWaiGe() {
            return WaiGe;
        }

        public void setWaiGe(int WaiGe) {
            this.WaiGe = WaiGe;
        }

        public String getZongGeJiXiong() {
            return ZongGeJiXiong;
        }

        public void setZongGeJiXiong(String ZongGeJiXiong) {
            this.ZongGeJiXiong = ZongGeJiXiong;
        }

        public String getWaiGeJiXiong() {
            return WaiGeJiXiong;
        }

        public void setWaiGeJiXiong(String WaiGeJiXiong) {
            this.WaiGeJiXiong = WaiGeJiXiong;
        }

        public String getSanCaiJiXiong() {
            return SanCaiJiXiong;
        }

        public void setSanCaiJiXiong(String SanCaiJiXiong) {
            this.SanCaiJiXiong = SanCaiJiXiong;
        }

        public String getPinYin() {
            return PinYin;
        }

        public void setPinYin(String PinYin) {
            this.PinYin = PinYin;
        }

        public String getSanWuPingFenDuanYu() {
            return SanWuPingFenDuanYu;
        }

        public void setSanWuPingFenDuanYu(String SanWuPingFenDuanYu) {
            this.SanWuPingFenDuanYu = SanWuPingFenDuanYu;
        }

        public String getYinDiao() {
            return YinDiao;
        }

        public void setYinDiao(String YinDiao) {
            this.YinDiao = YinDiao;
        }

        public String getXingMing() {
            return XingMing;
        }

        public void setXingMing(String XingMing) {
            this.XingMing = XingMing;
        }

        public String getWuXing() {
            return WuXing;
        }

        public void setWuXing(String WuXing) {
            this.WuXing = WuXing;
        }

        /**
         * Has the same five fields as NameAnalysisDetailInfo.DataBean.Shici but is a separate
         * type, so an object of one cannot be assigned to the other and must be copied field by
         * field.
         */
        public static class Shici {
            private String nameStr;
            /**
             * A primitive int, so a missing iid reads 0.
             */
            private int iid;
            private String type;
            private String ju;
            private String author;

            public String getJu() {
                return ju;
            }

            public void setJu(String ju) {
                this.ju = ju;
            }

            public String getNameStr() {
                return nameStr;
            }

            public void setNameStr(String nameStr) {
                this.nameStr = nameStr;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getIid() {
                return iid;
            }

            public void setIid(int iid) {
                this.iid = iid;
            }
        }
    }
}
