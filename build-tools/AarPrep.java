/*
 * Turns the AARs under target/aar into inputs that a plain javac and aapt 1 build can use, in a
 * fixed order that main enforces. It copies the sources, unpacks each AAR once, runs a single aapt
 * pass, writes one R class per library, then writes the test config. Unpacking merges each AAR's
 * jars into its set's class directory and rewrites its res in place; a .done marker makes this
 * happen once per AAR. The main set's manifests build the package map and res list that runAapt
 * and writeLibraryRs share. writeLibraryRs reads the R.txt that runAapt leaves in
 * target/aapt-symbols, so it must come after it.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper, run by exec-maven-plugin as `java build-tools/AarPrep.java <basedir> <left-out list>`.
 * Copies src/main/java less the left-out files to target/main-src, unpacks the AARs of target/aar,
 * makes their res readable by Debian's aapt 1, runs one aapt pass (app R, resources.ap_), writes
 * each library's R from its R.txt, and writes Robolectric's test_config.properties.
 */
public class AarPrep {
  /**
   * Set at the start of main; copySources, runAapt, writeLibraryRs and main build their paths from
   * these, so none of them may run before main sets them.
   */
  static Path base, target;

  public static void main(String[] args) throws Exception {
    base = Paths.get(args[0]).toAbsolutePath();
    target = base.resolve("target");
    Set<String> leftOut = new HashSet<>();
    // The second argument is a whitespace-separated list of paths relative to src/main/java,
    // written with forward slashes. For example, "a/B.java b/C.kt" gives two entries. Blank
    // pieces, such as the one a leading space produces, are dropped.
    if (args.length > 1) for (String s : args[1].split("\\s+")) if (!s.isBlank()) leftOut.add(s.trim());
    copySources(leftOut);
    List<Path> resDirs = new ArrayList<>();
    Map<Path, String> packages = new LinkedHashMap<>();
    // Main and test AARs are unpacked alike, but only main ones feed aapt and the library R
    // classes (see the set check below).
    for (String set : new String[] {"main", "test"}) {
      Path dir = target.resolve("aar").resolve(set);
      if (!Files.isDirectory(dir)) continue;
      // Library classes are extracted straight into the set's output class directory, so javac and
      // the tests find them there with no extra jar.
      Path classes = target.resolve(set.equals("main") ? "classes" : "test-classes");
      List<Path> aars;
      // Sorting by path fixes the unpack order, so when two AARs write the same class file, the
      // same one wins on every run.
      try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
      for (Path aar : aars) {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path out = target.resolve("aar-unpacked").resolve(name);
        // The marker is written last, so an unpack stopped halfway is redone on the next run;
        // fixRes rewrites res in place and must not run twice over the same files.
        if (!Files.exists(out.resolve(".done"))) {
          unzip(aar, out);
          if (Files.exists(out.resolve("classes.jar"))) unzipClasses(out.resolve("classes.jar"), classes, name);
          Path libs = out.resolve("libs");
          if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzipClasses(j, classes, name);
          }
          if (Files.isDirectory(out.resolve("res"))) fixRes(out.resolve("res"));
          Files.writeString(out.resolve(".done"), "");
        }
        // This runs even when the unpack was skipped, so packages and resDirs are complete on
        // every run.
        Path manifest = out.resolve("AndroidManifest.xml");
        if (set.equals("main") && Files.exists(manifest)) {
          // A regex over the raw manifest text takes the first package attribute. A manifest
          // without one gives no library R class, but its res still goes to aapt.
          Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
          if (m.find()) packages.put(out, m.group(1));
          if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
        }
      }
    }
    // aapt must run before writeLibraryRs, which looks up every library symbol in the app's R.txt
    // that this pass writes.
    runAapt(resDirs);
    writeLibraryRs(packages);
    // Robolectric looks for this file on the test classpath under com/android/tools and reads the
    // merged manifest, the packaged resources and the R package from it.
    Path cfg = target.resolve("generated-test-resources/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
        + "android_custom_package=com.melleno.eldeno\n");
  }

  /**
   * Rebuilds target/main-src from the stubs plus every file of src/main/java that the left-out set
   * doesn't name.
   */
  static void copySources(Set<String> leftOut) throws IOException {
    Path src = base.resolve("src/main/java"), out = target.resolve("main-src");
    // Cleared first, so files deleted from src or newly left out don't stay behind from an earlier
    // run.
    deleteTree(out);
    // Stubs are copied first. The source copy below doesn't pass REPLACE_EXISTING, so a source
    // file at the same relative path as a stub makes Files.copy throw FileAlreadyExistsException.
    copyTree(base.resolve("stubs/android"), out);
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // Separators are turned into '/', so left-out entries match the same way on every
        // platform.
        String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
        if (leftOut.contains(rel)) continue;
        Path to = out.resolve(rel);
        Files.createDirectories(to.getParent());
        Files.copy(p, to);
      }
    }
  }

  /** The stand-ins of stubs/android are compiled with the app. */
  static void copyTree(Path from, Path to) throws IOException {
    // A missing source directory copies nothing.
    if (!Files.isDirectory(from)) return;
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path dest = to.resolve(from.relativize(p).toString());
        Files.createDirectories(dest.getParent());
        // Without REPLACE_EXISTING this throws if the destination file already exists.
        Files.copy(p, dest);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children before their parents: "x/a/b" sorts after "x/a", so it is
      // deleted first, and each directory is already empty when its turn comes.
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }

  static void unzip(Path zip, Path out) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory()) continue;
        // Directory entries are skipped; parents are created for each file as it comes.
        Path to = out.resolve(e.getName()).normalize();
        Files.createDirectories(to.getParent());
        // REPLACE_EXISTING lets a redone unpack write over the files of an earlier one.
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** kotlin_module files get the AAR's name so they don't overwrite each other; services are appended. */
  static void unzipClasses(Path jar, Path out, String aar) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory()) continue;
        String n = e.getName();
        // substring(9) drops the "META-INF/" prefix. For example, "META-INF/core.kotlin_module" in
        // AAR "lib" becomes "META-INF/lib__core.kotlin_module".
        if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) n = "META-INF/" + aar + "__" + n.substring(9);
        Path to = out.resolve(n).normalize();
        Files.createDirectories(to.getParent());
        // A service file that an earlier jar already wrote is appended to, so the implementations
        // listed by all jars are kept.
        if (n.startsWith("META-INF/services/") && Files.exists(to)) {
          Files.write(to, in.readAllBytes(), StandardOpenOption.APPEND);
        } else {
          Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  /**
   * Cached for the rest of the run, so aapt dump runs at most once however many res dirs fixRes
   * rewrites.
   */
  static Set<String> frameworkAttrs;

  static Set<String> frameworkAttrs() throws Exception {
    if (frameworkAttrs == null) {
      frameworkAttrs = new HashSet<>();
      Process p = new ProcessBuilder("aapt", "dump", "resources", "/usr/share/android-framework-res/framework-res.apk")
          .redirectErrorStream(true).start();
      // All output is read before waitFor, so the process can't block on a full pipe. Each
      // "android:attr/name" in the dump adds its name.
      Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
      while (m.find()) frameworkAttrs.add(m.group(1));
      p.waitFor();
    }
    return frameworkAttrs;
  }

  /** Makes aapt2-made library res readable by aapt 1 and by the API 29 framework. */
  static void fixRes(Path res) throws Exception {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
    // Matches an API qualifier with its number. "values-v31" and "drawable-v30-land" are deleted,
    // while "values-v21" is kept.
    Pattern api = Pattern.compile("-v(\\d+)(-|$)");
    Map<String, String> macros = new HashMap<>();
    for (Path d : dirs) {
      Matcher m = api.matcher(d.getFileName().toString());
      if (m.find() && Integer.parseInt(m.group(1)) >= 30) {
        deleteTree(d);
      } else if (d.getFileName().toString().startsWith("navigation")) {
        // aapt 1 has no navigation type: library graphs become xml resources.
        Path xml = res.resolve(d.getFileName().toString().replaceFirst("^navigation", "xml"));
        copyTree(d, xml);
        deleteTree(d);
      }
    }
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        // Macros are gathered from every file before any rewrite, so a reference can use a macro
        // defined in another file.
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2));
      }
    }
    Pattern androidAttr = Pattern.compile("<attr name=\"android:(\\w+)\"");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        // x keeps the text as read, so the file is written only if a rewrite changed it.
        String x = Files.readString(f), y = x;
        // Both the self-closing and the empty-pair forms of <id> become <item type="id">.
        y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        y = y.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        y = y.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // A macro reference is replaced in two forms: as element text ending at '<', or as a whole
        // quoted attribute value.
        for (Map.Entry<String, String> e : macros.entrySet()) y = y.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
        // Only dimens whose value ends in '%' become a generic dimen item; other dimens stay as
        // they are.
        y = y.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        // These two lines strip format from declarations of android: attributes, whether format
        // comes before or after the name.
        y = y.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
        y = y.replaceAll("(<attr name=\"android:\\w+\") format=\"[^\"]*\"", "$1");
        String parent = f.getParent().getFileName().toString();
        // Outside values dirs, "@id/" references become "@+id/", so aapt creates an id that is
        // referenced before it is declared.
        if (!parent.startsWith("values")) y = y.replace("\"@id/", "\"@+id/");
        Matcher m = androidAttr.matcher(y);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String a = m.group(1);
          // A framework attribute is kept exactly as matched. Any other becomes a local float
          // attribute, so <attr name="android:foo" becomes <attr format="float"
          // name="android_foo".
          m.appendReplacement(sb, frameworkAttrs().contains(a) ? Matcher.quoteReplacement(m.group()) : "<attr format=\"float\" name=\"android_" + a + "\"");
        }
        m.appendTail(sb);
        y = sb.toString();
        if (!y.equals(x)) Files.writeString(f, y);
      }
    }
  }

  static void runAapt(List<Path> libRes) throws Exception {
    Path gen = target.resolve("generated-sources/r"), sym = target.resolve("aapt-symbols");
    // Cleared so R files of libraries that are gone don't stay behind. writeLibraryRs writes into
    // this same directory afterwards.
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(sym);
    // The app's res is the first -S, so it wins on a clash; --auto-add-overlay lets resources that
    // exist only in library dirs be added.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", "/usr/share/android-framework-res/framework-res.apk",
        "-S", base.resolve("src/main/res").toString()));
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
        "--output-text-symbols", sym.toString()));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // A non-zero exit stops the build before any library R class is written.
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
  }

  /** One R per library package, with the app's final ids, as AGP does. */
  static void writeLibraryRs(Map<Path, String> packages) throws IOException {
    // Keyed by "class name". For example, "int layout main 0x7f0b0001" is stored under "layout
    // main" as the whole line.
    Map<String, String> ids = new HashMap<>();
    for (String line : Files.readAllLines(target.resolve("aapt-symbols/R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], line);
    }
    Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
    int skipped = 0;
    for (Map.Entry<Path, String> e : packages.entrySet()) {
      Path rtxt = e.getKey().resolve("R.txt");
      // The app's own package is skipped, because aapt already wrote its R.
      if (e.getValue().equals("com.melleno.eldeno") || !Files.exists(rtxt)) continue;
      // Libraries that declare the same package share one R class; the TreeMap and TreeSet keep
      // classes and lines sorted, so the output is stable.
      Map<String, Set<String>> types = byPackage.computeIfAbsent(e.getValue(), k -> new TreeMap<>());
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        // The app's line is kept and the library's own value is ignored, so each library R carries
        // the id of the final package.
        String known = ids.get(f[1] + " " + f[2]);
        if (known == null) { skipped++; continue; }
        types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(known);
      }
    }
    System.out.println("AarPrep: " + skipped + " library R.txt symbols are not in the app's R (other versions, dropped -v30+ dirs)");
    for (Map.Entry<String, Map<String, Set<String>>> e : byPackage.entrySet()) {
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, Set<String>> t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String line : t.getValue()) {
          String[] f = line.split(" ", 4);
          sb.append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
              .append(f[0].equals("int[]") ? "new int[] " + f[3] : f[3]).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = target.resolve("generated-sources/r").resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
  }
}
