/*
 * Unpacks the AAR files found in the build dir's aar folder so the app can be compiled and tested
 * against them. main handles the AARs in name order: every jar inside is unpacked into
 * target/classes, each res file is copied to aar-res/<name>/res, and the package from the manifest
 * is kept when the AAR has resources. A single aapt run then takes the app's own res first, with
 * each copied res dir as an overlay. Last, it writes the properties file that points tests at the
 * built apk and manifest. Any nonzero aapt exit stops the build with an exception.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper run by Maven in generate-sources: puts each AAR's classes on the class path (target/classes),
 * then runs Debian's aapt once for the app's R, every AAR package's R and the resource apk Robolectric loads.
 * Arguments: project dir, build dir, framework-res.apk.
 */
public class AarPrep {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path classes = target.resolve("classes"), resRoot = target.resolve("aar-res");
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        File[] aars = target.resolve("aar").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // listFiles order is unspecified, so sorting keeps the overlay and package order the same
        // on every run; a missing aar folder gives null here and the sort throws.
        Arrays.sort(aars);
        for (File aar : aars) {
            String name = aar.getName().replace(".aar", "");
            Path res = resRoot.resolve(name).resolve("res");
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // All jars unpack into one classes dir, so a class that two jars both contain
                    // ends as the copy written last.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        // Dropping the four characters "res/" maps res/values/values.xml to
                        // aar-res/<name>/res/values/values.xml.
                        copy(zip.getInputStream(e), res.resolve(n.substring(4)));
                        hasRes = true;
                    } else if (n.equals("AndroidManifest.xml")) {
                        String xml = new String(readAll(zip.getInputStream(e)), "UTF-8");
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                        // The whole zip is scanned again because the manifest entry can come
                        // before the res entries, when hasRes is still false.
                        if (m.find() && hasResDir(zip)) packages.add(m.group(1));
                    }
                }
            }
            if (hasRes) resDirs.add(res.toString());
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m writes R files into package dirs under -J, and --auto-add-overlay lets each later -S
        // dir add resources the app's res lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // The LinkedHashSet drops a package named by two AARs while keeping first-seen order.
        cmd.addAll(Arrays.asList("-I", args[2], "--extra-packages", String.join(":", new LinkedHashSet<>(packages)),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build's own console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath(),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath(),
                "android_custom_package=com.dorlaza.spartans11"));
    }

    static boolean hasResDir(ZipFile zip) {
        // True as soon as any non-directory entry under res/ exists.
        return Collections.list(zip.entries()).stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // META-INF entries are skipped, so the jars' manifests and signature files don't pile
            // up in the classes dir.
            if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) copy(jar, dir.resolve(e.getName()));
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        // The whole entry is read into memory, and an existing file at the same path is
        // overwritten.
        Files.write(to, readAll(in));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
