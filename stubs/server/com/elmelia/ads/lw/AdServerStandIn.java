/*
 * Plain stand-in for the ad SDK's ad server (init config, auction config, VAST, media, trackers),
 * which cannot be reached here. An HTTPS server on 127.0.0.1 (okhttp3 MockWebServer) serves the
 * files in stubs/adserver, with {host} replaced by its own address; start() points the SDK at it
 * through the system property elmelia.adserver and makes the JVM trust its certificate.
 * setNoFill(true) answers auctions with no partners.
 */
package com.elmelia.ads.lw;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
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

public class AdServerStandIn {
    public static final String PROPERTY = "elmelia.adserver";
    private final MockWebServer server = new MockWebServer();
    private volatile boolean noFill;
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
                    return file(noFill ? "getconfig_nofill.json" : "getconfig.json", "application/json");
                if (path.startsWith("/adserver/vast"))
                    return file("vast.xml", "application/xml");
                if (path.startsWith("/media/"))
                    return file("ad.mp4", "video/mp4");
                if (path.startsWith("/adserver/track"))
                    return new MockResponse();
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500);
            }
            return new MockResponse().setResponseCode(404);
        }
    }
}
