package net.dalnenor.siel.transliterate;

/**
 * Calculates the edit distance between two words, where two letters that the transliterator
 * takes as phonetically equal are substituted at no cost.
 *
 */
public class LevenshteinDistanceCalculator {

	/**
	 * Stays null until the constructor sets it, and getDistance calls it for every letter pair, so
	 * a null transliterator fails as soon as both words are non-empty.
	 */
	Transliterator transliterator = null;

	/**
	 * Constructor.
	 * 
	 * @param transliterator The transliterator whose equal() decides which letters match.
	 */
	public LevenshteinDistanceCalculator(Transliterator transliterator) {
		this.transliterator = transliterator;
	}

	/**
	 * Returns the number of insertions, deletions and substitutions that turn one word into
	 * the other. equal() is not symmetric and the callers pass the words in either order, so
	 * each pair of letters is tried both ways.
	 * 
	 * @param word1 The first word.
	 * @param word2 The second word.
	 * @return The edit distance.
	 */
	public int getDistance(String word1, String word2) {
		// Cell [i][j] holds the distance between the first i letters of word1 and the first j of
		// word2. The extra row and column stand for the empty prefix.
		int[][] distance = new int[word1.length() + 1][word2.length() + 1];
		for (int i = 0; i <= word1.length(); i++) {
			// Turning a prefix into the empty word takes one deletion per letter, so an empty word
			// gives the other word's length.
			distance[i][0] = i;
		}
		for (int j = 0; j <= word2.length(); j++) {
			distance[0][j] = j;
		}
		for (int i = 1; i <= word1.length(); i++) {
			for (int j = 1; j <= word2.length(); j++) {
				char c1 = word1.charAt(i - 1);
				char c2 = word2.charAt(j - 1);
				int cost = 1;
				if (transliterator.equal(c1, c2) || transliterator.equal(c2, c1)) {
					cost = 0;
				}
				// The three options are a deletion, an insertion, or a match or substitution of
				// the last letters, which costs 0 or 1.
				distance[i][j] = Math.min(Math.min(distance[i - 1][j] + 1, distance[i][j - 1] + 1),
						distance[i - 1][j - 1] + cost);
			}
		}
		return distance[word1.length()][word2.length()];
	}
}
