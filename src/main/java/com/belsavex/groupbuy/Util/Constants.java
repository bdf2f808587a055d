/*
 * Shared constant values: two integer result codes and string keys for stored or passed values
 * such as the user's id, token, profile fields, location parts, flags and version numbers. Each is
 * a compile-time constant, so callers read the literal directly and no instance is ever created.
 */
package com.belsavex.groupbuy.Util;

public class Constants {
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_CANCELD = 6002;
    public static final String KEY_ACTION = "action";
    /**
     * Field names and their string values often differ in case or spelling, so a key must come
     * from the constant rather than be retyped from the field name.
     */
    public static final String Registrationid ="registration";
    public static final String Privacy ="Privacy";
    public static final String isdialoglocation ="isdialoglocation";
    public static final String locationFlag ="locationFlag";

    public static final String  uid ="uid";
    /**
     * Lookups through this constant use the key string token.
     */
    public static final String  taken ="token";
    public static final String  name ="name";
    public static final String  mobile ="mobile";
    public static final String  level ="level";
    public static final String  avatar ="avatar";
    public static final String  sex ="sex";
    public static final String  num ="num";
    public static final String  usercode ="usercode";
    public static final String  truename ="truename";
    public static final String  address ="address";
    public static final String  directional_push ="directional_push";

    public static final String  IS_FIRST_START ="IS_FIRST_START";
    public static final String  oldJumi ="oldJumi";

    public static final String File_name = "jumigroup";

    public static final String province ="province";
    public static final String city ="city";
    public static final String area ="area";

    public static final String androidNo ="androidNo";//安卓版本号
    public static final String h5AndroidNo ="h5AndroidNo";//安卓H5版本
    public static final String xxmLevel ="xxmLevel";
}
