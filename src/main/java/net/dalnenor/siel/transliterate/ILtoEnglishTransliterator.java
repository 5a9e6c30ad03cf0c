/*
 * Maps a word in the language chosen by langID to English words from a loaded list. The
 * constructor fills one list and two maps from a tab-separated file whose columns are a vowel-less
 * key, a cluster word and an English word. transliterate romanizes the input with WxConvertor and
 * strips doubled consonants and vowels to form a key. It then collects cluster words stored under
 * that key or under variants from getOtherCombinations, keeps those whose first letter passes
 * equal, and returns the English words for the nearest cluster words by the distance calculator,
 * at most three, space-separated. The three collections are filled once and only read afterwards.
 */
package net.dalnenor.siel.transliterate;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import net.dalnenor.siel.util.PathsAndConstants;
import net.dalnenor.siel.util.UtilMethods;
import net.dalnenor.siel.util.WxConvertor;

/**
 * This class implements an approximate English equivalent for a given IL word using EN2IW
 * 
 */
public class ILtoEnglishTransliterator implements Transliterator {

	/**
	 * Third column of every loaded line, duplicates kept; transliterate returns the romanized
	 * input unchanged when it appears here.
	 */
	ArrayList<String> engActualWordList = new ArrayList<String>();
	/**
	 * Vowel-less key to a comma-joined list of the distinct cluster words stored under it.
	 */
	HashMap<String, String> engCSF_engIWMap = new HashMap<String, String>();
	/**
	 * Cluster word to a comma-joined list of distinct English words; every cluster word stored in
	 * engCSF_engIWMap is also a key here, because both maps are filled from the same line.
	 */
	HashMap<String, String> engIW_engAWMap = new HashMap<String, String>();

	LevenshteinDistanceCalculator levenshteinDistanceCalculator;
	WxConvertor wxConvertor = null;
	int langID = 0;

	/**
	 * Constructor that loads the IL tools and load the EN2IW
	 * 
	 * @param langID
	 * @throws IOException
	 * @throws Exception
	 */
	public ILtoEnglishTransliterator(int langID) throws IOException, Exception {
		// The list is loaded before wxConvertor and langID are set; loading uses neither field.
		levenshteinDistanceCalculator = new LevenshteinDistanceCalculator(this);
		loadEnglishwordList();
		wxConvertor = new WxConvertor(langID);
		this.langID = langID;
	}

	/**
	 * Transliterates one fixed sample word with the Hindi setting, which prints the intermediate
	 * forms.
	 */
	public static void main(String[] args) {

		try {
			String inputWord = "\u092e\u0941\u092e\u094d\u092c\u0908";
			ILtoEnglishTransliterator iLtoEnglishTransliterator = new ILtoEnglishTransliterator(PathsAndConstants.LANG_HINDI);
			iLtoEnglishTransliterator.transliterate(inputWord);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/* @see net.dalnenor.siel.transliterate.Transliterator#transliterate(java.lang.String) */

	public String transliterate(String hindiInput) {
		String hindiCSF = null;

		System.out.println("hindi Input : " + hindiInput);

		String hindiWxEquiv = wxConvertor.romanize(hindiInput, "");

		System.out.println("hindi Wx_equiv : " + hindiWxEquiv);

		ArrayList<String> engEquivalents = new ArrayList<String>();

		hindiWxEquiv = hindiWxEquiv.trim();
		// An exact hit on an English word from the list ends the search and returns the romanized
		// form itself.
		if (engActualWordList.contains(hindiWxEquiv)) {
			return hindiWxEquiv;
		}

		// Doubled consonants are merged first and then vowels of either case are removed; a word
		// with no other letters gives an empty key and an empty result.
		hindiCSF = UtilMethods.removeDoubleConsonants(hindiWxEquiv);
		hindiCSF = hindiCSF.replaceAll("[AEIOUaeiou]", "");
		if (hindiCSF.length() == 0) {
			return "";
		}

		if (engCSF_engIWMap.containsKey(hindiCSF)) {
			String[] engIWequivalents = engCSF_engIWMap.get(hindiCSF)
					.split(",");
			for (String equivalent : engIWequivalents) {
				engEquivalents.add(equivalent);
			}
		}

		System.out.println("hindiCSF : " + hindiCSF);

		// When the key ends in m or n, only cluster words ending in the same letter are kept, so a
		// final nasal must match exactly.
		if (hindiCSF.endsWith("m") || hindiCSF.endsWith("n")) {

			ArrayList<String> tempList = new ArrayList<String>();
			for (String string : engEquivalents) {
				if (UtilMethods.getLastChar(hindiCSF).equals(
						UtilMethods.getLastChar(string))) {
					tempList.add(string);
				}
			}
			engEquivalents = tempList;
		}

		// The fallback runs whenever the list is empty, including when the nasal filter above
		// removed every candidate, and its results are not filtered by final letter.
		if (engEquivalents.size() == 0) {

			ArrayList<String> otherCombinations = getOtherCombinations(hindiCSF);

			for (String newQueryWord : otherCombinations) {
				if (engCSF_engIWMap.containsKey(newQueryWord)) {
					String[] engIWequivalents = engCSF_engIWMap
							.get(newQueryWord).split(",");
					for (String equivalent : engIWequivalents) {
						engEquivalents.add(equivalent);
					}
				}
			}
		}

		HashMap<String, Integer> wordToDistanceMap = new HashMap<String, Integer>();

		for (String equivalent : engEquivalents) {

			// The romanized first letter goes first into equal. Because equal accepts a candidate
			// starting with a for any consonant, the second clause rejects that case, so an
			// a-initial candidate can survive only when the romanized word begins with a or A.
			if (equal(hindiWxEquiv.charAt(0), equivalent.charAt(0))
					&& (!((equivalent.charAt(0) == 'a') && (!UtilMethods
							.isVowel(hindiWxEquiv.charAt(0)))))) {

				int wordDistance = levenshteinDistanceCalculator.getDistance(
						equivalent, hindiWxEquiv);
				wordToDistanceMap.put(equivalent, wordDistance);
			}
		}

		// 1000 is a start value above any expected distance; if no candidate passed the
		// first-letter test the map is empty and nothing is selected below.
		int minDist = 1000;
		for (String word : wordToDistanceMap.keySet()) {

			int dist = wordToDistanceMap.get(word);
			if (dist < minDist) {
				minDist = dist;
			}
		}
		String engIWEquivalent = "";
		String engAWEquivalent = "";
		// Every candidate tied at the minimum is kept, joined with a leading comma that is cut off
		// below; the order follows HashMap iteration.
		for (String word : wordToDistanceMap.keySet()) {
			int dist = wordToDistanceMap.get(word);
			if (dist == minDist) {
				engIWEquivalent = engIWEquivalent.concat(",").concat(word);
			}
		}

		// No candidates at all, or none passing the first-letter test, both end with an empty
		// result string.
		if (engEquivalents.size() == 0) {
			engIWEquivalent = null;
		} else {

			if (!engIWEquivalent.equals("")) {
				engIWEquivalent = engIWEquivalent.substring(1);
				// With several tied cluster words, each one's English words, themselves
				// comma-joined, are appended after a space; get finds every key here because of
				// how the two maps are filled.
				if (engIWEquivalent.indexOf(",") > 0) {
					String[] engEquStrings = engIWEquivalent.split(",");

					for (String string : engEquStrings) {
						engAWEquivalent = engAWEquivalent.concat(" ").concat(
								engIW_engAWMap.get(string));
					}
				} else {
					engAWEquivalent = engIW_engAWMap.get(engIWEquivalent);
				}
			}
		}

		// Commas and spaces both separate words here; more than three words are cut to the first
		// three, e.g. x,y z,w becomes x y z, while three or fewer keep their commas until the
		// final replaceAll.
		String[] tok = engAWEquivalent.trim().split("[, ]");
		if (tok.length > 3) {
			engAWEquivalent = tok[0] + " " + tok[1] + " " + tok[2];
		}

		System.out.println("engAWEquivalent : " + engAWEquivalent);

		return engAWEquivalent.replaceAll(",", " ");
	}

	/**
	 * Returns the possible phonetic combinations of words for a given IL word
	 * 
	 * @param clusteredQueryWord
	 * @return
	 */
	private ArrayList<String> getOtherCombinations(String clusteredQueryWord) {

		// Builds every spelling obtained by replacing each key letter, in order, with one of its
		// alternatives from getPossibleCombinations. For kd, k gives k and c, then d gives d and
		// dd, so the result is kd, kdd, cd, cdd. The list grows by the product of the alternative
		// counts, and each letter's own form is among its alternatives, so the key itself is
		// always included.
		ArrayList<String> posWords = new ArrayList<String>();

		char[] charArray = clusteredQueryWord.toCharArray();

		for (int i = 0; i < charArray.length; i++) {

			String equivalent = getPossibleCombinations(charArray[i]);
			StringTokenizer st = new StringTokenizer(equivalent, " ");

			if (posWords.size() == 0) {
				while (st.hasMoreTokens()) {
					posWords.add(st.nextToken());
				}
			} else {

				ArrayList<String> tempList = new ArrayList<String>();
				// A single alternative is appended in place; otherwise the current list is copied
				// and rebuilt with one entry for each pair of old spelling and alternative.
				if (st.countTokens() == 1) {
					String currSymbol = st.nextToken();
					for (int j = 0; j < posWords.size(); j++) {
						String temp = posWords.get(j) + currSymbol;
						posWords.set(j, temp);
					}
				} else {

					String[] symbols = equivalent.split(" ");
					if (symbols.length > 1) {

						for (int k = 0; k < posWords.size(); k++) {
							tempList.add(posWords.get(k));
						}
						posWords.clear();

						for (int t1 = 0; t1 < tempList.size(); t1++) {
							for (int t2 = 0; t2 < symbols.length; t2++) {
								String temp = tempList.get(t1) + symbols[t2];
								posWords.add(temp);
							}
						}
					}
				}

			}
		}

		return posWords;
	}

	/**
	 * TODO: Remove language dependence
	 * 
	 * Returns equivalent characters found in the IL
	 * 
	 * @param c
	 * @return
	 */
	private String getPossibleCombinations(char c) {
		// Returns the letter's alternatives as a space-separated string in the order
		// getOtherCombinations appends them, and a letter with no rule maps to itself alone; some
		// alternatives such as dd or ce are longer than one character.
		if (c == 'B') {
			return "B b";
		}
		// The "b v w" variants apply only to Bengali; for other languages "b" maps to
		// itself.
		if ((langID == PathsAndConstants.LANG_BENGALI) && c == 'b') {
			return "b v w";
		}
		if (c == 'C') {
			return "C c";
		}
		if (c == 'D') {
			return "D d";
		}
		if (c == 'd') {
			return "d dd";
		}
		if (c == 'G') {
			return "G g";
		}
		if (c == 'J') {
			return "J j";
		}
		if (c == 'j') {
			return "j g s";
		}
		if (c == 'K') {
			return "K k";
		}
		if (c == 'k') {
			return "k c";
		}
		if (c == 'L') {
			return "L l";
		}
		if (c == 'N') {
			return "N n";
		}
		if (c == 'M') {
			return "n M m";
		}
		if (c == 'n') {
			return "n M";
		}
		if (c == 'm') {
			return "m M";
		}
		if (c == 'P') {
			return "P p";
		}

		if (c == 'R') {
			return "R S";
		}

		if (c == 's') {
			return "s S ce c";
		}
		if (c == 'T') {
			return "T t";
		}
		if (c == 't') {
			return "t tt";
		}

		if (c == 'v') {
			return "v w";
		}
		if (c == 'w') {
			return "w t";
		}
		if (c == 'W') {
			return "W t";
		}
		if (c == 'x') {
			return "x d";
		}
		if (c == 'X') {
			return "X d";
		}

		if (c == 'q') {
			return "q r";
		}

		return Character.toString(c);

	}

	/**
	 * Find and return if two characters are phonetic equivalents in IL
	 * 
	 * @param c1
	 * @param c2
	 * @return
	 */
	public boolean equal(char c1, char c2) {
		// The test is one-directional, with c1 from the romanized input and c2 from the cluster
		// word: K matches k, but k does not match K. A c2 of a matches any c1 except lowercase and
		// uppercase e, i, o and u.
		if (c1 == c2) {
			return true;
		}
		if (c2 == 'a'
				&& (c1 == 'e' || c1 == 'i' || c1 == 'o' || c1 == 'u'
						|| c1 == 'E' || c1 == 'I' || c1 == 'O' || c1 == 'U')) {
			return false;
		}
		if (c2 == 'a') {
			return true;
		}

		if (c1 == 'A' && c2 == 'a') {
			return true;
		}
		if (c1 == 'I' && c2 == 'i') {
			return true;
		}
		if (c1 == 'I' && c2 == 'e') {
			return true;
		}
		if (c1 == 'U' && c2 == 'u') {
			return true;
		}
		if (c1 == 'E' && c2 == 'e') {
			return true;
		}
		if (c1 == 'O' && c2 == 'o') {
			return true;
		}
		if (c1 == 'K' && c2 == 'k') {
			return true;
		}
		if (c1 == 'G' && c2 == 'g') {
			return true;
		}
		if (c1 == 'C' && c2 == 'c') {
			return true;
		}
		if (c1 == 'J' && c2 == 'j') {
			return true;
		}
		if (c1 == 'T' && c2 == 't') {
			return true;
		}
		if (c1 == 'D' && c2 == 'd') {
			return true;
		}
		if (c1 == 'N' && c2 == 'n') {
			return true;
		}
		if (c1 == 'w' && c2 == 't') {
			return true;
		}
		if (c1 == 'W' && c2 == 't') {
			return true;
		}
		if (c1 == 'x' && c2 == 'd') {
			return true;
		}
		if (c1 == 'X' && c2 == 'd') {
			return true;
		}
		if (c1 == 'P' && c2 == 'p') {
			return true;
		}
		if (c1 == 'B' && c2 == 'b') {
			return true;
		}
		if (c1 == 'M' && c2 == 'm') {
			return true;
		}
		if (c1 == 'R' && c2 == 's') {
			return true;
		}
		if (c1 == 'S' && c2 == 's') {
			return true;
		}
		if (c1 == 'L' && c2 == 'l') {
			return true;
		}
		if (c1 == 'P' && c2 == 'f') {
			return true;
		}
		if (c1 == 'v' && c2 == 'w') {
			return true;
		}
		if (c1 == 'j' && c2 == 'z') {
			return true;
		}
		if (c1 == 'j' && c2 == 'g') {
			return true;
		}
		if ((c1 == 'A' || c1 == 'a') && c2 == 'o') {
			return true;
		}
		return false;
	}

	/**
	 * Loads the EN2IW
	 */
	private void loadEnglishwordList() throws IOException {

		// Each line must have at least three tab-separated fields, or indexing words[1] or
		// words[2] throws. Duplicate pairs are stored once in each map, compared after trimming,
		// while engActualWordList keeps every line's word. Read errors are printed and rethrown,
		// and the reader is closed in either case.
		File engTargetWordlist = new File(PathsAndConstants.ENG_NELIST_PATH);

		try {
			BufferedReader br = new BufferedReader(new FileReader(
					engTargetWordlist));
			String inputLine = null;

			try {
				while ((inputLine = br.readLine()) != null) {
					inputLine = inputLine.trim();
					String[] words = inputLine.split("\t");
					String engCSK = words[0].trim();
					String engIW = words[1].trim();
					String engAW = words[2].trim();

					engActualWordList.add(engAW);

					if (engCSF_engIWMap.containsKey(engCSK)) {

						String existingWord = engCSF_engIWMap.get(engCSK);
						String[] existingWords = existingWord.split("[,]");
						boolean wordPresent = false;

						for (String exWord : existingWords) {
							if (exWord.trim().equals(engIW)) {
								wordPresent = true;
								break;
							}
						}
						if (!wordPresent) {
							String newWord = existingWord.concat(",").concat(
									engIW);
							engCSF_engIWMap.put(engCSK, newWord);
						}
					} else {
						engCSF_engIWMap.put(engCSK, engIW);
					}

					if (engIW_engAWMap.containsKey(engIW)) {

						String existingWord = engIW_engAWMap.get(engIW);
						String[] existingWords = existingWord.split("[,]");
						boolean wordPresent = false;

						for (String exWord : existingWords) {
							if (exWord.trim().equals(engAW)) {
								wordPresent = true;
								break;
							}
						}
						if (!wordPresent) {
							String newWord = existingWord.concat(",").concat(
									engAW);
							engIW_engAWMap.put(engIW, newWord);
						}
					} else {
						engIW_engAWMap.put(engIW, engAW);
					}

				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			} finally {
				br.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		}
	}
}
