/*
 * Part of the stand-in for www.instagram.com (see StandInServer): the small data set that its
 * answers are computed from. Each tag has a number of posts; post n of a tag has the shortcode
 * "<tag>-<n>", and every third post is a video.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class PostData {

    /** Posts on a tag page; the graphql query pages through the rest. */
    static final int FIRST_PAGE = 12;

    private static final String MEDIA = "https://www.instagram.com/media/";

    private static final Map<String, Integer> POSTS = Map.ofEntries(
            Map.entry("indians", 30), Map.entry("indian", 21), Map.entry("hindi", 21),
            Map.entry("telugu", 14), Map.entry("gujarati", 21), Map.entry("marathi", 21),
            Map.entry("punjabi", 21), Map.entry("malayalam", 21), Map.entry("bengali", 21),
            Map.entry("tamil", 21), Map.entry("kannada", 21), Map.entry("odia", 12),
            Map.entry("bhojpuri", 21), Map.entry("assamese", 21), Map.entry("rajasthani", 21),
            Map.entry("haryanavi", 21), Map.entry("indianwedding", 30));

    private PostData() {
    }

    static int postCount(String tag) {
        return POSTS.getOrDefault(tag, 0);
    }

    static String rhxGis(String tag) {
        return String.format("%08x", ("rhx:" + tag).hashCode());
    }

    /** The index that a cursor points after; "" is the start. */
    static int indexAfter(String cursor) {
        return cursor.isEmpty() ? 0 : Integer.parseInt(cursor.substring("after-".length()));
    }

    /** edge_hashtag_to_media: up to first posts of the tag from index start on. */
    static JsonObject page(String tag, int start, int first) {
        int count = postCount(tag);
        int end = Math.min(count, start + first);
        JsonArray edges = new JsonArray();
        for (int n = start; n < end; n++) {
            JsonObject edge = new JsonObject();
            edge.add("node", node(tag + "-" + n, false));
            edges.add(edge);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("has_next_page", end < count);
        pageInfo.addProperty("end_cursor", "after-" + end);
        JsonObject media = new JsonObject();
        media.addProperty("count", count);
        media.add("page_info", pageInfo);
        media.add("edges", edges);
        return media;
    }

    /** The post with this shortcode, with its video_url when it is a video; null when none. */
    static JsonObject find(String shortcode) {
        int dash = shortcode.lastIndexOf('-');
        if (dash < 0 || !shortcode.substring(dash + 1).matches("\\d{1,4}")) {
            return null;
        }
        int n = Integer.parseInt(shortcode.substring(dash + 1));
        return n < postCount(shortcode.substring(0, dash)) ? node(shortcode, true) : null;
    }

    private static JsonObject node(String shortcode, boolean full) {
        boolean video = Integer.parseInt(shortcode.substring(shortcode.lastIndexOf('-') + 1)) % 3 == 2;
        JsonObject node = new JsonObject();
        node.addProperty("__typename", video ? "GraphVideo" : "GraphImage");
        node.addProperty("shortcode", shortcode);
        node.addProperty("display_url", MEDIA + shortcode + ".jpg");
        node.addProperty("is_video", video);
        if (full && video) {
            node.addProperty("video_url", MEDIA + shortcode + ".mp4");
        }
        return node;
    }

    /** A few bytes that start as an MP4 file does (an ftyp box), then name the post. */
    static byte[] video(String shortcode) {
        byte[] name = shortcode.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[24 + name.length];
        byte[] head = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};
        System.arraycopy(head, 0, bytes, 0, head.length);
        int free = 8 + name.length;
        bytes[16] = (byte) (free >>> 24);
        bytes[17] = (byte) (free >>> 16);
        bytes[18] = (byte) (free >>> 8);
        bytes[19] = (byte) free;
        System.arraycopy("free".getBytes(StandardCharsets.US_ASCII), 0, bytes, 20, 4);
        System.arraycopy(name, 0, bytes, 24, name.length);
        return bytes;
    }
}
