package net.dalnenor.siel.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Tests the romanizer on its own, without TransliteratorMain setting the paths.
 *
 */
public class WxConvertorTest {

	/**
	 * A Tamil word is romanized with the table at its default path.
	 */
	@Test
	public void testRomanizeWithDefaultPath() throws Exception {
		// The convertor is built directly, so the table comes from its default path.
		WxConvertor wxConvertor = new WxConvertor(PathsAndConstants.LANG_TAMIL);
		// The output mixes upper and lower case, so it is compared case for case.
		assertEquals("kAGkEym", wxConvertor.romanize("காங்கேயம்", ""));
	}
}
