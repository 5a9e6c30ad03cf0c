/*
 * Builds a tab-separated index of English words from a word list, one row per word with three
 * columns: the cluster form with vowels removed, the cluster form, and the word itself. process
 * reads the list and writes the rows, calling ecfProcessClusters for each word. ecfProcessClusters
 * applies a fixed sequence of spelling rewrites through replaceAllString, removeY and
 * replaceFornm, and each step works on the output of the one before, so the order of the rewrites
 * decides the result. Nothing is carried over from one word to the next.
 */
package net.dalnenor.siel.index;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.dalnenor.siel.util.UtilMethods;

/**
 * This class generates the clusters of English phonemes to be indexed for IW in EN2IW
 * 
 */
public class EnglishClustersCreator {

	/**
	 * Runs process on a fixed input list and output path relative to the working directory; any
	 * I/O failure is printed and not rethrown.
	 */
	public static void main(String[] args) {
		try {
			String inputFilePath = "data/CLIA_eng_names_list_lowercase";
			String outFilePath = "data/CLIA_eng_names_CC_Combined.txt";
			EnglishClustersCreator obj = new EnglishClustersCreator();
			obj.process(inputFilePath, outFilePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Generates the phonetic clusters for English words
	 * 
	 * @param inputFilePath
	 * @param outFilePath
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void process(String inputFilePath, String outFilePath)
			throws FileNotFoundException, IOException {
		BufferedReader br = new BufferedReader(new FileReader(inputFilePath));
		BufferedWriter bw = new BufferedWriter(new FileWriter(outFilePath));
		String readLine = null;
		// Reading stops at end of file or at the first completely empty line, so entries after a
		// blank line are never indexed; a line of only spaces passes this test and is then dropped
		// by the length check below.
		while (((readLine = br.readLine()) != null) && (!("".equals(readLine)))) {
			readLine = readLine.trim();
			if (readLine.trim().length() > 0) {
				// A word ending in y gets an extra row built from the word without its final y,
				// with the full word still in the third column, so the stem's cluster also leads
				// to that word.
				if (readLine.endsWith("y")) {
					String clusterWord = ecfProcessClusters(readLine.substring(
							0, readLine.length() - 1));
					// The extra row is written only when the stem's cluster is non-empty, while
					// the row for the full word below is written in every case.
					if (clusterWord.length() > 0) {
						String cwf = UtilMethods.removeVowels(clusterWord);
						bw.write(cwf + "\t" + clusterWord + "\t" + readLine);
						bw.write("\n");
					}
				}
				String clusterWord = ecfProcessClusters(readLine);
				String cwf = UtilMethods.removeVowels(clusterWord);
				bw.write(cwf + "\t" + clusterWord + "\t" + readLine);
				bw.write("\n");
			}
		}
		br.close();
		bw.close();
	}

	/**
	 * Handles the phonetic conversion rules on a given word
	 * 
	 * @param queryWord
	 * @return
	 */
	private String ecfProcessClusters(String queryWord) {
		// Each rewrite sees the result of the earlier ones, so order matters: tio must become S
		// before io becomes iya, or tion would end up as tiyan, and sh becomes S before ss
		// collapses to s.
		queryWord = replaceAllString(queryWord, "ca", "ka");
		queryWord = replaceAllString(queryWord, "exa", "eksa");
		queryWord = replaceAllString(queryWord, "x", "ks");

		queryWord = replaceAllString(queryWord, "geo", "jA");
		queryWord = removeY(queryWord);
		queryWord = replaceAllString(queryWord, "ia", "iya");
		queryWord = replaceAllString(queryWord, "eu", "yu");
		queryWord = replaceAllString(queryWord, "tio", "S");
		queryWord = replaceAllString(queryWord, "io", "iya");
		queryWord = replaceAllString(queryWord, "iu", "iyu");

		queryWord = replaceAllString(queryWord, "ai", "E");
		queryWord = replaceAllString(queryWord, "dh", "d");
		queryWord = replaceAllString(queryWord, "th", "t");
		queryWord = replaceAllString(queryWord, "sh", "S");
		queryWord = replaceAllString(queryWord, "ss", "s");
		queryWord = replaceAllString(queryWord, "ch", "c");
		queryWord = replaceAllString(queryWord, "gh", "g");

		queryWord = replaceAllString(queryWord, "kh", "k");
		queryWord = replaceAllString(queryWord, "bh", "b");
		queryWord = replaceAllString(queryWord, "ph", "p");

		queryWord = replaceAllString(queryWord, "jh", "j");
		// A word-initial ps or ts drops its first letter when the word is longer than two
		// characters, e.g. psalm becomes salm.
		if (queryWord.length() > 2
				&& (queryWord.charAt(0) == 'p' || queryWord.charAt(0) == 't')
				&& queryWord.charAt(1) == 's')
			queryWord = queryWord.substring(1);
		queryWord = UtilMethods.replaceLastChar(queryWord, 'h', "");

		// f becomes P only after ph has already become p, so the two spellings stay apart.
		queryWord = replaceAllString(queryWord, "f", "P");
		queryWord = replaceAllString(queryWord, "w", "v");
		queryWord = replaceAllString(queryWord, "z", "z");
		queryWord = replaceAllString(queryWord, "qu", "kv");
		queryWord = replaceAllString(queryWord, "q", "k");

		// These run after q and ch have been rewritten, so tch, already turned into tc by the ch
		// rule, now becomes c.
		queryWord = replaceAllString(queryWord, "ck", "k");
		queryWord = replaceAllString(queryWord, "tc", "c");
		// Runs before aa, ee and oo are merged, so a following lowercase a, e, i, o or u is still
		// in place when replaceFornm checks for a vowel.
		queryWord = replaceFornm(queryWord);
		queryWord = replaceAllString(queryWord, "aa", "A");
		queryWord = replaceAllString(queryWord, "ee", "I");
		queryWord = replaceAllString(queryWord, "oo", "U");
		queryWord = UtilMethods.removeDoubleConsonants(queryWord);
		return queryWord;
	}

	/**
	 * Replaces an n or m that is followed by a non-vowel with M
	 * 
	 * @param word
	 * @return
	 */
	private String replaceFornm(String word) {
		// For each n the text before it is copied together with the n and the character after it,
		// so that next character is never examined itself; a vowel after it keeps n, anything else
		// turns it into M. For london the first n is followed by d, giving loMd, and the remaining
		// on ends in n, which stops the loop, so the result is loMdon.
		String result = "";
		int startIndex = -1;
		while ((startIndex = word.indexOf("n")) >= 0) {
			if (!(word.length() > 1 && startIndex != word.length() - 1)) {
				break;
			}
			char next = word.charAt(startIndex + 1);
			result = result.concat(word.substring(0, startIndex));

			if (next == 'a' || next == 'e' || next == 'i' || next == 'o'
					|| next == 'u')
				result = result.concat("n").concat(Character.toString(next));
			else
				result = result.concat("M").concat(Character.toString(next));
			word = word.substring(startIndex + 2);
		}
		result = result.concat(word);
		word = result;
		result = "";

		// The same pass runs for m on the output of the n pass; an M produced above is not matched
		// because the search is case-sensitive.
		while ((startIndex = word.indexOf("m")) >= 0) {
			if (!(word.length() > 1 && startIndex != word.length() - 1)) {
				break;
			}
			char next = word.charAt(startIndex + 1);
			result = result.concat(word.substring(0, startIndex));

			if (next == 'a' || next == 'e' || next == 'i' || next == 'o'
					|| next == 'u')
				result = result.concat("m").concat(Character.toString(next));
			else
				result = result.concat("M").concat(Character.toString(next));
			word = word.substring(startIndex + 2);
		}
		return result.concat(word);
	}

	/**
	 * Replace every occurrence of pat1 with pat2 in the word
	 * @param word
	 * @param pat1
	 * @param pat2
	 * @return
	 */
	private String replaceAllString(String word, String pat1, String pat2) {
		// Matches are found left to right and never overlap, and inserted text is not searched
		// again, so replacing ss with s turns sss into ss.
		String result = "";
		int startIndex = -1;
		while ((startIndex = word.indexOf(pat1)) >= 0) {
			int endIndex = startIndex + pat1.length();
			if (!(startIndex == 0)) {
				result = result.concat(word.substring(0, startIndex));
				result = result.concat(pat2);
				word = word.substring(endIndex);
			} else {
				result = result.concat(pat2);
				word = word.substring(endIndex);
			}
		}
		return result.concat(word);
	}

	/**
	 * Replaces a y that stands between two non-vowels with E
	 * 
	 * @param s
	 * @return
	 */
	private String removeY(String s) {
		// Only lowercase y is handled, and the scan ends at a y that is last in the remaining text
		// or first in it: indexOf returning 0 fails the loop test, so everything from that y on is
		// left unchanged.
		String ns = "";
		int index = -1;

		while ((index = s.indexOf("y")) > 0) {
			if (index == s.length() - 1)
				break;
			char prevChar = s.charAt(s.indexOf("y") - 1);
			char nextChar = s.charAt(s.indexOf("y") + 1);
			if (UtilMethods.isVowel(prevChar) || UtilMethods.isVowel(nextChar)) {
				// The letter after the "y" is copied here as well and skipped below, so a "y"
				// directly following another "y" is never examined.
				ns = ns + s.substring(0, index + 2);
				index++;
			} else {
				// With non-vowels on both sides the y becomes E, e.g. lynn turns into lEnn.
				ns = ns + s.substring(0, index) + 'E';
			}
			s = s.substring(index + 1);
		}
		return (ns + s);
	}

}
