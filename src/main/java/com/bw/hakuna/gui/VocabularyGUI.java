/*
 * Panel for Vocabulary drills that reformats each task's "#" separators before display.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Vocabulary;

public class VocabularyGUI extends HakunaGUI {

	private static final long serialVersionUID = 27L;
	
	public String getLabel(String language) {
		return (language.contentEquals("de") ? "Vokabeln" : "Vocabulary");
	}
	
	/**
	 * "##" must be replaced first, so "a##b#c" becomes "a: [b]  [c]".
	 */
	public String getTask() { return st.getTask().replaceAll("##", ": [").replaceAll("#", "]  [") + "]"; }
	
	public VocabularyGUI () {
		super(new Vocabulary());
	}
}
