/*
 * Turns a Partner from the config into a Mediator instance. The CHOCOLATE partner, matched in any
 * case, gets an ElmeliaMediator directly. Any other partner is resolved to a simple class name,
 * either its own or one from the static table, and then to a (Partner, Context) constructor found
 * by reflection. Constructors are cached per class name in mediatorEntries, including lookups that
 * found nothing, so later partners with the same class name skip the reflective lookup. Any
 * failure yields null, which processAuctionResponse skips.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.Mediator;
import com.elmelia.ads.lw.Partner;
import com.elmelia.ads.lw.ElmeliaLogger;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class MediatorFactory {
    private static Map<String, String> mediatorClassNames = new HashMap<>(20);
    /**
     * Values are entries rather than bare constructors so that a null constructor can be stored: a
     * missing key means the name has not been looked up yet, while an entry with a null value
     * means the class could not be loaded.
     */
    private static Map<String, Map.Entry<String, Constructor<?>>> mediatorEntries = new HashMap<>(20);

    static {
        // Two of these names map to the same class, so they share one cache entry.
        mediatorClassNames.put("mopub", "MoPubMediator");
        mediatorClassNames.put("inmobi", "InMobiMediator");
        mediatorClassNames.put("vungle", "VungleMediator");
        mediatorClassNames.put("google", "GoogleMediator");
        mediatorClassNames.put("googleadmob", "GoogleMediator");
        mediatorClassNames.put("facebook", "FacebookMediator");
        mediatorClassNames.put("adcolony", "AdColonyMediator");
        mediatorClassNames.put("yahoo", "YahooMediator");
        mediatorClassNames.put("applovin", "AppLovinMediator");
        mediatorClassNames.put("unity", "UnityAdsMediator");
        mediatorClassNames.put("tapjoy", "TapjoyMediator");
    }

    public static Mediator createMediator(Partner partner, Context context) {
        String partnerName = partner.getPartnerName();
        Mediator mediator = null;
        if (TextUtils.isEmpty(partnerName)) {
            return null;
        }
        try {
            if (partnerName.equalsIgnoreCase(LVDOConstants.PARTNER.CHOCOLATE.toString())) {
                mediator = new ElmeliaMediator(partner, context);
            } else {
                if (TextUtils.isEmpty(partner.getMediatorClassName())) {
                    // The chosen name is written back onto the partner, so later calls and the log
                    // below use it. A name missing from the table becomes the text null, which
                    // cannot name a class, so the lookup fails and a null constructor is cached.
                    partner.setMediatorClassName("" + mediatorClassNames.get(partner.getPartnerName()));
                }

                Map.Entry<String, Constructor<?>> entry = mediatorEntries.get(partner.getMediatorClassName());
                if (entry == null) {
                    Constructor<?> constructor = getMediatorConstructor(partner.getMediatorClassName());
                    entry = createEntry(partner.getMediatorClassName(), constructor);
                    mediatorEntries.put(entry.getKey(), entry);
                }
                if (entry.getValue() != null) {
                    // The partner and context are passed in the same order as the parameter types
                    // the constructor was looked up with.
                    mediator = (Mediator) entry.getValue().newInstance(partner, context);
                }
            }

        } catch (Throwable t) {
            // Catching Throwable also covers errors raised while loading or initialising an
            // adapter class, which the Exception handler in getMediatorConstructor does not catch;
            // a broken adapter therefore yields null and does not fail the whole auction.
            ElmeliaLogger.w("MediationPartnerFactoryUtil", "getMediationPartner() failed to instantiate mediator.  Partner name: " + partnerName + " error: " + t);
        }

        if (mediator != null) {
            ElmeliaLogger.w("MediationPartnerFactoryUtil", "Mediator Name : " + partner.getMediatorClassName() + " " + MediatorUtil.getName(mediator));
        }
        return mediator;

    }

    @SuppressLint("LongLogTag")
    private static Constructor<?> getMediatorConstructor(String partnerMediationClassName) {
        try {
            ElmeliaLogger.v("MediationPartnerFactoryUtil", "partnerMediationClassName in get constructor.." + partnerMediationClassName);
            if (TextUtils.isEmpty(partnerMediationClassName)) {
                return null;
            }

            // The class must live in com.elmelia.ads.lw and declare a (Partner, Context)
            // constructor. That constructor need not be public, because setAccessible is called on
            // it.
            Class<?> clazz = Class.forName("com.elmelia.ads.lw." + partnerMediationClassName);
            Constructor<?> constructor = clazz.getDeclaredConstructor(Partner.class, Context.class);
            constructor.setAccessible(true);
            return constructor;
        } catch (Exception e) { // reflection failures
            ElmeliaLogger.e("MediationPartnerFactoryUtil", "Exception : " + partnerMediationClassName + " not found : " + e);
            return null;
        }
    }

    private static Map.Entry<String, Constructor<?>> createEntry(final String className, final Constructor<?> constructor) {
        return new Map.Entry<String, Constructor<?>>() {
            @Override
            public String getKey() {
                return className;
            }

            @Override
            public Constructor<?> getValue() {
                return constructor;
            }

            @Override
            public Constructor<?> setValue(Constructor<?> value) {
                // The entry cannot be changed: setValue stores nothing and returns null.
                return null;
            }
        };
    }
}
