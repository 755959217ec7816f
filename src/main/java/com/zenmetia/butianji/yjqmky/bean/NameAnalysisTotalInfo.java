/*
 * Holds a response made of a status code, a message and a nested data tree, all as plain mutable
 * fields behind getters and setters, with no logic of its own. Under Gson's default naming each
 * field name is the JSON key it binds to, so field spellings, including their mixed
 * capitalization, are part of the data contract while getter names are not. The tree runs from
 * DataBean into one MingpanBean with six nested parts, one BbmgBean, and two lists of name
 * entries, the second of which adds a score, an id string and a nested Shici. A missing key leaves
 * a field null, or 0 for an int, so readers must check each level before descending. Getters hand
 * back the stored objects and lists themselves, so changes made through them alter this instance.
 */
package com.zenmetia.butianji.yjqmky.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Needs no constructor logic: Gson can fill it through the implicit no-argument constructor and
 * reflection, and the setters let code build the same tree by hand.
 */
public class NameAnalysisTotalInfo {

    /**
     * Held as text, so checks against it must use equals rather than ==, which compares
     * references; a JSON number under this key is read by Gson as its digits.
     */
    private String return_code;
    /**
     * Message text that arrives alongside return_code; null when the key is absent.
     */
    private String return_msg;
    /**
     * Stays null if the response has no data key or sends JSON null there, so getData() must be
     * checked before any nested getter; getData().getMingpan() on such a response throws a
     * NullPointerException.
     */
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
     * Groups the four payload parts; each may be absent on its own, so a present mingpan says
     * nothing about bbmg or either list.
     */
    public static class DataBean {

        private MingpanBean mingpan;

        private BbmgBean bbmg;

        /**
         * A JSON array becomes a list of FreenameBean in array order; an empty array gives an
         * empty list while a missing key gives null, so iterate only after a null check.
         */
        private List<FreenameBean> freename;

        /**
         * Same rules as freename, but the elements are JinameBean, which carry three fields beyond
         * those of FreenameBean.
         */
        private List<JinameBean> jiname;

        public MingpanBean getMingpan() {
            return mingpan;
        }

        public void setMingpan(MingpanBean mingpan) {
            this.mingpan = mingpan;
        }

        public BbmgBean getBbmg() {
            return bbmg;
        }

        public void setBbmg(BbmgBean bbmg) {
            this.bbmg = bbmg;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes what
         * later calls to getFreename() see.
         */
        public List<FreenameBean> getFreename() {
            return freename;
        }

        public void setFreename(List<FreenameBean> freename) {
            this.freename = freename;
        }

        public List<JinameBean> getJiname() {
            return jiname;
        }

        public void setJiname(List<JinameBean> jiname) {
            this.jiname = jiname;
        }

        /**
         * Six nested objects plus a list of strings; each is a separate JSON value and may be null
         * independently of the others.
         */
        public static class MingpanBean {

            private UserinfoBean userinfo;

            private BazimingpanBean bazimingpan;

            private WuxingfenxiBean wuxingfenxi;

            private SxyzBean sxyz;

            private ScwgBean scwg;

            /**
             * Capitalized unlike its siblings because the field name is the JSON key; lowercasing
             * it to match the others would stop it binding to a BaiJiaXing key, and it would then
             * stay null while getBaiJiaXing() still compiles.
             */
            private BaiJiaXingBean BaiJiaXing;
            /**
             * A JSON array of strings kept in array order; a missing key leaves null rather than
             * an empty list.
             */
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
             * Fields are declared after the first getters and setters; Gson binds by field name,
             * not by declaration order, so this layout has no effect on parsing.
             */
            public static class UserinfoBean {
                /**
                 * Held as a String rather than a boolean, so callers compare it with equals; a
                 * JSON true or false under this key arrives as the text of that literal, and an
                 * absent key leaves null.
                 */
                private String is_born;
                private String born_des;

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

                private String surname;
                private String sex;
                private String gbdtime;
                private String ydbtime;
                /**
                 * The only int in this bean: a missing or null key leaves 0, which cannot be told
                 * apart from a sent 0, while yshicheng beside it is a String and reads null when
                 * absent. A quoted number is accepted, but non-numeric text makes the whole parse
                 * fail.
                 */
                private int gshicheng;
                private String yshicheng;
                /**
                 * Same key as SxyzBean.ShuXiang, but the two are filled from different JSON
                 * objects and nothing keeps them in step.
                 */
                private String ShuXiang;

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
             * Four lists read side by side; nothing here ties their lengths together, so code that
             * uses a position found in one list to index another must check each size first.
             */
            public static class BazimingpanBean {
                /**
                 * Lowercase while its siblings are capitalized; each spelling must match its JSON
                 * key exactly.
                 */
                private List<String> bazi;
                private List<String> ShiShen;
                /**
                 * Each element is a JSON object whose keys are digits, read into CangGanBean.
                 */
                private List<CangGanBean> CangGan;
                private List<String> NaYin;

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

                public static class CangGanBean {

                    /**
                     * The annotation, not the field name, decides the key: renaming _$1 leaves
                     * parsing unchanged, but changing the annotated text breaks the binding.
                     */
                    @SerializedName("1")
                    private String _$1;
                    @SerializedName("2")
                    private String _$2;
                    @SerializedName("3")
                    private String _$3;

                    /**
                     * Accessors appear in the order 1, 3, 2; the order changes nothing, and get_$3
                     * reads the field bound to key 3.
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
             * Pairs one XysBean with a list of WxwrBean; either can be null without the other.
             */
            public static class WuxingfenxiBean {

                private XysBean xys;

                /**
                 * A JSON array of objects, each holding WuXing and FengZhi strings, kept in array
                 * order.
                 */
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
                 * Two text values, each null when its key is absent.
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
                 * FengZhi is a String here, unlike the int JinameBean.FenZhi, so numeric
                 * comparison needs an explicit parse; Integer.parseInt throws
                 * NumberFormatException on null or non-numeric text.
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
             * Three strings read from their own JSON object, separate from UserinfoBean even where
             * a key repeats.
             */
            public static class SxyzBean {
                private String ShuXiang;
                private String JianKangYunShi;
                private String DuanYu;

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
             * Every value, BiHuaShu included, is held as text; a JSON number under BiHuaShu is
             * kept as its digits, and arithmetic on it needs a parse first.
             */
            public static class ScwgBean {
                private String Xing;
                private String BiHuaShu;
                private String TianCaiWuXing;
                private String PiPeiWuXing;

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
             * Two strings whose keys also appear in other beans in this file; each occurrence is
             * parsed independently.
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
         * Six independent text values; the accessor order differs from the field order, which
         * changes nothing because each getter reads its own field.
         */
        public static class BbmgBean {
            private String TeDian;
            private String JianKangYunShi;
            private String ShiYe;
            private String CaiYun;
            private String XueYe;
            private String JiaoYang;

            public String getJiaoYang() {
                return JiaoYang;
            }

            public void setJiaoYang(String JiaoYang) {
                this.JiaoYang = JiaoYang;
            }

            public String getTeDian() {
                return TeDian;
            }

            public void setTeDian(String TeDian) {
                this.TeDian = TeDian;
            }

            public String getXueYe() {
                return XueYe;
            }

            public void setXueYe(String XueYe) {
                this.XueYe = XueYe;
            }

            public String getShiYe() {
                return ShiYe;
            }

            public void setShiYe(String ShiYe) {
                this.ShiYe = ShiYe;
            }

            public String getCaiYun() {
                return CaiYun;
            }

            public void setCaiYun(String CaiYun) {
                this.CaiYun = CaiYun;
            }

            public String getJianKangYunShi() {
                return JianKangYunShi;
            }

            public void setJianKangYunShi(String JianKangYunShi) {
                this.JianKangYunShi = JianKangYunShi;
            }
        }

        /**
         * Flat record of 23 fields. JinameBean repeats every one with the same names and types and
         * adds juids, shici and FenZhi, but the two share no superclass, so a field added or
         * retyped here must be changed there too if both lists are to stay alike.
         */
        public static class FreenameBean {
            private String Ming;
            private String PinYin;
            private String MingWuXing;
            private String YinDiao;
            private String BiHuaShu;
            /**
             * DiGe through ZongGe are ints while BiHuaShu beside them is text; a missing key
             * leaves 0 in each int.
             */
            private int DiGe;
            private int RenGe;
            private int TianGe;
            private int WaiGe;
            private int ZongGe;
            private String SanWuPingFenDuanYu;
            private String DiGeJiXiong;
            private String RenGeJiXiong;
            private String TianGeJiXiong;
            private String WaiGeJiXiong;
            private String ZongGeJiXiong;
            private String SanCaiJiXiong;
            private String SanCaiWuXing;
            /**
             * An int, so a missing key reads 0 and cannot be told apart from a sent 0.
             */
            private int XingBie;
            private int MingZiShu;
            /**
             * Xing and XingMing are separate keys; nothing here derives one from the other or from
             * Ming, so each holds only what the JSON sent.
             */
            private String Xing;
            private String XingMing;
            private String WuXing;

            /**
             * Getters follow a different order from the fields; only the field names matter for
             * binding.
             */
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
        }

        /**
         * Holds every field of FreenameBean with the same names and types, plus juids, shici and
         * FenZhi; see FreenameBean for the shared rules.
         */
        public static class JinameBean {
            private int MingZiShu;
            private String Xing;
            private String XingMing;
            private String Ming;
            private String PinYin;
            private String MingWuXing;
            private String YinDiao;
            private String BiHuaShu;
            /**
             * Lowercase juids and shici sit among capitalized keys; each spelling is the JSON key
             * and must not be normalized.
             */
            private String juids;
            /**
             * Nested object that is null when absent, so getShici().getJu() needs a null check on
             * getShici() first.
             */
            private Shici shici;
            private int DiGe;
            private int RenGe;
            private int TianGe;
            private int WaiGe;
            private int ZongGe;
            private String SanWuPingFenDuanYu;
            private String DiGeJiXiong;
            private String RenGeJiXiong;
            private String TianGeJiXiong;
            private String WaiGeJiXiong;
            private String ZongGeJiXiong;
            private String SanCaiJiXiong;
            private String SanCaiWuXing;
            /**
             * An int, so a missing key reads 0; a value with a fraction, such as 85.5, makes the
             * parse fail rather than rounding to 85 or 86.
             */
            private int FenZhi;
            private int XingBie;

            private String WuXing;

            public int getFenZhi() {
                return FenZhi;
            }

            /**
             * The parameter is lowercase fenZhi, so the bare FenZhi on the left is the field;
             * renaming the parameter to FenZhi without adding this. would assign the parameter to
             * itself and leave the field unchanged.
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
             * Five values read from the nested shici object; iid is the only int among them and
             * reads 0 when absent.
             */
            public static class Shici {

                private String ju;
                /**
                 * Spelled in camelCase unlike most keys in this file; the spelling is the JSON
                 * key, so it must stay as is.
                 */
                private String nameStr;
                private String author;
                private String type;
                private int iid;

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

                /**
                 * Returns 0 both for a sent 0 and for a missing key.
                 */
                public int getIid() {
                    return iid;
                }

                public void setIid(int iid) {
                    this.iid = iid;
                }
            }
        }
    }
}
