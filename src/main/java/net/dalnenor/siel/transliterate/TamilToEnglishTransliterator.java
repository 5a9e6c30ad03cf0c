/*
 * Turns a Tamil word into English spellings taken from a fixed word list. The constructor loads
 * the tab-separated list file into three shared collections. Then transliterate romanizes the
 * input with WxConvertor and drops vowels to get a consonant skeleton. It looks up candidate
 * spellings for that skeleton, or for variant skeletons built by getOtherCombinations, and filters
 * them by first letter using equal. It keeps the candidates with the smallest Levenshtein distance
 * and maps them to their final words.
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
 * Implements the logic for transliterating a given Tamil word to an English one.
 *
 */
public class TamilToEnglishTransliterator implements Transliterator{
	/**
	 * Third column of every loaded line, in file order; an exact match against it short-circuits
	 * transliterate.
	 */
	ArrayList<String>engActualWordList = new ArrayList<String>();
	/**
	 * First column mapped to the distinct second-column values seen with it, joined by commas.
	 */
	HashMap<String, String>engCSF_engIWMap = new HashMap<String, String>();
	/**
	 * Second column mapped to the distinct third-column values seen with it, joined by commas.
	 */
	HashMap<String, String>engIW_engAWMap = new HashMap<String, String>();
	LevenshteinDistanceCalculator levenshteinDistanceCalculator;
	WxConvertor wxConvertor = null;

	public TamilToEnglishTransliterator(int langID) throws IOException, Exception
	{
		// The calculator receives this instance before the word list is loaded.
		levenshteinDistanceCalculator = new LevenshteinDistanceCalculator(this);
		// A missing or malformed list file throws here, so no instance is created.
		loadEnglishwordList();
		wxConvertor = new WxConvertor(langID);
	}

	/**
	 * Runs one fixed Tamil word and relies on the debug printing; the returned string is
	 * discarded.
	 */
	public static void main(String[] args) {

		try {
			String inputWord = "திருப்பூர்";
			TamilToEnglishTransliterator tamilToEnglishTransliterator = new TamilToEnglishTransliterator(PathsAndConstants.LANG_TAMIL);
			tamilToEnglishTransliterator.transliterate(inputWord);
		}catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Transliterates the given Tamil word to an English equivalent.
	 * 
	 * @param tamilInput The Tamil word that has to be transliterated.
	 * @return The transliterated word.
	 */
	@Override
	public String transliterate(String tamilInput) {
		String tamilCSF=null;
		System.out.println("tamil Input : " + tamilInput);
		String tamilWxEquiv = wxConvertor.romanize(tamilInput, "");
		System.out.println("tamil Wx_equiv : " + tamilWxEquiv);
		ArrayList<String>engEquivalents = new ArrayList<String>();
		tamilWxEquiv = tamilWxEquiv.trim();
		// A romanized form that is already a final word from the list is returned unchanged.
		if (engActualWordList.contains(tamilWxEquiv)) {
			return tamilWxEquiv;
		}
		tamilCSF = UtilMethods.removeDoubleConsonants(tamilWxEquiv);
		// Example: a romanized "madurE" with no doubled consonants becomes the skeleton "mdr".
		tamilCSF = tamilCSF.replaceAll("[AEIOUYaeiou]", "");
		if (tamilCSF.length() == 0) {
			return "";
		}
		if (engCSF_engIWMap.containsKey(tamilCSF)) {
			String [] engIWequivalents = engCSF_engIWMap.get(tamilCSF).split(",");
			for (String equivalent : engIWequivalents) {
				engEquivalents.add(equivalent);
			}
		}
		System.out.println("tamil CSF : " + tamilCSF);
		// For a skeleton ending in m or n, only candidates with the same last letter survive; this
		// can empty the list and trigger the fallback below.
		if (tamilCSF.endsWith("m") || tamilCSF.endsWith("n")) {
			ArrayList<String>tempList = new ArrayList<String>();
			for (String string : engEquivalents) {
				if (UtilMethods.getLastChar(tamilCSF).equals(UtilMethods.getLastChar(string))) {
					tempList.add(string);
				}
			}
			engEquivalents = tempList;
		}
		if (engEquivalents.size() == 0) {
			// Variant skeletons are tried only when the direct lookup and the m/n filter left
			// nothing.
			ArrayList<String> otherCombinations = getOtherCombinations(tamilCSF);
			for (String newQueryWord : otherCombinations) {
				if (engCSF_engIWMap.containsKey(newQueryWord)) {
					String [] engIWequivalents = engCSF_engIWMap.get(newQueryWord).split(",");
					for (String equivalent : engIWequivalents) {
						engEquivalents.add(equivalent);
					}
				}
			}
		}
		HashMap<String, Integer>wordToDistanceMap = new HashMap<String, Integer>();
		for (String equivalent : engEquivalents) {
			// equal is directional: the Tamil letter is c1 and the candidate letter is c2.
			if (equal(tamilWxEquiv.charAt(0), equivalent.charAt(0))) {
				// candidates starting with 'a' are only kept when the Tamil word starts with a vowel
				if (equivalent.charAt(0) != 'a' || UtilMethods.isVowel(tamilWxEquiv.charAt(0))) {
					int wordDistance = levenshteinDistanceCalculator.getDistance(tamilWxEquiv, equivalent);
					wordToDistanceMap.put(equivalent, wordDistance);
				}
			}
		}
		// 1000 is a sentinel; when no candidate passed the filters, the map is empty and the loops
		// below add nothing.
		int minDist = 1000;
		for (String word : wordToDistanceMap.keySet()) {
			int dist = wordToDistanceMap.get(word);
			if (dist < minDist) {
				minDist = dist;
			}
		}
		String engIWEquivalent="", engAWEquivalent="";
		for (String word : wordToDistanceMap.keySet()) {
			int dist = wordToDistanceMap.get(word);
			if (dist == minDist) {
				// Ties build a string with a leading comma, e.g. ",x,y", which substring(1)
				// strips.
				engIWEquivalent = engIWEquivalent.concat(",").concat(word);
			}
		}
		if (engEquivalents.size() == 0) {
			// The result still comes back as "" here, because engAWEquivalent was never set.
			engIWEquivalent = null;
		} else {
			if (!engIWEquivalent.equals("")) {
				engIWEquivalent = engIWEquivalent.substring(1);
				if (engIWEquivalent.indexOf(",") > 0) {
					String [] engEquStrings = engIWEquivalent.split(",");
					for (String string : engEquStrings) {
						// Each tied word is looked up and prefixed with a space. For example, ties
						// x,y with x→"X1,X2" and y→"Y" give " X1,X2 Y".
						engAWEquivalent = engAWEquivalent.concat(" ").concat(engIW_engAWMap.get(string));
					}
				}
				else {
					engAWEquivalent = engIW_engAWMap.get(engIWEquivalent);
				}
			}
		}
		// Commas left from multi-valued map entries become spaces, so the example above returns "
		// X1 X2 Y".
		engAWEquivalent = engAWEquivalent.replace(',', ' ');

		System.out.println("engAWEquivalent : " + engAWEquivalent);
		return engAWEquivalent;
	}

	/**
	 * Builds every spelling of the skeleton by expanding each character into its alternatives, as
	 * a cartesian product. The first character seeds the list, and single alternatives are
	 * appended in place. Multiple alternatives multiply the list size, so "kt" (5 × 2) gives kt,
	 * kd, gt, gd, ht, hd, qt, qd, ct, cd.
	 */
	private ArrayList<String> getOtherCombinations(
			String clusteredQueryWord) {
		ArrayList<String>posWords = new ArrayList<String>();
		char []charArray = clusteredQueryWord.toCharArray();
		for (int i = 0; i < charArray.length; i++) {
			String equivalent = getPossibleCombinations(charArray[i]);
			StringTokenizer st = new StringTokenizer(equivalent, " ");
			if (posWords.size() == 0) {
				while (st.hasMoreTokens()) {
					posWords.add(st.nextToken());
				}
			}
			else {
				ArrayList<String>tempList = new ArrayList<String>();
				if (st.countTokens() == 1) {
					String currSymbol = st.nextToken();
					for (int j = 0; j < posWords.size(); j++) {
						String temp = posWords.get(j) + currSymbol;
						posWords.set(j, temp);
					}
				}
				else {
					String []symbols = equivalent.split(" ");
					if (symbols.length > 1) {
						for (int k = 0; k < posWords.size(); k++) {
							tempList.add(posWords.get(k));
						}
						posWords.clear();

						for (int t1 = 0; t1 < tempList.size(); t1++) {
							for (int t2 = 0; t2 < symbols.length; t2++) {
								String temp = tempList.get(t1)+symbols[t2];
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
	 * Returns the space-separated alternatives for one skeleton character; any unlisted character
	 * maps to itself only.
	 */
	private String getPossibleCombinations(char c) {
		if (c=='R') return "R r";
		if (c=='L') return "L l";
		if (c=='z') return "z l";
		if (c=='N') return "N n M";
		if (c=='m') return "m M";
		if (c=='n') return "n M";
		if (c=='D') return "M n";
		if (c=='G') return "n";
		if (c=='k') return "k g h q c";
		if (c=='j') return "j g c z";
		if (c=='J') return "M";
		if (c=='t') return "t d";
		if (c=='T') return "d t";
		if (c=='p') return "p b";
		if (c=='P') return "f";
		if (c=='c') return "c s z S j x";
		if (c=='Z') return "S";
		if (c=='S') return "S s z c";
		if (c=='v') return "v w";
		return Character.toString(c);
	}

	/**
	 * Indicates whether the given two characters match per the defined equality mappings.
	 * 
	 * @param c1 Character one.
	 * @param c2 Character two.
	 * @return true if the characters are semantically equal, false otherwise.
	 */
	public boolean equal(char c1, char c2) {
		// An English 'a' matches every Tamil letter except e, i, o, u, E, I, O, U, so 'a' and 'A'
		// both match it here.
		if (c1 == c2) {
			return true;
		}
		if (c2 == 'a' && (c1=='e' || c1=='i' || c1=='o' || c1=='u' || c1=='E' || c1=='I' || c1=='O' || c1=='U')) {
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

		if (c1 == 'R' && c2 == 'r') {
			return true;
		}
		if (c1 == 'L' && c2 == 'l') {
			return true;
		}
		if (c1 == 'z' && c2 == 'l') {
			return true;
		}
		if (c1 == 'N' && c2 == 'n') {
			return true;
		}
		if (c1 == 'D' && c2 == 'n') {
			return true;
		}
		if (c1 == 'G' && c2 == 'n') {
			return true;
		}
		if (c1 == 'k' && (c2 == 'g' || c2 == 'h' || c2 == 'q' || c2 == 'c')) {
			return true;
		}
		if (c1 == 'j' && (c2 == 'g' || c2 == 'z' || c2 == 'c')) {
			return true;
		}
		if (c1 == 'T' && (c2 == 'd' || c2 == 't')) {
			return true;
		}
		if (c1 == 'p' && (c2 == 'b' || c2 == 'f')) {
			return true;
		}
		if ((c1 == 'c' && (c2 == 's' || c2 == 'z' || c2 == 'S'|| c2 == 'j')) || c2 == 'x') {
			return true;
		}
		if (c1 == 'Z' && c2 == 'S') {
			return true;
		}
		if (c1 == 'S' && (c2 == 's' || c2 == 'z' || c2 == 'c')) {
			return true;
		}
		if (c1 == 'v' && c2 == 'w') {
			return true;
		}
		if (c1 == 'P' && c2 == 'f') {
			return true;
		}

		// A Tamil 'A' or 'a' also matches an English 'o'.
		if ((c1 == 'A' || c1 == 'a') && c2 == 'o') {
			return true;
		}
		return false;
	}

	/**
	 * Internal method used to load the English transliteration information list.
	 */
	private void loadEnglishwordList() throws IOException {
		File engTargetWordlist = new File(PathsAndConstants.ENG_NELIST_PATH);
		try {
			BufferedReader br = new BufferedReader (new FileReader(engTargetWordlist));
			String inputLine = null;
			try {
				while ((inputLine = br.readLine()) != null) {
					inputLine = inputLine.trim();
					// Each line needs at least three tab-separated fields; a shorter line throws
					// ArrayIndexOutOfBoundsException and aborts the load.
					String []words  = inputLine.split("\t");
					String engCSK = words[0].trim();
					String engIW = words[1].trim();
					String engAW = words[2].trim();

					engActualWordList.add(engAW);

					// Appends the second column only if it is not already in the comma list, so
					// repeated lines never duplicate a candidate.
					if (engCSF_engIWMap.containsKey(engCSK)) {
						String existingWord = engCSF_engIWMap.get(engCSK);
						String []existingWords = existingWord.split("[,]");
						boolean wordPresent = false;
						for (String exWord : existingWords) {
							if (exWord.trim().equals(engIW)) {
								wordPresent = true;
								break;
							}
						}
						if (!wordPresent) {
							String  newWord = existingWord.concat(",").concat(engIW);
							engCSF_engIWMap.put(engCSK, newWord);
						}
					}
					else {
						engCSF_engIWMap.put(engCSK, engIW);
					}

					// Same duplicate check for the second-to-third column map.
					if (engIW_engAWMap.containsKey(engIW)) {
						String existingWord = engIW_engAWMap.get(engIW);
						String []existingWords = existingWord.split("[,]");
						boolean wordPresent = false;
						for (String exWord : existingWords) {
							if (exWord.trim().equals(engAW)) {
								wordPresent = true;
								break;
							}
						}
						if (!wordPresent) {
							String  newWord = existingWord.concat(",").concat(engAW);
							engIW_engAWMap.put(engIW, newWord);
						}
					}
					else {
						engIW_engAWMap.put(engIW, engAW);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				// Exceptions are printed and rethrown, so a failed read also fails the
				// constructor.
				throw e;
			} finally {
				// The reader is closed in finally even when reading fails.
				br.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		}
	}
}
