/*
 * Checks that Translator looks keys up per language, returns the key itself when it has no entry,
 * and switches back to English, which it restores at the end for later tests.
 */
package mm.base;

import static org.junit.Assert.assertEquals;

import mm.base.Translator.Language;
import org.junit.Test;

public class TranslatorTest {
	@Test
	public void translatesByLanguage() {
		assertEquals("Settings", Translator.translate("Settings"));
		assertEquals("Algebra", Translator.translate("pg_Algebra"));
		Translator.setLanguage(Language.DE);
		assertEquals("Einstellungen", Translator.translate("Settings"));
		assertEquals("Leicht", Translator.translate("pg_Easy"));
		assertEquals("no such key", Translator.translate("no such key"));
		Translator.setLanguage(Language.EN);
		assertEquals("Cancel", Translator.translate("Cancel"));
	}
}
