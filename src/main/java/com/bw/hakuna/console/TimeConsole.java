/*
 * Adapts the shared console to the Time task. The constructor passes a new Time to the superclass.
 * The class appends one labelled row of mistake counts to the inherited statistics and adds
 * -T/--times and --nottimes options for time categories. Those options reach the task through the
 * inherited enableDisable with the time category keys and a callback that casts the task to Time.
 */
package com.bw.hakuna.console;

import com.bw.swahili.SimpleTask;
import com.bw.swahili.Time;

/**
 * Simple console for hakuna swahili app for practicing swahili time.
 * 
 */
public class TimeConsole extends HakunaConsole {

    @Override
    public String versionNr() {
	return "0.01/Java";
    }

    @Override
    public String helpDescription() {
	return "Practice swahili time.";
    }

    @SuppressWarnings("boxing")
    @Override
    public void printStatistics() {
	super.printStatistics();
	int count = 0;
	// Nine labels, from wrongtableXrange indexes 0 to 8, are split by "||" into a group of four
	// and a group of five.
	System.out.printf("|  %5s  | %7s | %7s | %7s || %5s | %3s | %3s | %3s | %5s |", st.wrongtableXrange()[count++],
		st.wrongtableXrange()[count++], st.wrongtableXrange()[count++], st.wrongtableXrange()[count++],
		st.wrongtableXrange()[count++], st.wrongtableXrange()[count++], st.wrongtableXrange()[count++],
		st.wrongtableXrange()[count++], st.wrongtableXrange()[count++]);
	System.out.println("\n+---------+---------+---------+---------++-------+-----+-----+-----+--------+");
	count = 0;
	// Row 0 supplies all nine counts. Columns 2 to 4 use %s, which prints the boxed Integer's
	// digits right-aligned in seven places, just as %7d would.
	System.out.printf("| %7d | %7s | %7s | %7s || %5d | %3d | %3d | %3d | %6d |", st.getWrongtable()[0][count++],
		st.getWrongtable()[0][count++], st.getWrongtable()[0][count++], st.getWrongtable()[0][count++],
		st.getWrongtable()[0][count++], st.getWrongtable()[0][count++], st.getWrongtable()[0][count++],
		st.getWrongtable()[0][count++], st.getWrongtable()[0][count++]);

	System.out.println();
	System.out.println();
    }

    @SuppressWarnings("boxing")
    protected void printOptions() {
	super.printOptions();
	printOption("", "", "");
	// The help text reads three keys by index. This assert guards that count, but only when
	// assertions are enabled.
	assert Time.time_category_keys.length == 3;
	printOption("-T", "--times=T[,T]", "enable given times (comma separated list of time");
	printOption("", "", "categories ('" + Time.time_category_keys[0] + "', '" + Time.time_category_keys[1] + "', '"
		+ Time.time_category_keys[2] + "'))");
	printOption("", "--nottimes=T[,T]", "disable given time categories");
	printOption("", "", "");
    }

    private boolean enableDisableTimeCategories(String line, EnablerDisabler enablerdisabler) {
	return enableDisable(line, enablerdisabler, "time category", Time.time_category_keys);
    }

    private boolean enableTimeCategories(String line) {
	return enableDisableTimeCategories(line, new EnablerDisabler() {
	    public boolean set(SimpleTask st, String word) {
		// The cast assumes the task is the Time given to the superclass.
		return ((Time) st).enableTimeCategory(word);
	    }
	});
    }

    private boolean disableTimeCategories(String line) {
	return enableDisableTimeCategories(line, new EnablerDisabler() {
	    public boolean set(SimpleTask st, String word) {
		return ((Time) st).disableTimeCategory(word);
	    }
	});
    }

    /**
     * Returns the arguments used: 2 for "-T x", 1 for "--times=x" or a trailing "-T", 0 if a word
     * is rejected, or the superclass result for other options.
     */
    protected int getopt(String[] args, int i) {

	int j = 1;
	if (args[i].contentEquals("-T") || args[i].contentEquals("--times")) {
	    if ((i < args.length - 1) && !enableTimeCategories(args[i + j++]))
		j = 0;
	} else if (args[i].startsWith("--times=")) {
	    if (!enableTimeCategories(args[i].replaceFirst("--times=", "")))
		j = 0;
	} else if (args[i].contentEquals("--nottimes")) {
	    if (i < args.length - 1 && !disableTimeCategories(args[i + j++]))
		j = 0;
	} else if (args[i].startsWith("--nottimes=")) {
	    if (!disableTimeCategories(args[i].replaceFirst("--nottimes=", "")))
		j = 0;
	} else {
	    j = super.getopt(args, i);
	}
	return j;
    }

    public TimeConsole() {
	super(new Time());
    }

}
