// Local replacement, on this machine, for the servers the app calls (not the app's code):
// - the api.example API (version/ad configuration and privacy policy). The app keeps its own
//   https://api.example URLs: this server is also an HTTPS proxy that takes CONNECT api.example:443
//   and answers inside the tunnel with a self-signed certificate for api.example. start() points
//   this JVM at it (https.proxyHost/https.proxyPort and a trust store holding that certificate);
// - the second home's REST API (the events posted to the base URL in restBaseUrl) at restUrl(),
//   and the files its games and house ads fetch (gameImageBaseUrl, promotionFilesBaseUrl) at filesUrl();
// - Firebase Remote Config: the project's parameters at remoteConfigUrl(), which the Remote Config
//   stand-in fetches from when the system property firebase.remoteconfig.url names it.
// It binds 127.0.0.1 on a free port.
package example.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class LocalApiServer implements Closeable {
    public static final String HOST = "api.example";
    static final String API = "/fullvideoplayer/api/video_player/club/";
    private static final int MAX_REQUESTS_PER_CONNECTION = 100;
    private static final int MAX_BODY = 1 << 20;
    private static final String TRUST_STORE_PASSWORD = "localapi";
    private static final String AD_UNIT = "ca-app-pub-0000000000000000/00000001";
    private static final String POLICY = "<h2>Privacy Policy</h2>"
            + "<p>This gallery shows the photos and videos stored on your device. They stay on your device:"
            + " the app uploads a file only when you choose to save it to Google Drive.</p>"
            + "<p>The app shows ads. Ad networks may use your device's advertising ID as their own policies"
            + " describe.</p>"
            + "<p>Photos you hide in the private vault are moved to a hidden folder on your device.</p>";
    private static final String PROMOTION_PAGE = "<html><body>"
            + "<img id=\"icon\"><h1 id=\"title\"></h1><p id=\"desc\"></p>"
            + "<p>Rating <span id=\"rating\"></span>, <span id=\"download\"></span> downloads,"
            + " <span id=\"review\"></span> reviews</p>"
            + "<img id=\"banner\"><a id=\"install\">Install</a></body></html>";

    /** The Remote Config parameters: list_language, the codes of the languages More -> Language lists. */
    private static final String[][] REMOTE_CONFIG = {{"list_language", "en-US,fr,hi,es,de"}};

    private static LocalApiServer started;

    private final ServerSocket serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    private final ExecutorService connections = Executors.newFixedThreadPool(16, runnable -> {
        Thread thread = new Thread(runnable, "LocalApiServer");
        thread.setDaemon(true);
        return thread;
    });
    private final HeldCertificate certificate = new HeldCertificate.Builder()
            .commonName(HOST).addSubjectAlternativeName(HOST).build();
    private final KeyManager keyManager =
            new HandshakeCertificates.Builder().heldCertificate(certificate).build().keyManager();
    /** customAdsClick events counted per promotion id (the app sends it as clickId). */
    private final Map<String, Integer> clicks = new HashMap<>();

    private LocalApiServer() throws IOException {
        Thread acceptor = new Thread(this::acceptLoop, "LocalApiServer accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * Starts the server once in this JVM and points the JVM's HTTPS at it: api.example is reached
     * through this proxy and its certificate is trusted. Plain http to 127.0.0.1 goes direct.
     */
    public static synchronized LocalApiServer start() throws Exception {
        if (started == null) {
            LocalApiServer server = new LocalApiServer();
            KeyStore trustStore = KeyStore.getInstance("PKCS12");
            trustStore.load(null, null);
            trustStore.setCertificateEntry(HOST, server.certificate.certificate());
            File file = File.createTempFile("api-example-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                trustStore.store(out, TRUST_STORE_PASSWORD.toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.serverSocket.getLocalPort()));
            started = server;
        }
        return started;
    }

    /** The second home's REST base URL (restBaseUrl). */
    public String restUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/rest/";
    }

    /** The base URL of the game and house-ad files (gameImageBaseUrl, promotionFilesBaseUrl). */
    public String filesUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/files/";
    }

    /** The Remote Config fetch address (the setting firebase.remoteconfig.url). */
    public String remoteConfigUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/remoteconfig/";
    }

    public synchronized int clicks(String promotionId) {
        return clicks.getOrDefault(promotionId, 0);
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        connections.shutdownNow();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                connections.execute(() -> serve(socket));
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket closing = socket) {
            socket.setSoTimeout(5_000);
            serve(socket, false);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    /** Answers up to MAX_REQUESTS_PER_CONNECTION requests; a CONNECT turns the socket into TLS. */
    private void serve(Socket socket, boolean tunnel) throws IOException {
        BufferedSource in = Okio.buffer(Okio.source(socket));
        BufferedSink out = Okio.buffer(Okio.sink(socket));
        for (int n = 0; n < MAX_REQUESTS_PER_CONNECTION; n++) {
            String requestLine = in.readUtf8Line();
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            String[] parts = requestLine.split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line = in.readUtf8LineStrict(); !line.isEmpty(); line = in.readUtf8LineStrict()) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            // Requests are framed by Content-Length alone: a body sent with Transfer-Encoding:
            // chunked, which an HTTP/1.1 server decodes, is read here as empty, and its chunk
            // lines are then taken as the next request, which gets a 400.
            long length = Long.parseLong(headers.getOrDefault("content-length", "0"));
            if (parts.length != 3 || length > MAX_BODY) {
                respond(out, 400, "text/plain", "Bad request".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = in.readUtf8(length);
            if (!tunnel && parts[0].equals("CONNECT")) {
                // Unlike a general HTTPS proxy, which would tunnel to any host, this one answers
                // every other CONNECT target with a 403 and ends the connection.
                if (!parts[1].equals(HOST + ":443")) {
                    respond(out, 403, "text/plain", "Only api.example is served".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                out.writeUtf8("HTTP/1.1 200 Connection established\r\n\r\n").flush();
                SSLSocket secure = (SSLSocket) tls().createSocket(socket, HOST, 443, false);
                secure.setUseClientMode(false);
                serve(secure, true);
                return;
            }
            String path = parts[1];
            if (tunnel) {
                answerApi(out, parts[0], path, body);
            } else if (parts[0].equals("POST") && path.equals("/rest/")) {
                respondJson(out, 200, answerEvent(parseObject(body)));
            } else if (parts[0].equals("GET") && path.equals("/remoteconfig/")) {
                JsonObject entries = new JsonObject();
                for (String[] parameter : REMOTE_CONFIG) {
                    entries.addProperty(parameter[0], parameter[1]);
                }
                JsonObject answer = new JsonObject();
                answer.add("entries", entries);
                respondJson(out, 200, answer);
            } else if (parts[0].equals("GET") && path.startsWith("/files/")) {
                answerFile(out, path.substring("/files/".length()));
            } else {
                respondJson(out, 404, status(0, "Not found"));
            }
            // The connection stays open after each answer unless the client sent Connection:
            // close, also for HTTP/1.0 requests, which an HTTP server closes by default; the
            // 5-second read timeout set in serve(Socket) ends idle ones.
            if ("close".equalsIgnoreCase(headers.get("connection"))) {
                return;
            }
        }
    }

    /** Taken when a tunnel opens, from the JVM's first TLS provider then (Conscrypt in a Robolectric test). */
    private SSLSocketFactory tls() throws IOException {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(new KeyManager[] {keyManager}, null, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** api.example: POST version/ with the app's code gives its ad configuration; GET policy/ the policy. */
    private void answerApi(BufferedSink out, String method, String path, String body) throws IOException {
        if (method.equals("POST") && path.equals(API + "version/")) {
            JsonObject request = parseObject(body);
            if (request == null || !request.has("code") || !request.get("code").isJsonPrimitive()
                    || !request.getAsJsonPrimitive("code").isNumber()) {
                respondJson(out, 200, status(0, "code is required"));
                return;
            }
            JsonArray adMaster = new JsonArray();
            adMaster.add(adFormat("Splash_Interstitial", 0, 1));
            adMaster.add(adFormat("Banner_Home", 0, 2));
            adMaster.add(adFormat("Common_Interstitial", 0, 3));
            adMaster.add(adFormat("App_Open", 0, 4));
            JsonObject data = new JsonObject();
            data.add("ad_master", adMaster);
            JsonObject answer = status(1, "Success");
            answer.add("data", data);
            respondJson(out, 200, answer);
        } else if (method.equals("GET") && path.equals(API + "policy/")) {
            JsonObject answer = status(1, "Success");
            answer.add("data", contentList(POLICY));
            respondJson(out, 200, answer);
        } else {
            respondJson(out, 404, status(0, "Not found"));
        }
    }

    /**
     * One ad format: count is its adCount (0: served from the first request); its one unit is a
     * Google AdMob placeholder id.
     */
    private static JsonObject adFormat(String name, int count, int unit) {
        JsonObject child = new JsonObject();
        child.addProperty("ad_token", AD_UNIT + String.format(Locale.ROOT, "%02d", unit));
        child.addProperty("ad_keyword", "Google");
        child.addProperty("enable", 1);
        JsonArray children = new JsonArray();
        children.add(child);
        JsonObject format = new JsonObject();
        format.addProperty("adm_name", name);
        format.addProperty("count", count);
        format.addProperty("enable", 1);
        format.add("ad_chield", children);
        return format;
    }

    /** The REST events, by event_name; each answer carries code 200 and what its caller reads. */
    private JsonObject answerEvent(JsonObject request) {
        String event = request != null && request.has("event_name") ? request.get("event_name").getAsString() : "";
        JsonObject answer = code(200, "Success");
        switch (event) {
            case "installtrack_new":
                break;
            case "privacypolicy":
                answer.add("data", contentList(POLICY));
                break;
            case "game_menu":
                JsonObject game = new JsonObject();
                game.addProperty("_id", "game1");
                game.addProperty("game_banner", "game_banner.png");
                game.addProperty("image", "game.png");
                game.addProperty("game_title", "Puzzle");
                game.addProperty("link", "https://play.google.com/store/apps/details?id=example.puzzle");
                game.addProperty("version", "1");
                game.addProperty("enable", 1);
                game.addProperty("is_actionbar", 1);
                game.addProperty("isBmenu", 1);
                answer.add("data", list(game));
                break;
            case "customAdsTaglist":
                JsonArray tags = new JsonArray();
                // In order: the attribute set (or innerHTML) and the element of the promotion page.
                String[][] rows = {{"innerHTML", "#title"}, {"innerHTML", "#desc"}, {"src", "#icon"},
                        {"src", "#banner"}, {"href", "#install"}, {"style", "#install"}, {"innerHTML", "#download"},
                        {"innerHTML", "#review"}, {"innerHTML", "#rating"}, {"onclick", "#banner"}};
                for (int i = 0; i < rows.length; i++) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("_id", "tag" + i);
                    tag.addProperty("attr", rows[i][0]);
                    tag.addProperty("ids", rows[i][1]);
                    tag.addProperty("order", i);
                    tags.add(tag);
                }
                answer.add("data", tags);
                break;
            case "customAds":
                JsonObject promotion = new JsonObject();
                promotion.addProperty("_id", "promotion1");
                promotion.addProperty("add_title", "Puzzle");
                promotion.addProperty("add_desc", "A calm puzzle game");
                promotion.addProperty("icon", "promotion_icon.png");
                promotion.addProperty("banner", "promotion_banner.png");
                promotion.addProperty("install", "https://play.google.com/store/apps/details?id=example.puzzle");
                promotion.addProperty("color", "#1565C0");
                promotion.addProperty("rating", "4.5");
                promotion.addProperty("download", "10K+");
                promotion.addProperty("review", "1200");
                promotion.addProperty("design_page", "promotion.html");
                // Its pages: banner, icon and the page's address, as ClubRootActivity reads them.
                JsonObject page = new JsonObject();
                page.addProperty("banner", "promotion_banner.png");
                page.addProperty("icon", "promotion_icon.png");
                page.addProperty("design_page", filesUrl() + "promotion.html");
                promotion.addProperty("advertisement_custom_multi", list(page).toString());
                promotion.addProperty("enable", 1);
                promotion.addProperty("date", "2024-01-01");
                answer.add("data", list(promotion));
                break;
            case "customAdsClick":
                String id = request.has("clickId") ? request.get("clickId").getAsString() : "";
                synchronized (this) {
                    clicks.merge(id, 1, Integer::sum);
                }
                break;
            default:
                return code(404, "Unknown event");
        }
        return answer;
    }

    /** The files that the games and house ads name: the page, and one solid picture each. */
    private void answerFile(BufferedSink out, String name) throws IOException {
        int color;
        switch (name) {
            case "promotion.html":
                respond(out, 200, "text/html; charset=utf-8", PROMOTION_PAGE.getBytes(StandardCharsets.UTF_8));
                return;
            case "promotion_icon.png":
                color = 0x1565C0;
                break;
            case "promotion_banner.png":
                color = 0xEF6C00;
                break;
            case "game.png":
                color = 0x2E7D32;
                break;
            case "game_banner.png":
                color = 0x6A1B9A;
                break;
            default:
                respondJson(out, 404, status(0, "Not found"));
                return;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        respond(out, 200, "image/png", png.toByteArray());
    }

    private static JsonObject parseObject(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject code(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonArray contentList(String content) {
        JsonObject item = new JsonObject();
        item.addProperty("content", content);
        return list(item);
    }

    private static JsonArray list(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    private static void respondJson(BufferedSink out, int code, JsonObject body) throws IOException {
        respond(out, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(BufferedSink out, int code, String type, byte[] body) throws IOException {
        String reason = code == 200 ? "OK" : code == 404 ? "Not Found" : code == 403 ? "Forbidden" : "Bad Request";
        out.writeUtf8("HTTP/1.1 " + code + " " + reason + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\n\r\n");
        // The body is written for every method, HEAD included, which an HTTP server answers with
        // headers alone.
        out.write(body);
        out.flush();
    }
}
