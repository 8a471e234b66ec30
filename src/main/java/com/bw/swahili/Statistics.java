package com.bw.swahili;

/**
 * Counts right and wrong answers, and the wrong ones in a table
 * wrongtable[y][x], one row per y key and one column per x key
 */
public class Statistics {

	private int y = 0; // right answers
	private int n = 0; // wrong answers

	public int getY() { return y; }
	public int getN() { return n; }
	public int getK() { return y + n; }

	public void right() { y++; }
	public void wrong() { n++; }

	private String[] wrongkeyx;
	public String[] wrongtableXrange() { return wrongkeyx; }

	protected int[][] wrongtable;
	public int[][] getWrongtable() { return wrongtable; }

	/** wrong answers per column, summed over the rows */
	public int[] getWrongtableX() {
		int[] sums = new int[wrongkeyx.length];
		for (int[] row : wrongtable)
			for (int x = 0; x < row.length; x++)
				sums[x] += row[x];
		return sums;
	}

	/** wrong answers per row, summed over the columns */
	public int[] getWrongtableY() {
		int[] sums = new int[wrongtable.length];
		for (int y = 0; y < wrongtable.length; y++)
			for (int count : wrongtable[y])
				sums[y] += count;
		return sums;
	}

	public Statistics(String[] wrongkeyx, String[] wrongkeyy) {
		this.wrongkeyx = wrongkeyx;
		wrongtable = new int[wrongkeyy.length][wrongkeyx.length];
	}
}
