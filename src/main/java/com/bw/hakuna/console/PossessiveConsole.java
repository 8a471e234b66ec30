/*
 * Adapts the shared console to the Possessive task. The constructor passes a new Possessive to the
 * superclass. The class prints a cheatsheet of possessed-noun prefixes, appends a grid of mistake
 * counts by prefix and pronoun to the inherited statistics, and adds options for nominal classes
 * and pronouns. Each option goes through the inherited enableDisable with its key list and a
 * callback that casts the task to Possessive to enable or disable one word.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Possessive;
import com.bw.swahili.SimpleTask;

/**
 * Simple console for hakuna swahili app for practicing Swahili possessive
 * pronouns.
 * 
 */
public class PossessiveConsole extends HakunaConsole {

    @Override
    public String versionNr() {
	return "0.01/Java";
    }

    @Override
    public String helpDescription() {
	return "Practice swahili possessive pronouns.";
    }

    @Override
    public void cheatsheet() {

	// Both counters post-increment inside each printf, and arguments are evaluated left to right.
	// Each of the eight cells therefore pairs possessedprefixcheat[0..7] with two consecutive
	// entries of possessedprefixes[0..15], four cells per row.
	int count = 0;
	int prefixCount = 0;
	System.out.println("+-------+-------+  +-------------+-------+  +-------+-------+  +-------+-------+");
	System.out.printf("| %-5s | %2s/%-2s |  | %-11s | %2s/%-2s |  | %-5s | %2s/%-2s |  | %-5s | %2s/%-2s |\n",
		Possessive.possessedprefixcheat[count++], Possessive.possessedprefixes[prefixCount++],
		Possessive.possessedprefixes[prefixCount++], Possessive.possessedprefixcheat[count++],
		Possessive.possessedprefixes[prefixCount++], Possessive.possessedprefixes[prefixCount++],
		Possessive.possessedprefixcheat[count++], Possessive.possessedprefixes[prefixCount++],
		Possessive.possessedprefixes[prefixCount++], Possessive.possessedprefixcheat[count++],
		Possessive.possessedprefixes[prefixCount++], Possessive.possessedprefixes[prefixCount++]);
	System.out.printf("| %-5s | %2s/%-2s |  | %-11s | %2s/%-2s |  | %-5s | %2s/%-2s |  | %-5s | %2s/%-2s |\n",
		Possessive.possessedprefixcheat[count++], Possessive.possessedprefixes[prefixCount++],
		Possessive.possessedprefixes[prefixCount++], Possessive.possessedprefixcheat[count++],
		Possessive.possessedprefixes[prefixCount++], Possessive.possessedprefixes[prefixCount++],
		Possessive.possessedprefixcheat[count++], Possessive.possessedprefixes[prefixCount++],
		Possessive.possessedprefixes[prefixCount++], Possessive.possessedprefixcheat[count++],
		Possessive.possessedprefixes[prefixCount++], Possessive.possessedprefixes[prefixCount++]);
	System.out.println("+-------+-------+  +-------------+-------+  +-------+-------+  +-------+-------+");
	System.out.println();
    }

    @SuppressWarnings("boxing")
    @Override
    public void printStatistics() {
	super.printStatistics();
	// The grid has pronouns across the top, with the wrongtableX value for each pronoun beneath
	// it. Below that comes one row for each possessed prefix, showing the prefix, its wrongtableY
	// value, and then that row's cells of the wrong table.
	int[] wrongtableX = st.getWrongtableX();
	int[] wrongtableY = st.getWrongtableY();
	System.out.printf(" %2s | %4s |", "", "");
	for (int k = 0; k < Possessive.possessivepronouns.length; k++)
	    System.out.printf(" %4s |", Possessive.possessivepronouns[k]);
	System.out.printf("\n %2s | %4s |", "", "");
	for (int k = 0; k < Possessive.possessivepronouns.length; k++)
	    System.out.printf(" %4d |", wrongtableX[k]);
	for (int i = 0; i < Possessive.possessedprefixes.length; i++) {
	    System.out.printf("\n----+------+------+------+------+------+------+------+");
	    System.out.printf("\n %2s | %4d |", Possessive.possessedprefixes[i], wrongtableY[i]);
	    for (int k = 0; k < Possessive.possessivepronouns.length; k++) {
		// A zero cell prints as blanks of the same width, so only nonzero counts show while the
		// columns stay aligned.
		if (st.getWrongtable()[i][k] > 0)
		    System.out.printf(" %4d |", st.getWrongtable()[i][k]);
		else
		    System.out.printf(" %4s |", "");
	    }
	}
	System.out.printf("\n----+------+------+------+------+------+------+------+\n");
	System.out.println();
    }

    @Override
    protected void printOptions() {
	super.printOptions();
	printOption("", "", "");

	printOption("-C", "--classes=C[,C]", "enable given classes (comma separated list of");
	// printKeys lists the accepted keys inside the given opening and closing text, continuing the
	// -C help line.
	printKeys("nominal classes (",Possessive.class_keys, "))");
	printOption("", "--notclasses=C[,C]", "disable given classes");

	printOption("-P", "--pronouns=P[,P]", "enable given pronouns (comma separated list of");
	printKeys("pronouns (", Possessive.pronoun_keys, "))");
	printOption("", "--notpronouns=P[,P]", "disable given pronouns");

	printOption("", "", "");
    }

    private boolean enableDisablePronouns(String line, EnablerDisabler enablerdisabler) {
	return enableDisable(line, enablerdisabler, "pronoun", Possessive.pronoun_keys);
    }

    private boolean enablePronouns(String line) {
	return enableDisablePronouns(line, new EnablerDisabler() {
	    public boolean set(SimpleTask st, String word) {
		// The cast depends on the task passed to the superclass in the constructor being a
		// Possessive.
		return ((Possessive) st).enablePronoun(word);
	    }
	});
    }

    private boolean disablePronouns(String line) {
	return enableDisablePronouns(line, new EnablerDisabler() {
	    public boolean set(SimpleTask st, String word) {
		return ((Possessive) st).disablePronoun(word);
	    }
	});
    }

    private boolean enableDisableClasses(String line, EnablerDisabler enablerdisabler) {
	return enableDisable(line, enablerdisabler, "nominal class", Possessive.class_keys);
    }

    private boolean enableClasses(String line) {
	return enableDisableClasses(line, new EnablerDisabler() {
	    public boolean set(SimpleTask st, String word) {
		return ((Possessive) st).enableClass(word);
	    }
	});
    }

    private boolean disableClasses(String line) {
	return enableDisableClasses(line, new EnablerDisabler() {
	    public boolean set(SimpleTask st, String word) {
		return ((Possessive) st).disableClass(word);
	    }
	});
    }

    /**
     * Returns the number of arguments used: 2 when the value follows as its own argument, 1 for
     * the attached "=" form, 0 if a word is rejected, or whatever the superclass returns for other
     * options.
     */
    protected int getopt(String[] args, int i) {

	int j = 1;
	if (args[i].contentEquals("-C") || args[i].contentEquals("--classes")) {
	    // j++ happens only when a next argument exists, so "-C x" at i = 0 reads args[1] and
	    // returns 2 on success. A final "-C" alone returns 1 without changing any class.
	    if ((i < args.length - 1) && !enableClasses(args[i + j++]))
		j = 0;
	} else if (args[i].startsWith("--classes=")) {
	    // The "--classes=" prefix is removed and the rest is handed over whole as the comma
	    // separated list, using one argument.
	    if (!enableClasses(args[i].replaceFirst("--classes=", "")))
		j = 0;
	} else if (args[i].contentEquals("--notclasses")) {
	    if (i < args.length - 1 && !disableClasses(args[i + j++]))
		j = 0;
	} else if (args[i].startsWith("--notclasses=")) {
	    if (!disableClasses(args[i].replaceFirst("--notclasses=", "")))
		j = 0;
	} else if (args[i].contentEquals("-P") || args[i].contentEquals("--pronouns")) {
	    // The pronoun branches use the same pattern as the class branches above, with the pronoun
	    // callbacks.
	    if ((i < args.length - 1) && !enablePronouns(args[i + j++]))
		j = 0;
	} else if (args[i].startsWith("--pronouns=")) {
	    if (!enablePronouns(args[i].replaceFirst("--pronouns=", "")))
		j = 0;
	} else if (args[i].contentEquals("--notpronouns")) {
	    if (i < args.length - 1 && !disablePronouns(args[i + j++]))
		j = 0;
	} else if (args[i].startsWith("--notpronouns=")) {
	    if (!disablePronouns(args[i].replaceFirst("--notpronouns=", "")))
		j = 0;
	} else {
	    j = super.getopt(args, i);
	}
	return j;
    }

    public PossessiveConsole() {
	super(new Possessive());
    }

}
