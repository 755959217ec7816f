/*
 * Plain data holders for a JSON reply made of a return_code string, a return_msg string and one
 * data object. DataBean carries name text plus nested objects for WuXingWangRuo, SanCaiPeiZhi and
 * WuGe, a MingJs list and a Shici. Values are only stored and returned, with the same getter and
 * setter pattern in every class. WuGeFenBean holds five identically shaped but separate score
 * classes. Nothing here checks return_code before data is read, so data can be null even when the
 * other two are set.
 */
package com.zenmetia.butianji.yjqmky.bean;

import java.util.List;

/**
 * With Gson's default naming the snake_case field names are the JSON keys, so renaming return_code
 * or return_msg in Java style would stop them from being filled.
 */
public class NameAnalysisDetailInfo {
    /**
     * A String, so a JSON number here is kept as its text; for example 0 becomes "0". Compare it
     * with equals, not ==, because parsed strings are separate objects from literals.
     */
    private String return_code;
    private String return_msg;
    /**
     * Null when the reply has no data object or holds null there, which callers must check before
     * any getData() chain.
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
     * Every field name starts with a capital letter except shici, and under default naming the
     * JSON keys must match that case exactly.
     */
    public static class DataBean {
        private String PinYin;
        private String XingMing;
        /**
         * FullName and XingMing are read from separate keys; nothing here derives one from the
         * other or checks that they agree.
         */
        private String FullName;
        private String WuXing;
        private WuXingWangRuoBean WuXingWangRuo;
        private SanCaiPeiZhiBean SanCaiPeiZhi;
        private WuGeBean WuGe;
        /**
         * Null when the key is missing and empty for an empty JSON array. The getter returns this
         * same list, so edits through it change the bean.
         */
        private List<MingJsBean> MingJs;
        private String SanWuPingFenDuanYu;
        /**
         * Lowercase, unlike its siblings, so the JSON key has to be shici. This Shici is the
         * nested class below, not the one in NameAnalysisContentInfo.
         */
        private Shici shici;

        public Shici getShici() {
            return shici;
        }

        public void setShici(Shici shici) {
            this.shici = shici;
        }

        public String getSanWuPingFenDuanYu() {
            return SanWuPingFenDuanYu;
        }

        public void setSanWuPingFenDuanYu(String SanWuPingFenDuanYu) {
            this.SanWuPingFenDuanYu = SanWuPingFenDuanYu;
        }

        public String getPinYin() {
            return PinYin;
        }

        public void setPinYin(String PinYin) {
            this.PinYin = PinYin;
        }

        public String getXingMing() {
            return XingMing;
        }

        public void setXingMing(String XingMing) {
            this.XingMing = XingMing;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getWuXing() {
            return WuXing;
        }

        public void setWuXing(String WuXing) {
            this.WuXing = WuXing;
        }

        public WuXingWangRuoBean getWuXingWangRuo() {
            return WuXingWangRuo;
        }

        public void setWuXingWangRuo(WuXingWangRuoBean WuXingWangRuo) {
            this.WuXingWangRuo = WuXingWangRuo;
        }

        public SanCaiPeiZhiBean getSanCaiPeiZhi() {
            return SanCaiPeiZhi;
        }

        public void setSanCaiPeiZhi(SanCaiPeiZhiBean SanCaiPeiZhi) {
            this.SanCaiPeiZhi = SanCaiPeiZhi;
        }

        public WuGeBean getWuGe() {
            return WuGe;
        }

        public void setWuGe(WuGeBean WuGe) {
            this.WuGe = WuGe;
        }

        public List<MingJsBean> getMingJs() {
            return MingJs;
        }

        public void setMingJs(List<MingJsBean> MingJs) {
            this.MingJs = MingJs;
        }

        /**
         * Five strings, each null when absent. YongShen and XiShen share names with fields of
         * NameAnalysisContentInfo's XysBean, but the types are unrelated and are filled from
         * separate JSON.
         */
        public static class WuXingWangRuoBean {
            private String YongShen;
            private String XiShen;
            private String ChouShen;
            private String JiShen;
            /**
             * Spelled with a lowercase s, unlike ChouShen and JiShen, so the JSON key must be
             * Xianshen exactly; a key XianShen would leave it null.
             */
            private String Xianshen;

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

            public String getChouShen() {
                return ChouShen;
            }

            public void setChouShen(String ChouShen) {
                this.ChouShen = ChouShen;
            }

            public String getJiShen() {
                return JiShen;
            }

            public void setJiShen(String JiShen) {
                this.JiShen = JiShen;
            }

            public String getXianshen() {
                return Xianshen;
            }

            public void setXianshen(String Xianshen) {
                this.Xianshen = Xianshen;
            }
        }

        /**
         * Three independent strings; JiXiong is kept as text and is not checked against any fixed
         * set of values.
         */
        public static class SanCaiPeiZhiBean {
            private String DuanYu;
            private String JiXiong;
            private String WuXing;

            public String getWuXing() {
                return WuXing;
            }

            public void setWuXing(String WuXing) {
                this.WuXing = WuXing;
            }

            public String getJiXiong() {
                return JiXiong;
            }

            public void setJiXiong(String JiXiong) {
                this.JiXiong = JiXiong;
            }

            public String getDuanYu() {
                return DuanYu;
            }

            public void setDuanYu(String DuanYu) {
                this.DuanYu = DuanYu;
            }
        }

        /**
         * Pairs one WuGeFen object with a list of strings; either part can be null without the
         * other.
         */
        public static class WuGeBean {
            private WuGeFenBean WuGeFen;
            private List<String> XiongDuanYu;

            public WuGeFenBean getWuGeFen() {
                return WuGeFen;
            }

            public void setWuGeFen(WuGeFenBean WuGeFen) {
                this.WuGeFen = WuGeFen;
            }

            public List<String> getXiongDuanYu() {
                return XiongDuanYu;
            }

            public void setXiongDuanYu(List<String> XiongDuanYu) {
                this.XiongDuanYu = XiongDuanYu;
            }

            /**
             * Holds five fields, each of its own nested class, and all five classes have the same
             * Fen and JiXiong strings. Because they are distinct types, they cannot be passed to
             * one shared method without five overloads or copying, so code that walks all five has
             * to read each field by name.
             */
            public static class WuGeFenBean {
                private WaiGeBean WaiGe;
                private ZongGeBean ZongGe;
                private TianGeBean TianGe;
                private RenGeBean RenGe;
                private DiGeBean DiGe;

                public WaiGeBean getWaiGe() {
                    return WaiGe;
                }

                public void setWaiGe(WaiGeBean WaiGe) {
                    this.WaiGe = WaiGe;
                }

                public ZongGeBean getZongGe() {
                    return ZongGe;
                }

                public void setZongGe(ZongGeBean ZongGe) {
                    this.ZongGe = ZongGe;
                }

                public TianGeBean getTianGe() {
                    return TianGe;
                }

                public void setTianGe(TianGeBean TianGe) {
                    this.TianGe = TianGe;
                }

                public RenGeBean getRenGe() {
                    return RenGe;
                }

                public void setRenGe(RenGeBean RenGe) {
                    this.RenGe = RenGe;
                }

                public DiGeBean getDiGe() {
                    return DiGe;
                }

                public void setDiGe(DiGeBean DiGe) {
                    this.DiGe = DiGe;
                }

                /**
                 * Fen is a String, so a JSON score of 23 arrives as "23". Comparing scores needs
                 * Integer.parseInt, which throws NumberFormatException on null and on text that is
                 * not a whole number.
                 */
                public static class WaiGeBean {
                    private String Fen;
                    private String JiXiong;

                    public String getFen() {
                        return Fen;
                    }

                    public void setFen(String Fen) {
                        this.Fen = Fen;
                    }

                    public String getJiXiong() {
                        return JiXiong;
                    }

                    public void setJiXiong(String JiXiong) {
                        this.JiXiong = JiXiong;
                    }
                }

                /**
                 * Same shape as WaiGeBean; both fields are null when the JSON object omits them.
                 */
                public static class ZongGeBean {
                    private String Fen;
                    private String JiXiong;

                    public String getFen() {
                        return Fen;
                    }

                    public void setFen(String Fen) {
                        this.Fen = Fen;
                    }

                    public String getJiXiong() {
                        return JiXiong;
                    }

                    public void setJiXiong(String JiXiong) {
                        this.JiXiong = JiXiong;
                    }
                }

                /**
                 * Same shape as its siblings. TianGe scores here are text, while
                 * NameAnalysisContentInfo.FreenameBean keeps TianGe as an int.
                 */
                public static class TianGeBean {
                    private String Fen;
                    private String JiXiong;

                    public String getFen() {
                        return Fen;
                    }

                    public void setFen(String Fen) {
                        this.Fen = Fen;
                    }

                    public String getJiXiong() {
                        return JiXiong;
                    }

                    public void setJiXiong(String JiXiong) {
                        this.JiXiong = JiXiong;
                    }
                }

                /**
                 * Same Fen and JiXiong pair; the two strings are read from separate keys, and
                 * nothing here checks one against the other.
                 */
                public static class RenGeBean {
                    private String Fen;
                    private String JiXiong;

                    public String getFen() {
                        return Fen;
                    }

                    public void setFen(String Fen) {
                        this.Fen = Fen;
                    }

                    public String getJiXiong() {
                        return JiXiong;
                    }

                    public void setJiXiong(String JiXiong) {
                        this.JiXiong = JiXiong;
                    }
                }

                /**
                 * Last of the five score classes. A missing DiGe object leaves the WuGeFenBean
                 * field null, so getDiGe().getFen() needs a check.
                 */
                public static class DiGeBean {
                    private String Fen;
                    private String JiXiong;

                    public String getFen() {
                        return Fen;
                    }

                    public void setFen(String Fen) {
                        this.Fen = Fen;
                    }

                    public String getJiXiong() {
                        return JiXiong;
                    }

                    public void setJiXiong(String JiXiong) {
                        this.JiXiong = JiXiong;
                    }
                }
            }
        }

        /**
         * Every field uses a lowercase key, unlike the capitalised DataBean fields; all are
         * strings except bihuajianti.
         */
        public static class MingJsBean {
            private String jianti;
            private String pinyin;
            private String fanti;
            /**
             * An int, so a missing key reads 0, and a value that cannot be read as an integer
             * makes the parse fail.
             */
            private int bihuajianti;
            private String wuxing;
            private String jieshi;

            public String getJianti() {
                return jianti;
            }

            public void setJianti(String jianti) {
                this.jianti = jianti;
            }

            public String getPinyin() {
                return pinyin;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public String getFanti() {
                return fanti;
            }

            public void setFanti(String fanti) {
                this.fanti = fanti;
            }

            public int getBihuajianti() {
                return bihuajianti;
            }

            public void setBihuajianti(int bihuajianti) {
                this.bihuajianti = bihuajianti;
            }

            public String getWuxing() {
                return wuxing;
            }

            public void setWuxing(String wuxing) {
                this.wuxing = wuxing;
            }

            public String getJieshi() {
                return jieshi;
            }

            public void setJieshi(String jieshi) {
                this.jieshi = jieshi;
            }
        }

        /**
         * Same fields and accessors as NameAnalysisContentInfo.FreenameBean.Shici, yet a separate
         * type, so values move between them only by copying each field.
         */
        public static class Shici {
            private String nameStr;
            /**
             * A primitive int that reads 0 when absent, so a real id of 0 looks the same as a
             * missing one.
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
