package net.dalnenor.siel.transliterate;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Tests the transliteration job as the host runs it, through TransliteratorMain.process.
 *
 */
public class TransliteratorMainTest {

	/**
	 * A word of each language id gives its English name.
	 */
	@Test
	public void testEachLanguage() throws Exception {
		TransliteratorMain transliteratorMain = new TransliteratorMain();
		// Ids 0 to 5 each take a word in a different script.
		assertEquals("kolkata", transliteratorMain.process("কলকাতা", 0));
		assertEquals("mumbai", transliteratorMain.process("मुंबई", 1));
		assertEquals("pune", transliteratorMain.process("पुणे", 2));
		assertEquals("jalandhar", transliteratorMain.process("ਜਲੰਧਰ", 3));
		assertEquals("chennai", transliteratorMain.process("சென்னை", 4));
		assertEquals("hyderabad", transliteratorMain.process("హైదరాబాద్", 5));
	}

	/**
	 * A word that is already an English name from the list comes back as it is.
	 */
	@Test
	public void testEnglishNameReturnedAsIs() throws Exception {
		TransliteratorMain transliteratorMain = new TransliteratorMain();
		// The same English word passes through unchanged under two different language ids.
		assertEquals("ooty", transliteratorMain.process("ooty", 1));
		assertEquals("ooty", transliteratorMain.process("ooty", 4));
	}

	/**
	 * A skeleton with no direct match is found through its other combinations.
	 */
	@Test
	public void testOtherCombinations() throws Exception {
		// This spelling is not the one in testEachLanguage, yet it gives the same name.
		assertEquals("mumbai", new TransliteratorMain().process("मुम्बई", 1));
	}

	/**
	 * A word of vowels alone has no skeleton and gives an empty string.
	 */
	@Test
	public void testVowelsAlone() throws Exception {
		TransliteratorMain transliteratorMain = new TransliteratorMain();
		// A word with no skeleton gives an empty string, not null.
		assertEquals("", transliteratorMain.process("आई", 1));
		assertEquals("", transliteratorMain.process("ஐ", 4));
	}
}
