package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.JSONUtils.JSONUtilities;

import java.util.Locale;

import org.json.JSONObject;

/**
 * This class represents the orientation properties: whether orientation changes are allowed
 * and which orientation is forced.
 */
class OrientationProperties {
    private final JSONUtilities jsonUtils;
    private Boolean allowOrientationChange;
    private ForceOrientation forceOrientation;

    /**
     * Initialize allowOrientationChange to true and forceOrientation to NONE.
     * @param jsonUtils {@link JSONUtilities} Instance
     */
    OrientationProperties(final JSONUtilities jsonUtils) {
        this.allowOrientationChange = true;
        this.forceOrientation = ForceOrientation.NONE;
        this.jsonUtils = jsonUtils;
    }

    /**
     * Public constructor for this class, which creates an instance of the class with all
     * of the default parameters.
     */
    public OrientationProperties() {
        this(new JSONUtilities());
    }

    /**
     * Getters
     */

    public Boolean getAllowOrientationChange() {
        return allowOrientationChange;
    }

    public ForceOrientation getForceOrientation() {
        return forceOrientation;
    }

    /**
     * Returns the JSON representation of this object as a string.
     * @return JSON string with object information in it
     */
    @Override
    public String toString() {
        return toJSONObject().toString();
    }

    /**
     * Serialize this object into a JSONObject
     * @return {@link JSONObject} instance with object information in it
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        jsonUtils.put(jsonObject, "forceOrientation", forceOrientation.toString());
        // Stored as a primitive boolean, so a null allowOrientationChange would throw here.
        jsonUtils.put(jsonObject, "allowOrientationChange", allowOrientationChange.booleanValue());
        return jsonObject;
    }

    /**
     * Fill in member values with the supplied JSONObject table.
     * @param orientationPropertiesJSONObject orientation property JSON object
     */
    public void populateFromJSON(final JSONObject orientationPropertiesJSONObject) {
        // The current value is the fallback, so a call with no matching key keeps the present
        // setting.
        allowOrientationChange = jsonUtils.getBooleanFromJSON(orientationPropertiesJSONObject, "allowOrientationChange", allowOrientationChange);
        // Upper-casing with Locale.US keeps the mapping locale-independent, so "none" becomes
        // NONE. A name that is not a ForceOrientation constant makes valueOf throw
        // IllegalArgumentException.
        forceOrientation = ForceOrientation.valueOf(jsonUtils.getStringFromJSON(orientationPropertiesJSONObject, "forceOrientation", forceOrientation.toString()).toUpperCase(Locale.US));
    }
}
