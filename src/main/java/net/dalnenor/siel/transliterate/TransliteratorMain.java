package net.dalnenor.siel.transliterate;

import java.io.IOException;

import net.dalnenor.siel.util.PathsAndConstants;

import org.apache.hadoop.conf.Configuration;
import org.apache.nutch.transliteration.IL2EngTransliteration;
import org.apache.nutch.util.NutchConfiguration;

/**
 * Main class that handles transliterations to English.
 *
 */
public class TransliteratorMain implements IL2EngTransliteration{

	/**
	 * Main method.
	 */
	public static void main(String[] args) {
		// args[0] is the word and args[1] is the language id. Fewer arguments throw before
		// anything is caught.
		int languageID = Integer.valueOf(args[1]);
		String inputWord = args[0];
		try {
			TransliteratorMain transliteratorMain = new TransliteratorMain();
			transliteratorMain.process(inputWord, languageID);
		}  catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Constructor for the class. Reads the lookup table paths from the
	 * Nutch configuration.
	 */
	public TransliteratorMain() {
		// Each path falls back to the relative default in PathsAndConstants when the key is
		// missing from the Nutch configuration. These paths are relative to the working directory.
		Configuration conf = NutchConfiguration.create();
		String eng_data = conf.get("english_data",PathsAndConstants.ENG_NELIST_PATH);
		String hindi_data = conf.get("hindi_data",PathsAndConstants.HINDI_UTF8_WX_LOOKUP_TABLE_PATH);
		String telugu_data = conf.get("telugu_data",PathsAndConstants.TELUGU_UTF8_WX_LOOKUP_TABLE_PATH);
		String bengali_data = conf.get("bengali_data",PathsAndConstants.BENGALI_UTF8_WX_LOOKUP_TABLE_PATH);
		String tamil_data = conf.get("tamil_data",PathsAndConstants.TAMIL_UTF8_WX_LOOKUP_TABLE_PATH);
		String punjabi_data = conf.get("punjabi_data",PathsAndConstants.PUNJABI_UTF8_WX_LOOKUP_TABLE_PATH);

		// configuring the paths for name(english) and indic to english lookup table
		PathsAndConstants.ENG_NELIST_PATH = eng_data;
		// These assignments write static fields, so they affect every transliterator created
		// afterwards in this JVM.
		PathsAndConstants.HINDI_UTF8_WX_LOOKUP_TABLE_PATH=hindi_data;
		PathsAndConstants.TELUGU_UTF8_WX_LOOKUP_TABLE_PATH=telugu_data;
		PathsAndConstants.BENGALI_UTF8_WX_LOOKUP_TABLE_PATH=bengali_data;
		PathsAndConstants.TAMIL_UTF8_WX_LOOKUP_TABLE_PATH=tamil_data;
		PathsAndConstants.PUNJABI_UTF8_WX_LOOKUP_TABLE_PATH=punjabi_data;
	}

	/**
	 * Method implements the logic for transliterating non-English strings to
	 * English strings.
	 * 
	 * @param inputStr The input string that has to be transliterated.
	 * @param langID The language ID.
	 * @return The transliterated string.
	 */
	public String process(String inputStr, int langID) throws IOException, Exception {
		Transliterator transliterator = null;
		// Id 4 uses the Tamil-specific matcher, and ids 1 and 2 share the same table.
		if (langID == PathsAndConstants.LANG_TAMIL) {
			transliterator = new TamilToEnglishTransliterator(PathsAndConstants.LANG_TAMIL);
		}
		else {
			// An id outside 0 to 5 leaves the transliterator null, and the next call throws
			// NullPointerException.
			switch (langID) 
			{
			case PathsAndConstants.LANG_BENGALI:
				transliterator = new ILtoEnglishTransliterator(PathsAndConstants.LANG_BENGALI);
				break;
			case PathsAndConstants.LANG_HINDI:
			case PathsAndConstants.LANG_MARATHI:
				transliterator = new ILtoEnglishTransliterator(PathsAndConstants.LANG_HINDI);
				break;
			case PathsAndConstants.LANG_PUNJABI:
				transliterator = new ILtoEnglishTransliterator(PathsAndConstants.LANG_PUNJABI);
				break;
			case PathsAndConstants.LANG_TELUGU:
				transliterator = new ILtoEnglishTransliterator(PathsAndConstants.LANG_TELUGU);
				break;
			}
		}
		// A new transliterator, and so a fresh read of the lookup files, is built on every call.
		return transliterator.transliterate(inputStr);
	}
}
