/*
 * Builds ad request URLs by replacing bracketed placeholders with values from maps whose keys are
 * regex patterns. buildVastUrl appends a fixed placeholder query to the given URL, fills it from
 * buildParams and addRequestMacros, and then appends fixed parameters. buildRequestUrl fills the
 * smaller buildBaseMacros set and then signs the URL with addSignature. addCommonMacros adds the
 * do-not-track flag and device identifier to both maps. All methods are static and share no state.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOAdSize;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.ElmeliaLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

final class UrlBuilder {

    static String buildVastUrl(String url, String ak
            , Context context, String type,
                               String targetParams, LVDOAdRequest adRequest,
                               LVDOAdSize adSize) {
        // These placeholders are filled by addRequestMacros and addCommonMacros, while the keys
        // from buildParams match only placeholders that the caller's url already contains.
        final String macroQuery = "&requester=[vdo_requester]&dif=[vdo_dif]&ua=[vdo_ua]&cb=[vdo_cb]" +
                "&type=[vdo_type]&appDomain=[vdo_appDomain]&appBundle=[vdo_appBundle]&appName=[vdo_appName]" +
                "&appStoreUrl=[vdo_appStoreUrl]&category=[vdo_Category]&dnt=[vdo_dnt]&pos=[vdo_pos]" +
                "&linearity=[vdo_linearity]&publisherdomain=[vdo_publisherdomain]&devicetype" +
                "=[vdo_devicetype]&devicemodel=[vdo_devicemodel]&deviceos=[vdo_deviceos]&deviceosv=[vdo_deviceosv]";
        final String apiFramework = "&apiFramework=2";
        final String channelType = "&channelType=app";
        final String display_manager = "&displaymanager=chocolate";
        final String display_managerVer = "&displaymanagerver=2.8.0";
        Map<String, String> variables = buildParams(ak, context,
                type, targetParams, adSize);
        // One map collects both the buildParams and addRequestMacros values, and replaceMacros
        // makes a single pass over url plus macroQuery.
        url = replaceMacros(url + macroQuery,
                addRequestMacros(context,
                        variables, adRequest, type));

        // The fixed suffix is appended after replacement, so it is never scanned for placeholders.
        url += apiFramework + channelType + display_manager + display_managerVer;
        return url;
    }

    private static Map<String, String> buildParams(String ak,
                                                   Context context, String type,
                                                   String targetParams, LVDOAdSize adSize) {
        // Keys are regex patterns with escaped brackets because replaceMacros passes them to
        // String.replaceAll, so the key \\[vdo_ak\\] matches the literal text [vdo_ak].
        Map<String, String> variables = new HashMap<String, String>();
        variables.put("\\[vdo_ak\\]", ak);
        variables.put("\\[vdo_output\\]", "vast");
        variables.put("\\[vdo_sleepAfter\\]", "0");
        variables.put("\\[vdo_adFormat\\]", "preappvideo");
        variables.put("\\[vdo_version\\]", "2.8.0");
        variables.put("\\[vdo_container\\]", "androidWebNot");
        // Both full-screen sizes are replaced by one chosen from LVDOAdUtil.isTablet, so a 320x480
        // request can go out as 768x1024.
        if (isFullscreenSize(adSize)) {
            variables.put("\\[vdo_fullscreen\\]", "1");
            boolean isTablet = LVDOAdUtil.isTablet(context);
            ElmeliaLogger.d("MVDOUrlBuilder", "Tablet Loading : " + isTablet);
            if (isTablet) {
                variables.put("\\[vdo_adSize\\]", "768x1024");
            } else {
                variables.put("\\[vdo_adSize\\]", "320x480");
            }
        } else {
            variables.put("\\[vdo_fullscreen\\]", "0");
            variables.put("\\[vdo_adSize\\]", adSize.toString());
        }
        variables.put("\\[vdo_showClose\\]", "1");

        try {
            // Exactly "{}" becomes the empty string, and any other text is URL-encoded, so
            // {"a":"b"} becomes %7B%22a%22%3A%22b%22%7D.
            if (!"{}".equals(targetParams)) {
                String encodedParam = URLEncoder.encode(targetParams, "UTF-8");
                variables.put("\\[vdo_target_params\\]", encodedParam);
            } else {
                variables.put("\\[vdo_target_params\\]", URLEncoder.encode("", "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the target-params key is not put, so that placeholder stays as
            // literal text.
            ElmeliaLogger.e("MVDOUrlBuilder", "UnsupportedEncodingException:" + e);
        }

        return addCommonMacros(context, variables);
    }

    /**
     * Returns null for a null url. Otherwise the base macros are filled first, so the signature
     * that addSignature computes covers the substituted values.
     */
    static String buildRequestUrl(String url, Context context) {
        if (url != null) {
            url = replaceMacros(url, buildBaseMacros(context));
            return addSignature(url);
        }
        return null;
    }

    private static boolean isFullscreenSize(LVDOAdSize adSize) {
        // Matching uses the exact text of adSize.toString(), so adSize must be non-null, and any
        // other string, including different casing, counts as not full-screen.
        switch (adSize.toString()) {
            case "320x480":
            case "768x1024":
                return true;
        }
        return false;
    }

    private static Map<String, String> buildBaseMacros(Context context) {
        Map<String, String> variables = new HashMap<String, String>();
        variables.put("\\[vdo_du\\]", "na");
        variables.put("\\[vdo_ci\\]", "na");
        variables.put("\\[vdo_ai\\]", "na");
        // The timestamp is in epoch seconds, so 12345678 ms gives "12345".
        variables.put("\\[vdo_ts\\]", Long.toString(System.currentTimeMillis() / 1000));
        return addCommonMacros(context, variables);
    }

    private static Map<String, String> addRequestMacros(Context context,
                                                        Map<String, String> variables,
                                                        LVDOAdRequest adRequest,
                                                        String type) {
        // One try covers these puts, so an exception part-way through skips the rest of this block
        // but not the later blocks.
        try {
            // With a null adRequest, the requester, app, category, publisher domain, pos and ua
            // placeholders are never put and stay as literal text in the URL.
            if (adRequest != null) {
                variables.put("\\[vdo_requester\\]", urlEncodeOrNa(adRequest.getRequester()));
                variables.put("\\[vdo_appDomain\\]", urlEncodeOrNa(adRequest.getAppDomain()));
                variables.put("\\[vdo_appBundle\\]", urlEncodeOrNa(adRequest.getAppBundle()));
                variables.put("\\[vdo_appName\\]", urlEncodeOrNa(adRequest.getAppName()));
                // Both spellings are put because regex matching is case-sensitive, so a URL that
                // uses either appStoreURL or appStoreUrl is filled.
                variables.put("\\[vdo_appStoreURL\\]", urlEncodeOrNa(adRequest.getAppStoreUrl()));
                variables.put("\\[vdo_appStoreUrl\\]", urlEncodeOrNa(adRequest.getAppStoreUrl()));
                variables.put("\\[vdo_Category\\]", urlEncodeOrNa(adRequest.getCategory()));
                variables.put("\\[vdo_publisherdomain\\]", urlEncodeOrNa(adRequest.getPublisherDomain()));
                variables.put("\\[vdo_pos\\]", "0");
            }

            variables.put("\\[vdo_dif\\]", "dpid");
            variables.put("\\[vdo_type\\]", type);
            variables.put("\\[vdo_cb\\]", Long.toString(System.currentTimeMillis() / 1000));
            variables.put("\\[vdo_linearity\\]", "1");
            variables.put("\\[vdo_deviceos\\]", "android");
        } catch (Exception ex) {
            ElmeliaLogger.e("MVDOUrlBuilder", "Exception : " + ex);
        }

        if (adRequest != null) {
            try {
                variables.put("\\[vdo_ua\\]", URLEncoder.encode(adRequest.getUserAgent(), "UTF-8"));
            } catch (Exception e) {
                ElmeliaLogger.e("MVDOUrlBuilder", "UnsupportedEncodingException:" + e);
            }
        }

        try {
            // Model and OS release are URL-encoded because they can contain spaces, so a value of
            // "A 1" becomes "A+1".
            variables.put("\\[vdo_devicemodel\\]", URLEncoder.encode(android.os.Build.MODEL, "UTF-8"));
            variables.put("\\[vdo_deviceosv\\]", URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
            variables.put("\\[vdo_devicetype\\]", LVDOAdUtil.getDeviceType(context));
        } catch (Exception e) {
            ElmeliaLogger.e("MVDOUrlBuilder", "UnsupportedEncodingException:" + e);
        }

        return variables;
    }

    /**
     * replaceAll applies each key across the whole string, so every occurrence of a placeholder is
     * replaced, and placeholders with no key in the map are left as they are.
     */
    private static String replaceMacros(String str, Map<String, String> macros) {
        String res = str;
        for (String key : macros.keySet()) {
            LVDOAdUtil.log("MVDOUrlBuilder", "Replacing Variables " + key + " to " + macros.get(key));
            res = res.replaceAll(key, macros.get(key));
        }
        LVDOAdUtil.log("Elmelia Replacing", str + " converted to " + res);
        return res;
    }

    private static Map<String, String> addCommonMacros(Context context, Map<String, String> variables) {
        // dnt is 1 when LVDOConstants.limitAdTracking is set and 0 otherwise.
        if (LVDOConstants.limitAdTracking) {
            variables.put("\\[vdo_dnt\\]", "1");
        } else {
            variables.put("\\[vdo_dnt\\]", "0");
        }

        // A non-empty LVDOConstants.advertisingId takes precedence over LVDOAdUtil.getDeviceId(context).
        if (TextUtils.isEmpty(LVDOConstants.advertisingId)) {
            variables.put("\\[vdo_di\\]", LVDOAdUtil.getDeviceId(context));
        } else {
            variables.put("\\[vdo_di\\]", LVDOConstants.advertisingId);
        }

        return variables;
    }

    /**
     * Emits two lowercase hex digits per byte, high nibble first. The do-while runs twice, first
     * on the top four bits and then on the low four, so 0xA3 gives "a3". The mask with 0x0F keeps
     * only four bits after the byte is promoted to int, so negative bytes still give two digits.
     */
    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        final int size = data.length;
        for (int i = 0; i < size; i++) {
            int halfbyte = (data[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    sb.append((char) ('0' + halfbyte));
                else
                    sb.append((char) ('a' + (halfbyte - 10)));
                halfbyte = data[i] & 0x0F;
            } while (two_halfs++ < 1);
        }

        return sb.toString();
    }

    private static String addSignature(String str) {
        final String tokenIdentifier = "&t=";
        final String test = "test string to check logging";
        // indexOf returns -1 when there is no '?', so start becomes 0 and the hashed span begins
        // at the start of the string.
        int start = str.indexOf('?') + 1;
        int stop = str.indexOf(tokenIdentifier);
        String md5 = "";
        // The hash covers the text from after '?' up to "&t=", plus the fixed test string, so for
        // "h?a=1&t=2" the input is "a=1" followed by that suffix. When "&t=" is missing or not
        // after the start, md5 stays empty. A [vdo_sign] placeholder inside that span is hashed as
        // literal text.
        if ((start >= 0) && (start < str.length()) && (stop > start) && (stop < str.length())) {
            String substr = str.substring(start, stop) + test;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digest = md.digest(substr.getBytes());
                md5 = toHex(digest);
                LVDOAdUtil.log("MVDOUrlBuilder", "substr:" + substr + ". md5:" + md5 +
                        ". str:" + str);
            } catch (Exception e) {
                ElmeliaLogger.e("MVDOUrlBuilder", "Exception while creating digest : " + e);
            }
        }
        // Only the first [vdo_sign] is replaced, and when md5 is empty the placeholder is simply
        // removed.
        LVDOAdUtil.log("MVDOUrlBuilder", str + " converted to " + str.replaceFirst("\\[vdo_sign\\]", md5));
        return str.replaceFirst("\\[vdo_sign\\]", md5);
    }

    /**
     * Both null input and an encoding failure give "na".
     */
    private static String urlEncodeOrNa(String str) {
        if (str != null) {
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                ElmeliaLogger.e("MVDOUrlBuilder", "UnsupportedEncodingException:" + e);
            }
        }
        return "na";
    }

}
