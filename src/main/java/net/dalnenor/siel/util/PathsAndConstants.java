package net.dalnenor.siel.util;

public class PathsAndConstants {

	
	/**
	 * These paths start out relative to the working directory and TransliteratorMain may
	 * replace them from the Nutch configuration before a WxConvertor is built, since the
	 * loader opens them directly.
	 */
	public static String ENG_NELIST_PATH = "./resource/transliteration_data/CLIA_eng_names_CC_Combined.txt";
	
	public static String HINDI_UTF8_WX_LOOKUP_TABLE_PATH = "./resource/transliteration_data/Hindi_Eng_romanization_scheme.txt";
	public static String TELUGU_UTF8_WX_LOOKUP_TABLE_PATH = "./resource/transliteration_data/Telugu_Eng_romanization_scheme.txt";
	public static String BENGALI_UTF8_WX_LOOKUP_TABLE_PATH = "./resource/transliteration_data/Bengali_Eng_romanization_scheme.txt";
	public static String TAMIL_UTF8_WX_LOOKUP_TABLE_PATH = "./resource/transliteration_data/Tamil_Eng_romanization_scheme.txt";
	public static String PUNJABI_UTF8_WX_LOOKUP_TABLE_PATH = "./resource/transliteration_data/Punjabi_Eng_romanization_scheme.txt";
	
	//Language IDs for romanization
	public static final int LANG_BENGALI = 0;
	/**
	 * Marathi shares the Hindi lookup table; Punjabi, Tamil, Telugu and Bengali each have their
	 * own.
	 */
	public static final int LANG_HINDI	= 1;
	public static final int LANG_MARATHI = 2;
	public static final int LANG_PUNJABI = 3;
	public static final int LANG_TAMIL = 4;
	public static final int LANG_TELUGU = 5;	
}
