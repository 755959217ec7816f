// Stand-in for the app's backend analysis (see StubServer): computes, for one stored order, the
// BaZi chart through cn.6tail:lunar (solar and lunar date, shichen, four pillars with ten gods,
// hidden stems and nayin, element strengths and favourable elements, zodiac), and the names made
// of the order's surname and characters of Tables.CHARS with their 五格, 三才 and score.
package com.zenmetia.butianji.yjqmky.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

final class Analysis {

    /** One naming character of Tables.CHARS. */
    static final class Ch {
        final String c, py, el, fanti, sex, meaning;
        final int simple, kangxi;
        String[] poem;
        int poemNo;

        Ch(String row) {
            String[] f = row.split("\\|");
            c = f[0]; py = f[1]; el = f[2]; simple = Integer.parseInt(f[3]); kangxi = Integer.parseInt(f[4]);
            fanti = f[5]; sex = f[6]; meaning = f[7];
        }
    }

    static final Map<String, Ch> CHARS = new LinkedHashMap<>();
    static final Map<String, String[]> SURNAMES = new LinkedHashMap<>();

    static {
        for (String row : Tables.CHARS) {
            Ch ch = new Ch(row);
            CHARS.put(ch.c, ch);
        }
        for (int i = 0; i < Tables.POEMS.length; i++) {
            String[] p = Tables.POEMS[i].split("\\|");
            for (char c : p[0].toCharArray()) {
                CHARS.get(String.valueOf(c)).poem = p;
                CHARS.get(String.valueOf(c)).poemNo = i + 1;
            }
        }
        for (String row : Tables.SURNAMES) {
            SURNAMES.put(row.substring(0, row.indexOf('|')), row.split("\\|"));
        }
    }

    static boolean knownSurname(String s) {
        return s != null && SURNAMES.containsKey(s.trim());
    }

    /** Parses a birthday as the app sends it; null when it is not one. */
    static Calendar parseBirthday(String s) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setLenient(false);
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(f.parse(s));
                return c;
            } catch (ParseException | NullPointerException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /** Home cards: one per poem line, named by the two characters taken from it. */
    static JsonArray banner() {
        JsonArray cards = new JsonArray();
        for (String row : Tables.POEMS) {
            String[] p = row.split("\\|");
            JsonObject card = new JsonObject();
            card.addProperty("ming", p[0]);
            card.addProperty("ju", p[1]);
            card.addProperty("dynasty", p[2]);
            card.addProperty("author", p[3]);
            card.addProperty("title", p[4]);
            cards.add(card);
        }
        return cards;
    }

    // ---- elements ----

    /** 生 cycle: each element produces the next one. */
    private static final String CYCLE = "木火土金水";

    static String produces(String e) {
        return String.valueOf(CYCLE.charAt((CYCLE.indexOf(e) + 1) % 5));
    }

    static String controls(String e) {
        return String.valueOf(CYCLE.charAt((CYCLE.indexOf(e) + 2) % 5));
    }

    private static String ganElement(String gan) {
        return String.valueOf("木木火火土土金金水水".charAt("甲乙丙丁戊己庚辛壬癸".indexOf(gan)));
    }

    /** Element of a 五格 number by its last digit. */
    static String numberElement(int n) {
        return String.valueOf("水木木火火土土金金水".charAt(n % 10));
    }

    static String verdict(int n) {
        int k = n > 81 ? (n - 1) % 80 + 1 : n;
        if (Arrays.stream(Tables.JI).anyMatch(x -> x == k)) return "吉";
        if (Arrays.stream(Tables.BAN_JI).anyMatch(x -> x == k)) return "半吉";
        return "凶";
    }

    private static boolean harmonious(String a, String b) {
        return a.equals(b) || produces(a).equals(b) || produces(b).equals(a);
    }

    // ---- the order's chart ----

    final String orderId;
    final Map<String, String> order;
    final String[] surname; // surname row: text, pinyin, strokes, elements
    final Solar solar;
    final Lunar lunar;
    final EightChar ec;
    final int hour;
    /** Element weights and percentages in the order of Tables.ELEMENTS (金木水火土). */
    final int[] weight = new int[5];
    final int[] percent = new int[5];
    /** Elements from weakest to strongest: 用神, 喜神, 闲神, 仇神, 忌神. */
    final String[] rank = new String[5];

    Analysis(String orderId, Map<String, String> order) {
        this.orderId = orderId;
        this.order = order;
        this.surname = SURNAMES.get(order.get("surname"));
        Calendar c = parseBirthday(order.get("birthday"));
        hour = c.get(Calendar.HOUR_OF_DAY);
        solar = Solar.fromYmdHms(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), hour,
                c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        lunar = solar.getLunar();
        ec = lunar.getEightChar();
        // each stem and branch weighs 10, each hidden stem 3
        String visible = ec.getYearWuXing() + ec.getMonthWuXing() + ec.getDayWuXing() + ec.getTimeWuXing();
        for (char e : visible.toCharArray()) weight[Tables.ELEMENTS.indexOf(e)] += 10;
        for (List<String> hidden : hiddenStems()) {
            for (String gan : hidden) weight[Tables.ELEMENTS.indexOf(ganElement(gan))] += 3;
        }
        int total = Arrays.stream(weight).sum();
        // largest remainder, so the five percentages add up to 100
        Integer[] byRemainder = {0, 1, 2, 3, 4};
        int given = 0;
        for (int i = 0; i < 5; i++) {
            percent[i] = weight[i] * 100 / total;
            given += percent[i];
        }
        Arrays.sort(byRemainder, Comparator.comparingInt((Integer i) -> -(weight[i] * 100 % total)));
        for (int i = 0; i < 100 - given; i++) percent[byRemainder[i]]++;
        Integer[] byWeight = {0, 1, 2, 3, 4};
        Arrays.sort(byWeight, Comparator.comparingInt((Integer i) -> weight[i]));
        for (int i = 0; i < 5; i++) rank[i] = String.valueOf(Tables.ELEMENTS.charAt(byWeight[i]));
    }

    private List<List<String>> hiddenStems() {
        return Arrays.asList(ec.getYearHideGan(), ec.getMonthHideGan(), ec.getDayHideGan(), ec.getTimeHideGan());
    }

    boolean boy() {
        return "1".equals(order.get("sex"));
    }

    String sexText() {
        return boy() ? "男" : "女";
    }

    String bornText() {
        return "1".equals(order.get("is_born")) ? "已出生" : "未出生";
    }

    String shichen() {
        if (hour == 0) return "早子时";
        if (hour == 23) return "晚子时";
        return Tables.BRANCHES.charAt((hour + 1) / 2) + "时";
    }

    String lunarDate() {
        return lunar.getYearInChinese() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    String zodiac() {
        return lunar.getYearZhiByLiChun() + lunar.getYearShengXiaoByLiChun();
    }

    private String dayElement() {
        return ganElement(ec.getDayGan());
    }

    private String[] elementText(String e) {
        return Tables.ELEMENT_TEXT[Tables.ELEMENTS.indexOf(e)];
    }

    /** user_info of the pay answer (its content is added by the caller). */
    JsonObject payUserInfo() {
        JsonObject u = new JsonObject();
        u.addProperty("is_born", order.get("is_born"));
        u.addProperty("surname", order.get("surname"));
        u.addProperty("sex", sexText());
        u.addProperty("solar", String.format("%s %02d:%02d", solar.toYmd(), hour, solar.getMinute()));
        u.addProperty("lunar", lunarDate());
        u.addProperty("hour", shichen());
        return u;
    }

    JsonObject userinfo() {
        JsonObject u = new JsonObject();
        u.addProperty("is_born", order.get("is_born"));
        u.addProperty("born_des", bornText());
        u.addProperty("surname", order.get("surname"));
        u.addProperty("sex", sexText());
        u.addProperty("gbdtime", solar.toYmd());
        u.addProperty("ydbtime", lunarDate());
        u.addProperty("gshicheng", hour);
        u.addProperty("yshicheng", shichen());
        u.addProperty("ShuXiang", zodiac());
        return u;
    }

    JsonObject bazimingpan() {
        JsonObject b = new JsonObject();
        b.add("bazi", strings(ec.getYear(), ec.getMonth(), ec.getDay(), ec.getTime()));
        b.add("ShiShen", strings(ec.getYearShiShenGan(), ec.getMonthShiShenGan(), ec.getDayShiShenGan(), ec.getTimeShiShenGan()));
        b.add("NaYin", strings(ec.getYearNaYin(), ec.getMonthNaYin(), ec.getDayNaYin(), ec.getTimeNaYin()));
        JsonArray cangGan = new JsonArray();
        for (List<String> hidden : hiddenStems()) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < 3; i++) o.addProperty(String.valueOf(i + 1), i < hidden.size() ? hidden.get(i) : "");
            cangGan.add(o);
        }
        b.add("CangGan", cangGan);
        return b;
    }

    JsonObject wuxingfenxi() {
        JsonObject w = new JsonObject();
        JsonArray wxwr = new JsonArray();
        for (int i = 0; i < 5; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("WuXing", String.valueOf(Tables.ELEMENTS.charAt(i)));
            o.addProperty("FengZhi", percent[i] + "％");
            wxwr.add(o);
        }
        w.add("wxwr", wxwr);
        JsonObject xys = new JsonObject();
        xys.addProperty("YongShen", rank[0]);
        xys.addProperty("XiShen", rank[1]);
        w.add("xys", xys);
        w.addProperty("xyjx", "日主" + ec.getDayGan() + "属" + dayElement() + "，八字五行中" + rank[4] + "最旺，" + rank[0]
                + "最弱，喜用神为<font color=\"#FCB647\">" + rank[0] + "、" + rank[1] + "</font>，起名宜用五行属" + rank[0] + "、"
                + rank[1] + "的字。");
        return w;
    }

    String surnameOrigin() {
        String s = surname[0];
        String origin = Tables.SURNAME_ORIGIN.get(s);
        return origin != null ? origin
                : s + "姓是百家姓中的姓氏，读作" + surname[1] + "，笔画为" + surname[2].replace(",", "+") + "，五行属" + surname[3].replace(",", "") + "。";
    }

    private int[] surnameStrokes() {
        return Arrays.stream(surname[2].split(",")).mapToInt(Integer::parseInt).toArray();
    }

    private int tianGe() {
        int[] s = surnameStrokes();
        return s.length == 1 ? s[0] + 1 : s[0] + s[1];
    }

    JsonObject mingpan() {
        JsonObject m = new JsonObject();
        m.add("userinfo", userinfo());
        m.add("bazimingpan", bazimingpan());
        m.add("wuxingfenxi", wuxingfenxi());
        JsonObject sxyz = new JsonObject();
        sxyz.addProperty("ShuXiang", zodiac());
        sxyz.addProperty("DuanYu", Tables.ZODIAC_TEXT[Tables.BRANCHES.indexOf(lunar.getYearZhiByLiChun())]);
        sxyz.addProperty("JianKangYunShi", health());
        m.add("sxyz", sxyz);
        JsonObject scwg = new JsonObject();
        String tianElement = numberElement(tianGe());
        scwg.addProperty("Xing", surname[0]);
        scwg.addProperty("BiHuaShu", surname[2].replace(",", "+"));
        scwg.addProperty("TianCaiWuXing", tianGe() + "（" + tianElement + "）");
        scwg.addProperty("PiPeiWuXing", produces(tianElement) + tianElement);
        m.add("scwg", scwg);
        JsonObject baiJiaXing = new JsonObject();
        baiJiaXing.addProperty("Xing", surname[0]);
        baiJiaXing.addProperty("DuanYu", surnameOrigin());
        m.add("BaiJiaXing", baiJiaXing);
        // suggested characters: the favourable elements first, fitting the sex
        JsonArray qmjy = new JsonArray();
        for (String e : new String[]{rank[0], rank[1]}) {
            for (Ch ch : chars()) if (ch.el.equals(e)) qmjy.add(ch.c);
        }
        m.add("qmjy", qmjy);
        return m;
    }

    private String health() {
        return "八字中" + rank[0] + "最弱，" + elementText(rank[0])[4] + "相对薄弱，平时宜作息规律、饮食均衡，多加留意。";
    }

    private String study() {
        return "宝宝在" + elementText(dayElement())[6] + "方面较有天赋；用神为" + rank[0] + "，多接触" + elementText(rank[0])[6] + "可补其不足。";
    }

    private String wealth() {
        int p = percent[Tables.ELEMENTS.indexOf(controls(dayElement()))];
        return "日主属" + dayElement() + "，以" + controls(dayElement()) + "为财，财星占" + p + "％，"
                + (p >= 20 ? "财星有力，财运较佳，宜稳健理财。" : "财星偏弱，宜以勤补拙、积少成多。");
    }

    String schoolLuck() {
        String seal = String.valueOf(CYCLE.charAt((CYCLE.indexOf(dayElement()) + 4) % 5)); // produces the day element
        int p = percent[Tables.ELEMENTS.indexOf(seal)];
        return "以" + seal + "为印星，印星占" + p + "％，" + (p >= 20 ? "学习悟性好，学业运势平稳向上。" : "学业需要多加督促，打好基础后会逐步提升。");
    }

    JsonObject bbmg() {
        String[] t = elementText(dayElement());
        JsonObject b = new JsonObject();
        b.addProperty("TeDian", "日主属" + dayElement() + "，" + t[1]);
        b.addProperty("JianKangYunShi", health());
        b.addProperty("ShiYe", "喜用神为" + rank[0] + "、" + rank[1] + "，将来适合从事与" + elementText(rank[0])[5] + "相关的行业。");
        b.addProperty("CaiYun", wealth());
        b.addProperty("XueYe", study());
        b.addProperty("JiaoYang", t[3]);
        return b;
    }

    JsonObject gxfx() {
        String[] t = elementText(dayElement());
        JsonObject g = new JsonObject();
        g.addProperty("GuanJianCi", t[0]);
        g.addProperty("TeDian", t[1]);
        g.addProperty("FaHuiYouDian", t[2]);
        g.addProperty("JianYi", t[3]);
        return g;
    }

    // ---- names ----

    /** Naming characters that fit the order's sex. */
    private List<Ch> chars() {
        List<Ch> list = new ArrayList<>();
        for (Ch ch : CHARS.values()) if (ch.sex.equals("N") || ch.sex.equals(boy() ? "M" : "F")) list.add(ch);
        return list;
    }

    /** A name: the order's surname and one or two given characters. */
    final class Name {
        final List<Ch> given;
        final int tian, ren, di, wai, zong, score;
        final String sanCaiWuXing, sanCai;

        Name(List<Ch> given) {
            this.given = given;
            int[] s = surnameStrokes();
            int g0 = given.get(0).kangxi, g1 = given.size() > 1 ? given.get(1).kangxi : 0;
            tian = tianGe();
            ren = s[s.length - 1] + g0;
            di = given.size() == 1 ? g0 + 1 : g0 + g1;
            zong = Arrays.stream(s).sum() + g0 + g1;
            wai = zong - ren + (s.length == 1 ? 1 : 0) + (given.size() == 1 ? 1 : 0);
            String t = numberElement(tian), r = numberElement(ren), d = numberElement(di);
            sanCaiWuXing = t + r + d;
            int good = (harmonious(t, r) ? 1 : 0) + (harmonious(r, d) ? 1 : 0);
            sanCai = good == 2 ? "吉" : good == 1 ? "半吉" : "凶";
            int sc = 70 + (sanCai.equals("吉") ? 6 : sanCai.equals("半吉") ? 3 : 0);
            for (int n : new int[]{ren, di, zong, wai}) sc += verdict(n).equals("吉") ? 4 : verdict(n).equals("半吉") ? 2 : 0;
            for (Ch ch : given) if (ch.el.equals(rank[0]) || ch.el.equals(rank[1])) sc += 4;
            score = Math.min(99, sc);
        }

        String ming() {
            StringBuilder b = new StringBuilder();
            for (Ch ch : given) b.append(ch.c);
            return b.toString();
        }

        String full() {
            return surname[0] + ming();
        }

        /** A per-character column of the full name (surname characters first) joined by sep. */
        String column(int surnameField, Function<Ch, String> givenField, String sep) {
            // the surname text holds its characters unseparated, the other surname fields comma-separated
            List<String> parts = new ArrayList<>(Arrays.asList(surname[surnameField].split(surnameField == 0 ? "" : ",")));
            for (Ch ch : given) parts.add(givenField.apply(ch));
            return String.join(sep, parts);
        }

        String phrase() {
            int[] bands = {97, 94, 91, 88, 85, 82, 79, 75};
            for (int i = 0; i < bands.length; i++) if (score >= bands[i]) return Tables.SCORE_PHRASES[i];
            return Tables.SCORE_PHRASES[8];
        }

        JsonObject shici() {
            Ch first = given.get(0);
            JsonObject o = new JsonObject();
            o.addProperty("nameStr", first.poem[4]);
            o.addProperty("iid", first.poemNo);
            o.addProperty("type", first.poem[5]);
            o.addProperty("ju", first.poem[1]);
            o.addProperty("author", first.poem[3]);
            return o;
        }

        /** The FreenameBean / JinameBean shape. */
        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("Xing", surname[0]);
            o.addProperty("Ming", ming());
            o.addProperty("XingMing", full());
            o.addProperty("XingBie", boy() ? 1 : 0);
            o.addProperty("MingZiShu", full().length());
            o.addProperty("PinYin", column(1, ch -> ch.py, ","));
            List<String> tones = new ArrayList<>();
            for (String syllable : column(1, ch -> ch.py, ",").split(",")) tones.add(String.valueOf(tone(syllable)));
            o.addProperty("YinDiao", String.join(",", tones));
            o.addProperty("WuXing", column(3, ch -> ch.el, ","));
            StringBuilder mingWuXing = new StringBuilder();
            for (Ch ch : given) mingWuXing.append(ch.el);
            o.addProperty("MingWuXing", mingWuXing.toString());
            o.addProperty("BiHuaShu", column(2, ch -> String.valueOf(ch.kangxi), ","));
            o.addProperty("TianGe", tian);
            o.addProperty("RenGe", ren);
            o.addProperty("DiGe", di);
            o.addProperty("WaiGe", wai);
            o.addProperty("ZongGe", zong);
            o.addProperty("TianGeJiXiong", verdict(tian));
            o.addProperty("RenGeJiXiong", verdict(ren));
            o.addProperty("DiGeJiXiong", verdict(di));
            o.addProperty("WaiGeJiXiong", verdict(wai));
            o.addProperty("ZongGeJiXiong", verdict(zong));
            o.addProperty("SanCaiJiXiong", sanCai);
            o.addProperty("SanCaiWuXing", sanCaiWuXing);
            o.addProperty("SanWuPingFenDuanYu", phrase());
            o.addProperty("FenZhi", score);
            o.addProperty("juids", String.valueOf(given.get(0).poemNo));
            o.add("shici", shici());
            return o;
        }

        /** The xmtj shape (name schemes of the BaZi product). */
        JsonObject xmtj() {
            Ch mid = given.get(0), last = given.size() > 1 ? given.get(1) : null;
            JsonObject o = new JsonObject();
            o.addProperty("mid", mid.c);
            o.addProperty("last", last == null ? "" : last.c);
            o.addProperty("name", ming());
            o.addProperty("pinyin", mid.py + (last == null ? "" : " " + last.py));
            o.addProperty("mid_bihua", mid.kangxi);
            o.addProperty("last_bihua", last == null ? 0 : last.kangxi);
            o.addProperty("fullname", full());
            o.addProperty("fullpinyin", column(1, ch -> ch.py, "|"));
            o.addProperty("fullwuxing", column(3, ch -> ch.el, "|"));
            o.addProperty("xingjs", surnameOrigin());
            JsonObject mingjs = new JsonObject();
            mingjs.addProperty("1", explain(mid));
            if (last != null) mingjs.addProperty("2", explain(last));
            o.add("mingjs", mingjs);
            StringBuilder wuxing = new StringBuilder();
            for (Ch ch : given) wuxing.append(ch.el);
            o.addProperty("wuxing", wuxing.toString());
            return o;
        }

        /** The data of /api/get-name-js. */
        JsonObject detail() {
            JsonObject d = new JsonObject();
            d.addProperty("XingMing", full());
            d.addProperty("FullName", column(0, ch -> ch.c, ","));
            d.addProperty("PinYin", column(1, ch -> ch.py, ","));
            d.addProperty("WuXing", column(3, ch -> ch.el, ","));
            d.addProperty("SanWuPingFenDuanYu", phrase());
            JsonObject roles = new JsonObject();
            roles.addProperty("YongShen", rank[0]);
            roles.addProperty("XiShen", rank[1]);
            roles.addProperty("Xianshen", rank[2]);
            roles.addProperty("ChouShen", rank[3]);
            roles.addProperty("JiShen", rank[4]);
            d.add("WuXingWangRuo", roles);
            JsonObject sanCaiPeiZhi = new JsonObject();
            sanCaiPeiZhi.addProperty("WuXing", String.join(",", sanCaiWuXing.split("")));
            sanCaiPeiZhi.addProperty("JiXiong", sanCai);
            sanCaiPeiZhi.addProperty("DuanYu", Tables.SANCAI_TEXT.get(sanCai));
            d.add("SanCaiPeiZhi", sanCaiPeiZhi);
            JsonObject fen = new JsonObject();
            JsonArray xiong = new JsonArray();
            String[] names = {"天格", "人格", "地格", "外格", "总格"};
            String[] keys = {"TianGe", "RenGe", "DiGe", "WaiGe", "ZongGe"};
            int[] numbers = {tian, ren, di, wai, zong};
            for (int i = 0; i < 5; i++) {
                JsonObject g = new JsonObject();
                g.addProperty("Fen", String.valueOf(numbers[i]));
                g.addProperty("JiXiong", verdict(numbers[i]));
                fen.add(keys[i], g);
                if (verdict(numbers[i]).equals("凶")) xiong.add(names[i] + numbers[i] + "为凶数，宜以其他各格的吉数和喜用神之字弥补。");
            }
            JsonObject wuGe = new JsonObject();
            wuGe.add("WuGeFen", fen);
            wuGe.add("XiongDuanYu", xiong);
            d.add("WuGe", wuGe);
            JsonArray mingJs = new JsonArray();
            for (Ch ch : given) {
                JsonObject m = new JsonObject();
                m.addProperty("jianti", ch.c);
                m.addProperty("pinyin", ch.py);
                m.addProperty("fanti", ch.fanti);
                m.addProperty("bihuajianti", ch.simple);
                m.addProperty("wuxing", ch.el);
                m.addProperty("jieshi", explain(ch));
                mingJs.add(m);
            }
            d.add("MingJs", mingJs);
            d.add("shici", shici());
            return d;
        }
    }

    private static String explain(Ch ch) {
        return "<b>" + ch.c + "</b>（" + ch.py + "），五行属" + ch.el + "：" + ch.meaning + "出自“" + ch.poem[1] + "”。";
    }

    /** Tone number (1-4) of a pinyin syllable by its marked vowel, 5 (neutral) when unmarked. */
    private static int tone(String syllable) {
        String[] marks = {"āēīōūǖ", "áéíóúǘ", "ǎěǐǒǔǚ", "àèìòùǜ"};
        for (char c : syllable.toCharArray()) {
            for (int i = 0; i < 4; i++) if (marks[i].indexOf(c) >= 0) return i + 1;
        }
        return 5;
    }

    /**
     * The order's names, best first: two-character given names with every fifth place a
     * one-character one; ties are ordered by a shuffle seeded with the order id.
     */
    List<Name> names() {
        List<Ch> pool = chars();
        List<Name> pairs = new ArrayList<>(), singles = new ArrayList<>();
        for (Ch a : pool) {
            singles.add(new Name(Collections.singletonList(a)));
            for (Ch b : pool) if (a != b) pairs.add(new Name(Arrays.asList(a, b)));
        }
        Random random = new Random(orderId.hashCode());
        Comparator<Name> best = Comparator.comparingInt(n -> -n.score);
        Collections.shuffle(pairs, random);
        Collections.shuffle(singles, random);
        pairs.sort(best);
        singles.sort(best);
        List<Name> names = new ArrayList<>();
        int p = 0, s = 0;
        while (p < pairs.size() || s < singles.size()) {
            boolean single = (names.size() % 5 == 4 && s < singles.size()) || p >= pairs.size();
            names.add(single ? singles.get(s++) : pairs.get(p++));
        }
        return names;
    }

    /** The name asked for by /api/get-name-js, or null when it is not the surname plus 1-2 table characters. */
    Name name(String full) {
        if (full == null || !full.startsWith(surname[0])) return null;
        String ming = full.substring(surname[0].length());
        if (ming.isEmpty() || ming.length() > 2) return null;
        List<Ch> given = new ArrayList<>();
        for (char c : ming.toCharArray()) {
            Ch ch = CHARS.get(String.valueOf(c));
            if (ch == null) return null;
            given.add(ch);
        }
        return new Name(given);
    }

    private static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }
}
