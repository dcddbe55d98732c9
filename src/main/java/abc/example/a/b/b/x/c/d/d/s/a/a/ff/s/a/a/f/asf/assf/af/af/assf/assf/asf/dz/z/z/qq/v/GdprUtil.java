/*
 * Decides whether GDPR applies and which consent string to use, reading default shared preferences
 * and falling back on the device locale. Each answer is cached in a static field on its first
 * computation. After that, later preference changes, including those made through setGdpr, are not
 * seen by the getters for the rest of the process. The IAB preference keys are checked before the
 * keys that setGdpr writes.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.elmelia.ads.lw.ElmeliaLogger;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class GdprUtil {
    /**
     * 28 two-letter country codes, compared against the locale's country.
     */
    private static Set<String> countryCodes = new HashSet<>(28);

    /**
     * Sentinel meaning the consent string has not been read yet. After the first read it holds the
     * string found, or null.
     */
    private static String cachedConsentString = "cannot_be_this";
    /**
     * Stays null until isGdprApplicable first computes a value.
     */
    private static Boolean cachedSubjectToGdpr;

    static {
        countryCodes.add("GB");
        countryCodes.add("DE");
        countryCodes.add("PL");
        countryCodes.add("FR");
        countryCodes.add("IT");
        countryCodes.add("ES");
        countryCodes.add("RO");
        countryCodes.add("SE");
        countryCodes.add("BG");
        countryCodes.add("NL");
        countryCodes.add("GR");
        countryCodes.add("HR");
        countryCodes.add("IE");
        countryCodes.add("CZ");
        countryCodes.add("AT");
        countryCodes.add("HU");
        countryCodes.add("FI");
        countryCodes.add("DK");
        countryCodes.add("BE");
        countryCodes.add("PT");
        countryCodes.add("MT");
        countryCodes.add("CY");
        countryCodes.add("LT");
        countryCodes.add("SK");
        countryCodes.add("SI");
        countryCodes.add("EE");
        countryCodes.add("LV");
        countryCodes.add("LU");
    }

    /**
     * On API 24 and up, the first locale in the configuration's list is used. A locale with no
     * country gives an empty code, which is not in the set. Any error gives false.
     */
    private static boolean isGdprRegionByLocale(Context context) {
        try {
            Locale locale = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                locale = context.getResources().getConfiguration().getLocales().get(0);
            else
                locale = context.getResources().getConfiguration().locale;
            return countryCodes.contains(locale.getCountry());
        } catch (Exception e) {
            ElmeliaLogger.e("GDPRUtil", "isGDPRRegion() failed", e);
        }
        return false;
    }

    /**
     * The consent string is stored only when subjectToGdpr is true. Passing false leaves any
     * earlier string in place.
     */
    public static void setGdpr(Context context, boolean subjectToGdpr, String iabConsentString) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("com.elmelia.ads.lw.GDPRApplicable", subjectToGdpr).apply();
            if (subjectToGdpr)
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("com.elmelia.ads.lw.IABConsentString", iabConsentString).apply();
        } catch (Exception e) {
            ElmeliaLogger.e("GDPRUtil", "setGDPR failed.  context: " + context + " iabConstentString: " + iabConsentString, e);
        }
    }

    public static boolean isGdprApplicable(Context context) {
        if (cachedSubjectToGdpr != null)
            return cachedSubjectToGdpr;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        if (prefs.contains("IABConsent_SubjectToGDPR")) {
            try {
                // The IAB value is read as a string, and only "1" after trimming counts as true. A
                // null value becomes "null", which gives false. A value of another type throws,
                // and the check falls through to the next source.
                cachedSubjectToGdpr = ("" + prefs.getString("IABConsent_SubjectToGDPR", null)).trim().equals("1");
                return cachedSubjectToGdpr;
            } catch (Exception e) {
                ElmeliaLogger.e("GDPRUtil", "isGDPR() failed(a), but continue: " + e);
            }
        }

        if (prefs.contains("com.elmelia.ads.lw.GDPRApplicable")) {
            try {
                cachedSubjectToGdpr = prefs.getBoolean("com.elmelia.ads.lw.GDPRApplicable", false);
                return cachedSubjectToGdpr;
            } catch (Exception e) {
                ElmeliaLogger.e("GDPRUtil", "isGDPR() failed(b), but continue: " + e);
            }
        }

        // The locale result is cached as well, so the locale is read at most once.
        cachedSubjectToGdpr = isGdprRegionByLocale(context);
        return cachedSubjectToGdpr;
    }

    public static String getConsentString(Context context) {
        // null is cached too. Once no string has been found, later calls return null without
        // reading preferences, because null fails the sentinel check.
        if (cachedConsentString != null && cachedConsentString.equals("cannot_be_this")) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            if (prefs.contains("IABConsent_ConsentString")) {
                try {
                    cachedConsentString = prefs.getString("IABConsent_ConsentString", null);
                    return cachedConsentString;
                } catch (Exception e) {
                    ElmeliaLogger.e("GDPRUtil", "getGDPRConsentString() failed(a), but continue: " + e);
                }
            }

            if (prefs.contains("com.elmelia.ads.lw.IABConsentString")) {
                try {
                    cachedConsentString = prefs.getString("com.elmelia.ads.lw.IABConsentString", null);
                    return cachedConsentString;
                } catch (Exception e) {
                    ElmeliaLogger.e("GDPRUtil", "getGDPRConsentString() failed(b), but continue: " + e);
                }
            }

            cachedConsentString = null;
            return null;
        }
        return cachedConsentString;
    }
}
