/*
 * Entry point that chooses between a Swing window with one tab per grammar area and a console
 * trainer for a single named area. Global options are read first, up to the first argument not
 * starting with a dash, which must name an area; whatever follows is handed to that area's console
 * trainer. GUI mode is the default when the os.name property contains "Windows", and the last of
 * --console or --gui given wins.
 */
package com.bw.hakuna;

import com.bw.hakuna.console.HakunaConsole;
import com.bw.hakuna.console.NegationConsole;
import com.bw.hakuna.console.NumbersConsole;
import com.bw.hakuna.console.PossessiveConsole;
import com.bw.hakuna.console.QuestionsConsole;
import com.bw.hakuna.console.TimeConsole;
import com.bw.hakuna.console.VocabularyConsole;
import com.bw.hakuna.gui.HakunaGUI;
import com.bw.hakuna.gui.NegationGUI;
import com.bw.hakuna.gui.NumbersGUI;
import com.bw.hakuna.gui.PossessiveGUI;
import com.bw.hakuna.gui.QuestionsGUI;
import com.bw.hakuna.gui.TimeGUI;
import com.bw.hakuna.gui.VocabularyGUI;

import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class Hakuna {
	/**
	 * Returns the elements from index skip onward as a new array, or an empty array when skip
	 * equals the length; e.g. {"--console","negation","-s"} with skip 2 gives {"-s"}.
	 */
	private static String[] shift(final String[] array, final int skip) {
		assert skip >= 0 && skip <= array.length;
		String[] shifted;
		if (array.length > skip) {
			shifted = new String[array.length - skip];
			System.arraycopy(array, skip, shifted, 0, array.length - skip);
		} else {
			shifted = new String[0];
		}
		return shifted;
	}

	/**
	 * Console trainers in the order help lists them; the area argument is matched against their
	 * getArea names, which come from each task's class name.
	 */
	private static HakunaConsole[] areas = {
			new NegationConsole(),
			new NumbersConsole(),
			new TimeConsole(),
			new PossessiveConsole(),
			new QuestionsConsole(),
			new VocabularyConsole() };

	/**
	 * Program name used as the prefix of every usage and error message, and passed on to the area
	 * trainer.
	 */
	private static final String me = "hakuna";

	public static void help() {
		System.out.printf("Usage: %s [OPTION]... AREA [OPTION]...\n", me);
		System.out.println("Practice Swahili grammar.");
		System.out.println();
		System.out.println("      --console         console mode (default on non Windows)");
		System.out.println("      --gui             GUI mode (default on Windows)");
		System.out.println();
		System.out.println("Areas:");
		for (final HakunaConsole hak : areas) {
			System.out.printf("  %s\n", hak.getArea());
		}
		System.out.println();
	}
	private static void addTab(final JTabbedPane tabbedPane, final String lang, final HakunaGUI hak) {
		tabbedPane.addTab(hak.getLabel(lang), hak);
	}
	/**
	 * Create the GUI and show it. For thread safety, this method should be
	 * invoked from the event dispatch thread.
	 */
	private static void createAndShowGUI() {
		final JFrame f = new JFrame("Hakuna");
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		final JTabbedPane tabbedPane = new JTabbedPane();
		// Tab labels follow the default locale's language code.
		final String lang = Locale.getDefault().getLanguage();
		addTab(tabbedPane, lang, new NegationGUI());
		addTab(tabbedPane, lang, new NumbersGUI());
		addTab(tabbedPane, lang, new TimeGUI());
		addTab(tabbedPane, lang, new PossessiveGUI());
		addTab(tabbedPane, lang, new QuestionsGUI());
		addTab(tabbedPane, lang, new VocabularyGUI());
		//Add contents to the window.
		f.getContentPane().add(tabbedPane);
		//Display the window.
		f.pack();
		f.setVisible(true);
	}
	public static void main(final String[] args) {
		// Starts from the platform default; --console or --gui may override it, the later one
		// winning.
		boolean opt_gui = System.getProperty("os.name").contains("Windows");
		int i;
		for (i = 0; i < args.length; i++) {
			if (args[i].contentEquals("--console")) {
				opt_gui = false;
			} else if (args[i].contentEquals("--gui")) {
				opt_gui = true;
			} else if (args[i].contentEquals("--help")) {
				help();
				System.exit(0);
			} else if (args[i].contentEquals("--version")) {
				System.out.printf("%s 0.19/Java\n", me);
				System.exit(0);
			} else if (args[i].startsWith("--")) {
				System.err.printf("%s: invalid option -- '%s'\n", me, args[i]);
				System.err.printf("Try `%s --help' for more information.\n", me);
				System.exit(1);
			} else if (args[i].startsWith("-")) {
				// A single-dash argument is reported with its first dash removed.
				System.err.printf("%s: unrecognized option '%s'\n", me, args[i].replaceFirst("-", ""));
				System.err.printf("Try `%s --help' for more information.\n", me);
				System.exit(1);
			} else {
				// The first argument without a leading dash ends option parsing and is taken as
				// the area name.
				break;
			}
		}
		HakunaConsole area = null;
		if (i < args.length) {
			// Exact, case-sensitive match; the first matching trainer is used.
			for (final HakunaConsole area_test : areas) {
				if (area_test.getArea().contentEquals(args[i])) {
					area = area_test;
					break;
				}
			}
			if (area == null) {
				System.err.printf("%s: invalid area -- '%s'\n", me, args[i]);
				System.err.printf("Try `%s --help' for more information.\n", me);
				System.exit(1);
			} else {
				// Step past the area so i indexes the first argument meant for the trainer.
				i++;
			}
		}
		if (opt_gui) {
			// The GUI shows every area as a tab, so an area name is accepted but anything after it
			// is rejected.
			if (i < args.length) {
				System.err.printf("%s: extra operand '%s'\n", me, args[i]);
				System.err.printf("Try `%s --help' for more information.\n", me);
				System.exit(1);
			}
			//Schedule a job for the event dispatch thread:
			//creating and showing this application's GUI.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					createAndShowGUI();
				}
			});
		} else {
			// Console mode needs an area; without one the usage is printed and the exit status is
			// 0.
			if (area == null) {
				help();
				System.exit(0);
			}
			// The trainer's return value becomes the process exit status.
			System.exit(area.main(me, shift(args, i)));
		}
	}
}
