package net.dalnenor.siel.transliterate;

/**
 * Interface for transliteration.
 *
 */
public interface Transliterator {
	/**
	 * Transliterates the given word to English.
	 * 
	 * @param str The word that has to be transliterated
	 * @return The transliterated string.
	 */
    public String transliterate(String str);
    
    /**
     * Determines whether two characters are semantically equal
     * as per predefined mappings.
     * 
     * @param c1 Character 1
     * @param c2 Character 2
     * @return true if the characters are equal, false otherwise.
     */
    public boolean equal(char c1, char c2);
}
