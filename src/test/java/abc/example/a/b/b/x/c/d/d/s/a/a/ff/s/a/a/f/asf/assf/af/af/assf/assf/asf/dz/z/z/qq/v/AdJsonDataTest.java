/*
 * Runs under Robolectric and mostly needs no server. It checks IdfaIdentifier writing the
 * advertising id, AdPosition's JSON and equality, OrientationProperties parsing and refusal, and
 * AdData expiry. One test instead starts AdServerStandIn and checks that CachedHttpMessage returns
 * identical init-config text on a second read, both with a set app context.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.elmelia.ads.lw.AdServerStandIn;
import com.elmelia.ads.lw.Chocolate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Amazon-SDK internals of the long package that parse or build ad and request data, and the
 * saved copy of the SDK's init config.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJsonDataTest {
    /**
     * Wraps an advertising id in the three nested RequestInfo layers that addToJson reads, so each
     * case varies only the id.
     */
    private static RequestInfo.Params request(String advertisingId) {
        return new RequestInfo.Params(new RequestInfo.RequestContext(new RequestInfo.AdvertisingInfo(advertisingId)));
    }

    @Test
    public void buildsAndParsesGivenData() throws Exception {
        JSONObject json = new JSONObject();
        assertTrue(new IdfaIdentifier().addToJson(request("ad-id-1"), json));
        assertEquals("ad-id-1", json.getString("idfa"));
        // While the debug.idfa property is set, it overrides the request's id, as the next assert
        // shows. The finally clears it so later checks see the plain id again.
        System.setProperty("debug.idfa", "debug-id");
        try {
            assertTrue(new IdfaIdentifier().addToJson(request("ad-id-1"), json));
            assertEquals("debug-id", json.getString("idfa"));
        } finally {
            System.clearProperty("debug.idfa");
        }

        AdPosition position = new AdPosition(new AdDimensions(320, 50), 10, 20);
        JSONObject positionJson = position.toJSONObject();
        assertEquals(320, positionJson.getInt("width"));
        assertEquals(50, positionJson.getInt("height"));
        assertEquals(10, positionJson.getInt("x"));
        assertEquals(20, positionJson.getInt("y"));
        assertTrue(position.equals(new AdPosition(new AdDimensions(320, 50), 10, 20)));
        assertFalse(position.equals(new AdPosition(new AdDimensions(320, 50), 10, 21)));

        OrientationProperties orientation = new OrientationProperties();
        orientation.populateFromJSON(new JSONObject("{\"allowOrientationChange\":false,\"forceOrientation\":\"landscape\"}"));
        // An empty object changes neither field, so the values from the first call survive. The
        // parsed "landscape" then appears as "LANDSCAPE" in toString's JSON.
        orientation.populateFromJSON(new JSONObject("{}"));
        JSONObject orientationJson = new JSONObject(orientation.toString());
        assertEquals("LANDSCAPE", orientationJson.getString("forceOrientation"));
        assertFalse(orientationJson.getBoolean("allowOrientationChange"));

        AdData adData = new AdData();
        assertFalse(adData.isExpired());
        // An expiry one millisecond in the past makes isExpired true, while a fresh AdData counts
        // as not expired.
        adData.setExpiresAt(System.currentTimeMillis() - 1);
        assertTrue(adData.isExpired());
    }

    @Test
    public void savedInitConfigIsServedAsItCame() throws Exception {
        AdServerStandIn server = AdServerStandIn.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Chocolate.setAppContext(context);
            // The URL starts with the base address AdServerStandIn publishes in its PROPERTY
            // system property, then the init-config path for test_app_key.
            CachedHttpMessage message = new CachedHttpMessage(context, "test_app_key",
                    System.getProperty(AdServerStandIn.PROPERTY) + "/adserver/ssp/getinitconfig/test_app_key/2.8.0");
            String fetched = message.getString();
            // A newline in the text shows the body keeps its line breaks as served.
            assertTrue(fetched.contains("\n"));
            // the second call answers from the file the first one saved
            assertEquals(fetched, message.getString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void refusesBadData() throws Exception {
        JSONObject json = new JSONObject();
        // An empty advertising id makes addToJson return false and leaves the idfa key out
        // entirely.
        assertFalse(new IdfaIdentifier().addToJson(request(""), json));
        assertFalse(json.has("idfa"));

        OrientationProperties orientation = new OrientationProperties();
        try {
            orientation.populateFromJSON(new JSONObject("{\"forceOrientation\":\"sideways\"}"));
            fail("an unknown orientation must be refused");
        } catch (IllegalArgumentException expected) {
            // The exception must leave the earlier state in place, so forceOrientation is still
            // NONE after the refused value.
            assertEquals(ForceOrientation.NONE, orientation.getForceOrientation());
        }
    }
}
