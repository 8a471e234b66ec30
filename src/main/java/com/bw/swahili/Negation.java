/*
 * Generates Swahili negation drills. shuffle draws an enabled subject prefix, an enabled tense
 * marker and one of five verbs. It sets task to the affirmative form and solution to its negation,
 * each as three "|"-joined parts, and sets info to the localized names of those parts. Each
 * subject index is shared by subjects, subjectnames, subject_keys and subjects_enabled, and each
 * tense index by tempi, tempusnames and tempi_enabled. localize must have filled the name arrays
 * before shuffle reads them. subjectN and tempusN keep the last draw so wrong can count the miss.
 */
package com.bw.swahili;

public class Negation extends SimpleTask {
	
	private static final String BAR = "|";

	/**
	 * Indices 0–5 are the persons and the rest are noun classes. "u" recurs at 1, 12 and 14 and
	 * "m" at 4 and 18, so shuffle tests subjectN where the second-person forms must be told apart.
	 */
	public static final String[] subjects = { "ni", "u", "a", "tu", "m",
			"wa", "ki", "vi", "i", "zi",
			"li", "ya", "u", "i", "u", "zi",
			"ku", "pa", "m", "ku" };

	private static final int subjectsz = subjects.length;
	
	private String[] subjectnames;
	public  String[] getSubjectNames () { return subjectnames; }

	private static final String[] subjectnames_de = new String[] { 
			"ich", "du", "er/sie/es", "wir", "ihr", "sie",
			"ki/vi Sn.", "ki/vi Pl.", "N Sn.", "N Pl.", "-/ma Sn.", "-/ma Pl.",
			"m/mi Sn.", "m/mi Pl.", "U Sn.", "U Pl.", "Pa allg.", "Pa best.", "Pa räuml.", "ku"};
	
	private static final String[] subjectnames_en = new String[] { 
			"I", "you sn.", "he/she/it", "we", "you pl.", "they", 
			"ki/vi sn.", "ki/vi pl.", "N sn.", "N pl.", "-/ma sn.", "-/ma pl.",
			"m/mi sn.", "m/mi pl.", "U sn.", "U pl.", "Pa gen.", "Pa spec.", "Pa ins.", "ku"};
	
	/**
	 * Read two entries at a time, so its 26 entries do not line up with the subjects index.
	 */
	public static final String[] subjectscheat = { "ni", "si", "u", "hu", "a", "ha", "tu", "hatu", "m", "ham",
			"wa", "hawa", "ki/vi", "ki/vi", "N", "i/zi", "-/ma", "li/ya", "m/mi", "u/i", "U", "u/zi",
			"Pa", "ku/pa/m", "ku", "ku" };
	public static final int subjectscheatsz = subjectscheat.length;
	
	// -------------------------------------------------------------------------

	public static final String[] tempi = new String[] { "li", "me", "na", "ta", "e", "ki", "nge", "ngali" };

	private static final int tempisz = tempi.length;
	
	private String[] tempusnames;
	public  String[] getTempusNames () { return tempusnames; }

	private static final String[] tempusnames_de = new String[] { "Imperfekt", "Perfekt", "Präsens", "Zukunft", "Optativ",
			"Konditional", "Möglichkeit", "Möglichkeit Vergangenheit"};
	private static final String[] tempusnames_en = new String[] { "simple past", "past perfect", "present", "future", "subjunctive",
			"conditional", "conditional future", "conditional past"};

	/**
	 * One entry per tempi index, matching the tempussolution that shuffle picks for that tense.
	 */
	public static final String[] tempicheat = new String[] {"ku", "ja", "- [a/i]", "ta", "si", "sipo", "singe", "singali"};
	public static final int tempicheatsz = tempicheat.length;
	
	// -------------------------------------------------------------------------
	
	private static final String[] verbs = new String[] {
		"la", "se-ma", "to-ka", "wa", "na"
	};	
	private static final int verbsz = verbs.length;
	
	private String[] verbnames;
	
	private static final String[] verbnames_de = new String[] {
		"essen", "sprechen", "herkommen", "sein", "haben"
	};	
	
	private static final String[] verbnames_en = new String[] {
		"eat", "speak", "come from", "be", "have"
	};
	
	// -------------------------------------------------------------------------
	
	public static final String[] subject_keys = {
		"mwa_ni", "mwa_u", "mwa_a", "mwa_tu", "mwa_m", "mwa_wa",
		"kivi_sn",  "kivi_pl",  "N_sn", "N_pl", "jima_sn",  "jima_pl", "mmi_sn",  "mmi_pl",
		"U_sn",  "U_pl", "Pa_gen",  "Pa_spec",  "Pa_ins", "ku"
	};
		
	/**
	 * One flag per subject_keys entry; the constructor asserts the lengths agree.
	 */
	private boolean[] 	  subjects_enabled = {
			true, true, true, true, true, true, true, true, true, true,
			true, true, true, true, true, true, true, true, true, true
	};
	
	public boolean enableSubject  (String key) { return enableDisable (subjects_enabled,subject_keys,key, true ); }
	public boolean disableSubject (String key) { return enableDisable (subjects_enabled,subject_keys,key, false); }
	
	/**
	 * The same array as tempi, so the tense markers themselves (e.g. "nge") serve as keys.
	 */
	public static final String[] tempus_keys = tempi;
	
	private boolean[] tempi_enabled = {
			true, true, true, true, true, true, true, true
	};
	
	public boolean enableTempus  (String key) { return enableDisable (tempi_enabled,tempus_keys,key, true ); }
	public boolean disableTempus (String key) { return enableDisable (tempi_enabled,tempus_keys,key, false); }
	
	public int getEnabledSubjects() { return getEnabled(subjects_enabled); }
	public int getEnabledTempi()    { return getEnabled(tempi_enabled); }
	
	private int subjectN; // currently selected subject
	private int tempusN;  // currently selected tempus
	
	public void shuffle () {
		
		int subjectsnumenabled = getEnabledSubjects();
		int tempinumenabled    = getEnabledTempi();
		
		if (subjectsnumenabled == 0 || tempinumenabled == 0) {
			// No subjects enabled gives " - no subject enabled, no task - ". With both counts zero
			// the sum is 0, so the text reads " - no subject and no tempus enabled, no task - ".
			task = " - "
					+ (subjectsnumenabled == 0 ? "no subject":"") 
					+ (subjectsnumenabled + tempinumenabled == 0 ? " and " : "") 
					+ (tempinumenabled    == 0 ? "no tempus":"")
					+ " enabled, no task - ";
			solution = "";
			info     = "";
			return;
		}
		
		// The returned index is used for both subjects and subjectnames, which keeps the task and
		// its info aligned.
		subjectN = nextInt(subjectsnumenabled, subjects_enabled);
		String subject = subjects[subjectN];
		String subjectname = subjectnames[subjectN];
		
		tempusN  = nextInt(tempinumenabled, tempi_enabled);
		String tempusname = tempusnames[tempusN];
		String tempus  = tempi   [tempusN];
		
		// Verbs have no enable flags, so any of the five can be drawn.
		int verbN = rnd.nextInt(verbsz);
		String verb = verbs[verbN];
		String verbname = verbnames[verbN];
		
		// The task verb also takes the subjunctive ending, e.g. "se-ma" becomes "se-me"; for "na"
		// this is overwritten to "we" further down.
		if (tempus.contentEquals("e"))
			verb = verb.replaceAll("a$", "e"); // subjunctive
		
		String subjectends = "";
		
		// Each part starts as its affirmative form; the chains below replace only what negation
		// changes.
		String tempussolution = tempus;
		String subjectsolution = subject;
		String verbsolution = verb;
		
		if (tempus.contentEquals("li"))  // Imperfekt
			tempussolution = "ku"; // negation
		else if (tempus.contentEquals("me")) // Perfekt
			tempussolution = "ja"; // negation
		else if (tempus.contentEquals("na")) // continuous Präsens
		{
			// Present negation drops the marker and turns the final a into i, so "se-ma" becomes
			// "se-mi".
			tempussolution = "";
			if (!verbs[verbN].contentEquals("na")) // dont double for -na (have)
				verbsolution = verb.replaceAll("a$", "i");
		}
		else if (tempus.contentEquals("ta")) // Zukunft
			tempussolution = "ta";
		else if (tempus.contentEquals("e")) // Optativ
			tempussolution = "si";
		else if (tempus.contentEquals("ki")) // Konditional
			tempussolution = "sipo";
		else if (tempus.contentEquals("nge")) // Möglichkeit
			tempussolution = "si" + tempus;
		else if (tempus.contentEquals("ngali")) // Möglichkeit Vergangenheit
			tempussolution = "si" + tempus;
		else 
			tempussolution = "(tempus '" + tempus + "' not supported)";
		
		// 'ni','si', 'u','hu', 'a','ha', 'tu','hatu', 'm','ham', 'wa','hawa', 
		//'ki/vi','ki/vi', 'N','i/zi', '-/ma','li/ya', 'm/mi','u/i', 'U','u/zi', 'Pa','ku/pa/m', 'ku','ku'
		if (tempus.contentEquals("e") || tempus.contentEquals("ki") ||
			tempus.contentEquals("nge") || tempus.contentEquals("ngali"))
			 subjectsolution = subject; // no ha- required
		else if (subject.contentEquals("ni"))
			 subjectsolution = "si";
		else if (subjectN == 1) // u (you sn.), not the m/mi or U class
			 subjectsolution = "hu";
		else if (subject.contentEquals("a"))
			 subjectsolution = "ha";
		else
			 subjectsolution = "ha"+subject;
		
		// Limited to the six person subjects. For "u" and "m" it checks indices 1 and 4, because
		// those prefixes also occur as noun classes. Every other part is emptied so that only the
		// verb slot is shown.
		if (verbs[verbN].contentEquals("wa") && tempus.contentEquals("na") 
				&& (subject.contentEquals("ni") || subjectN == 1 || subject.contentEquals("a") ||
					subject.contentEquals("tu") || subjectN == 4 || subject.contentEquals("wa")))
		{
			// present tense of "be" for persons: task 'ni', negation 'si'
			subject = "";
			tempus  = "";
			verb = "ni";
			subjectsolution = "";
			tempussolution  = "";
			verbsolution = "si"; // negation
		}
		else if (verbs[verbN].contentEquals("na")) //hat (to have)
		{
			// For "have", present drops the task marker, giving task "ni||na" and solution
			// "si||na". The other tenses switch the verb to "wa"/"we", so "li" gives "ni|li|kuwa
			// na" against "si|ku|wa na".
			if (tempus.contentEquals("na"))
				tempus = "";
			else if (tempus.contentEquals("e"))
				verb = verbsolution = "we";
			else		
				verb = verbsolution = "wa";
		}
		
		// Only unhyphenated verbs take "ku"; "ni" from the be-present is excluded. The third test
		// reads tempi[tempusN] because the have-present has already blanked tempus.
		if (!verb.contains("-") && ! verb.contentEquals("ni"))
		{
			if (tempus.contentEquals("e") || tempus.contentEquals("ki") || (verbs[verbN].contentEquals("na") && tempi[tempusN].contentEquals("na")))
				{} // no ku before the verb!
			else
				verb = "ku" + verb;
			
			// The negated form keeps "ku" only in the future and conditional tenses, e.g.
			// "si|ta|kula".
			if (tempus.contentEquals("ta") || tempus.contentEquals("ki") || tempus.contentEquals("nge") || tempus.contentEquals("ngali"))
				verbsolution = "ku" + verbsolution;
		}
		
		if (verbs[verbN].contentEquals("na")) // Sonderfall: hat (haben)
		{
			if (! tempi[tempusN].contentEquals("na")) // Sonderfall: continuous Präsens
				{ verb += " na"; verbsolution += " na"; }
		}
		else
		{
			// The hyphen is removed only after the "ku" checks have read it, so "se-ma" is shown
			// as "sema".
			verb = verb.replace("-", "");
			verbsolution = verbsolution.replace("-", "");
		}
			
		// Blanking must come after the "e" checks above, which still need the marker.
		if (tempus.contentEquals("e")) // Optativ sieht aus wie Indikativ
			tempus = "";
		
		// Example: subject "ni", tense "li", verb "la" gives task "ni|li|kula" and solution
		// "si|ku|la".
		task = subject+BAR+tempus+BAR +verb; 
		solution = subjectsolution+BAR+tempussolution+BAR+verbsolution;
		info = subjectname+" "+BAR+" "+tempusname+" "+BAR+" "+verbname;
	}
	
	/**
	 * Counts the miss by the last drawn tense and subject. After a guarded shuffle these still
	 * hold an earlier draw, or 0 before any draw.
	 */
	public void wrong () { super.wrong(); wrongtable[tempusN][subjectN]++; }
	
	/**
	 * For each element, skips past the first equal entry and fails on any later one, so
	 * {"a","b","a"} returns false.
	 */
	private boolean noDuplicates (String[] elems) {
		for (String elem : elems) {
			int i = 0;
			while (i < elems.length && ! elem.contentEquals(elems[i++]));
			while (i < elems.length) {
				if (elem.contentEquals(elems[i++]))
					return false;
			}
		}
		return true;
	}
	
	/**
	 * Any language code other than "de" gets the English names.
	 */
	protected void localize(String language) {
		if (language.contentEquals("de")) {
			subjectnames = subjectnames_de;
			tempusnames  = tempusnames_de;
			verbnames    = verbnames_de;
		}
		else {
			subjectnames = subjectnames_en;
			tempusnames  = tempusnames_en;
			verbnames    = verbnames_en;
		}
		
		assert subjectnames.length == subjectsz;
		assert tempusnames.length == tempisz;
		assert verbnames.length == verbsz;
		assert noDuplicates(subjectnames);
		assert noDuplicates(tempusnames);
	}

	/**
	 * The asserts keep each enable array as long as its key array, which enableDisable indexes
	 * together.
	 */
	public Negation () {
		super (subjects, tempi);
		assert subject_keys.length == subjects_enabled.length;
		assert tempus_keys .length == tempi_enabled.length;
	}
}
