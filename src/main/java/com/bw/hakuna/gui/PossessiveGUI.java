/*
 * Panel for Possessive drills, labelled "Possessivpronomen" for German and "Possessive Pronouns"
 * for any other language.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Possessive;

public class PossessiveGUI extends HakunaGUI {

	private static final long serialVersionUID = 27L;

	public String getLabel(String language) {
		return (language.contentEquals("de") ? "Possessivpronomen" : "Possessive Pronouns");
	}

	public PossessiveGUI () { super(new Possessive()); }
}
