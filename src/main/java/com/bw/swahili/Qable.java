/*
 * Holds a text with an optional question word, mask, non-negative range and nominal class, all
 * read through accessors and never changed after construction. The shorter constructors chain down
 * to the full one and default the class to NONE, the range to 0, the mask to 0 and the question
 * word to NONE.
 */
package com.bw.swahili;

// A text together with its question word, mask, range and nominal class
public class Qable {
	// question-able
	private String txt;
	private Qword q;
	private int mask;
	private int range;
	private Nominalclass ncl;
	
	public Qable(String txt, Qword q, int mask, int range, Nominalclass ncl) {
		assert range >= 0;
		this.txt = txt;
		this.q = q;
		this.mask = mask;
		this.range = range;
		this.ncl = ncl;
	}

	public Qable(String txt, Qword q, int mask, int range) {
		this(txt, q, mask, range, Nominalclass.NONE);
	}

	public Qable(String txt, Qword q, int mask) {
		this(txt, q, mask, 0);
	}

	public Qable(String txt, Qword q) {
		this(txt, q, 0);
	}
	
	public Qable(String txt) {
		this(txt, Qword.NONE);
	}
	
	public String txt() {
		return txt;
	}
	public Qword q() {
		return q;
	}
	public int mask() {
		return mask;
	}
	public int range() {
		return range;
	}
	public Nominalclass ncl() {
		return ncl;
	}
}
