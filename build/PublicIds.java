/*
 * Turns a generated R.java and one or more res directories into a values file that fixes resource
 * numbers for aapt. main first reads R.java line by line into a map of type to name-to-number; a
 * field line is filed under the last class line seen before it. It then walks every folder of each
 * res directory and collects the names each folder defines. The output declares every R.id name as
 * an id item, then writes a public entry, with the number in hex, for each defined name that R
 * also has. Arguments are the R.java path, res directories joined by the platform path separator,
 * and the output path.
 */
import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build step: writes a values file that pins every resource of res/ to the number that the given
 * R.java carries, and declares every R.id, so that aapt's table matches the R the code compiles
 * against. Usage: java PublicIds.java R.java resDir[:resDir...] outFile
 */
public class PublicIds {

	public static void main(String[] args) throws Exception {
		// Keeps the class order of R.java; each inner map goes from field name to its int value.
		Map<String, Map<String, Integer>> r = new LinkedHashMap<String, Map<String, Integer>>();
		// Stays null until the first class line, so fields before any class line are ignored.
		String type = null;
		Pattern cls = Pattern.compile("static final class (\\w+)");
		// Only plain decimal int fields match, so int[] styleable fields and hex literals are not
		// recorded.
		Pattern field = Pattern.compile("static final int (\\w+) = (\\d+);");
		for (String line : Files.readAllLines(new File(args[0]).toPath(), StandardCharsets.UTF_8)) {
			Matcher m = cls.matcher(line);
			if (m.find()) {
				type = m.group(1);
				// A class name seen again replaces its earlier map.
				r.put(type, new LinkedHashMap<String, Integer>());
				continue;
			}
			m = field.matcher(line);
			if (m.find() && type != null) {
				r.get(type).put(m.group(1), Integer.valueOf(m.group(2)));
			}
		}
		// 资源目录里定义的名字: 文件名, 以及 values 里的 name 属性
		Map<String, TreeSet<String>> defined = new LinkedHashMap<String, TreeSet<String>>();
		Pattern value = Pattern.compile("<(string-array|integer-array|array|string|color|dimen|style|attr|bool|integer|plurals|drawable|item)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
		Pattern itemType = Pattern.compile("type=\"(\\w+)\"");
		for (String res : args[1].split(File.pathSeparator)) {
		for (File dir : new File(res).listFiles()) {
			// The type is the folder name before its first dash, e.g. "drawable-hdpi" gives
			// "drawable" and "values-zh" gives "values".
			String t = dir.getName().split("-")[0];
			for (File f : dir.listFiles()) {
				if (!t.equals("values")) {
					// Everything from the first dot on is cut, so "icon.9.png" becomes "icon".
					add(defined, t, f.getName().replaceAll("\\..*$", ""));
					continue;
				}
				Matcher m = value.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
				while (m.find()) {
					String tag = m.group(1);
					if (tag.equals("item")) {
						// An item tag takes its type from a type attribute found before or after
						// name; an item without one is skipped.
						Matcher it = itemType.matcher(m.group(2) + m.group(4));
						if (!it.find()) {
							continue;
						}
						tag = it.group(1);
					}
					// string-array and integer-array are filed under "array", the type R uses for
					// them.
					add(defined, tag.endsWith("array") ? "array" : tag, m.group(3));
				}
			}
		}
		}
		File out = new File(args[2]);
		out.getParentFile().mkdirs();
		PrintWriter w = new PrintWriter(out, "UTF-8");
		w.println("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		w.println("<resources>");
		for (String id : r.get("id").keySet()) {
			w.println("\t<item type=\"id\" name=\"" + id + "\"/>");
		}
		// Replaces any ids found in res with the full R.id set, so every R.id also gets a public
		// entry.
		defined.put("id", new TreeSet<String>(r.get("id").keySet()));
		for (Map.Entry<String, TreeSet<String>> e : defined.entrySet()) {
			Map<String, Integer> ids = r.get(e.getKey());
			if (ids == null) {
				continue;
			}
			for (String name : e.getValue()) {
				// R field names carry underscores where resource names have dots, so style
				// "Theme.App" is looked up as "Theme_App".
				Integer n = ids.get(name.replace('.', '_'));
				if (n != null) {
					// Names R lacks are skipped; a value of 2131165184 is written as 0x7f070000.
					w.println("\t<public type=\"" + e.getKey() + "\" name=\"" + name + "\" id=\"0x" + Integer.toHexString(n) + "\"/>");
				}
			}
		}
		w.println("</resources>");
		w.close();
	}

	/**
	 * Creates the set on first use; the TreeSet sorts names and drops duplicates found in several
	 * qualified folders.
	 */
	private static void add(Map<String, TreeSet<String>> defined, String type, String name) {
		if (!defined.containsKey(type)) {
			defined.put(type, new TreeSet<String>());
		}
		defined.get(type).add(name);
	}

}
