/*
 * Stand-in for the image-board servers the app talks to, none of which can be reached here: one
 * local HTTP server (plain JDK com.sun.net.httpserver) that answers, from a small data set it
 * holds, the public API requests of the three server kinds, with real tag filtering and paging.
 *
 *   Telbemex  JSON  /post.json?tags=&page=&limit=   /tag.json?name=&limit=   /comment.json?post_id=
 *                   /tag/summary.json
 *   Danbooru  JSON  /posts.json?tags=&page=&limit=  /tags.json?search[name_matches]=&search[name]=&limit=
 *                   /comments.json?search[post_id]=
 *   Mivodex   XML   /index.php?page=dapi&s=post&q=index&tags=&pid=&limit=
 *                   /index.php?page=dapi&s=tag&q=index&name=&name_pattern=&names=&limit=
 *                   /index.php?page=dapi&s=comment&q=index&post_id=
 *   files           /images/{id}.png  /samples/{id}.png  /previews/{id}.png  /videos/{id}.mp4
 *
 * Tags in a query are separated by spaces; a leading minus excludes a tag. Telbemex and Danbooru
 * pages start at 1, Mivodex's pid at 0. Run: java stubs/server/StubServer.java [port] (default 8080).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {
  record Tag(int id, String name, int type) {}

  record Post(int id, String tags, String rating, int score, String createdAt, int width, int height, Integer parentId) {}

  record Comment(int id, int postId, String creator, String body, String createdAt) {}

  // Tag types: 0 general, 1 artist, 3 copyright, 4 character, 5 metadata.
  static final List<Tag> TAGS = List.of(new Tag(1, "cat", 0), new Tag(2, "dog", 0), new Tag(3, "animal", 0),
      new Tag(4, "night", 0), new Tag(5, "sky", 0), new Tag(6, "bird", 0), new Tag(7, "alice_artist", 1),
      new Tag(8, "wonderland", 3), new Tag(9, "alice", 4), new Tag(10, "highres", 5), new Tag(11, "catgirl", 0));

  /** Posts 1 to 8, then 9 to 30 tagged "sea wave", enough for a browse grid to need a second page. */
  static final List<Post> POSTS = java.util.stream.Stream.concat(java.util.stream.Stream.of(
      new Post(1, "cat animal highres", "s", 10, "2024-05-01T10:00:00+00:00", 640, 480, null),
      new Post(2, "dog animal", "s", 7, "2024-05-02T10:00:00+00:00", 800, 600, null),
      new Post(3, "cat night alice_artist", "q", 3, "2024-05-03T10:00:00+00:00", 600, 800, null),
      new Post(4, "bird sky animal", "s", 15, "2024-05-04T10:00:00+00:00", 1024, 768, null),
      new Post(5, "alice wonderland alice_artist", "e", 1, "2024-05-05T10:00:00+00:00", 720, 1280, null),
      new Post(6, "catgirl alice_artist highres", "q", 22, "2024-05-06T10:00:00+00:00", 900, 900, 3),
      new Post(7, "cat dog animal", "s", 5, "2024-05-07T10:00:00+00:00", 500, 500, null),
      new Post(8, "fox video", "s", 4, "2024-05-08T10:00:00+00:00", 640, 360, null)),
      java.util.stream.IntStream.rangeClosed(9, 30).mapToObj(id -> new Post(id, "sea wave", "s", id,
          String.format("2024-06-%02dT10:00:00+00:00", id - 8), 400, 300, null))).toList();

  static final List<Comment> COMMENTS = List.of(new Comment(1, 1, "mira", "Lovely cat", "2024-05-01T12:00:00+00:00"),
      new Comment(2, 1, "tom", "Agreed", "2024-05-01T13:00:00+00:00"),
      new Comment(3, 4, "mira", "What bird is it?", "2024-05-04T11:00:00+00:00"));

  static String base;

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    base = "http://127.0.0.1:" + port;
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", StubServer::handle);
    server.start();
    System.out.println("Stub image-board server on " + base);
  }

  static void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
      System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
      // Any digits in the file name give a picture, so a file for an id with no post still answers
      // 200. Danbooru's file hosts answer a missing file with 404.
      if (path.matches("/(images|samples|previews)/\\d+\\.png")) {
        int id = Integer.parseInt(path.replaceAll("\\D", ""));
        send(exchange, 200, "image/png", png(id));
      } else if (path.matches("/videos/\\d+\\.mp4")) {
        // The file type box of an MP4 file, all the video data this stand-in holds.
        send(exchange, 200, "video/mp4", new byte[] { 0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm' });
      } else if (path.equals("/post.json")) {
        List<Post> page = page(filter(q.get("tags")), intOr(q.get("page"), 1) - 1, intOr(q.get("limit"), 100));
        json(exchange, page.stream().map(StubServer::telbemexPost).collect(Collectors.joining(",", "[", "]")));
      } else if (path.equals("/posts.json")) {
        // page is read only as a whole number. Danbooru's form of b or a followed by a post id,
        // which pages by id there, makes intOr throw here, and the catch below answers 400.
        List<Post> page = page(filter(q.get("tags")), intOr(q.get("page"), 1) - 1, intOr(q.get("limit"), 20));
        json(exchange, page.stream().map(StubServer::danbooruPost).collect(Collectors.joining(",", "[", "]")));
      } else if (path.equals("/tag.json")) {
        json(exchange, tags(q.get("name"), null, intOr(q.get("limit"), 10)).stream()
            .map(t -> "{\"id\":" + t.id() + ",\"name\":" + str(t.name()) + ",\"count\":" + count(t) + ",\"type\":"
                + t.type() + ",\"ambiguous\":false}")
            .collect(Collectors.joining(",", "[", "]")));
      } else if (path.equals("/tags.json")) {
        json(exchange, tags(q.get("search[name_matches]"), q.get("search[name]"), intOr(q.get("limit"), 10)).stream()
            .map(t -> "{\"id\":" + t.id() + ",\"name\":" + str(t.name()) + ",\"post_count\":" + count(t)
                + ",\"category\":" + t.type() + ",\"is_deprecated\":false}")
            .collect(Collectors.joining(",", "[", "]")));
      } else if (path.equals("/tag/summary.json")) {
        json(exchange, "{\"version\":1,\"data\":" + str(TAGS.stream().map(t -> t.type() + "`" + t.name() + "`")
            .collect(Collectors.joining(" ", " ", " "))) + "}");
      } else if (path.equals("/comment.json") || path.equals("/comments.json")) {
        int postId = intOr(path.equals("/comment.json") ? q.get("post_id") : q.get("search[post_id]"), 0);
        json(exchange, COMMENTS.stream().filter(c -> c.postId() == postId)
            .map(c -> "{\"id\":" + c.id() + ",\"post_id\":" + c.postId() + ",\"creator\":" + str(c.creator())
                + ",\"creator_id\":" + (c.creator().hashCode() & 0xffff) + ",\"body\":" + str(c.body())
                + ",\"created_at\":" + str(c.createdAt()) + "}")
            .collect(Collectors.joining(",", "[", "]")));
      } else if (path.equals("/index.php") && "dapi".equals(q.get("page"))) {
        mivodex(exchange, q);
      } else {
        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
      }
    } catch (RuntimeException e) {
      send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
    }
  }

  static void mivodex(HttpExchange exchange, Map<String, String> q) throws IOException {
    String s = q.getOrDefault("s", "");
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    if (s.equals("post")) {
      List<Post> all = filter(q.get("tags"));
      int pid = intOr(q.get("pid"), 0), limit = intOr(q.get("limit"), 100);
      xml.append("<posts count=\"").append(all.size()).append("\" offset=\"").append(pid * limit).append("\">");
      for (Post p : page(all, pid, limit)) {
        xml.append("<post id=\"").append(p.id()).append("\" height=\"").append(p.height()).append("\" width=\"")
            .append(p.width()).append("\" score=\"").append(p.score()).append("\" file_url=\"").append(url("images", p))
            .append("\" parent_id=\"").append(p.parentId() == null ? "" : p.parentId()).append("\" sample_url=\"")
            .append(url("samples", p)).append("\" sample_width=\"").append(p.width() / 2).append("\" sample_height=\"")
            .append(p.height() / 2).append("\" preview_url=\"").append(url("previews", p)).append("\" preview_width=\"150\" preview_height=\"150\" rating=\"")
            .append(p.rating()).append("\" tags=\" ").append(attr(p.tags())).append(" \" change=\"").append(p.id())
            .append("\" md5=\"").append(md5(p)).append("\" creator_id=\"1\" has_children=\"")
            .append(POSTS.stream().anyMatch(c -> Integer.valueOf(p.id()).equals(c.parentId()))).append("\" created_at=\"")
            .append(p.createdAt()).append("\" status=\"active\" source=\"\" has_notes=\"false\" has_comments=\"")
            .append(COMMENTS.stream().anyMatch(c -> c.postId() == p.id())).append("\"/>");
      }
      xml.append("</posts>");
    } else if (s.equals("tag")) {
      String pattern = q.get("name_pattern");
      String names = q.get("names") != null ? q.get("names").replace(' ', ',') : q.get("name");
      xml.append("<tags type=\"array\">");
      for (Tag t : tags(pattern == null ? null : pattern.replace('%', '*'), names, intOr(q.get("limit"), 100))) {
        xml.append("<tag type=\"").append(t.type()).append("\" count=\"").append(count(t)).append("\" name=\"")
            .append(attr(t.name())).append("\" ambiguous=\"false\" id=\"").append(t.id()).append("\"/>");
      }
      xml.append("</tags>");
    } else if (s.equals("comment")) {
      int postId = intOr(q.get("post_id"), 0);
      xml.append("<comments type=\"array\">");
      for (Comment c : COMMENTS) {
        if (c.postId() == postId) {
          xml.append("<comment created_at=\"").append(c.createdAt().substring(0, 19)).append("\" post_id=\"")
              .append(c.postId()).append("\" body=\"").append(attr(c.body())).append("\" creator=\"")
              .append(attr(c.creator())).append("\" id=\"").append(c.id()).append("\"/>");
        }
      }
      xml.append("</comments>");
    } else {
      throw new IllegalArgumentException("Unknown s=" + s);
    }
    send(exchange, 200, "application/xml", xml.toString().getBytes(StandardCharsets.UTF_8));
  }

  /** Posts that carry every plain tag of the query and none of its minus tags, newest first. */
  static List<Post> filter(String tags) {
    // Every word is matched as a bare tag name. A metatag such as rating:s or order:score, which
    // Danbooru reads as a search condition, matches no post here and empties the result.
    List<String> words = tags == null ? List.of() : Arrays.stream(tags.trim().split("\\s+")).filter(w -> !w.isEmpty()).toList();
    return POSTS.stream().filter(p -> {
      List<String> own = Arrays.asList(p.tags().split(" "));
      return words.stream().allMatch(w -> w.startsWith("-") ? !own.contains(w.substring(1)) : own.contains(w));
    }).sorted((a, b) -> b.id() - a.id()).toList();
  }

  static <T> List<T> page(List<T> all, int index, int limit) {
    int from = Math.max(0, index) * limit;
    return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + limit));
  }

  /** Tags whose name matches the pattern (a * matches any run of letters) or is one of the listed names. */
  static List<Tag> tags(String pattern, String names, int limit) {
    List<String> listed = names == null ? null : Arrays.asList(names.split(","));
    String regex = pattern == null ? null : Arrays.stream(pattern.split("\\*", -1)).map(java.util.regex.Pattern::quote)
        .collect(Collectors.joining(".*"));
    return TAGS.stream().filter(t -> (listed == null || listed.contains(t.name())) && (regex == null || t.name().matches(regex)))
        .sorted((a, b) -> count(b) - count(a)).limit(limit).toList();
  }

  /** A post tagged video has an MP4 file; the others a PNG. */
  static String ext(Post p) {
    return Arrays.asList(p.tags().split(" ")).contains("video") ? "mp4" : "png";
  }

  static int count(Tag t) {
    return (int) POSTS.stream().filter(p -> Arrays.asList(p.tags().split(" ")).contains(t.name())).count();
  }

  static String telbemexPost(Post p) {
    return "{\"id\":" + p.id() + ",\"tags\":" + str(p.tags()) + ",\"created_at\":" + str(p.createdAt())
        + ",\"creator_id\":1,\"author\":\"stub\",\"change\":" + p.id() + ",\"source\":\"\",\"score\":" + p.score()
        + ",\"md5\":" + str(md5(p)) + ",\"file_size\":1000,\"file_url\":" + str(url("images", p))
        + ",\"file_ext\":" + str(ext(p)) + ",\"is_shown_in_index\":true,\"preview_url\":" + str(url("previews", p))
        + ",\"preview_width\":150,\"preview_height\":150,\"actual_preview_width\":300,\"actual_preview_height\":300"
        + ",\"sample_url\":" + str(url("samples", p)) + ",\"sample_width\":" + p.width() / 2 + ",\"sample_height\":"
        + p.height() / 2 + ",\"sample_file_size\":500,\"jpeg_url\":" + str(url("images", p)) + ",\"jpeg_width\":"
        + p.width() + ",\"jpeg_height\":" + p.height() + ",\"jpeg_file_size\":1000,\"rating\":" + str(p.rating())
        + ",\"has_children\":" + POSTS.stream().anyMatch(c -> Integer.valueOf(p.id()).equals(c.parentId()))
        + ",\"parent_id\":" + p.parentId() + ",\"status\":\"active\",\"width\":" + p.width() + ",\"height\":" + p.height()
        + ",\"is_held\":false,\"frames_pending_string\":\"\",\"frames_pending\":[],\"frames_string\":\"\",\"frames\":[]}";
  }

  static String danbooruPost(Post p) {
    // Danbooru uses four rating letters: g general, s sensitive, q questionable and e explicit.
    // This stub turns its own s into g, so s never reaches the client on this path. Anything other
    // than s or q becomes e.
    String rating = switch (p.rating()) { case "s" -> "g"; case "q" -> "q"; default -> "e"; };
    return "{\"id\":" + p.id() + ",\"created_at\":" + str(p.createdAt()) + ",\"score\":" + p.score()
        + ",\"source\":\"\",\"md5\":" + str(md5(p)) + ",\"rating\":" + str(rating) + ",\"image_width\":" + p.width()
        + ",\"image_height\":" + p.height() + ",\"tag_string\":" + str(p.tags()) + ",\"file_ext\":" + str(ext(p)) + ",\"file_url\":"
        + str(url("images", p)) + ",\"large_file_url\":" + str(url("samples", p)) + ",\"preview_file_url\":"
        + str(url("previews", p)) + ",\"parent_id\":" + p.parentId() + ",\"has_children\":"
        + POSTS.stream().anyMatch(c -> Integer.valueOf(p.id()).equals(c.parentId())) + "}";
  }

  static String url(String kind, Post p) {
    if (kind.equals("images") && ext(p).equals("mp4")) return base + "/videos/" + p.id() + ".mp4";
    return base + "/" + kind + "/" + p.id() + ".png";
  }

  /**
   * Danbooru's md5 is the MD5 digest of the post's file. Here it is the tag string's 32-bit hash
   * padded to 32 hex digits, so it does not match the file served. Posts with the same tags, such
   * as 9 to 30, share it.
   */
  static String md5(Post p) {
    return String.format("%032x", p.tags().hashCode() & 0xffffffffL);
  }

  static String str(String s) {
    return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

  static String attr(String s) {
    return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
  }

  static int intOr(String s, int fallback) {
    return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
  }

  static Map<String, String> query(String raw) {
    Map<String, String> map = new LinkedHashMap<>();
    if (raw == null) return map;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
    }
    return map;
  }

  static void json(HttpExchange exchange, String body) throws IOException {
    send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
  }

  static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** A 64x64 image of one solid colour per post, so each post's picture is told apart. */
  static byte[] png(int id) throws IOException {
    int size = 64;
    int[] colours = { 0xE53935, 0x1E88E5, 0x43A047, 0xFDD835, 0x8E24AA, 0xFB8C00, 0x00ACC1 };
    int rgb = colours[(id - 1 + colours.length) % colours.length];
    byte[] raw = new byte[size * (1 + size * 3)];
    for (int y = 0, i = 0; y < size; y++) {
      raw[i++] = 0;
      for (int x = 0; x < size; x++) {
        raw[i++] = (byte) (rgb >> 16);
        raw[i++] = (byte) (rgb >> 8);
        raw[i++] = (byte) rgb;
      }
    }
    Deflater deflater = new Deflater();
    deflater.setInput(raw);
    deflater.finish();
    ByteArrayOutputStream idat = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    while (!deflater.finished()) idat.write(buffer, 0, deflater.deflate(buffer));
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
    chunk(png, "IHDR", new byte[] { 0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0 });
    chunk(png, "IDAT", idat.toByteArray());
    chunk(png, "IEND", new byte[0]);
    return png.toByteArray();
  }

  static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
    out.write(new byte[] { (byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length });
    out.write(typeBytes);
    out.write(data);
    CRC32 crc = new CRC32();
    crc.update(typeBytes);
    crc.update(data);
    long c = crc.getValue();
    out.write(new byte[] { (byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c });
  }
}
