/*
 * Panel for Questions drills, labelled "Fragen" for German and "Questions" for any other language.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Questions;

public class QuestionsGUI extends HakunaGUI {

	private static final long serialVersionUID = 27L;

	public String getLabel(String language) {
		return (language.contentEquals("de") ? "Fragen" : "Questions");
	}

	public QuestionsGUI () { super(new Questions()); }
}
