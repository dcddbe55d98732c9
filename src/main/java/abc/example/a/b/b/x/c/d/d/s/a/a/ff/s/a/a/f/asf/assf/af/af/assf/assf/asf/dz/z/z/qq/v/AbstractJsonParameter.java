package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.MobileAdsLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for parameters copied into a request JSON object. Subclasses give each request's own value;
 * a registry entry under registryKey overrides it.
 */
abstract class AbstractJsonParameter {
    /**
     * These helpers are shared by every subclass instance and created once, when the class is
     * loaded.
     */
    static final IdfaIdentifier idfaIdentifier;
    static final ParamReader paramReader;
    static final ParamFormatter paramFormatter;
    static final ParamValidator paramValidator;
    final protected AdRegistry adRegistry;
    private final String key;
    private final MobileAdsLogger logger;
    private static final String LOG_TAG = "en";
    private final String registryKey;

    static {
        idfaIdentifier = new IdfaIdentifier();
        paramReader = new ParamReader();
        paramFormatter = new ParamFormatter();
        paramValidator = new ParamValidator();
    }

    AbstractJsonParameter(AdRegistry adRegistry, String key, String registryKey, MobileAdsLoggerFactory apsLoggerFactory) {
        this.adRegistry = adRegistry;
        this.key = key;
        this.registryKey = registryKey;
        logger = apsLoggerFactory.createLogger(LOG_TAG);
    }

    protected abstract String getParamValue(RequestInfo.Params param);

    boolean addToJson(RequestInfo.Params param, JSONObject json) {
        // The registry entry under registryKey wins over the subclass value, but the JSON entry is
        // written under key.
        String value = adRegistry.getValue(registryKey, getParamValue(param));

        return putValue(json, key, value);
    }

    /**
     * Returns true only when the pair was written. A null or empty value adds nothing and returns
     * false, as does a put that throws.
     */
    protected boolean putValue(JSONObject json, String key, String value) {
        if (!JsonUtils.isNullOrEmpty(value)) {
            try {
                json.put(key, value);
                return true;
            } catch (JSONException e) {
                logger.d("Could not add parameter to JSON %s: %s", key, value);
                return false;
            }
        }
        return false;
    }
}
