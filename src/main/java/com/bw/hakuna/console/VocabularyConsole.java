/*
 * Adapts the shared console to the Vocabulary task. The constructor passes a new Vocabulary to the
 * superclass. The class reformats each task's "#" separators into bracketed groups and adds -O and
 * -S options that set which side is asked.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Vocabulary;

/**
 * Simple console for hakuna swahili app for practicing vocabulary.
 * 
 */
public class VocabularyConsole extends HakunaConsole {

    @Override
    public String versionNr () {
	return "0.01/Java";
    }

    @Override
    public String helpDescription() {
	return "Practice swahili vocabulary.";
    }

    @Override
    public String getTask() {
	// "##" must be replaced before "#", or single-mark replacement would split each pair. For
	// "a#b##c" the result is "a]  [b", a newline, and "[c]".
	return st.getTask().replaceAll("##", "\n[").replaceAll("#", "]  [") + "]";
    }

    protected void printOptions() {
	super.printOptions();
	printOption("", "", "");
	printOption("-O", "--other", "task other, solution Swahili");
	printOption("-S", "--swahili", "task Swahili, solution other");
	printOption("", "", "");
    }

    protected int getopt(String[] args, int i) {

	// Both direction flags use only this argument, so j stays 1.
	int j = 1;
	if (args[i].contentEquals("-O") || args[i].contentEquals("--other")) {
	    // task other, solution Swahili
	    ((Vocabulary) st).setDirection(1);
	} else if (args[i].contentEquals("-S") || args[i].contentEquals("--swahili")) {
	    // task Swahili, solution other
	    ((Vocabulary) st).setDirection(0);
	} else {
	    j = super.getopt(args, i);
	}
	return j;
    }

    public VocabularyConsole() {
	super(new Vocabulary());
    }

}
