/*
 * Adapts the shared console to the Numbers task. The constructor passes a new Numbers to the
 * superclass. The class prints a cheatsheet table of noun classes with their prefix pairs, adds a
 * row of mistake counts under the inherited statistics, and adds the -N/--numbers and --notnumbers
 * options. Option words reach the task through the inherited enableDisable, which gets the number
 * category keys and a callback that casts the task back to Numbers.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Numbers;
import com.bw.swahili.SimpleTask;

/**
 * Simple console for hakuna swahili app for practicing Swahili numbers.
 * 
 */
public class NumbersConsole extends HakunaConsole {

    @Override
    public String versionNr() {
	return "0.01/Java";
    }

    @Override
    public String helpDescription() {
	return "Practice swahili numbers.";
    }

    @Override
    public void cheatsheet() {
	// Both counters advance by post-increment inside each printf, and Java evaluates arguments
	// left to right, so each cell pairs one name with the next two prefixes. Row one uses
	// nouncheat[1..4] with nounprefixes[2..9], and row two uses nouncheat[5..8] with
	// nounprefixes[10..17].
	int prefixCount = 2;

	int count = 1;
	System.out.println("+-------+-------+  +-------------+-------+  +-------+-------+  +-------+-------+");
	System.out.printf("| %-5s | %2s/%-2s |  | %-11s | %2s/%-2s |  | %-5s | %2s/%-2s |  | %-5s | %2s/%-2s |\n",
		Numbers.nouncheat[count++], Numbers.nounprefixes[prefixCount++],
		Numbers.nounprefixes[prefixCount++], Numbers.nouncheat[count++], Numbers.nounprefixes[prefixCount++],
		Numbers.nounprefixes[prefixCount++], Numbers.nouncheat[count++], Numbers.nounprefixes[prefixCount++],
		Numbers.nounprefixes[prefixCount++], Numbers.nouncheat[count++], Numbers.nounprefixes[prefixCount++],
		Numbers.nounprefixes[prefixCount++]);
	System.out.printf("| %-5s | %2s/%-2s |  | %-11s | %2s/%-2s |  | %-5s | %2s/%-2s |  | %-5s | %2s/%-2s |\n",
		Numbers.nouncheat[count++], Numbers.nounprefixes[prefixCount++],
		Numbers.nounprefixes[prefixCount++], Numbers.nouncheat[count++], Numbers.nounprefixes[prefixCount++],
		Numbers.nounprefixes[prefixCount++], Numbers.nouncheat[count++], Numbers.nounprefixes[prefixCount++],
		Numbers.nounprefixes[prefixCount++], Numbers.nouncheat[count++], Numbers.nounprefixes[prefixCount++],
		Numbers.nounprefixes[prefixCount++]);
	System.out.println("+-------+-------+  +-------------+-------+  +-------+-------+  +-------+-------+");
	System.out.println();
    }

    @Override
    public void printStatistics() {
	super.printStatistics();
	// The five header labels come from wrongtableXrange at fixed indexes 0 to 4. The counts below
	// them come from row 0 of the wrong table.
	System.out.printf("| %s |   %s   |  %s  | %s |  %s  |\n", st.wrongtableXrange()[0], st.wrongtableXrange()[1],
		st.wrongtableXrange()[2], st.wrongtableXrange()[3], st.wrongtableXrange()[4]);
	System.out.println("+---------------+---------+---------+---------+---------+");
	System.out.printf("|     %5d     ", st.getWrongtable()[0][0]);
	for (int j = 1; j < st.getWrongtable()[0].length; j++)
	    System.out.printf("|  %5d  ", st.getWrongtable()[0][j]);
	System.out.println("|\n");
    }

    @SuppressWarnings("boxing")
    protected void printOptions() {
	super.printOptions();
	printOption("", "", "");
	// The help text below reads exactly five keys by index. This assert ties that to the array
	// length, but only when assertions are enabled.
	assert Numbers.number_category_keys.length == 5;
	printOption("-N", "--numbers=N[,N]", "enable given numbers (comma separated list of num-");
	printOption("", "", "ber categories ('" + Numbers.number_category_keys[0] + "', '" + Numbers.number_category_keys[1] + "', '"
		+ Numbers.number_category_keys[2] + "', '" + Numbers.number_category_keys[3] + "', '" + Numbers.number_category_keys[4] + "'))");
	printOption("", "--notnumbers=N[,N]", "disable given number categories");
	printOption("", "", "");
    }

    private boolean enableDisableNumberCategories(String line, EnablerDisabler enablerdisabler) {
	return enableDisable(line, enablerdisabler, "number category", Numbers.number_category_keys);
    }

    private boolean enableNumberCategories(String line) {
	return enableDisableNumberCategories(line, new EnablerDisabler() {
	    public boolean set(SimpleTask st, String word) {
		// The cast assumes the task handed to the callback is the Numbers that the constructor
		// gave the superclass.
		return ((Numbers) st).enableNumberCategory(word);
	    }
	});
    }

    private boolean disableNumberCategories(String line) {
	return enableDisableNumberCategories(line, new EnablerDisabler() {
	    public boolean set(SimpleTask st, String word) {
		return ((Numbers) st).disableNumberCategory(word);
	    }
	});
    }

    /**
     * Returns how many arguments were used: 1 for a flag with its value attached, 2 when the value
     * is the next argument, 0 when a word is rejected, or the superclass result for any other
     * option.
     */
    protected int getopt(String[] args, int i) {

	int j = 1;
	if (args[i].contentEquals("-N") || args[i].contentEquals("--numbers")) {
	    // Because && short-circuits, j++ runs only if a next argument exists. For {"-N", "x"} at i
	    // = 0 this reads args[1] and j becomes 2, while a trailing -N returns 1 and enables
	    // nothing.
	    if ((i < args.length - 1) && !enableNumberCategories(args[i + j++]))
		j = 0;
	} else if (args[i].startsWith("--numbers=")) {
	    // replaceFirst takes a regex, but this prefix has no special characters, so
	    // "--numbers=a,b" passes "a,b" on.
	    if (!enableNumberCategories(args[i].replaceFirst("--numbers=", "")))
		j = 0;
	} else if (args[i].contentEquals("--notnumbers")) {
	    if (i < args.length - 1 && !disableNumberCategories(args[i + j++]))
		j = 0;
	} else if (args[i].startsWith("--notnumbers=")) {
	    if (!disableNumberCategories(args[i].replaceFirst("--notnumbers=", "")))
		j = 0;
	} else {
	    j = super.getopt(args, i);
	}
	return j;
    }

    public NumbersConsole() {
	super(new Numbers());
    }

}
