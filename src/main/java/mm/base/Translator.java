/*
 * Loads translations.txt once, in the static initializer, into a map of key to row. translate then
 * picks the current language's column.
 */
package mm.base;

import java.io.*;
import java.util.*;

/** UI texts from translations.txt: key, then one tab-separated column per Language; an empty column means the key. */
public class Translator {
	public enum Language { EN, DE, ESP, IT, FR, TR, SQ, HR, AR, PT, AZ, RU, FA, JA, ZH_CN, UK }

	private static final Map<String, String[]> TEXTS = new HashMap<>();
	private static Language language = Language.EN;

	static {
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				Translator.class.getResourceAsStream("translations.txt"), "UTF-8"))) {
			for (String l; (l = r.readLine()) != null;) {
				// The limit -1 keeps empty trailing columns, so "Key\tA\t" gives ["Key", "A", ""].
				String[] c = l.split("\t", -1);
				TEXTS.put(c[0], c);
			}
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static void setLanguage(Language language) {
		Translator.language = language;
	}

	public static String translate(String key) {
		String[] c = TEXTS.get(key);
		// The column is ordinal + 1 because column 0 holds the key; DE, ordinal 1, reads column 2.
		// An unknown key gives "", and so the key itself is returned.
		String t = c == null ? "" : c[language.ordinal() + 1];
		return t.isEmpty() ? key : t;
	}
}
