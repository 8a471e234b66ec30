/*
 * Console trainer for the Negation task that adds optional syllable bars, bar colouring and
 * subject and tempus filters to the base options. Task, info and solution texts carry '|' marks
 * that are shown as the composed BAR string or dropped. The subject and tempus options reuse the
 * base comma-list parser through small adapters that cast the shared task to Negation. The
 * cheatsheet and the wrong-answer table are laid out from Negation's static subject and tempus
 * arrays.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Negation;
import com.bw.swahili.SimpleTask;

public class NegationConsole extends HakunaConsole {
	@Override
	public String versionNr() { return "0.10/Java"; }
	@Override
	public String helpDescription() { return "Practice swahili negation."; }

	@Override
	public String getInfo() {
		// Each '|' becomes BAR, or is removed when bars are off; BAR is fixed once in
		// getopt(String[]).
		return st.getInfo().replaceAll("\\|", BARS.isEmpty() ? "" : BAR);
	}

	@Override
	public String getTask() {
		return st.getTask().replaceAll("\\|", BARS.isEmpty() ? "" : BAR);
	}

	@Override
	public String getSolution() {
		return st.getSolution().replaceAll("\\|", BARS.isEmpty() ? "" : BAR);
	}

	@Override
	public void cheatsheet() {
		// tp steps through tempi, one per row, and each of the four group indexes takes two
		// subjectscheat entries per row, since Java evaluates arguments left to right. The first
		// row prints entries 0,1,6,7,12,13,18,19; the first three groups end after three rows, the
		// fourth after four rows at entry 25.
		int tp = 0;
		// one running index per subject column group
		int solp1 = 0;
		int solp2 = 6;
		int solp3 = 12;
		int solp4 = 18;
		System.out.println("+------+--------+  +---+---+  +---+-----+  +------+------+  +------+--------+");
		System.out.printf("|%-5s | %-7s|  |%2s | %2s|  |%2s | %4s|  |%5s | %5s|  |%5s | %7s|\n",
				Negation.tempi[tp], Negation.tempicheat[tp++], Negation.subjectscheat[solp1++], Negation.subjectscheat[solp1++], Negation.subjectscheat[solp2++], Negation.subjectscheat[solp2++], Negation.subjectscheat[solp3++], Negation.subjectscheat[solp3++], Negation.subjectscheat[solp4++], Negation.subjectscheat[solp4++]);
		System.out.printf("|%-5s | %-7s|  |%2s | %2s|  |%2s | %4s|  |%5s | %5s|  |%5s | %7s|\n",
				Negation.tempi[tp], Negation.tempicheat[tp++], Negation.subjectscheat[solp1++], Negation.subjectscheat[solp1++], Negation.subjectscheat[solp2++], Negation.subjectscheat[solp2++], Negation.subjectscheat[solp3++], Negation.subjectscheat[solp3++], Negation.subjectscheat[solp4++], Negation.subjectscheat[solp4++]);
		System.out.printf("|%-5s | %-7s|  |%2s | %2s|  |%2s | %4s|  |%5s | %5s|  |%5s | %7s|\n",
				Negation.tempi[tp], Negation.tempicheat[tp++], Negation.subjectscheat[solp1++], Negation.subjectscheat[solp1++], Negation.subjectscheat[solp2++], Negation.subjectscheat[solp2++], Negation.subjectscheat[solp3++], Negation.subjectscheat[solp3++], Negation.subjectscheat[solp4++], Negation.subjectscheat[solp4++]);
		System.out.printf("|%-5s | %-7s|  +---+---+  +---+-----+  +------+------+  |%5s | %7s|\n",
				Negation.tempi[tp], Negation.tempicheat[tp++], Negation.subjectscheat[solp4++], Negation.subjectscheat[solp4++]);
		System.out.printf("|%-5s | %-7s|                                           +------+--------+\n",
				Negation.tempi[tp], Negation.tempicheat[tp++]);
		// Rows six to eight show only the tempus columns.
		System.out.printf("|%-5s | %-7s|\n", Negation.tempi[tp], Negation.tempicheat[tp++]);
		System.out.printf("|%-5s | %-7s|\n", Negation.tempi[tp], Negation.tempicheat[tp++]);
		System.out.printf("|%-5s | %-7s|\n", Negation.tempi[tp], Negation.tempicheat[tp++]);
		System.out.println("+------+--------+");
		System.out.println();
	}

	@Override
	public void printStatistics() {
		super.printStatistics();
		// The code indexes wrongtab_x by subject, wrongtab_y by tempus, and getWrongtable by
		// tempus then subject.
		final int[] wrongtab_x = st.getWrongtableX();
		final int[] wrongtab_y = st.getWrongtableY();
		for (final String subs : Negation.subjects) {
			System.out.printf(" %2s|", subs);
		}
		System.out.printf("\n");
		for (int sub = 0; sub < Negation.subjects.length; sub++) {
			System.out.printf("%3d|", wrongtab_x[sub]);
		}
		for (int tem = 0; tem < Negation.tempi.length; tem++) {
			final String tempus = Negation.tempi[tem];
			// The label always spans four 4-character cells: tempus plus padding makes 5
			// characters, then "-+", a count padded to 3 and ")", 12 in all, plus "---+". A
			// two-letter tempus "ab" with 7 wrong prints "(ab+---+--7)---+".
			System.out.printf("\n%s(%s%s-+%s%d)%s---+",
					COLOUR ? BARCOLON : "",
					tempus,
					tempus.length() == 4 ? "-" : tempus.length() == 3 ? "--" : tempus.length() == 2 ? "+--" : tempus.length() == 1 ? "-+--" : "",
					wrongtab_y[tem] > 99 ? "" : wrongtab_y[tem] > 9 ? "-" : "--",
					wrongtab_y[tem],
					COLOUR ? BARCOLOFF : "");
			// The label covers the first four subject cells, so dashes are added only from the
			// fifth.
			for (int sub = 4; sub < Negation.subjects.length; sub++) {
				System.out.printf("---+");
			}
			System.out.printf("\n");
			for (int sub = 0; sub < Negation.subjects.length; sub++) {
				// Zero cells are left blank so only mistakes stand out.
				if (st.getWrongtable()[tem][sub] > 0) {
					System.out.printf("%3d|", st.getWrongtable()[tem][sub]);
				} else {
					System.out.printf("%3s|", "");
				}
			}
		}
		System.out.println();
		System.out.println();
	}

	@Override
	protected void printOptions() {
		super.printOptions();
		printOption("", "", "");
		printOption("-b", "--bar", "show syllable bars");
		printOption("-c", "--colour", "colour syllable bars");
		printOption("-S", "--subjects=S[,S]", "enable given subjects (comma separated list of");
		// Lists every accepted key, wrapped to fit the description column.
		printKeys("subjects (", Negation.subject_keys, "))");
		printOption("", "--notsubjects=S[,S]", "disable given subjects");
		printOption("-T", "--tempi=T[,T]", "enable given tempi (comma separated list of tempi");
		printKeys("(", Negation.tempus_keys, "))");
		printOption("", "--nottempi=T[,T]", "disable given tempi");
		printOption("", "", "");
	}

	/**
	 * Narrower callback taking a Negation, wrapped by the adapters below into the base callback.
	 */
	private interface EnablerDisabler {
		boolean set(Negation neg, String subject);
	}
	private boolean enableDisableSubjects(final String arg, final EnablerDisabler ed) {
		// The cast holds because the constructor hands the base class a Negation.
		return enableDisable(arg, new HakunaConsole.EnablerDisabler() {
				@Override
				public boolean set(final SimpleTask st, final String subject) {
					return ed.set((Negation) st, subject);
				}
			}, "subject", Negation.subject_keys);
	}
	private boolean enableSubjects(final String arg) {
		return enableDisableSubjects(arg, new EnablerDisabler() {
				@Override
				public boolean set(final Negation neg, final String subject) {
					return neg.enableSubject(subject);
				}
			});
	}
	private boolean disableSubjects(final String arg) {
		return enableDisableSubjects(arg, new EnablerDisabler() {
				@Override
				public boolean set(final Negation neg, final String subject) {
					return neg.disableSubject(subject);
				}
			});
	}
	private boolean enableDisableTempi(final String arg, final EnablerDisabler ed) {
		return enableDisable(arg, new HakunaConsole.EnablerDisabler() {
				@Override
				public boolean set(final SimpleTask st, final String tempus) {
					return ed.set((Negation) st, tempus);
				}
			}, "tempus", Negation.tempus_keys);
	}
	private boolean enableTempi(final String arg) {
		return enableDisableTempi(arg, new EnablerDisabler() {
				@Override
				public boolean set(final Negation neg, final String tempus) {
					return neg.enableTempus(tempus);
				}
			});
	}
	private boolean disableTempi(final String arg) {
		return enableDisableTempi(arg, new EnablerDisabler() {
				@Override
				public boolean set(final Negation neg, final String tempus) {
					return neg.disableTempus(tempus);
				}
			});
	}

	private interface enablerDisabler {
		boolean enableDisable(String arg, boolean enable);
	}
	@Override
	protected int getopt(final String[] args, final int i) {
		int j = 1;
		// Both spellings are accepted for bars and for colour.
		if (args[i].contentEquals("-b") || args[i].contentEquals("--bar") || args[i].contentEquals("--bars")) {
			BARS = "|";
		} else if (args[i].contentEquals("-c") || args[i].contentEquals("--color") || args[i].contentEquals("--colour")) {
			COLOUR = true;
		} else if (args[i].contentEquals("-S") || args[i].contentEquals("--subjects")) {
			// When the flag is the last argument it is consumed alone and nothing changes.
			if (i < args.length - 1) {
				// An unknown subject makes this return 0, which main turns into exit status 1.
				if (!enableSubjects(args[i + j++])) {
					j = 0;
				}
			}
		} else if (args[i].startsWith("--subjects=")) {
			if (!enableSubjects(args[i].replaceFirst("--subjects=", ""))) {
				j = 0;
			}
		} else if (args[i].contentEquals("--notsubjects")) {
			if (i < args.length - 1) {
				if (!disableSubjects(args[i + j++])) {
					j = 0;
				}
			}
		} else if (args[i].startsWith("--notsubjects=")) {
			if (!disableSubjects(args[i].replaceFirst("--notsubjects=", ""))) {
				j = 0;
			}
		} else if (args[i].contentEquals("-T") || args[i].contentEquals("--tempi")) {
			if (i < args.length - 1) {
				if (!enableTempi(args[i + j++])) {
					j = 0;
				}
			}
		} else if (args[i].startsWith("--tempi=")) {
			if (!enableTempi(args[i].replaceFirst("--tempi=", ""))) {
				j = 0;
			}
		} else if (args[i].contentEquals("--nottempi")) {
			if (i < args.length - 1) {
				if (!disableTempi(args[i + j++])) {
					j = 0;
				}
			}
		} else if (args[i].startsWith("--nottempi=")) {
			if (!disableTempi(args[i].replaceFirst("--nottempi=", ""))) {
				j = 0;
			}
		} else {
			// Anything else falls back to the base options, including their error for unknown
			// ones.
			j = super.getopt(args, i);
		}
		return j;
	}
	@Override
	protected int getopt(final String[] args) {
		final int j = super.getopt(args);
		// Runs after every option is read, so -b and -c work in either order; colour is dropped
		// when ANSI is off, as on Windows. With both set under ANSI, BAR is the colour escape,
		// "|", then the reset.
		COLOUR &= ANSI;
		BAR = BARS.isEmpty() ? "" : (COLOUR ? BARCOLON : "") + BARS + (COLOUR ? BARCOLOFF : "");
		return j;
	}

	/**
	 * "|" when bars are on; empty means bar marks are removed.
	 */
	private String BARS = "";
	private boolean COLOUR = false;
	private static final String BARCOLON = "\033[34m";
	private static final String BARCOLOFF = "\033[0m";
	/**
	 * Ready-made replacement for each '|' mark in task texts.
	 */
	private String BAR = "";

	/**
	 * Each instance drills its own new Negation task.
	 */
	public NegationConsole() { super(new Negation()); }
}
