/*
 * Adapts the shared console to the Questions task. The constructor passes a new Questions to the
 * superclass. The class can mark the asked-for part of each task in colour, prints a two-column
 * cheatsheet of question words, and splits the mistake counts into a block of seven and a block of
 * six. It adds -c/--colour and the question enable and disable options, which run through the
 * inherited enableDisable with the question keys.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Questions;
import com.bw.swahili.Qword;
import com.bw.swahili.SimpleTask;

/**
 * Simple console for hakuna swahili app for practicing Swahili questions.
 * 
 */
public class QuestionsConsole extends HakunaConsole {

    @Override
    public String versionNr() {
	return "0.01/Java";
    }

    @Override
    public String helpDescription() {
	return "Practice swahili questions.";
    }

    @Override
    public String getTask() {
	// When colour is on, the first underscore becomes the red start code and the next becomes the
	// reset code, so "_x_ y" shows x in red. A task without underscores is unchanged.
	String task = st.getTask();
	if (COLOUR)
	    task = task.replaceFirst("_", ASKCOLON).replaceFirst("_", ASKCOLOFF);
	return task;
    }

    @Override
    public void cheatsheet() {

	int count = 0;
	// This local shadows the inherited field with a Questions cast so that qcheat can be read.
	Questions st = (Questions) this.st;
	System.out.println("+------------+-------------------+  +-----------+-------------------+");
	int j=7;
	// Rows pair left entries 0 to 5 with right entries 7 to 12, so count and i stay equal here.
	for (int i = 0; i < 6; i++, j++) {
	    System.out.printf("| %10s | %-17s |  | %9s | %-17s |\n", Qword.qwords[i], st.qcheat[count++], Qword.qwords[j], st.qcheat[j]);
	}
	// count is 6 here. The first argument reads qwords[6] before the second post-increments, so
	// both use index 6 and entry 6 takes the last left row alone.
	System.out.printf("| %10s | %-17s |  +-----------+-------------------+\n", Qword.qwords[count], st.qcheat[count++]);
	System.out.println("+------------+-------------------+");
	System.out.println();
    }

    @SuppressWarnings("boxing")
    @Override
    public void printStatistics() {
	super.printStatistics();
	int count = 0;
	// Labels 0 to 6 head the first block. count is reset before the counts and ends at 7.
	System.out.printf("| %s | %s | %s  | %s | %s | %s | %s |\n", st.wrongtableXrange()[count++],
		st.wrongtableXrange()[count++], st.wrongtableXrange()[count++], st.wrongtableXrange()[count++],
		st.wrongtableXrange()[count++], st.wrongtableXrange()[count++], st.wrongtableXrange()[count++]);
	System.out.println("+------+---------+------+------+------+------------+------+");
	count = 0;
	System.out.printf("| %4d |   %4d  | %4d | %4d | %4d |     %4d   | %4d |\n", st.getWrongtable()[0][count++],
		st.getWrongtable()[0][count++], st.getWrongtable()[0][count++], st.getWrongtable()[0][count++],
		st.getWrongtable()[0][count++], st.getWrongtable()[0][count++], st.getWrongtable()[0][count++]);
	System.out.println();

	// This continues from count 7, so the second header uses labels 7 to 12, matching the
	// cheatsheet's right column.
	System.out.printf("| %s | %s | %s | %s | %s  | %s |\n", st.wrongtableXrange()[count++],
		st.wrongtableXrange()[count++], st.wrongtableXrange()[count++], st.wrongtableXrange()[count++],
		st.wrongtableXrange()[count++], st.wrongtableXrange()[count++]);
	System.out.println("+----------+------+-----------+-------+-------+----------+");
	// This resets count to 7 so the counts line up with labels 7 to 12.
	count = 7;
	System.out.printf("|   %4d   | %4d |    %4d   |  %4d |  %4d |   %4d   |\n", st.getWrongtable()[0][count++],
		st.getWrongtable()[0][count++], st.getWrongtable()[0][count++], st.getWrongtable()[0][count++],
		st.getWrongtable()[0][count++], st.getWrongtable()[0][count++]);

	System.out.println();
    }

    @Override
    protected void printOptions() {
	super.printOptions();
	printOption("", "", "");
	printOption("-c", "--colour", "colour part to ask for");
	printOption("-Q", "--questions=Q[,Q]", "enable given questions (comma separated list of");
	printKeys("questions (",Questions.question_keys, "))");
	printOption("", "--notquestions=N[,N]", "disable given questions");
	printOption("", "", "");
    }

    private boolean enableDisableQuestions(String line, EnablerDisabler enablerdisabler) {
	return enableDisable(line, enablerdisabler, "question", Questions.question_keys);
    }

    private boolean enableQuestions(String line) {
	return enableDisableQuestions(line, new EnablerDisabler() {
	    public boolean set(SimpleTask st, String word) {
		return ((Questions) st).enableQuestion(word);
	    }
	});
    }

    private boolean disableQuestions(String line) {
	return enableDisableQuestions(line, new EnablerDisabler() {
	    public boolean set(SimpleTask st, String word) {
		return ((Questions) st).disableQuestion(word);
	    }
	});
    }

    protected int getopt(String[] args, int i) {

	int j = 1;
	// The colour flag uses only this argument and takes no value.
	if (args[i].contentEquals("-c") || args[i].contentEquals("--color") || args[i].contentEquals("--colour")) {
	    COLOUR = ANSI; // no colour codes where ANSI is off
	} else if (args[i].contentEquals("-Q") || args[i].contentEquals("--questions")) {
	    if ((i < args.length - 1) && !enableQuestions(args[i + j++]))
		j = 0;
	} else if (args[i].startsWith("--questions=")) {
	    if (!enableQuestions(args[i].replaceFirst("--questions=", "")))
		j = 0;
	} else if (args[i].contentEquals("--notquestions")) {
	    if (i < args.length - 1 && !disableQuestions(args[i + j++]))
		j = 0;
	} else if (args[i].startsWith("--notquestions=")) {
	    if (!disableQuestions(args[i].replaceFirst("--notquestions=", "")))
		j = 0;
	} else {
	    j = super.getopt(args, i);
	}
	return j;
    }

    /**
     * Read by getTask. It stays false unless a colour option was given and ANSI is on.
     */
    private boolean COLOUR = false;
    /**
     * ASKCOLON is the ANSI code for red text, and ASKCOLOFF resets all attributes.
     */
    private final static String ASKCOLON="\033[31m";
    private final static String ASKCOLOFF="\033[0m";

    public QuestionsConsole() {
	super(new Questions());
    }

}
