/*
 * Stand-in for the servers that the app talks to and that can't be reached here: www.instagram.com
 * (tag pages, the graphql query, post JSON, media files), images.pexels.com (the home icons) and
 * the app server of ApiClient (https://apps.appserver.example/). One small server on this machine,
 * HTTPS on 443 (NanoHTTPD); a hosts file and a trust store, set by the build, point
 * the app's own addresses at it. Every answer is computed from the small data set in PostData and the
 * request. Each request is logged where runs and tests can read it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

public final class StandInServer {

    /** Robolectric loads this class once per sandbox; the log is parked here once per JVM. */
    private static final String LOG_PROPERTY = "standin.server.log";

    private static final Pattern TAG_PAGE = Pattern.compile("^/explore/tags/([^/]+)/?$");
    private static final Pattern POST = Pattern.compile("^/p/([^/]+)/?$");
    private static final Pattern MEDIA = Pattern.compile("^/media/([^/.]+)\\.(jpg|mp4)$");

    private StandInServer() {
    }

    /**
     * Starts the server unless this JVM already has it, and returns the log of the requests it
     * received: one map a request (method, host, path, query, body and each header, lower-cased).
     */
    @SuppressWarnings("unchecked")
    public static synchronized List<Map<String, String>> start() throws Exception {
        Object parked = System.getProperties().get(LOG_PROPERTY);
        if (parked != null) {
            return (List<Map<String, String>>) parked;
        }
        List<Map<String, String>> log = Collections.synchronizedList(new ArrayList<>());
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        NanoHTTPD https = new Listener(443, log);
        https.makeSecure(NanoHTTPD.makeSSLSocketFactory(keyStore, keys), null);
        https.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        System.getProperties().put(LOG_PROPERTY, log);
        return log;
    }

    /** One port of the server; OkHttp's query strings (with "{") are taken as they come. */
    private static final class Listener extends NanoHTTPD {

        private final List<Map<String, String>> log;

        Listener(int port, List<Map<String, String>> log) {
            super("127.0.0.1", port);
            this.log = log;
        }

        @Override
        public Response serve(IHTTPSession session) {
            try {
                return answer(session, log);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                return send(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static Response answer(IHTTPSession session, List<Map<String, String>> log) throws IOException {
        String host = session.getHeaders().get("host").replaceFirst(":\\d+$", "");
        String path = session.getUri();
        String query = session.getQueryParameterString();
        int length = Integer.parseInt(session.getHeaders().getOrDefault("content-length", "0"));
        String body = new String(session.getInputStream().readNBytes(length), StandardCharsets.UTF_8);
        Map<String, String> entry = new LinkedHashMap<>(session.getHeaders());
        entry.put("method", session.getMethod().name());
        entry.put("host", host);
        entry.put("path", path);
        entry.put("query", query == null ? "" : URLDecoder.decode(query, StandardCharsets.UTF_8));
        entry.put("body", body);
        log.add(entry);

        if (host.equals("images.pexels.com") && path.startsWith("/photos/")) {
            return send(Response.Status.OK, "image/jpeg", image(path));
        } else if (host.equals("apps.appserver.example") && path.equals("/dame/ulogin.php")) {
            JsonObject json = new JsonObject();
            json.addProperty("success", 1);
            json.addProperty("status", form(body).get("status"));
            return sendJson(json);
        } else if (host.equals("www.instagram.com")) {
            return instagram(path, query);
        }
        return send(Response.Status.NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static Response instagram(String path, String query) throws IOException {
        Matcher tagPage = TAG_PAGE.matcher(path);
        Matcher post = POST.matcher(path);
        Matcher media = MEDIA.matcher(path);
        if (tagPage.matches()) {
            String tag = tagPage.group(1).toLowerCase();
            String html;
            if (PostData.postCount(tag) == 0) {
                html = "<html><head><title>#" + tag + "</title></head><body>"
                        + "<p>Sorry, no posts for #" + tag + ".</p></body></html>";
            } else {
                JsonObject hashtag = new JsonObject();
                hashtag.addProperty("name", tag);
                hashtag.add("edge_hashtag_to_media", PostData.page(tag, 0, PostData.FIRST_PAGE));
                JsonObject graphql = new JsonObject();
                graphql.add("hashtag", hashtag);
                JsonObject tagPageEntry = new JsonObject();
                tagPageEntry.add("graphql", graphql);
                JsonArray tagPages = new JsonArray();
                tagPages.add(tagPageEntry);
                JsonObject entryData = new JsonObject();
                entryData.add("TagPage", tagPages);
                JsonObject shared = new JsonObject();
                shared.addProperty("rhx_gis", PostData.rhxGis(tag));
                shared.add("entry_data", entryData);
                html = "<html><head><title>#" + tag + "</title></head><body>"
                        + "<script type=\"text/javascript\">window._sharedData = " + shared + ";</script>"
                        + "</body></html>";
            }
            return send(Response.Status.OK, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/graphql/query/") || path.equals("/graphql/query")) {
            JsonObject variables = new JsonParser().parse(form(query).get("variables")).getAsJsonObject();
            String tag = variables.get("tag_name").getAsString();
            int after = PostData.indexAfter(variables.has("after") ? variables.get("after").getAsString() : "");
            JsonObject hashtag = new JsonObject();
            hashtag.addProperty("name", tag);
            hashtag.add("edge_hashtag_to_media", PostData.page(tag, after, variables.get("first").getAsInt()));
            JsonObject data = new JsonObject();
            data.add("hashtag", hashtag);
            JsonObject json = new JsonObject();
            json.add("data", data);
            json.addProperty("status", "ok");
            return sendJson(json);
        } else if (post.matches() && PostData.find(post.group(1)) != null) {
            JsonObject holder = new JsonObject();
            holder.add("shortcode_media", PostData.find(post.group(1)));
            JsonObject json = new JsonObject();
            json.add("graphql", holder);
            return sendJson(json);
        } else if (media.matches() && PostData.find(media.group(1)) != null) {
            return media.group(2).equals("jpg") ? send(Response.Status.OK, "image/jpeg", image(media.group(1)))
                    : send(Response.Status.OK, "video/mp4", PostData.video(media.group(1)));
        }
        return send(Response.Status.NOT_FOUND, "text/html; charset=utf-8",
                "<html><body>Page Not Found</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    /** A small JPEG in one colour that follows from the address, so each picture differs. */
    private static byte[] image(String key) throws IOException {
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor(new Random(key.hashCode()).nextFloat(), 0.6f, 0.9f);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                picture.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", out);
        return out.toByteArray();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : String.valueOf(encoded).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static Response sendJson(JsonObject json) {
        return send(Response.Status.OK, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Response send(Response.Status status, String type, byte[] body) {
        Response response = NanoHTTPD.newFixedLengthResponse(status, type, new ByteArrayInputStream(body), body.length);
        // NanoHTTPD would hand this request's query string on to the next one on the connection
        response.closeConnection(true);
        return response;
    }
}
