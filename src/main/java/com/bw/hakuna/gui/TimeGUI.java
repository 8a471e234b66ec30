/*
 * Panel for Time drills, labelled "Uhrzeit" for German and "Time of Day" otherwise.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Time;

public class TimeGUI extends HakunaGUI {

	private static final long serialVersionUID = 27L;

	public String getLabel(String language) {
		return (language.contentEquals("de") ? "Uhrzeit" : "Time of Day");
	}

	public TimeGUI () { super(new Time()); }
}
