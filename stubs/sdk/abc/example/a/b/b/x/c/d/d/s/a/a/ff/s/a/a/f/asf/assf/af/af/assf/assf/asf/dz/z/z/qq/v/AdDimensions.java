// Stand-in for the Amazon ad SDK's internal AdDimensions (not served): an ad's width and height, as JSON.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDimensions {
    private final int width;
    private final int height;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            // fixed keys never throw
        }
        return json;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdDimensions && ((AdDimensions) other).width == width
                && ((AdDimensions) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
