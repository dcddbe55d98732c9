/*
 * Plain stand-in for the ad SDK's ad server (init config, auction config, VAST, media, trackers),
 * which cannot be reached here. An HTTPS server on 127.0.0.1 (okhttp3 MockWebServer) serves the
 * files in stubs/adserver, with {host} replaced by its own address; start() points the SDK at it
 * through the system property elmelia.adserver and makes the JVM trust its certificate.
 * setNoFill(true) answers auctions with no partners; setPartners(...) keeps only the named entries
 * of the auction config (by default the SDK's own partner, chocolate).
 */
package com.elmelia.ads.lw;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdServerStandIn {
    public static final String PROPERTY = "elmelia.adserver";
    private final MockWebServer server = new MockWebServer();
    private volatile boolean noFill;
    private volatile List<String> partners = Collections.singletonList("chocolate");
    private String host;

    public static AdServerStandIn start() throws IOException {
        AdServerStandIn standIn = new AdServerStandIn();
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
        standIn.server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        HttpsURLConnection.setDefaultSSLSocketFactory(
                new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        standIn.server.setDispatcher(standIn.new AdDispatcher());
        standIn.server.start(InetAddress.getByName("127.0.0.1"), 0);
        standIn.host = "https://127.0.0.1:" + standIn.server.getPort();
        System.setProperty(PROPERTY, standIn.host);
        return standIn;
    }

    public void setNoFill(boolean noFill) {
        this.noFill = noFill;
    }

    public void setPartners(String... partnerNames) {
        partners = Arrays.asList(partnerNames);
    }

    /** The auction config with only the partners named by setPartners, in the file's order. */
    private MockResponse auctionConfig() throws IOException, JSONException {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs", "adserver", "getconfig.json")),
                StandardCharsets.UTF_8).replace("{host}", host));
        JSONArray all = config.getJSONArray("partners");
        JSONArray named = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (partners.contains(all.getJSONObject(i).getString("partner_name")))
                named.put(all.getJSONObject(i));
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(config.put("partners", named).toString());
    }

    /** The paths of the requests received so far, in order. */
    public List<String> paths() throws InterruptedException {
        List<String> paths = new ArrayList<>();
        for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.SECONDS)) != null; )
            paths.add(request.getPath());
        return paths;
    }

    public void stop() throws IOException {
        System.clearProperty(PROPERTY);
        server.shutdown();
    }

    private MockResponse file(String name, String contentType) throws IOException {
        byte[] data = Files.readAllBytes(Paths.get("stubs", "adserver", name));
        if (!contentType.startsWith("video/")) {
            data = new String(data, StandardCharsets.UTF_8).replace("{host}", host).getBytes(StandardCharsets.UTF_8);
        }
        return new MockResponse().setHeader("Content-Type", contentType).setBody(new Buffer().write(data));
    }

    private class AdDispatcher extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getPath();
            try {
                if (path.startsWith("/adserver/ssp/getinitconfig/"))
                    return file("initconfig.json", "application/json");
                if (path.startsWith("/adserver/ssp/getconfig"))
                    return noFill ? file("getconfig_nofill.json", "application/json") : auctionConfig();
                if (path.startsWith("/adserver/vast"))
                    return file("vast.xml", "application/xml");
                if (path.startsWith("/media/"))
                    return file("ad.mp4", "video/mp4");
                if (path.startsWith("/adserver/track"))
                    return new MockResponse();
            } catch (IOException | JSONException e) {
                return new MockResponse().setResponseCode(500);
            }
            return new MockResponse().setResponseCode(404);
        }
    }
}
