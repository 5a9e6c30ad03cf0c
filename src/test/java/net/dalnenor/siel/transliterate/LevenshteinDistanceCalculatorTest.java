package net.dalnenor.siel.transliterate;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Tests the phonetic edit distance.
 *
 */
public class LevenshteinDistanceCalculatorTest {

	/**
	 * Letters that equal() matches in either order cost nothing; other edits cost one each.
	 */
	@Test
	public void testDistance() throws Exception {
		LevenshteinDistanceCalculator calculator = new LevenshteinDistanceCalculator(
				new ILtoEnglishTransliterator(1));
		// Both argument orders are asserted because equal() is not symmetric.
		assertEquals(0, calculator.getDistance("daka", "DAkA"));
		assertEquals(0, calculator.getDistance("DAkA", "daka"));
		// The lengths differ by one, so at least one edit is needed. Every other letter matches at
		// no cost.
		assertEquals(1, calculator.getDistance("mumbai", "muMbI"));
	}
}
