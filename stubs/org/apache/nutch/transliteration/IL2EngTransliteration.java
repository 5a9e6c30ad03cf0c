package org.apache.nutch.transliteration;

import java.io.IOException;

/**
 * Stand-in for the search engine host's transliteration interface, which no registry serves.
 * It holds only the member that the host calls.
 */
public interface IL2EngTransliteration {
	/**
	 * Transliterates the given word of the given language to English.
	 *
	 * @param inputStr The word that has to be transliterated.
	 * @param langID The language ID.
	 * @return The transliterated string.
	 */
	public String process(String inputStr, int langID) throws IOException, Exception;
}
