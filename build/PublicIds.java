/*
 * Pins resource ids for the build. shipped() first walks the res tree and groups every resource
 * name under its R type; main then scans each nested class of the R.java source. It keeps only the
 * int fields whose names match a gathered name and writes one public entry per match, carrying the
 * field's hex id. Matched names of type id also go into ids.xml. Res names with no field, and
 * fields with no res name, produce nothing.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: pins every resource that res/ ships to the id the tracked R.java gives it.
 * Writes public.xml (and ids.xml for the pinned ids) into an overlay folder that aapt reads.
 * Usage: java build/PublicIds.java R.java res-dir out-values-dir
 */
public class PublicIds {
    public static void main(String[] args) throws IOException {
        String r = Files.readString(Path.of(args[0]));
        Path res = Path.of(args[1]);
        Map<String, Set<String>> shipped = shipped(res);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The lazy body stops at the first newline followed by four spaces and a brace, so nested
        // classes must sit indented exactly four spaces; DOTALL lets a body span lines.
        Matcher type = Pattern.compile("class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(r);
        while (type.find()) {
            // A type that res holds nothing of gets an empty set, so none of its fields is
            // written.
            Set<String> names = shipped.getOrDefault(type.group(1), Set.of());
            // Only scalar fields with lowercase hex values match; an "int[] X={...}" array does
            // not.
            Matcher field = Pattern.compile("int (\\w+)=(0x[0-9a-f]+);").matcher(type.group(2));
            while (field.find()) {
                String fieldName = field.group(1);
                // R writes underscores where res names carry dots, so style "Theme.App" matches
                // field Theme_App and is written back dotted.
                String shippedName = names.stream().filter(s -> s.replace('.', '_').equals(fieldName))
                        .findFirst().orElse(null);
                if (shippedName == null) continue;
                pub.append("  <public type=\"").append(type.group(1)).append("\" name=\"").append(shippedName)
                        .append("\" id=\"").append(field.group(2)).append("\"/>\n");
                if (type.group(1).equals("id")) {
                    ids.append("  <item type=\"id\" name=\"").append(shippedName).append("\"/>\n");
                }
            }
        }
        Path out = Path.of(args[2]);
        // Both files are overwritten on each run, and ids.xml is written even when no id matched.
        Files.createDirectories(out);
        Files.writeString(out.resolve("public.xml"), pub.append("</resources>\n"));
        Files.writeString(out.resolve("ids.xml"), ids.append("</resources>\n"));
    }

    /** Resource names by type, as res/ holds them: files by folder, values by tag. */
    static Map<String, Set<String>> shipped(Path res) throws IOException {
        // Each type's TreeSet sorts names and folds duplicates found in several qualifier folders.
        Map<String, Set<String>> names = new LinkedHashMap<>();
        // Alternation order matters: with string tried before string-array, "<string-array name="
        // would match as string and [^>]*? would swallow "-array".
        Pattern value = Pattern.compile(
                "<(string-array|integer-array|string|color|dimen|style|array|attr|item type=\"id\"|declare-styleable)[^>]*?name=\"([\\w.]+)\"");
        Pattern layoutId = Pattern.compile("@\\+id/(\\w+)");
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Everything after the first dash goes, so layout-land becomes layout and
                // values-zh becomes values.
                String folder = f.getParent().getFileName().toString().split("-")[0];
                // Everything from the first dot goes, so "bg.9.png" is named bg.
                String name = f.getFileName().toString().replaceFirst("\\..*$", "");
                if (!folder.equals("values")) {
                    names.computeIfAbsent(folder, k -> new TreeSet<>()).add(name);
                }
                // Files that are not XML count only by file name; their contents are never read.
                if (!f.toString().endsWith(".xml")) continue;
                String text = Files.readString(f, StandardCharsets.UTF_8);
                Matcher m = (folder.equals("values") ? value : layoutId).matcher(text);
                while (m.find()) {
                    String t = folder.equals("values") ? m.group(1) : "id";
                    String n = folder.equals("values") ? m.group(2) : m.group(1);
                    // "item type=\"id\"" maps to id, and string-array, integer-array and array all
                    // map to array.
                    if (t.startsWith("item")) t = "id";
                    if (t.endsWith("array")) t = "array";
                    // Styleable names are never gathered, so styleable fields are never pinned.
                    if (t.equals("declare-styleable")) continue;
                    names.computeIfAbsent(t, k -> new TreeSet<>()).add(n);
                }
            }
        }
        return names;
    }
}
