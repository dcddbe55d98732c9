/*
 * Turns the ad server's partner JSON into Partner objects, one per array entry and in array order.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.elmelia.ads.lw.Partner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds Partner objects from the ad server's partner entries.
 */
class PartnerFactory {
    static Partner parsePartner(JSONObject json) {
        return new Partner(json);
    }

    static List<Partner> parsePartners(JSONArray array) throws JSONException {
        List<Partner> partners = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws JSONException if an entry is not an object. That ends the whole
            // parse, and no partial list is returned.
            partners.add(parsePartner(array.getJSONObject(i)));
        }
        return partners;
    }
}
