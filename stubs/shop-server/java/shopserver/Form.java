// Stand-in shop server (test side): the parameters of one request, read from the query string and from an url-encoded or multipart/form-data body.
package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Request parameters. A key sent twice keeps its first value; files are grouped by field name
 * in the order they were sent.
 */
final class Form {

    /** One uploaded file of a multipart body. */
    static final class Part {
        final String filename;
        final String type;
        final byte[] data;

        Part(String filename, String type, byte[] data) {
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    private final Map<String, String> params = new HashMap<>();
    private final Map<String, List<Part>> files = new HashMap<>();

    /** Reads the query string and, when present, the body as its Content-Type says. */
    static Form read(String rawQuery, String contentType, InputStream body) throws IOException {
        Form f = new Form();
        f.urlEncoded(rawQuery);
        byte[] bytes = readAll(body);
        if (bytes.length > 0 && contentType != null) {
            String ct = contentType.toLowerCase();
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                f.urlEncoded(new String(bytes, StandardCharsets.UTF_8));
            } else if (ct.startsWith("multipart/form-data")) {
                Matcher m = BOUNDARY.matcher(contentType);
                if (m.find()) {
                    f.multipart(bytes, m.group(1));
                }
            }
        }
        return f;
    }

    /** The trimmed value of key, or null when it was not sent. */
    String get(String key) {
        String v = params.get(key);
        return v == null ? null : v.trim();
    }

    /** The files sent under key, never null. */
    List<Part> files(String key) {
        List<Part> l = files.get(key);
        return l == null ? new ArrayList<Part>() : l;
    }

    private void put(String key, String value) {
        if (!params.containsKey(key)) {
            params.put(key, value);
        }
    }

    private void urlEncoded(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /**
     * Splits a multipart body at "--boundary" lines. Each part's headers end at the first empty
     * line; its content ends at the CRLF before the next delimiter. Parts with a filename are
     * files, the others plain fields (UTF-8).
     */
    private void multipart(byte[] body, String boundary) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            return;
        }
        pos += first.length;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headStart = pos + 2;
            int headEnd = indexOf(body, blank, headStart);
            if (headEnd < 0) {
                return;
            }
            int end = indexOf(body, next, headEnd + blank.length);
            if (end < 0) {
                return;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, end);
            String name = null;
            String filename = null;
            String type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(line.substring(line.indexOf(':') + 1));
                    if (n.find()) {
                        name = n.group(1);
                    }
                    Matcher fn = FILENAME.matcher(line);
                    if (fn.find()) {
                        filename = fn.group(1);
                    }
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    List<Part> l = files.get(name);
                    if (l == null) {
                        l = new ArrayList<>();
                        files.put(name, l);
                    }
                    l.add(new Part(filename, type, content));
                } else {
                    put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end + next.length;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
