/*
 * Collects the fixed keys, request endpoints and request tags shared by the rest of the app, all
 * as public static final members with no behaviour of their own. String literals serve as lookup
 * keys, endpoints are held as byte arrays, and each endpoint has a matching integer tag so a
 * caller can tell which request a response belongs to. A few values are produced by
 * Security.decrypt when the class is first loaded.
 */
package add.Native.com.admodule;

public class Constants {

    //Constant Variable
    public static final String APP = "app";
    public static final String REF_BALANCE = "ref_balance";
    public static final String REFERRAL_CODE = "REFERRAL_CODE";
    public static final String HOW_IT_WORK = "HOW_IT_WORK";
    public static final String ISLOGGEDIN = "isLoggedIn";
    public static final String USERID = "user_id";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String EMAIL = "email";
    public static final String AMOUNT = "amount";
    public static final String IMAGEURL = "imageurl";
    public static final String METHOD = "method";
    public static final String NUMBER = "number";
    public static final String PASSWORD = "password";
    public static final String CODE = "code";
    public static final String NAME = "name";
    public static final String SOCIAL_ID = "social_id";
    public static final String IFSC = "ifsc";
    public static final String DEVICE_TOKEN = "device_token";
    /**
     * HEADER_1 and HEADER_2 hold the literal keys "session" and "token", and renaming the fields
     * does not change the keys sent or read.
     */
    public static final String HEADER_1 = "session";
    public static final String HEADER_2 = "token";
    public static final String IS_ACTION = "IS_ACTION";
    public static final String IS_CLICK = "IS_CLICK";
    public static final String d3 = "";
    public static final String TITLE = "title";
    public static final String PAGE = "page";
    public static final String AD_CLICK_MSG = "AD_CLICK_MSG";
    public static final String AD_BANNER_CLICK = "AD_BANNER_CLICK";
    public static final String AD_IMP = "AD_IMP";
    public static final String AD_CLICK = "AD_CLICK";
    public static final String AD_WEB_CLICK = "AD_WEB_CLICK";
    public static final String KIIP_APP_KEY = "KIIP_APP_KEY";
    public static final String KIIP_APP_SECRET = "KIIP_APP_SECRET";
    public static final String KIIP_MOMENT_ID = "KIIP_MOMENT_ID";
    public static final String AD_ID = "AD_ID";

    //Fixed Variable
    public static final String thing03 = "";
    public static final String thing0 = "";
    public static final String thing01 = "";
    public static final String thing02 = "";
    /**
     * Unlike the literals above, these call Security.decrypt, so they are not compile-time
     * constants. They are computed once, in declaration order, when Constants is first
     * initialized. If decrypt throws, the first access raises ExceptionInInitializerError and any
     * later access to Constants raises NoClassDefFoundError.
     */
    public static final String thing2 = Security.decrypt("","");
    public static final String thing = Security.decrypt("","");
    public static final String thing1 = Security.decrypt("","");
    public static final String thing3 = Security.decrypt("","");

    /**
     * Endpoints are stored as raw byte arrays, so callers must turn the bytes into text before
     * building a request. The array references are final but their elements are not, so a write to
     * any element is seen by every reader in the process.
     */
    public static final byte[] BASE_URL = {
            
    };

    public static final byte[] BASE_URL_1 = {
            
    };
    public static final byte[] URL_LOGIN = {
            
    };
    public static final byte[] URL_SIGNUP = {
           
    };
    public static final byte[] URL_TODAY_MATCH = {
           
    };
    public static final byte[] URL_BALANCE = {
           
    };
    public static final byte[] URL_JOIN_MATCH = {
           
    };
    public static final byte[] URL_COMPLETED_MATCH = {
       
    };
    public static final byte[] URL_ONGOING_MATCH = {
      
    };
    public static final byte[] URL_MATCH_DETAIL = {
      
    };
    public static final byte[] URL_MATCH_RESULT = {
      
    };
    public static final byte[] URL_TRANSACTION_COIN = {
     
    };
    public static final byte[] URL_TRANSACTION_RS = {
      
    };
    public static final byte[] URL_MAKE_REQUEST = {
     
    };
    public static final byte[] URL_ADD_MONEY = {
     
    };
    public static final byte[] URL_CHANGE_PASSWORD = {
     
    };
    public static final byte[] URL_MY_STATISTICS = {
       
    };
    public static final byte[] URL_USER_STATUS = {
     
    };
    public static final byte[] URL_NOTIFICATION = {
      
    };
    public static final byte[] URL_TOP_PLAYER = {
     
    };
    public static final byte[] URL_FORGOT_PASSWORD = {
    
    };
    public static final byte[] URL_SETTING = {
    
    };
    public static final byte[] URL_PAYMENT = {
      
    };
    public static final byte[] URL_GENERATECHECKSUN = {
     
    };
    public static final byte[] URL_VERIFYCHECKSUN = {
     
    };
    public static final byte[] URL_ADDCOIN = {
     
    };
    public static final byte[] URL_REDEEM_OFFER = {
     
    };
    public static final byte[] URL_TRANSACTION_REDEEM_HISTORY = {
      
    };

    public static final byte[] URL_SPECTRE_LINK = {
     
    };

    public static final byte[] URL_JOIN_TASK = {
     
    };

    public static final byte[] URL_MY_MATCHES = {
      
    };
    /**
     * Tags run consecutively from 10001 to 10029, one per byte-array endpoint from URL_LOGIN to
     * URL_MY_MATCHES in the same order. For example, URL_BALANCE is the fourth and TAG_BALANCE is
     * 10004. The values are distinct compile-time ints, so they can serve as switch cases, and a
     * new endpoint needs an unused value such as 10030.
     */
    public static final int TAG_LOGIN = 10001,
            TAG_SIGNUP = 10002,
            TAG_TODAY_MATCH = 10003,
            TAG_BALANCE = 10004,
            TAG_JOIN_MATCH = 10005,
            TAG_COMPLETED_MATCH = 10006,
            TAG_ONGOING_MATCH = 10007,
            TAG_MATCH_DETAIL = 10008,
            TAG_MATCH_RESULT = 10009,
            TAG_TRANSACTION_COIN = 10010,
            TAG_TRANSACTION_RS = 10011,
            TAG_MAKE_REQUEST = 10012,
            TAG_ADD_MONEY = 10013,
            TAG_CHANGE_PASSWORD = 10014,
            TAG_MY_STATISTICS = 10015,
            TAG_USER_STATUS = 10016,
            TAG_NOTIFICATION = 10017,
            TAG_TOP_PLAYER = 10018,
            TAG_FORGOT_PASSWORD = 10019,
            TAG_SETTING = 10020,
            TAG_PAYMENT = 10021,
            TAG_GENRATECHECKSUM = 10022,
            TAG_VERIFYCHECKSUM = 10023,
            TAG_ADDCOIN = 10024,
            TAG_REDEEM_OFFER = 10025,
            TAG_REDEEM_TRANSACTION_HISTORY = 10026,
            TAG_SPECTRE_LINK = 10027,
            TAG_JOIN_TASK = 10028,
            TAG_MY_MATCHES = 10029;

}
