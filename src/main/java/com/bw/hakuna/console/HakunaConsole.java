/*
 * Base for terminal drill sessions built around one SimpleTask: it parses area options, then loops
 * showing a shuffled task, waiting for Enter or a fixed delay, and printing the solution. With
 * statistics on, the user grades each answer and the task's counters feed printStatistics.
 * Subclasses supply version and help text and may extend printOptions, getopt and cheatsheet.
 * getopt(String[], int) reports how many arguments it consumed, 0 for an error or -1 for
 * --help/--version, and main maps those to exit statuses.
 */
package com.bw.hakuna.console;

import com.bw.swahili.SimpleTask;

import java.io.Console;
import java.util.concurrent.TimeUnit;

public abstract class HakunaConsole {
	/**
	 * Width of the description column in printOption, and the wrap limit used by printKeys.
	 */
	public static final int OPT_EFFECT_LENGTH = 53;

	public abstract String versionNr();
	public abstract String helpDescription();

	public String getInfo() { return st.getInfo(); }
	public String getTask() { return st.getTask(); }
	public String getSolution() { return st.getSolution(); }

	public void cheatsheet() {
	}

	public void printStatistics() {
		// Percentages stay 0 when nothing was graded, since dividing by a zero count would give
		// NaN; e.g. 3 right of 4 prints 75.00% right.
		double right = 0;
		double wrong = 0;
		if (st.getK() > 0) {
			right = 100.0 * st.getY() / st.getK();
			wrong = 100.0 * st.getN() / st.getK();
		}
		System.out.println();
		System.out.printf("%d of %d right (%.2f%%), %d of %d wrong (%.2f%%).\n", st.getY(), st.getK(), right, st.getN(), st.getK(), wrong);
		System.out.println();
		cheatsheet();
	}

	/**
	 * Linear search returning the position of key in keys, or -1 when absent.
	 */
	private int keyIndex(final String key, final String[] keys) {
		for (int i = 0; i < keys.length; i++) {
			if (keys[i].contentEquals(key)) {
				return i;
			}
		}
		return -1;
	}

	protected interface EnablerDisabler {
		boolean set(SimpleTask st, String key);
	}
	/**
	 * Applies ed to each comma-separated key in keystr, checking each against keys first. For
	 * "a,b" the first pass cuts [0,1) = "a", the second finds no comma after index 2 and cuts
	 * [2,3) = "b", then right equals the length and the loop ends. It stops at the first unknown
	 * key and returns false with earlier keys already applied; an empty string or a trailing comma
	 * yields an empty key, which fails unless keys contains it.
	 */
	protected boolean enableDisable(final String keystr, final EnablerDisabler ed, final String keyname, final String[] keys) {
		int right = -1;
		int left;
		do {
			left = right + 1;
			right = keystr.indexOf(',', left);
			if (right == -1) right = keystr.length();
			final String key = keystr.substring(left, right);
			if (keyIndex(key, keys) < 0) {
				System.out.printf("%s: unknown %s '%s'\n", me, keyname, key);
				return false;
			}
			final boolean retval = ed.set(st, key);
			assert retval;
		} while (right < keystr.length());
		return true;
	}

	protected void printOptions() {
		printOption("-d", "--delay=N", "delay (if not collecting statistics)");
		printOption("-l", "--list", "don't clear screen per word");
		printOption("-s", "--statistics", "collect statistics");
		printOption("-t", "--translate", "show translation on top (if available)");
		printOption("-x", "--cheatsheet", "show cheatsheet on top (if available)");
	}
	/**
	 * Handles args[i] and returns how many arguments it used: 1, or 2 when -d/--delay takes the
	 * next one; 0 after an error message, -1 after --help or --version.
	 */
	protected int getopt(final String[] args, final int i) {
		int j = 1;
		if (args[i].contentEquals("-d") || args[i].contentEquals("--delay")) {
			if (i == args.length - 1) {
				DELAY = 0;
			} else {
				try {
					// j is incremented while the index is evaluated, before parsing, so a
					// non-numeric value is still consumed and the delay falls back to 0.
					DELAY = Integer.parseInt(args[i + j++]);
				} catch (final NumberFormatException nfe) {
					DELAY = 0;
				}
			}
		} else if (args[i].startsWith("--delay=")) {
			try {
				DELAY = Integer.parseInt(args[i].replaceFirst("--delay=", ""));
			} catch (final NumberFormatException nfe) {
				DELAY = 0;
			}
		} else if (args[i].contentEquals("-l") || args[i].contentEquals("--list")) {
			LIST = true;
		} else if (args[i].contentEquals("-s") || args[i].contentEquals("--statistics")) {
			STATISTICS = true;
		} else if (args[i].contentEquals("-t") || args[i].contentEquals("--translate")) {
			TRANSLATE = true;
		} else if (args[i].contentEquals("-x") || args[i].contentEquals("--cheatsheet")) {
			CHEATSHEET = true;
		} else if (args[i].contentEquals("--help")) {
			printHelp();
			j = -1;
		} else if (args[i].contentEquals("--version")) {
			System.out.printf("%s %s\n", area, versionNr());
			j = -1;
		} else if (args[i].startsWith("--")) {
			System.err.printf("%s: invalid option -- '%s'\n", me, args[i]);
			System.err.printf("Try `%s --help' for more information.\n", me);
			j = 0;
		} else {
			System.err.printf("%s: unrecognized option '%s'\n", me, args[i].replaceFirst("-", ""));
			System.err.printf("Try `%s --help' for more information.\n", me);
			j = 0;
		}
		return j;
	}
	/**
	 * Walks args by each step's count and returns the first non-positive result, or 1 when every
	 * argument was accepted, including when there are none.
	 */
	protected int getopt(final String[] args) {
		int j = 0;
		for (int i = 0; i < args.length; i += j) {
			j = getopt(args, i);
			if (j <= 0) {
				return j;
			}
		}
		return 1;
	}
	/**
	 * Prints keys quoted and comma-separated as description lines shorter than OPT_EFFECT_LENGTH
	 * minus the suffix length, the first starting with str; each full line ends with a comma and
	 * the last with suffix.
	 */
	protected void printKeys(final String str, final String[] keys, final String suffix) {
		String line = str;
		String sep = "";
		for (final String key : keys) {
			final String word = "'" + key + "'";
			if ((line + sep + word).length() < OPT_EFFECT_LENGTH - suffix.length()) {
				line += sep + word;
				sep = ", ";
			} else {
				printOption("", "", line + ",");
				line = word;
			}
		}
		printOption("", "", line + suffix);
	}

	protected final void printOption(final String o, final String n, final String s) {
		// The comma between short and long option appears only when both are given.
		final String d = o.contentEquals("") || n.contentEquals("") ? "" : ",";
		System.out.printf("  %2s%1s %-20s %-53s\n", o, d, n, s);
	}

	private final void printHelp() {
		System.out.printf("Usage: %s [...] %s [OPTION]...\n", me, area);
		System.out.println(helpDescription());
		System.out.println();
		printOptions();
		printOption("", "--help", "display this help and exit");
		printOption("", "--version", "output version information and exit");
		System.out.println();
	}

	public final void clear() {
		// In list mode the screen is never cleared, so earlier tasks stay visible.
		if (LIST) return;
		if (ANSI) {
			// ANSI erase-display followed by cursor home.
			System.out.print("\033[2J\033[;H");
			System.out.flush();
		}
	}

	// Yes == 0, Quit == 1, Stat == 2, YesQuit == 3, NoQuit == 4, Help == 5, No
	private static final String[][] YN = {
		{ "y", "yes" },
		{ "q", "quit" },
		{ "s", "stat" },
		{ "yq", "qy" },
		{ "nq", "qn" },
		{ "?" } };
	/**
	 * Returns the row of YN containing the input, or YN.length when none does, which main treats
	 * as No.
	 */
	private final int lookupYN(final String yesno) {
		int i;
		for (i = 0; i < YN.length; i++) {
			for (final String yn : YN[i]) {
				if (yesno.contentEquals(yn)) {
					return i;
				}
			}
		}
		return i; // No
	}

	/**
	 * Exit status 0 for any quit through the prompt or end of input.
	 */
	public final int quit() {
		if (STATISTICS) {
			printStatistics();
		}
		return 0;
	}

	protected boolean CHEATSHEET = false;
	protected int DELAY = 0;
	protected boolean LIST = false;
	protected boolean STATISTICS = false;
	protected boolean TRANSLATE = false;

	protected boolean ANSI = true;

	/**
	 * Replaced with the program name by main before parsing prints anything.
	 */
	protected String me = getClass().getName();
	private String area;
	public final String getArea() { return area; }

	protected SimpleTask st;

	public HakunaConsole(final SimpleTask st) {
		final String name = st.getClass().getName();
		// Area name is the task's class name without its package, lowercased:
		// com.bw.swahili.Negation gives "negation".
		area = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		this.st = st;
		// Windows consoles get no escape codes and list mode by default.
		if (System.getProperty("os.name").contains("Windows")) {
			ANSI = false;
			LIST = true;
		}
	}

	public final int main(final String me, final String[] args) {
		this.me = me;
		// Maps the parse result to an exit status: -1 (help/version) gives 0, 0 (error) gives 1.
		int opt = getopt(args);
		if (opt <= 0) {
			return opt + 1;
		}
		// System.console() is null without an interactive console, and the drill then refuses to
		// run.
		final Console console = System.console();
		if (console == null) {
			System.err.printf("%s: %s needs a terminal\n", me, area);
			return 1;
		}
		while (true) {
			st.shuffle();
			clear();
			if (CHEATSHEET) cheatsheet();
			if (TRANSLATE) System.out.printf("( %s )\n", getInfo());
			// Printed without a newline so the Enter that reveals the solution ends the task line.
			System.out.printf("%s", getTask());
			if (DELAY == 0) {
				console.readLine();
			} else {
				System.out.println();
				try {
					TimeUnit.SECONDS.sleep(DELAY);
				} catch (final InterruptedException ie) {
				}
			}
			System.out.printf("%s\n", getSolution());
			if (STATISTICS) {
				String yesno = "";
				// Re-prompts while yesno is empty: stat and help reset it, while every grading
				// answer leaves it non-empty.
				while (yesno.isEmpty()) {
					final String line = console.readLine("(y/N/s/[yn]q/?): ");
					yesno = line == null ? "q" : line.toLowerCase(); // end of input quits
					// The answer was lowercased, so YES or Yq match the table too.
					switch (lookupYN(yesno)) {
					case 2: // Stat
						printStatistics();
						yesno = "";
						break;
					case 5: // Help
						System.out.println("y|Y|yes|Yes|YES    -> yes (right answer)");
						System.out.println("q|Q|quit|Quit|QUIT -> quit training");
						System.out.println("yq|YQ              -> yes and quit");
						System.out.println("nq|NQ              -> no and quit");
						System.out.println("s|S|stat|Stat|STAT -> print current statistics");
						System.out.println("?                  -> help");
						System.out.println("<other>            -> no (wrong answer)");
						yesno = "";
						break;
					case 0: // Yes
						st.right();
						break;
					case 3: // YesQuit
						st.right();
						return quit();
					case 1: // Quit
						return quit();
					case 4: // NoQuit
						st.wrong();
						return quit();
					default: // No
						st.wrong();
						// Set explicitly because an empty line also counts as No and would
						// otherwise keep the prompt loop running.
						yesno = "n";
						break;
					}
				}
			} else {
				// End of input quits; any other line moves on to the next task.
				if (console.readLine() == null) return quit();
			}
		}
	}
}
