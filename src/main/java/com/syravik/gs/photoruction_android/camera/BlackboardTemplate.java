/*
 * Integer codes for blackboard template types, with 0 reserved as invalid, plus a 16-character
 * input limit and a list of codes kept as strings. The list holds strings while the type codes are
 * ints, so any check between them needs a conversion.
 */
package com.syravik.gs.photoruction_android.camera;

public class BlackboardTemplate {
    public static final int INVALID_TYPE = 0;
    public static final int TYPE_OKATA_KOUGYOUSHO = 17600;
    public static final int TYPE_KAJIMA_INDIA = 38300;
    public static final int TYPE_NIPPON_COMSYS = 39000;
    public static final int TYPE_KYOWA_TECH = 46500;
    public static final int TYPE_ES_TECH = 29600;
    public static final int TYPE_AOI_TECH = 32200;
    public static final int TYPE_MIRAIT_TECH = 23100;
    /**
     * Related variants share a base code and differ only in the last digit: 54200 and 54201 here,
     * 53600 and 53601 below.
     */
    public static final int TYPE_OGAWARA_CONSTRUCTION_1 = 54200;
    public static final int TYPE_OGAWARA_CONSTRUCTION_3 = 54201;
    public static final int TYPE_HIROSHIMA_KENSETSU = 14100;
    public static final int TYPE_HFD_OTHER_CITIES = 53600;
    public static final int TYPE_HFD_KUSHIRO_CITY = 53601;
    public static final int TYPE_KYOSHIN_DENKI_KOGYO = 54400;
    public static final int TYPE_AZBIL       = 10300;
    public static final int TYPE_GEO_SEARCH  = 18500;
    public static final int MAX_LENGTH_NIPPON = 16; // 最大入力文字数

    // カスタムプリセットに含まれるが、カスタム黒板に含まれない黒板一覧
    public static final String[] NOT_USR_CUSTOM_BLACKBOARD_LIST = {
            "10000","10301","10302","10303","10304","10305","10306",
            "13800","13801","13802","13803","13804",
            "19100",
            "20800",
            "27100",
            "28700","28701",
            "30400",
            "31500",
            "45900",
            "46700",
            "56500"
    };
}
