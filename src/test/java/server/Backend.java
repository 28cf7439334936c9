package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Test access to the replacement server's state (package-private there). */
public final class Backend {
    private Backend() {
    }

    /** The SMS code the server printed for mobile and type. */
    public static String code(ZiXuanServer server, String mobile, String type) {
        // Codes are keyed "mobile|type", so 13800000001 with type 1 is "13800000001|1"; null until
        // the server has stored one, which is why tests poll it.
        return server.smsCodes.get(mobile + "|" + type);
    }

    /** The newest release the server offers. */
    public static void release(ZiXuanServer server, String version) {
        server.androidVersion = version;
    }

    /** The server's files are gone: downloads answer 404. */
    public static void dropFiles(ZiXuanServer server) {
        server.files.clear();
    }

    /** Calls the server as another client would: form fields in pairs; returns the reply. */
    public static JsonObject call(ZiXuanServer server, String token, String path, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            // Fields must come in name-value pairs: ("mobile", "138", "type", "0") becomes
            // mobile=138&type=0. Only values are URL-encoded, and an odd count fails with an index
            // error, wrapped below.
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            // Asking for output turns the request into a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The token header is sent only when a token is given.
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws for an error status, so a 404 or 500 reply becomes the
            // IllegalStateException below rather than a parsed body; transferTo needs Java 9 or
            // later.
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return new Gson().fromJson(body.toString("UTF-8"), JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A landlord with a token (registered through the API, as another phone would). */
    public static String landlord(ZiXuanServer server, String mobile) {
        // Type 0 is the registration code. It is requested first so that code() can find it for
        // the registered call, whose result carries the token.
        call(server, null, "sendVerifyCode", "mobile", mobile, "type", "0");
        return call(server, null, "registered", "mobile", mobile, "verifycateCode", code(server, mobile, "0"),
                "password", "secret1").getAsJsonObject("result").get("token").getAsString();
    }

    /** A house of the landlord, reviewed and signed, so it is listed; returns its publishId. */
    public static long listedHouse(ZiXuanServer server, String token, String village, int rent) {
        // Review runs only after publishing has returned the id, and the landlord's signing after
        // review; the id from publishing is what is returned.
        long id = publishedHouse(server, token, village, rent);
        call(server, null, "admin/review", "publishId", String.valueOf(id), "pass", "1");
        call(server, token, "h5api/signOwnerContract", "publishId", String.valueOf(id));
        return id;
    }

    /** A house of the landlord, published and waiting for review; returns its publishId. */
    public static long publishedHouse(ZiXuanServer server, String token, String village, int rent) {
        // The boundary is fixed. The body opens with a file part named 1.jpg holding the text
        // JPEG, then one text part per field, then the closing --boundary--. Every line ends in
        // CRLF.
        String boundary = "b0undary";
        String[][] fields = {{"village", village}, {"street", "110105001"}, {"hourseLayoutRoom", "2"},
                {"hourseLayoutHall", "1"}, {"hourseLayoutToilet", "1"}, {"floor", "3"}, {"totalFloor", "6"},
                {"area", "80"}, {"ownerMonthRent", String.valueOf(rent)}, {"rentMode", "1"}, {"matings", "1,7"},
                {"decorateType", "1"}, {"remarks", ""}};
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/hourse/releaseHourse").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            c.setRequestProperty("token", token);
            StringBuilder body = new StringBuilder("--" + boundary + "\r\nContent-Disposition: form-data; name=\"1.jpg\"; filename=\"1.jpg\"\r\n\r\nJPEG\r\n");
            for (String[] f : fields) {
                body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(f[0])
                        .append("\"\r\n\r\n").append(f[1]).append("\r\n");
            }
            body.append("--").append(boundary).append("--\r\n");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(reply);
            }
            // The new house's id comes back as result.hourseId.
            return new Gson().fromJson(reply.toString("UTF-8"), JsonObject.class).getAsJsonObject("result").get("hourseId").getAsLong();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
