/*
 * Panel for Negation drills, labelled "Verneinung" for German and "Negation" for any other
 * language.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Negation;

public class NegationGUI extends HakunaGUI {

	private static final long serialVersionUID = 27L;

	public String getLabel(String language) {
		return (language.contentEquals("de") ? "Verneinung" : "Negation");
	}

	public NegationGUI () { super(new Negation()); }
}
