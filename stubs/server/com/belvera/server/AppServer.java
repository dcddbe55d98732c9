/*
 * Stand-in for the app's server (the one AddShow.handleCall talks to, requests 10001..10029): an
 * HTTP server on 127.0.0.1 (okhttp3 mockwebserver). It decrypts each request's session header and
 * data/info fields with the project's own Security, records them, and answers with the next reply
 * JSON that a run or test queued, encrypted as AddShow decrypts it; with none queued it answers a
 * status-"0" reply. The endpoint paths are hidden in the app, so every request reaches one URL and
 * the replies go out in the order they were queued. start() points the setting
 * AndroidUtils.SERVER_URL (system property "belvera.server.url") at it.
 */
package com.belvera.server;

import add.Native.com.admodule.AndroidUtils;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.Security;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class AppServer {
    public static final String NOTHING_QUEUED = "{\"status\":\"0\",\"msg\":\"Nothing to show\"}";

    /** One request as the app sent it, decrypted. */
    public static class Request {
        /** The params as AddShow joined them: "k=v::k=v". */
        public final String data;
        public final String info;
        public final String session;
        public final Headers headers;

        Request(String data, String info, String session, Headers headers) {
            this.data = data;
            this.info = info;
            this.session = session;
            this.headers = headers;
        }

        public Map<String, String> params() {
            Map<String, String> params = new LinkedHashMap<>();
            for (String pair : data.isEmpty() ? new String[0] : data.split("::")) {
                int eq = pair.indexOf('=');
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
            return params;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Queue<String> replies = new ConcurrentLinkedQueue<>();
    private final BlockingQueue<Request> requests = new LinkedBlockingQueue<>();

    public static AppServer start() throws IOException {
        AppServer app = new AppServer();
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return app.answer(request);
            }
        });
        app.server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(AndroidUtils.SERVER_URL, app.server.url("/").toString());
        return app;
    }

    /** Queues the reply JSON of a coming request; "" sends an empty body. */
    public void queue(String json) {
        replies.add(json);
    }

    /** The next recorded request, waiting up to 10 s; null if none came. */
    public Request takeRequest() throws InterruptedException {
        return requests.poll(10, TimeUnit.SECONDS);
    }

    /** Forgets the requests recorded so far; returns how many there were. */
    public int clear() {
        return requests.drainTo(new ArrayList<>());
    }

    /** Stops the server; the setting keeps its URL, so later calls fail as with a server down. */
    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String session = request.getHeader(Constants.HEADER_1);
        String sessionKey = session == null ? "" : Security.decrypt(session, Constants.thing);
        requests.add(new Request(Security.decrypt(String.valueOf(form.get("data")), Constants.thing1 + sessionKey),
                Security.decrypt(String.valueOf(form.get("info")), Constants.thing1 + sessionKey), sessionKey, request.getHeaders()));
        String json = replies.poll();
        if (json == null) {
            json = NOTHING_QUEUED;
        }
        return new MockResponse().setBody(json.isEmpty() ? "" : Security.encrypt(json, Constants.thing3));
    }
}
