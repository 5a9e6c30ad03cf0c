package net.dalnenor.siel.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

public class WxConvertor {

	HashMap<String, String> WX_LOOKUP_TABLE = null;

	/**
	 * Constructor.
	 */
	public WxConvertor(int langID) throws IOException, Exception
	{

		WX_LOOKUP_TABLE = new HashMap<String, String>();		

		loadRomanizerLookupTable(langID);
	}

	public static void main(String[] args) {
		
		try{
			WxConvertor wxConv = new WxConvertor(PathsAndConstants.LANG_TAMIL);
			
			String utfWord = "காங்கேயம்";
			String wxWord = wxConv.romanize(utfWord,"");
			System.out.println(wxWord);
			            
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}



	/**
	 * Convert a UTF-8 Indic text word into a WX word
	 * 
	 * @param utfWord
	 * @param skipChars
	 * @return wxWord
	 */
	public String romanize(String utfWord, String skipChars)
	{
		String key = null;
		String wxWord = "";
		for (char c : utfWord.toCharArray()) //iterate over each character in the word
		{
			// Keys are uppercase hex without leading zeros, for example U+0915 gives "915", so
			// table keys must use the same form.
			key = Integer.toHexString(c).toUpperCase(); //getting the hex code of the indic character			

			if(WX_LOOKUP_TABLE.containsKey(key)) //Check if the hex code is in the lookup table
			{
				wxWord = wxWord + WX_LOOKUP_TABLE.get(key); //Append the corresponding WX code
			}
			else //NOT a Indic character
			{
				/* if the character is a Digit, append the digit itself */
				if(c>='0' && c<='9')
				{
					wxWord = wxWord + c;
				}
				else if ((c>=')' && c<='Z') || (c>='a' && c<='z')) /* Characters from ')' to 'Z' and a-z are appended as they are*/
				{
					wxWord = wxWord + c;
				} 
				else if (c == '.' || c == ',')
				{
					wxWord += c;
				}
				else if(skipChars.indexOf('c') >= 0) //Append any other character only if 'c' is in skipChars
				{
					wxWord = wxWord + c;
				}
			}

		}
		return wxWord;

	}

	/**
	 * Loads Romaniser lookup table into HashMap. The lookup table is read
	 * from the path configured for the given language. The patterns
	 * and their corresponding replacements are separated by a space.
	 * 
	 * @throws IOException
	 *             if the file is not found
	 */
	public void loadRomanizerLookupTable(int langID) throws IOException, Exception {

		BufferedReader br = null;

		// An unknown langID leaves br null, so the read loop below fails with a
		// NullPointerException.
		if((langID == PathsAndConstants.LANG_HINDI) || (langID == PathsAndConstants.LANG_MARATHI)) // Romanization table for Hindi and Marathi
		{
			/* Setting up the readers to populate the Hindi WX lookup table */
			br = new BufferedReader(new FileReader(PathsAndConstants.HINDI_UTF8_WX_LOOKUP_TABLE_PATH));
		}
		else if (langID == PathsAndConstants.LANG_BENGALI) //Romanization Table for Bengali 
		{
			br = new BufferedReader(new FileReader(PathsAndConstants.BENGALI_UTF8_WX_LOOKUP_TABLE_PATH));
		}
		else if (langID == PathsAndConstants.LANG_TELUGU) //Romanization Table for Telugu
		{
			br = new BufferedReader(new FileReader(PathsAndConstants.TELUGU_UTF8_WX_LOOKUP_TABLE_PATH));
		}
		else if (langID == PathsAndConstants.LANG_TAMIL) 
		{
			br = new BufferedReader(new FileReader(PathsAndConstants.TAMIL_UTF8_WX_LOOKUP_TABLE_PATH));					
		}
		else if (langID == PathsAndConstants.LANG_PUNJABI)
		{ 
			br = new BufferedReader(new FileReader(PathsAndConstants.PUNJABI_UTF8_WX_LOOKUP_TABLE_PATH));
		}
		
		String readLine = null;
		String[] codes = null;
		/* each line holds a hex code and its WX replacement, separated by a space */
		try {
			while ((readLine = br.readLine()) != null) {
				// A line without a space makes codes[1] throw; a repeated key keeps the last line's
				// value.
				codes = readLine.split(" ");
				WX_LOOKUP_TABLE.put(codes[0], codes[1]);
			}
		} finally {
			br.close();
			br = null;
		}
	}
	

}
