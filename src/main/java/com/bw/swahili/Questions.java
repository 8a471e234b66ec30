/*
 * Builds Swahili wh-question exercises. `shuffle` picks a sentence that has an enabled question
 * word, then picks one of that sentence's enabled question parts at random. It writes the task as
 * the sentence with that part marked by underscores, and the solution as the Swahili question that
 * asks for it. `enableQuestion` and `disableQuestion` change `questions_enabled` and then rebuild
 * the per-sentence flags that `shuffle` draws from. `localize`, which the base constructor calls,
 * selects German or English translations and hints, and `wrong` counts a mistake against the asked
 * question word.
 */
package com.bw.swahili;

import java.util.Arrays;

/**
 * Create tasks involving questions.
 * Essential functionality:
 *   Set of sentences, each with its questionable parts marked up.
 * A sentence is used if at least one of its questions is enabled.
 * 
 *
 */
public class Questions extends SimpleTask {
	/**
	 * Placed before and after the asked span in the task text.
	 */
	private final static String MARK = "_";
	/**
	 * Each row is one sentence split into parts, and row i belongs to translation i. A trailing
	 * '#' in a part's text joins it to the next part with no space, and a leading '#' joins it to
	 * the previous part; the '#' itself is dropped. In `shuffle`, `q()` is the question that can
	 * replace the part (NONE for none), `mask()` lists the questions whose solution drops the
	 * part, `range()` counts further parts marked with it, and `ncl()` is passed to `Qword.qword`
	 * for agreement.
	 */
	public final static Qable[][] sentences = {
        {new Qable("Baiskeli", Qword.NINI), new Qable("ipo"), new Qable("juu ya", Qword.WAPI), new Qable("basi", Qword.NONE, Qword.WAPI.mask())},                                       // translation 0
        {new Qable("Amelala", Qword.JE), new Qable("vizuri", Qword.NONE, Qword.JE.mask())},                                                                                                  // translation 1
        {new Qable("Bwana Odongo"), new Qable("anakaa"), new Qable("Dar", Qword.WAPI)},                                                                                             // translation 2
        {new Qable("Magunia", Qword.NINI), new Qable("yapo"), new Qable("juu ya", Qword.WAPI), new Qable("basi", Qword.NONE, Qword.WAPI.mask())},                                                  // translation 3
        {new Qable("Dereva", Qword.NINI), new Qable("yupo"), new Qable("mbele ya", Qword.WAPI), new Qable("basi", Qword.NONE, Qword.WAPI.mask())},                                            // translation 4
        {new Qable("Mama", Qword.NANI), new Qable("ana#"), new Qable("ongea", Qword.FANYANINI), new Qable("na"), new Qable("dereva", Qword.NANI, Qword.WAPI.mask())},                          // translation 5
        {new Qable("Rafiki", Qword.NANI), new Qable("y#", Qword.NONE, Qword.NANI.mask()), new Qable("ake", Qword.ANANI, Qword.NANI.mask()), new Qable("yumo"), new Qable("nyumbani", Qword.WAPI)},     // translation 6
        {new Qable("Lisa na rafiki", Qword.NANI,0,3), new Qable("y#", Qword.NONE, Qword.NANI.mask()), new Qable("ake", Qword.ANANI, Qword.NANI.mask()), new Qable("Asali", Qword.NONE, Qword.NANI.mask()), new Qable("wana#"), new Qable("kutana", Qword.FANYANINI), new Qable("mjini", Qword.WAPI)},    // translation 7
        {new Qable("Lisa na Asali", Qword.NANI), new Qable("wana"), new Qable("njaa", Qword.NINI,0,1), new Qable("sana", Qword.VIPI, Qword.NINI.mask())},                                                 // translation 8
        {new Qable("Lisa na Asali", Qword.NANI, Qword.KWANINI.mask()), new Qable("wanapenda", Qword.NONE, Qword.KWANINI.mask()|Qword.NGAPI.mask()), new Qable("sambusa", Qword.NINI, Qword.KWANINI.mask()|Qword.NGAPI.mask()), new Qable("#, kwa hiyo", Qword.KWANINI, Qword.NANI.mask()|Qword.NINI.mask()|Qword.NGAPI.mask()), new Qable("wanakula sambusa", Qword.NONE, Qword.NANI.mask()|Qword.NINI.mask()), new Qable("nne", Qword.NGAPI, Qword.NANI.mask()|Qword.NINI.mask())},   // translation 9
        {new Qable("Lisa", Qword.NANI), new Qable("ana#"), new Qable("salimia", Qword.FANYANINI,0,2), new Qable("watu", Qword.NINI,Qword.FANYANINI.mask(),1), new Qable("watatu", Qword.NGAPI,Qword.FANYANINI.mask()|Qword.NINI.mask(),0,Nominalclass.MWApl)},                                                                                                        // translation 10
        {new Qable("Lisa", Qword.NANI), new Qable("ame#"), new Qable("soma", Qword.FANYANINI,0,2), new Qable("vitabu", Qword.NINI,Qword.FANYANINI.mask(),1), new Qable("kumi", Qword.NGAPI,Qword.FANYANINI.mask()|Qword.NINI.mask(),0,Nominalclass.KIVIpl)},                                                                                                              // translation 11
        {new Qable("Lisa", Qword.NANI), new Qable("ana#"), new Qable("nunua", Qword.FANYANINI,0,2), new Qable("peni", Qword.NINI,Qword.FANYANINI.mask(),1), new Qable("mbili", Qword.NGAPI,Qword.FANYANINI.mask()|Qword.NINI.mask(),0,Nominalclass.Npl)},                                                                                                         // translation 12
        {new Qable("Asali", Qword.NANI), new Qable("ana#"), new Qable("nunua", Qword.FANYANINI,0,2), new Qable("maembe", Qword.NINI,Qword.FANYANINI.mask(),1), new Qable("mabili", Qword.NGAPI,Qword.FANYANINI.mask()|Qword.NINI.mask(),0,Nominalclass.JIMApl)},                                                                                                // translation 13
        {new Qable("Asali", Qword.NANI), new Qable("ana#"), new Qable("nunua", Qword.FANYANINI,0,2), new Qable("mikate", Qword.NINI,Qword.FANYANINI.mask(),1), new Qable("mibili", Qword.NGAPI,Qword.FANYANINI.mask()|Qword.NINI.mask(),0,Nominalclass.MMIpl)},                                                                                                // translation 14
        {new Qable("Lisa", Qword.NANI), new Qable("ana#"), new Qable("nunua", Qword.FANYANINI,0,2), new Qable("nyuma", Qword.NINI,Qword.FANYANINI.mask(),1), new Qable("tano", Qword.NGAPI,Qword.FANYANINI.mask()|Qword.NINI.mask(),0,Nominalclass.Upl)},                                                                                                         // translation 15
        {new Qable("Maziwa", Qword.NANI), new Qable("ana#"), new Qable("fahamu", Qword.FANYANINI,0,2), new Qable("mahali", Qword.NINI,Qword.FANYANINI.mask(),1), new Qable("panane", Qword.NGAPI,Qword.FANYANINI.mask()|Qword.NINI.mask(),0,Nominalclass.PA)},                                                 // translation 16
        {new Qable("Ni", Qword.NONE, Qword.SAANGAPI.mask()), new Qable("kama", Qword.VIPI, Qword.SAANGAPI.mask()), new Qable("saa moja", Qword.SAANGAPI)},                                     // translation 17
        {new Qable("Tutafika"), new Qable("saa mbili", Qword.SAANGAPI)},                                                                                                                     // translation 18
        {new Qable("Basi", Qword.NINI), new Qable("linaondoka"), new Qable("saa moja asubuhi", Qword.SAANGAPI)},                                                                    // translation 19
        {new Qable("Wageni", Qword.NANI), new Qable("wata#"), new Qable("fika", Qword.FANYANINI), new Qable("kesho", Qword.LINI)},                                                      // translation 20
        {new Qable("Ameleta"), new Qable("maji", Qword.NINI,0,2), new Qable("lita", Qword.KIASIGANI, Qword.NINI.mask(),1), new Qable("moja", Qword.NGAPI,Qword.NINI.mask()|Qword.KIASIGANI.mask())},                   // translation 21
        {new Qable("Nauli"), new Qable("ni shilingi elfu", Qword.BEIGANI)},                                                                                                       // translation 22
        {new Qable("Ndizi", Qword.NINI,0,1), new Qable("tano", Qword.NGAPI,Qword.NINI.mask()), new Qable("ni shilingi", Qword.BEIGANI,0,1), new Qable("elfu sita", Qword.NONE,Qword.BEIGANI.mask())},        // translation 23
        {new Qable("Anasema"), new Qable("Kiswahili", Qword.NINI), new Qable("kidogo", Qword.VIPI)},                                                                              // translation 24
        {new Qable("Gazeti hili", Qword.NINI), new Qable("ni"), new Qable("zuri sana", Qword.VIPI)},                                                                              // translation 25
        {new Qable("Maziwa", Qword.NANI), new Qable("ni"), new Qable("mazuri", Qword.VIPI), new Qable("kwa"), new Qable("watoto", Qword.NANI)},                                                                     // translation 26
        {new Qable("Aminah", Qword.NANI), new Qable("ana#"), new Qable("kunywa", Qword.FANYANINI,0,2), new Qable("chai", Qword.NINI,Qword.FANYANINI.mask(),1), new Qable("ya rangi", Qword.GANI,Qword.FANYANINI.mask()|Qword.NINI.mask())},                                                       // translation 27
        {new Qable("Shabiri", Qword.NANI), new Qable("anaumwa"), new Qable("mkono", Qword.NINI,0,1), new Qable("wa kulia", Qword.GANI,Qword.NINI.mask())},                                     // translation 28
	};
	/**
	 * Cached row count, used for the uniform draw and the per-sentence flag array.
	 */
	private final static int sentencesz = sentences.length;
	/**
	 * No initializer here on purpose. `localize` sets this field (and `qcheat`) inside the
	 * `SimpleTask` constructor, which runs before this class's field initializers, so an
	 * initializer would overwrite the chosen language.
	 */
	private String[] translations;
	/**
	 * Indexed like `sentences`; `localize` asserts the lengths match.
	 */
	public static final String[] translations_de = {
		"Das Fahrrad ist auf dem Bus.",
		"Er/sie/es schläft gut.",
		"Herr Odongo wohnt in Dar.",
		"Die Säcke sind auf dem Bus.",
		"Der Fahrer ist vor dem Bus.",
		"Die Frau unterhält sich mit dem Fahrer.",
		"Sein Freund ist im Haus.",
		"Lisa und ihre Freundin Asali treffen sich in der Stadt.",
		"Lisa und Asali haben grossen Hunger.",
		"Lisa und Asali mögen Sambusa gern, deshalb essen sie vier Sambusa.",
		"Lisa begrüßt drei Menschen.",
		"Lisa hat zehn Bücher gelesen.",
		"Lisa kauft zwei Stifte.",
		"Asali kauft zwei Mango.",
		"Asali kauft zwei Brote.",
		"Lisa kauft fünf Gabeln.",
		"Maziwa kennt acht Orte.",
		"Es ist genau 7:00 Uhr.",
		"Wir werden um 8:00 Uhr ankommen.",
		"Der Bus fährt um 7:00 Uhr morgens ab.",
		"Die Gäste werden morgen ankommen.",
		"Er bringt einen Liter Wasser.",
		"Der Fahrpreis beträgt 1000 Schilling.",
		"Fünf Bananen kosten 6000 Schilling.",
		"Sie spricht ein wenig Swahili.",
		"Diese Zeitung ist sehr gut.",
		"Maziwa ist nett zu Kindern.",
		"Aminah trinkt Tee ohne Milch.",
		"Shabiri tut die rechte Hand weh.",
	};
	public static final String[] translations_en = {
		"The bicycle is on the bus.",
		"He/she/it sleeps well.",
		"Mr. Odongo lives in Dar.",
		"The bags are on the bus.",
		"The driver is in front of the bus.",
		"The woman is chatting with the driver.",
		"His friend is in the house.",
		"Lisa and her friend Asali meet in the city.",
		"Lisa and Asali are very hungry.",
		"Lisa and Asali love Sambusa, so they eat four Sambusa.",
		"Lisa welcomes three humans.",
		"Lisa has read ten books.",
		"Lisa buys two pens.",
		"Asali buys two mango.",
		"Asali buys two loafs of bread.",
		"Lisa buys five forks.",
		"Maziwa knows eight places.",
		"It is 7 o'clock exactly.",
		"We will arrive at 8 o'clock.",
		"The bus leaves at 7 o'clock in the morning.",
		"The guests will arrive tomorrow.",
		"He brings one litre of water.",
		"The fare is 1000 shillings.",
		"Five bananas cost 6000 shillings.",
		"She speaks Swahili a little bit.",
		"This newspaper is very good.",
		"Maziwa is kind with children.",
		"Aminah drinks tea without milk.",
		"Shabiri' right hand is aking.",
	};
	/**
	 * Short hints for each question word, in the order of `Qword.qwords`; set by `localize`, which
	 * asserts the length.
	 */
	public String[] qcheat;
	private static final String[] qcheat_de = {
		"wer/wen/wem",
		"wessen",
		"wie",
		"wie",
		"was",
		"was (Tätigkeit)",
		"wo(-hin,-her)",
		"warum",
		"welche(r)",
		"wann",
		"wann (Uhrzeit)",
		"wie viele (Zahl)",
		"wie teuer",
		"wieviel (Menge)",
	};
	private static final String[] qcheat_en = {
		"who/whom",
		"whose",
		"how",
		"how",
		"what",
		"what (activity)",
		"where",
		"why",
		"which",
		"when",
		"when (time)",
		"how many",
		"price",
		"how much",
	};
	/**
	 * Each key is the question word cut at its first space, so "saa ngapi" becomes "saa" and
	 * "fanya nini" becomes "fanya". The order equals `Qword.qwords`, so index i of
	 * `questions_enabled` refers to `qwords[i]`, which `isEnabled` depends on; the constructor
	 * asserts the keys are unique.
	 */
	public static final String[] question_keys = {
		Qword.NANI.qword().replaceAll(" .*",""),      Qword.ANANI.qword().replaceAll(" .*",""),
		Qword.JE.qword().replaceAll(" .*",""),        Qword.VIPI.qword().replaceAll(" .*",""),
		Qword.NINI.qword().replaceAll(" .*",""),      Qword.FANYANINI.qword().replaceAll(" .*",""),
		Qword.WAPI.qword().replaceAll(" .*",""),      Qword.KWANINI.qword().replaceAll(" .*",""),
		Qword.GANI.qword().replaceAll(" .*",""),      Qword.LINI.qword().replaceAll(" .*",""),
		Qword.SAANGAPI.qword().replaceAll(" .*",""),  Qword.NGAPI.qword().replaceAll(" .*",""),
		Qword.BEIGANI.qword().replaceAll(" .*",""),   Qword.KIASIGANI.qword().replaceAll(" .*","")
	};
    /**
     * One flag per key; all true after construction.
     */
    private boolean[] questions_enabled = new boolean[question_keys.length];
    
    /**
     * True for each sentence that has at least one part whose question is enabled; `n_enabled`
     * counts the true entries.
     */
    private boolean[] sentences_enabled;
    /** number of enabled sentences */
    private int n_enabled;

	/**
	 * Set by the last `shuffle` that found an enabled question; `wrong` reads `sentence` and
	 * `askforN`, so it must come after such a shuffle.
	 */
	private int sentenceN;
	private Qable[] sentence;
    /** the Qable we have made a question about */
    private int askforN;
    
    /**
     * Rebuilds every flag from scratch. The break counts a sentence once even when several of its
     * parts are enabled, and NONE parts never enable a sentence because `isEnabled` returns false
     * for them.
     */
    private void updateSentencesEnabled() {
    	Arrays.fill(sentences_enabled, false);
    	n_enabled = 0;
    	for(int i=0; i<sentencesz; i++) {
    		for (Qable s : sentences[i]) {
    			if (isEnabled(s.q())) {
    				sentences_enabled[i] = true;
    				n_enabled++;
    				break;
    			}
    		}
    	}
    }
	
    /**
     * enable exercises for a particular question
     * @param question key as defined in question_keys
     * @return true if a match was found
     */
    public boolean enableQuestion(String question) {
    	// The flags are rebuilt even when no key matched, so the result only reports whether the
    	// key exists.
    	boolean rv = enableDisable(questions_enabled, question_keys, question, true);
    	updateSentencesEnabled();
    	return rv;
    }
    /**
     * disable exercises for a particular question
     * @param question key as defined in question_keys
     * @return true if a match was found
     */
    public boolean disableQuestion(String question) {
    	boolean rv = enableDisable(questions_enabled, question_keys, question, false);
    	updateSentencesEnabled();
    	return rv;
    }
    
    /**
     * how many questions has the user enabled?
     * @return number of enabled questions
     */
    public int getEnabledQuestions() {
    	return getEnabled(questions_enabled);
    }
    
    /** check if a Qword was enabled */
    public boolean isEnabled(Qword q) {
    	// Looks up the `hint` plus `qword` form, for example JE becomes "-je" at index 2, and
    	// returns the flag at that index. NONE gives an empty string that matches no entry, so it
    	// falls through to false.
    	for(int i=0; i<Qword.qwords.length; i++) {
    		if (Qword.qwords[i].contentEquals(q.hint()+q.qword())) {
    			return questions_enabled[i];
    		}
    	}
    	assert q == Qword.NONE;
    	return false;
    }
    
	@Override
	public void shuffle() {
		// With nothing enabled, only placeholder text is set; `sentence` and `askforN` keep their
		// previous values.
		if (getEnabledQuestions() == 0) {
			task = " - no question enabled, no task - ";
			solution = "";
			info = "";
			return;
		}
		// Every row has at least one question part, so with all questions enabled every sentence
		// qualifies and a plain draw over all rows is used.
		if (getEnabledQuestions() == questions_enabled.length) {
			sentenceN = nextInt(sentencesz);
		} else {
			assert n_enabled > 0;
			// `nextInt(n, flags)` draws r below n and returns the index of the (r+1)-th true flag;
			// for example, flags {F,T,T} with r=1 give 2.
			sentenceN = nextInt(n_enabled,sentences_enabled); // not all questions enabled
		}
		sentence = sentences[sentenceN];
		info = translations[sentenceN];
		// Counts the enabled question parts, so that each of them is equally likely to be asked.
		int count = 0;
		for(int i=0; i<sentence.length; i++) {
			if (sentence[i].q() != Qword.NONE) {
				if (isEnabled(sentence[i].q())) {
					count++;
				}
			}
		}
		assert count>0;
		// The walk below stops on the (count+1)-th enabled part. For enabled parts at 0 and 2 and
		// a draw of 1: n=0 takes count to 0, n=1 leaves it, and n=2 takes it to -1, so `askforN`
		// is 2.
		count = rnd.nextInt(count);
		askforN = -1;
		int n = 0;
		while (count>=0) {
			askforN++;
			if (sentence[n].q() != Qword.NONE) {
				if (isEnabled(sentence[n].q())) {
					count--;
				}
			}
			n++;
		}
		// ask it
		String delim = "";
		// The task is the full sentence with the asked span wrapped in MARK. `delim` is the space
		// placed before the next part and is empty after a '#'-suffixed part.
		task = "";
		for(int i=0; i<sentence.length; i++) {
			String txt = sentence[i].txt();
			boolean has_prefix = txt.startsWith("#");
			boolean has_suffix = txt.endsWith("#");
			// A leading '#' joins this part to the previous one.
			if (has_prefix) {
				delim = "";
			}
			// The marked span `askforN` to `askforN + range()` must stay inside the sentence.
			assert askforN + sentence[askforN].range() < sentence.length;
			// An opening MARK goes before the part that is glued to the asked one, so the joined
			// word is marked whole. In sentence 5, asking about "ongea": "ana#" receives the
			// opening MARK, "ongea" gets no opening MARK and, with range 0, takes the closing one,
			// giving "Mama _anaongea_ na dereva.".
			task += delim
			     + ( (i==askforN-1 && has_suffix)
			       ||(i==askforN  && (i<=0 || !sentence[i-1].txt().endsWith("#") ))?MARK:"")
				    + txt.replaceAll("#","")
				    + (i==askforN + sentence[askforN].range()?MARK:"");
			delim = has_suffix?"":" ";
		}
		task += ".";
		// create solution
		solution = "";
		delim ="";
		for(int i=0; i<sentence.length; i++) {
			// Drops each part whose mask overlaps the asked question's mask. In sentence 9, asking
			// KWANINI drops the first three parts, turns "#, kwa hiyo" into "kwa nini" and keeps
			// the rest, giving "Kwa nini wanakula sambusa nne?".
			if ((sentence[i].mask() & sentence[askforN].q().mask()) != 0) continue;
			String txt = sentence[i].txt();
			boolean has_suffix = txt.endsWith("#");
			String txt2 = txt.replaceAll("#","");
			if (i==askforN) {
				// Only the asked part is replaced; `Qword.qword` may fold the part's own text or
				// nominal class into the question word.
				txt2 = sentence[i].q().qword(txt2, sentence[i].ncl());
			}
			solution += delim + txt2;
									
			delim = has_suffix?"":" ";
		}
		solution += "?";
		// Capitalizes after assembly because the first kept part may be the lowercase question
		// word; the solution always holds at least "?".
		solution = solution.substring(0, 1).toUpperCase() + solution.substring(1);
	}

	
	@Override
	public void wrong() {
		super.wrong();
		// x is the asked word's index in `Qword.qwords`, the same order that the constructor
		// passes as the table's column keys.
		int x = Qword.qwords(sentence[askforN].q());
		assert (0 <= x);
		assert (x < wrongtableXrange().length);
		wrongtable[0][x] ++;
	}

	@Override
	protected void localize(String loc) {
		// Any language other than "de" gets English.
		if (loc.contentEquals("de")) {
			translations = translations_de;
			qcheat = qcheat_de;
		} else {
			translations = translations_en;
			qcheat = qcheat_en;
		}
		// consistency check
		assert(translations.length == sentences.length);
		assert(qcheat.length == Qword.qwords.length);
	}
	
	/** c'tor - enables all questions to be used */
    public Questions() {
    	// `localize` runs inside this call, before this class's field initializers run.
    	super(Qword.qwords,new String[]{""}); // dimensions of wrongtable
    	// `Arrays.fill` runs after the field initializers, so it acts on the freshly created
    	// array.
    	Arrays.fill(questions_enabled, true);
    	assert keysUniqueAndSizeOfEnabled(question_keys, questions_enabled);
    	sentences_enabled = new boolean[sentencesz];
    	// Must follow the array allocation; it also sets `n_enabled`.
    	updateSentencesEnabled();
    }
}
