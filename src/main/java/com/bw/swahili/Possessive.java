/*
 * Builds Swahili possessive drills by pairing a possessed noun phrase with a possessor. The task
 * shows the phrase, its category word, a "[-a]" placeholder and the possessor; the solution
 * replaces the last two with the class prefix joined to the pronoun stem. The possessed arrays are
 * parallel and indexed by the same class number, while each possessor points to a stem index.
 * Possessor flags are derived from the pronoun flags and must be recomputed after every pronoun
 * change. possessedclassnames stays null until localize runs, and shuffle reads it.
 */
package com.bw.swahili;

import java.util.Arrays;

public class Possessive extends SimpleTask {

	// Kitabu changu / chake / chenu(?) / chao
	public static final String[] possessivepronouns = {"angu", "ako", "ake", "etu", "enu", "ao"};

	private static class Possesor {
		String pronoun;
		int possessivepronoun;

		public Possesor(String pronoun, int possessivepronoun) {
			this.pronoun = pronoun;
			this.possessivepronoun = possessivepronoun;
		}
	}
	
	/**
	 * The second field is an index into possessivepronouns, so the two name entries reuse the
	 * third-person stems 2 (singular) and 5 (plural).
	 */
	public static final Possesor[] possessors = {
		new Possesor("mimi", 0),
		new Possesor("wewe", 1),
		new Possesor("yeye", 2),
		new Possesor("sisi", 3),
		new Possesor("nyinyi", 4),
		new Possesor("wao", 5),
		new Possesor("Aminah", 2),
		new Possesor("Aminah na Shabiri", 5)
	};
	private static final int possessorsz = possessors.length;

	public static final String[] possesseds = {
		"Jabari", "Jabari na Adila", 
		"Aaron", "Aaron na Hamida",
		"Kitabu kidogo", "Kitabu kidogo na kitabu kikubwa",
		"Gari ndogo", "Gari ndogo na gari nkubwa",
		"Shati ndogo", "Shati ndogo na shati nkubwa",
		"Mkate mdogo", "Mkate mdogo na mkate mkubwa",
		"Usiku sasa", "Usiku sasa na usiku kesho",
		"Mahali kwa karibu", "Mahali pa karibu"
	};
	private static final int possessedsz = possesseds.length;

	public static final String[] possessedcats = {
		"mtoto", "watoto",
		"rafiki", "marafiki",
		"kitabu", "vitabu",
		"gari", "gari",
		"shati", "mashati",
		"mkate", "mikate",
		"usiku", "siku",
		"mahali", "mahali"
	};

	/**
	 * Each prefix is concatenated directly with a stem, for example "ch" + "angu" gives "changu"
	 * and "vy" + "etu" gives "vyetu".
	 */
	public static final String[] possessedprefixes = {
			"w", "w",
			"w", "w",
			"ch", "vy",
			"y", "z",
			"l", "y",
			"w", "y",
			"w", "z",
			"kw", "p"
	};

	public static final String [] possessedprefixcheat = 
		{"m/wa", "-/ma (watu)", "ki/vi", "N", "-/ma", "m/mi", "U", "Pa"};
	
	public static String[] possessedclassnames;
	
	public static final String[] possessedclassnames_en = {
		"m/wa sn.", "m/wa pl.",
		"-/ma sn. (human)", "-/ma pl. (human)",
		"ki/vi sn.", "ki/vi pl.",
		"N sn.", "N pl.",
		"-/ma sn.", "-/ma pl.",
		"m/mi sn.", "m/mi pl.",
		"U sn.", "U pl.",
		"Pa gen.", "Pa spec."
	};

	public static final String[] possessedclassnames_de = {
		"m/wa Sn.", "m/wa Pl.",
		"-/ma sn. (Mensch)", "-/ma pl. (Mensch)",
		"ki/vi Sn.", "ki/vi Pl.",
		"N Sn.", "N Pl.",
		"-/ma Sn.", "-/ma Pl.",
		"m/mi Sn.", "m/mi Pl.",
		"U Sn.", "U Pl.",
		"Pa allg.", "Pa best."
	};

	public static final String[] pronoun_keys = possessivepronouns;
	/**
	 * Indexed like pronoun_keys, which is the stem array itself, so the key for a pronoun is its
	 * stem string, such as "angu".
	 */
	private boolean pronouns_enabled[] = {true, true, true, true, true, true};
	public static final String[] class_keys = {
		"mwa_sn", "mwa_pl", 
		"jima_sn_w", "jima_pl_w",
		"kivi_sn", "kivi_pl",
		"N_sn", "N_pl",
		"jima_sn", "jima_pl",
		"mmi_sn", "mmi_pl",
		"U_sn", "U_pl",
		"Pa_gen", "Pa_spec"
	};
	/**
	 * Same order as class_keys and possesseds, so a class index is also a possessed-phrase index.
	 */
	private boolean classes_enabled[] = {
			true, true,
			true, true,
			true, true,
			true, true,
			true, true,
			true, true,
			true, true,
			true, true
	};

	private boolean possessors_enabled[];
	private int n_enabled;

	private int possessorN;
	private String possessor;

	private int possessedN;
	private String possessed;
	private String classname;

	private String task;
	private String solution;

	/**
	 * A possessor is enabled exactly when its stem is enabled, and n_enabled counts them;
	 * disabling "ake" (stem 2) drops two of the eight possessors and leaves 6.
	 */
	private void updatePossessorsEnabled() {
		Arrays.fill(possessors_enabled, false);
		n_enabled = 0;

		for (int i = 0; i < possessorsz; i++) {
			if (pronouns_enabled[possessors[i].possessivepronoun]) {
				possessors_enabled[i] = true;
				n_enabled++;
			}
		}
	}

	/**
	 * The result of enableDisable is passed through unchanged, and the possessor flags are
	 * refreshed so n_enabled matches before the next shuffle.
	 */
	public boolean enablePronoun(String key) {
		boolean rv = enableDisable(pronouns_enabled, pronoun_keys, key, true);
		updatePossessorsEnabled();
		return rv;
	}
	public boolean disablePronoun(String key) {
		boolean rv = enableDisable(pronouns_enabled, pronoun_keys, key, false);
		updatePossessorsEnabled();
		return rv;
	}

	/**
	 * Classes need no derived array, because a class index selects the possessed phrase directly.
	 */
	public boolean enableClass(String key) {
		return enableDisable(classes_enabled, class_keys, key, true);
	}
	public boolean disableClass(String key) {
		return enableDisable(classes_enabled, class_keys, key, false);
	}

	public int getEnabledPronouns() {
		return getEnabled(pronouns_enabled);
	}
	public int getEnabledClasses() {
		return getEnabled(classes_enabled);
	}

	public String getClassName() {
		return classname;
	}

	@Override
	public String getTask() {
		return task;
	}
	@Override
	public String getSolution() {
		return solution;
	}

	@Override
	public void shuffle() {
		int pronenabled = getEnabledPronouns();
		int classenabled = getEnabledClasses();
		if (pronenabled != 0 && classenabled != 0) {
			// Possessors are drawn using the derived possessor flags, not the six pronoun flags,
			// so the count passed is n_enabled.
			possessorN = nextInt(n_enabled, possessors_enabled);
			possessedN = nextInt(classenabled, classes_enabled);
			// With class 4 and possessor 0 the task reads "Kitabu kidogo ni kitabu [-a] mimi." and
			// the solution reads "Kitabu kidogo ni kitabu changu."
			task = 
					possesseds[possessedN] + " ni " + possessedcats[possessedN] + " [-a] " + possessors[possessorN].pronoun + ".";
			solution = 
					possesseds[possessedN] + " ni " + possessedcats[possessedN] + " " + possessedprefixes[possessedN] + possessivepronouns[possessors[possessorN].possessivepronoun] + ".";
			info = possessedclassnames[possessedN];
		}
		else {
			// With nothing enabled this gives " - no pronoun and no class enabled, no task - ";
			// with only classes missing it gives " - no class enabled, no task - ".
			task = " - " + (pronenabled == 0 ? "no pronoun" : "") + ((pronenabled + classenabled) == 0 ? " and " : "") + (classenabled == 0 ? "no class" : "") + " enabled, no task" + " - ";
			solution = "";
			info = "";
		}
	}
	
	@Override
	public void wrong() {
		super.wrong();
		// The row is the possessed class and the column is the pronoun stem, so mistakes for
		// possessors that share a stem land in the same cell.
		wrongtable[possessedN][possessors[possessorN].possessivepronoun]++;
	}

	@Override
	protected void localize(String language) {
		// Any language other than "de" falls back to the English class names.
		if (language.contentEquals("de")) {
			possessedclassnames = possessedclassnames_de;
		}
		else {
			possessedclassnames = possessedclassnames_en;
		}
	}
	
	public Possessive() {
		super(possessivepronouns, possessedprefixes);

		// check data for not (yet) considered changes
		assert possesseds.length == possessedcats.length;
		assert possessedcats.length == possessedprefixes.length;
		assert possessedprefixes.length == possessedclassnames_en.length;
		assert possessedclassnames_en.length == possessedclassnames_de.length;
		assert keysUniqueAndSizeOfEnabled(pronoun_keys, pronouns_enabled);
		assert keysUniqueAndSizeOfEnabled(class_keys, classes_enabled);

		// The array must be allocated before updatePossessorsEnabled fills it.
		possessors_enabled = new boolean[possessorsz];
		updatePossessorsEnabled();
	}
}
