/*
 * Panel for Numbers drills, labelled "Zahlen" for German and "Numbers" otherwise.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Numbers;

public class NumbersGUI extends HakunaGUI {

	private static final long serialVersionUID = 27L;

	public String getLabel(String language) {
		return (language.contentEquals("de") ? "Zahlen" : "Numbers");
	}

	public NumbersGUI () { super(new Numbers()); }
}
