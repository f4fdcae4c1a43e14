// Stand-in for the online image-recognition / OCR service (host https://aip.baidubce.com/, the
// default of ocr.HttpManager.baseUrl): a small local HTTP server for tests and local runs. It issues
// a token for the configured client id and secret and answers every endpoint the app calls with
// results computed from the posted image (its size and colours), in the service's response and
// error shapes. Point the app at it with `HttpManager.baseUrl = service.baseUrl()`.
package host;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

public final class RecognitionService {
    private static final String[] COLOURS = {"红", "黄", "绿", "青", "蓝", "紫", "白", "灰", "黑"};

    private final String clientId;
    private final String clientSecret;
    private final int port;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final AtomicLong logIds = new AtomicLong(System.currentTimeMillis());
    private final Gson gson = new Gson();
    private HttpServer server;

    public RecognitionService(String clientId, String clientSecret) {
        this(clientId, clientSecret, 0);
    }

    /** port 0 picks a free port. */
    public RecognitionService(String clientId, String clientSecret, int port) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.port = port;
    }

    /** Usage: RecognitionService [port [clientId clientSecret]]; the defaults match ocr_values.xml. */
    public static void main(String[] args) throws IOException {
        RecognitionService service = new RecognitionService(args.length > 2 ? args[1] : "local-ocr-api-key",
                args.length > 2 ? args[2] : "local-ocr-secret-key", args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(service.start().baseUrl());
    }

    public RecognitionService start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** The base URL to give HttpManager, ending with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Unlike the real service, every endpoint is chosen by path alone: the HTTP method is never
     * checked, and a token request needs only a matching client_id and client_secret, with
     * grant_type ignored.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        int status = 200;
        Object answer;
        if (path.equals("/oauth/2.0/token")) {
            if (!clientId.equals(query.get("client_id"))) {
                status = 401;
                answer = map("error", "invalid_client", "error_description", "unknown client id");
            } else if (!clientSecret.equals(query.get("client_secret"))) {
                status = 401;
                answer = map("error", "invalid_client", "error_description", "Client authentication failed");
            } else {
                String token = "24." + UUID.randomUUID().toString().replace("-", "") + ".2592000";
                // Tokens live only in this server's memory and never expire here, although
                // expires_in is reported, so a restart invalidates every token issued.
                tokens.add(token);
                answer = map("access_token", token, "expires_in", 2592000, "scope", "public vis-classify_dishes");
            }
        } else if (!tokens.contains(query.get("access_token"))) {
            answer = error(110, "Access token invalid or no longer valid");
        } else {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Only the Base64 image field is read, so a request that sends an image URL instead
            // gets the image format error here.
            byte[] data = decodeBase64(form.get("image"));
            Census census = data == null ? null : Census.of(data);
            answer = census == null ? error(216201, "image format error") : recognise(path, census, form);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** The answer of one endpoint for the image described by c. */
    private Object recognise(String path, Census c, Map<String, String> form) throws IOException {
        Map<String, Object> answer = map("log_id", logIds.incrementAndGet());
        List<Object> result = new ArrayList<>();
        List<Integer> ranked = c.ranked();
        String top = COLOURS[ranked.get(0)] + "色";
        switch (path.substring(path.indexOf("/2.0/") + 5)) {
            case "image-classify/v1/plant":
            case "image-classify/v1/animal":
            case "image-classify/v1/classify/ingredient":
            case "image-classify/v1/car":
                String noun = path.endsWith("plant") ? "植物" : path.endsWith("animal") ? "动物" : path.endsWith("car") ? "汽车" : "食材";
                for (int b : ranked) {
                    result.add(map("name", COLOURS[b] + "色" + noun, "score", c.share(b)));
                }
                if (form.containsKey("baike_num")) {
                    ((Map<String, Object>) result.get(0)).put("baike_info", map("baike_url", "", "description", c.describe()));
                }
                if (noun.equals("汽车")) {
                    answer.put("color_result", top);
                }
                break;
            case "image-classify/v2/dish":
                for (int b : ranked) {
                    result.add(map("name", COLOURS[b] + "色菜", "calorie", String.valueOf(100 + (int) (c.brightness * 400)),
                            "has_calorie", true, "probability", String.valueOf(c.share(b))));
                }
                answer.put("result_num", result.size());
                break;
            case "image-classify/v2/advanced_general":
                for (int b : ranked) {
                    result.add(map("keyword", COLOURS[b] + "色物体", "score", c.share(b), "root", "颜色-" + COLOURS[b] + "色"));
                }
                answer.put("result_num", result.size());
                break;
            case "image-classify/v1/multi_object_detect":
                for (int b : ranked) {
                    int[] box = c.boxes[b];
                    result.add(map("name", COLOURS[b] + "色物体", "score", c.share(b), "location", map("left", box[0],
                            "top", box[1], "width", box[2] - box[0] + 1, "height", box[3] - box[1] + 1)));
                }
                break;
            case "image-classify/v1/redwine":
                boolean red = top.startsWith("红") || top.startsWith("紫");
                boolean white = top.startsWith("黄") || top.startsWith("白");
                String kind = red ? "红葡萄酒" : "白葡萄酒";
                String sugar = c.brightness < 0.5 ? "干" : "甜";
                answer.put("result", red || white ? map("wineNameCn", sugar + kind, "wineNameEn", red ? "Red Wine" : "White Wine",
                        "classifyByColor", kind, "classifyBySugar", sugar + "型", "color", top,
                        "description", c.describe(), "hasdetail", 1) : map("wineNameCn", "", "hasdetail", 0));
                return answer;
            case "ocr/v1/bankcard":
                // The card number, expiry date and, further down, the ID-card fields are computed
                // from the CRC of the image bytes, not read from the picture, so the same image
                // always yields the same values.
                String number = String.format("%016d", (c.hash * 2654435761L & Long.MAX_VALUE) % 10_000_000_000_000_000L).replaceAll("(\\d{4})(?!$)", "$1 ");
                answer.put("result", map("bank_card_number", number, "valid_date", String.format("%02d/%02d", 1 + c.hash % 12,
                        20 + c.hash / 12 % 20), "bank_card_type", c.brightness > 0.5 ? 1 : 2, "bank_name", "", "holder_name", ""));
                return answer;
            case "ocr/v1/numbers":
                return words(answer, form, String.valueOf(c.width), String.valueOf(c.height), String.valueOf(c.average));
            case "ocr/v1/general_basic":
                return words(answer, form, "尺寸 " + c.width + "x" + c.height, "主色 " + top, String.format("平均颜色 #%06X", c.average));
            case "ocr/v1/idcard":
                String birth = String.format("%04d%02d%02d", 1960 + c.hash % 50, 1 + c.hash / 50 % 12, 1 + c.hash / 600 % 28);
                Map<String, Object> fields = "back".equals(form.get("id_card_side"))
                        ? map("签发机关", map("words", top + "市公安局"), "签发日期", map("words", birth),
                        "失效日期", map("words", (Integer.parseInt(birth.substring(0, 4)) + 10) + birth.substring(4)))
                        : map("姓名", map("words", top), "性别", map("words", c.hash % 2 == 0 ? "男" : "女"),
                        "民族", map("words", "汉"), "出生", map("words", birth), "住址", map("words", top + "路" + c.hash % 100 + "号"),
                        "公民身份号码", map("words", "110101" + birth + String.format("%04d", c.hash % 10000)));
                answer.put("words_result", fields);
                answer.put("words_result_num", fields.size());
                answer.put("image_status", "normal");
                return answer;
            case "image-process/v1/style_trans":
                // Only "pencil" has its own look; every other option, including an unknown or
                // missing one, gives the same posterised image rather than a distinct style.
                answer.put("image", c.restyle(form.get("option")));
                return answer;
            default:
                return error(3, "Unsupported openapi method");
        }
        answer.put("result", result);
        return answer;
    }

    private static Map<String, Object> words(Map<String, Object> answer, Map<String, String> form, String... lines) {
        List<Object> result = new ArrayList<>();
        for (String line : lines) {
            result.add(map("words", line));
        }
        if (form.containsKey("detect_direction")) {
            answer.put("direction", 0);
        }
        answer.put("words_result_num", result.size());
        answer.put("words_result", result);
        return answer;
    }

    private static Map<String, Object> error(int code, String message) {
        return map("error_code", code, "error_msg", message);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static byte[] decodeBase64(String text) {
        try {
            return text == null ? null : Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Colour census of an image: pixels per colour bucket, where each bucket lies, averages. */
    private static final class Census {
        final BufferedImage image;
        final int width;
        final int height;
        final int[] counts = new int[COLOURS.length];
        final int[][] boxes = new int[COLOURS.length][];
        int total;
        int average;
        double brightness;
        long hash;

        private Census(BufferedImage image) {
            this.image = image;
            width = image.getWidth();
            height = image.getHeight();
        }

        /** null when the bytes are no readable image. */
        static Census of(byte[] data) {
            BufferedImage image;
            try {
                image = ImageIO.read(new ByteArrayInputStream(data));
            } catch (IOException e) {
                image = null;
            }
            if (image == null) {
                return null;
            }
            Census c = new Census(image);
            CRC32 crc = new CRC32();
            crc.update(data);
            c.hash = crc.getValue();
            long r = 0, g = 0, b = 0;
            float[] hsb = new float[3];
            int step = Math.max(1, Math.max(c.width, c.height) / 200);
            for (int y = 0; y < c.height; y += step) {
                for (int x = 0; x < c.width; x += step) {
                    int rgb = image.getRGB(x, y);
                    Color.RGBtoHSB(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, hsb);
                    r += rgb >> 16 & 0xFF;
                    g += rgb >> 8 & 0xFF;
                    b += rgb & 0xFF;
                    c.brightness += hsb[2];
                    int bucket = hsb[1] >= 0.25f && hsb[2] >= 0.15f ? (int) ((hsb[0] * 360 + 30) / 60) % 6
                            : hsb[2] > 0.8f ? 6 : hsb[2] < 0.25f ? 8 : 7;
                    int[] box = c.boxes[bucket];
                    c.boxes[bucket] = box == null ? new int[]{x, y, x, y} : new int[]{Math.min(box[0], x),
                            Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y)};
                    c.counts[bucket]++;
                    c.total++;
                }
            }
            c.average = (int) (r / c.total) << 16 | (int) (g / c.total) << 8 | (int) (b / c.total);
            c.brightness /= c.total;
            return c;
        }

        /** Buckets present, largest share first, at most three. */
        List<Integer> ranked() {
            List<Integer> ranked = new ArrayList<>();
            for (int i = 0; i < counts.length; i++) {
                if (counts[i] > 0) {
                    ranked.add(i);
                }
            }
            ranked.sort((a, b) -> counts[b] - counts[a]);
            return ranked.subList(0, Math.min(3, ranked.size()));
        }

        double share(int bucket) {
            return Math.round(counts[bucket] * 1_000_000.0 / total) / 1_000_000.0;
        }

        String describe() {
            int top = ranked().get(0);
            return String.format("图像 %dx%d，主色%s色（占 %.0f%%），平均颜色 #%06X", width, height, COLOURS[top],
                    share(top) * 100, average);
        }

        /** The image in the given style as Base64 JPEG: "pencil" grey, any other posterised. */
        String restyle(String option) throws IOException {
            BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int rgb = image.getRGB(x, y);
                    int grey = ((rgb >> 16 & 0xFF) * 30 + (rgb >> 8 & 0xFF) * 59 + (rgb & 0xFF) * 11) / 100;
                    out.setRGB(x, y, "pencil".equals(option) ? grey * 0x010101 : rgb & 0xC0C0C0);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(out, "jpg", bytes);
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        }
    }
}
