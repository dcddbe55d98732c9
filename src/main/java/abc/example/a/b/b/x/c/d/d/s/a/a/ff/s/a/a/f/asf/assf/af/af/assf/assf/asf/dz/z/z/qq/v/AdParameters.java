package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import java.util.HashMap;

/**
 * Defines a set of named parameters.
 */
public class AdParameters {
    /**
     * Parameters for this ad.
     */
    private final HashMap<String, Object> parameters;

    /**
     * Constructor. Creates an empty AdParameters object.
     */
    public AdParameters() {
        // HashMap accepts null names and values and is not synchronized.
        parameters = new HashMap<String, Object>();
    }

    /**
     * Sets a parameter, replacing any previous value with the same name.
     *
     * @param name
     *            Name of the setting to configure.
     * @param value
     *            Value to set this parameter to.
     */
    public void setParameter(final String name, final Object value) {
        parameters.put(name, value);
    }

    /**
     * Gets the value of a parameter for this set.
     *
     * @param name
     *            Name of the setting to retrieve.
     * @return Parameter value, or null if it was not set.
     */
    public Object getParameter(final String name) {
        // Returns null both for an unset name and for a name explicitly set to null.
        return parameters.get(name);
    }
}
