/*
 * Generates number-reading drills. shuffle builds a random number whose digit places are zeroed
 * for disabled categories. It sets task to the numerals and solution to the Swahili words. For
 * results up to 10, with the noun category on, it prefixes a noun and its agreement prefix. nounN
 * and nr are kept so that wrong can count the miss under the right category.
 */
package com.bw.swahili;

public class Numbers extends SimpleTask {
	
	public static final String[] nrs1     = new String[] {"sufuri", "moja", "mbili", "tatu", "nne", "tano", "sita", "saba", "nane", "tisa"};
	public static final String[] nrs10    = new String[] {"kumi", "ishirini", "thelathini", "arobaini", "hamsini", "sitini", "sabini", "themanini", "tisini"};
	
	/**
	 * Singular at each even index, plural at the next odd one. Indices 0 and 1 mean no noun, and
	 * nounnames, nounprefixes and classnames follow the same index.
	 */
	public static final String[] nouns = new String[] { "", "", "mtoto", "watoto", "rafiki", "marafiki", "kitabu", "vitabu", "nyumba",    "nyumba",    "yai",    "mayai", "mkate", "mikate",   "uma",   "nyuma",  "mahali",      "mahali",   "kucheka", "kucheka" }; 

	private static final int nounsz = nouns.length;
	
	private String[] nounnames;
	
	private static final String[] nounnames_de = new String[] { "-", "-", "Kind",  "Kinder", "Freund", "Freunde",  "Buch",    "Bücher", "Haus",    "Häuser",    "Ei",    "Eier", "Brot",  "Brote",   "Gabel", "Gabeln", "Ort",   "Orte",   "Freude", "Freuden" }; 
	private static final String[] nounnames_en = new String[] { "-", "-", "child", "children", "friend", "friends", "book", "books", "house", "houses", "egg", "eggs", "bread", "breads", "fork", "forks", "place", "places", "joy",    "joys" }; 
	
	/**
	 * Agreement prefix placed in front of the number word for the noun at the same index.
	 */
	public static final String[] nounprefixes = new String[] { "",  "", "m",  "wa", "m", "wa", "ki", "vi", "i",    "zi",    "li",    "ya",    "u",    "i",     "u",   "zi",    "ku",   "pa",     "ku",  "ku" };  
	
	public static final String[] nouncheat = new String[] { "",  "m/wa", "-/ma (watu)", "ki/vi", "N",    "-/ma",   "m/mi",  "U",    "Pa",  "ku" };
	
	private String[] classnames;
	
	private static final String[] classnames_de = new String[] { "-", "-", "m/wa Sn.", "m/wa Pl.", "-/ma Sn. (Mensch)", "-/ma Pl. (Mensch)", "ki/vi Sn.",    "ki/vi Pl.",    "N Sn.",    "N Pl.", "-/ma Sn.",    "-/ma Pl.",    "m/mi Sn.",  "m/mi Pl.",   "U Sn.",   "U Pl.", "Pa Sn.",   "Pa Pl.",   "ku Sn.",  "ku Pl." };  
	private static final String[] classnames_en = new String[] { "-", "-", "m/wa sn.",  "m/wa pl.",  "-/ma sn. (human)",  "-/ma pl. (human)",  "ki/vi sn.",    "ki/vi pl.",    "N sn.",    "N pl.", "-/ma sn.",    "-/ma pl.",    "m/mi sn.",  "m/mi pl.",   "U sn.",   "U pl.", "Pa sn.",   "Pa pl.",   "ku sn.",  "ku pl." };  
	
	// -------------------------------------------------------------------------
	
	private static final int NUMBER_CATEGORY_1_WITH_NOUN = 0;
	/**
	 * These indices, together with NUMBER_CATEGORY_1_WITH_NOUN = 0, line up with
	 * number_category_keys, number_categories_enabled, the category names given to the super
	 * constructor and the columns wrong updates.
	 */
	private static final int NUMBER_CATEGORY_1           = 1;
	private static final int NUMBER_CATEGORY_10          = 2;
	private static final int NUMBER_CATEGORY_100         = 3;
	private static final int NUMBER_CATEGORY_1000        = 4;
	
	public static final String[] number_category_keys = { "nouns", "1", "10", "100", "1000" };
	
	private boolean[] number_categories_enabled = { true, true, true, true, true };
	
	public boolean enableNumberCategory  (String key) { return enableDisable (number_categories_enabled,number_category_keys,key, true ); }
	public boolean disableNumberCategory (String key) { return enableDisable (number_categories_enabled,number_category_keys,key, false); }
	
	public int getEnabledNumberCategories() { return getEnabled(number_categories_enabled); }
	
	// -------------------------------------------------------------------------
	
	private int nr;
	private int nounN;
	
	public void shuffle () {
		
		if (getEnabledNumberCategories() == 0) {
			task = " - no number category enabled, no task - ";
			solution = "";
			info     = "";
			return;
		}
		
		int ones,tens,hundreds;
		ones = nextInt(10);
		// The higher digit places are filled only when an extra draw comes up 0, so most numbers
		// stay small; thousands take 0–2 only.
		tens = nextInt(2) == 0 ? nextInt(10) : 0; // fewer numbers with tens
		hundreds = nextInt(3) == 0 ? nextInt(10) : 0; // fewer numbers with hundreds
		int thousands = nextInt(4) == 0 ? nextInt(3) : 0; // fewer numbers with thousands
		
		// The ones digit is zeroed only when both the plain and the noun categories are off.
		if (!number_categories_enabled[NUMBER_CATEGORY_1] && !number_categories_enabled[NUMBER_CATEGORY_1_WITH_NOUN])
			ones = 0;
		if (!number_categories_enabled[NUMBER_CATEGORY_10])
			tens = 0;
		if (!number_categories_enabled[NUMBER_CATEGORY_100])
			hundreds = 0;
		if (!number_categories_enabled[NUMBER_CATEGORY_1000])
			thousands = 0;
		
		// Example: thousands 1, hundreds 0, tens 2, ones 5 gives 1025 and the solution "elfu moja
		// ishirini na tano".
		nr = thousands*1000 + hundreds*100 + tens*10 + ones;
		
		task = "" + nr;
		solution = "";
		
		if (nr == 0)
			solution = nrs1[0];
		else {
			if (thousands > 0)
				solution = solution + "elfu " + nrs1[thousands] + " ";
			if (hundreds > 0)
				solution = solution + "mia " + nrs1[hundreds] + " ";
			if (tens > 0)
				solution = solution + nrs10[tens-1] + " ";
			// "na" joins the ones word only after higher places and when the ones digit is
			// nonzero, so 30 gives "thelathini" and 7 gives "saba".
			if (nr > 9 && (nr % 10) > 0)
				solution = solution + "na ";
			if (ones > 0)
				solution += nrs1[ones];
		}
		
		nounN = 0;
		
		// 10 qualifies for a noun as well; its number word is "kumi".
		if (nr <= 10 && number_categories_enabled[NUMBER_CATEGORY_1_WITH_NOUN]) {
			if (! number_categories_enabled[NUMBER_CATEGORY_1]) { // always pick a real noun
				// (20-2)/2 = 9 pairs, and doubling gives an even index from 2 to 18. The else
				// branch's index runs from 0 to 18, and 0 means no noun.
				nounN = 2 + (nextInt((nounsz-2)/2)<<1);
			}
			else
				nounN = nextInt(nounsz/2)<<1;
			// Any nr above 1 moves to the plural, odd index; 0 and 1 stay singular.
			if (nr > 1) // plural
				nounN++;
			if (nounN > 1) {
				task     = nouns        [nounN] + " " + task;
				// The prefix is dropped for 6, 7, 9 and 10 and kept for 0–5 and 8. For 2 the word
				// "mbili" is replaced by "bili", so index 3 gives "watoto wabili".
				solution = nouns        [nounN] + " " + ((nr > 5 && nr != 8) ? "" : (nounprefixes[nounN])) + (nr == 2 ? "bili" : solution);
			}
		}
		
		// With nounN 0 this reads "-, -".
		info = nounnames[nounN] + ", " + classnames[nounN];
		
	}
	
	public void wrong () { 
		super.wrong();
		// nr 10 falls into the 10–99 column even when a noun was shown. Only row 0 is used; after
		// a guarded shuffle nr and nounN still hold the previous draw.
		if (nr < 10) {
			if      (nounN > 1) wrongtable[0][NUMBER_CATEGORY_1_WITH_NOUN]++;
			else                wrongtable[0][NUMBER_CATEGORY_1]++;
		}
		else if (10 <= nr && nr < 100)
			wrongtable[0][NUMBER_CATEGORY_10]++;
		else if (100 <= nr && nr < 1000)
			wrongtable[0][NUMBER_CATEGORY_100]++;
		else
			wrongtable[0][NUMBER_CATEGORY_1000]++;
	}
	
	protected void localize(String language) {
		if (language.contentEquals("de")) {
			nounnames  = nounnames_de;
			classnames = classnames_de;
		}
		else {
			nounnames  = nounnames_en;
			classnames = classnames_en;
		}
	}
	
	public Numbers () {
		// The category names follow the order of number_category_keys; the second array has a
		// single empty entry.
		super (new String[] {"0-9 with noun", "0-9", "10-99", "100-999", "1000-"}, new String[] {""});
		assert keysUniqueAndSizeOfEnabled(number_category_keys, number_categories_enabled);
	}
}
