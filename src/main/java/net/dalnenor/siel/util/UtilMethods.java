/*
 * Static string helpers for romanized words that take or replace the last character, strip or test
 * ASCII vowels, and collapse doubled consonants; they share no state.
 */
package net.dalnenor.siel.util;

public class UtilMethods {

	public static String getLastChar(String word) {

		// An empty word throws here, because the start index is -1.
		return word.substring(word.length()-1);
	}

	public static String replaceLastChar(String word, char pat1, String pat2) {

		if ((word.charAt(word.length()-1)) == pat1)
		{
			word = word.substring(0, word.length()-1).concat(pat2);
		}

		return word;
	}

	public static String removeVowels(String str) {
		
		if(str == null || "".equals(str)){
			//do nothing
		}else{
			str = str.replaceAll("[aeiouAEIOU]", "");
		}
		// Empty or all-vowel input, such as "aeiou", becomes "__", while null is returned
		// unchanged.
		if("".equals(str))
			str ="__";
		return str;
	}
	
	public static boolean isVowel(char inputChar) {
		if( inputChar != 'a'&& inputChar != 'A'&& inputChar != 'i'&& inputChar != 'I'&& inputChar != 'u'&& inputChar != 'U'&& inputChar != 'e'&& inputChar != 'E'&& inputChar != 'o'&& inputChar != 'O' ){
			return false;
		}else{
			return true;
		}
	}
	
	public static String removeDoubleConsonants(String str){
		
		// Each pass replaces non-overlapping pairs left to right, so "kkk" becomes "kk", not "k".
		str = str.replaceAll("kk", "k");
		str = str.replaceAll("TT", "T");
		str = str.replaceAll("tt", "t");
		str = str.replaceAll("cc", "c");
		str = str.replaceAll("pp", "p");
		// Unlike the other steps, this one merges two different letters, so "qp" becomes "p".
		str = str.replaceAll("qp", "p");
		str = str.replaceAll("JJ", "J");
		str = str.replaceAll("mm", "m");
		str = str.replaceAll("LL", "L");
		str = str.replaceAll("ll", "l");
                str = str.replaceAll("yy", "y");
		
		return str;
	}
	
	
}
