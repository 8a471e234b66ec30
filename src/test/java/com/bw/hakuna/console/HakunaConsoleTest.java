/*
 * Exercises the console front ends: option parsing through getopt and main, the task, solution and
 * info that each drill produces once its keys are narrowed down, the statistics tables printed by
 * quit, and the clear and delay options. printed redirects System.out and System.err into one
 * buffer and returns its text. allBut builds comma lists that disable every key but one, so that a
 * single shuffle has a predictable shape.
 */
package com.bw.hakuna.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bw.swahili.Negation;
import com.bw.swahili.Possessive;
import com.bw.swahili.Vocabulary;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class HakunaConsoleTest {

	/**
	 * A callback taking no arguments, so that lambdas assigning a return code into an array
	 * element can be passed to printed.
	 */
	private interface Action {
		void run();
	}

	/** runs the action and returns what it printed, stdout and stderr */
	private static String printed(final Action action) {
		final PrintStream out = System.out;
		final PrintStream err = System.err;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Both streams share one autoflushing PrintStream, so stdout and stderr text arrive in the
		// buffer in the order they were printed.
		final PrintStream capture = new PrintStream(buffer, true);
		System.setOut(capture);
		System.setErr(capture);
		try {
			action.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buffer.toString();
	}

	private static String allBut(final String[] keys, final String kept) {
		// Keeps every key that differs from kept; with keys {a, b, c} and kept b the result is
		// "a,c". If kept is not among the keys, all of them are joined.
		final String[] others = Arrays.stream(keys).filter(k -> !k.contentEquals(kept)).toArray(String[]::new);
		return String.join(",", others);
	}

	@Test
	public void areaHelpVersionAndUnknownOption() {
		// A lambda can only capture effectively final locals, so the return code is written into
		// this one-element array.
		final int[] rc = new int[1];
		final HakunaConsole time = new TimeConsole();
		String out = printed(() -> rc[0] = time.main("hakuna", new String[] { "--help" }));
		assertEquals(0, rc[0]);
		assertTrue(out.startsWith("Usage: hakuna [...] time [OPTION]...\nPractice swahili time.\n"));
		assertTrue(out.contains("categories ('kamili', 'robo', 'dakika'))"));

		out = printed(() -> rc[0] = new NegationConsole().main("hakuna", new String[] { "--version" }));
		assertEquals(0, rc[0]);
		assertEquals("negation 0.10/Java\n", out);

		// An unknown long option is reported as invalid with its full text, while the unknown
		// short option -z below is reported as unrecognized with only its letter. Both return 1.
		out = printed(() -> rc[0] = new NumbersConsole().main("hakuna", new String[] { "--nosuch" }));
		assertEquals(1, rc[0]);
		assertEquals("hakuna: invalid option -- '--nosuch'\nTry `hakuna --help' for more information.\n", out);

		out = printed(() -> rc[0] = new NumbersConsole().main("hakuna", new String[] { "-z" }));
		assertEquals(1, rc[0]);
		assertTrue(out.startsWith("hakuna: unrecognized option 'z'\n"));
	}

	@Test
	public void negationDrill() {
		final NegationConsole negation = new NegationConsole();
		// Every successful parse in these tests is expected to return 1. With only subject mwa_ni
		// and tempus ta left, the task must start "ni|ta|" and its negation "si|ta|".
		assertEquals(1, negation.getopt(new String[] { "--bar", "-c", "-x", "-t",
				"--notsubjects", allBut(Negation.subject_keys, "mwa_ni"), "--nottempi=" + allBut(Negation.tempus_keys, "ta") }));
		negation.st.shuffle();
		// Each | separator is wrapped in the ANSI sequences \033[34m and \033[0m, so the pattern
		// escapes the brackets around them.
		assertTrue(negation.getTask(), negation.getTask().matches("ni\033\\[34m\\|\033\\[0mta\033\\[34m\\|\033\\[0m[a-z ]+"));
		assertTrue(negation.getSolution(), negation.getSolution().matches("si\033\\[34m\\|\033\\[0mta\033\\[34m\\|\033\\[0m[a-z ]+"));
		assertTrue(negation.getInfo().startsWith("I "));
		assertEquals(1, new NegationConsole().getopt(new String[] { "-b", "--bars", "-S", "mwa_ni,ku", "-T", "li" }));
	}

	@Test
	public void numbersDrill() {
		final NumbersConsole numbers = new NumbersConsole();
		assertEquals(1, numbers.getopt(new String[] { "-N", "1", "--notnumbers", "nouns,10,100,1000", "-x", "-t" }));
		// seen is a bitmask of the numbers drawn. (1 << 10) - 1 = 1023 has bits 0..9 set, so the
		// loop ends only after each of 0..9 has appeared as a task; a digit that is never drawn
		// keeps it running.
		for (int seen = 0; seen != (1 << 10) - 1;) { // until each of 0..9 came
			numbers.st.shuffle();
			final int nr = Integer.parseInt(numbers.getTask());
			assertEquals(com.bw.swahili.Numbers.nrs1[nr], numbers.getSolution());
			seen |= 1 << nr;
		}
	}

	@Test
	public void timeDrill() {
		final TimeConsole time = new TimeConsole();
		// robo and dakika are disabled and kamili is enabled, so every task falls on a full hour.
		assertEquals(1, time.getopt(new String[] { "--nottimes", "robo,dakika", "-T", "kamili" }));
		// Fifty draws sample many hours; the suffix pattern accepts all four day parts.
		for (int i = 0; i < 50; i++) {
			time.st.shuffle();
			assertTrue(time.getTask(), time.getTask().matches("\\d{1,2}:00"));
			assertTrue(time.getSolution(), time.getSolution().matches("saa [a-z ]+ kamili (usiku|asubuhi|mchana|jioni)"));
		}
	}

	@Test
	public void possessiveDrill() {
		final PossessiveConsole possessive = new PossessiveConsole();
		// Only class kivi_sn and pronoun ake remain. The task may show the pronoun as yeye or as
		// Aminah, and both lead to the same solution "chake".
		assertEquals(1, possessive.getopt(new String[] { "--notpronouns", allBut(Possessive.pronoun_keys, "ake"),
				"--notclasses=" + allBut(Possessive.class_keys, "kivi_sn"), "-C", "kivi_sn", "-P", "ake", "-x", "-t" }));
		possessive.st.shuffle();
		assertTrue(possessive.getTask(), possessive.getTask().matches("Kitabu kidogo ni kitabu \\[-a\\] (yeye|Aminah)\\."));
		assertEquals("Kitabu kidogo ni kitabu chake.", possessive.getSolution());
		assertEquals("ki/vi sn.", possessive.getInfo());
	}

	@Test
	public void questionsDrill() {
		final QuestionsConsole questions = new QuestionsConsole();
		assertEquals(1, questions.getopt(new String[] { "--notquestions", allBut(com.bw.swahili.Questions.question_keys, "saa"),
				"-Q", "saa", "-c", "-x", "-t" }));
		questions.st.shuffle();
		assertTrue(questions.getTask(), questions.getTask().matches(".*\033\\[31msaa [a-z ]+\033\\[0m\\."));
		assertTrue(questions.getSolution(), questions.getSolution().matches("(.* )?[Ss]aa ngapi\\?"));
		assertTrue(questions.getInfo().contains("o'clock"));
	}

	@Test
	public void vocabularyDrillInBothDirections() {
		for (final int direction : new int[] { 1, 0 }) {
			final VocabularyConsole vocabulary = new VocabularyConsole();
			// Direction 1 is selected with --other and 0 with -S; pair[direction] is the word
			// shown on the first task line and pair[1 - direction] is the expected answer.
			assertEquals(1, vocabulary.getopt(new String[] { direction == 1 ? "--other" : "-S" }));
			vocabulary.st.shuffle();
			final String[] lines = vocabulary.getTask().split("\n");
			final String solution = vocabulary.getSolution();
			assertEquals(2, lines.length);
			// The second line holds five bracketed choices separated by "]  [", and one of them
			// must be the solution.
			assertEquals(5, lines[1].split("\\]  \\[").length);
			assertTrue(lines[1].contains("[" + solution + "]"));
			boolean found = false;
			for (final String[] pair : Vocabulary.vocabulary) {
				// The results are ORed over all pairs, so a word listed in several pairs passes if
				// any one pair matches both sides.
				found |= pair[direction].contentEquals(lines[0]) && pair[1 - direction].contentEquals(solution);
			}
			assertTrue(lines[0] + " -> " + solution, found);
		}
	}

	@Test
	public void statisticsCountRightAndWrongAnswers() {
		final TimeConsole time = new TimeConsole();
		// With kamili and dakika disabled only robo minutes (:15, :30, :45) remain.
		assertEquals(1, time.getopt(new String[] { "-s", "--nottimes", "kamili,dakika" }));
		time.st.shuffle();
		time.st.right();
		// Reshuffles until the task is at :30 in the usiku day part, so that the single wrong
		// answer lands in the known columns usiku and :30.
		do {
			time.st.shuffle();
		} while (!time.getTask().endsWith(":30") || !time.getSolution().endsWith("usiku"));
		time.st.wrong();
		// The sequence right, wrong, right gives 2 of 3, printed as 66.67%, and 1 of 3 wrong,
		// printed as 33.33%.
		time.st.right();
		final String out = printed(() -> time.quit());
		assertTrue(out, out.contains("2 of 3 right (66.67%), 1 of 3 wrong (33.33%)."));
		assertTrue(out, out.contains("|  usiku  | asubuhi |  mchana |   jioni ||   :00 | :15 | :30 | :45 | other |"));
		assertTrue(out, out.contains("|       1 |       0 |       0 |       0 ||     0 |   0 |   1 |   0 |      0 |"));

		final NegationConsole negation = new NegationConsole();
		// The options leave one tempus, ta, and one subject, mwa_tu, so the one wrong answer is
		// counted under ta and the li count stays 0.
		negation.getopt(new String[] { "-s", "-T", "ta", "--nottempi", allBut(Negation.tempus_keys, "ta"),
				"--notsubjects", allBut(Negation.subject_keys, "mwa_tu") });
		negation.st.shuffle();
		negation.st.wrong();
		final String table = printed(() -> negation.quit());
		assertTrue(table, table.contains("0 of 1 right (0.00%), 1 of 1 wrong (100.00%)."));
		assertTrue(table, table.contains("\n  0|  0|  0|  1|  0|"));
		assertTrue(table, table.contains("(ta+---+--1)"));
		assertTrue(table, table.contains("(li+---+--0)"));
	}

	@Test
	public void pacingOptions() {
		final NumbersConsole numbers = new NumbersConsole();
		// By default clear prints the ANSI clear-screen and cursor-home sequence; after -l it
		// prints nothing.
		assertEquals("\033[2J\033[;H", printed(() -> numbers.clear()));
		assertEquals(1, numbers.getopt(new String[] { "-l", "-d", "3" }));
		// DELAY is read as a number from both "-d 3" and the "--delay=5" form.
		assertEquals(3, numbers.DELAY);
		assertEquals("", printed(() -> numbers.clear()));
		assertEquals(1, numbers.getopt(new String[] { "--delay=5", "--list" }));
		assertEquals(5, numbers.DELAY);
	}

	@Test
	public void unknownKeyRefusesTheOption() {
		final int[] rc = new int[1];
		// One unknown key in the list refuses the whole option: main returns 1 and the message
		// names only the bad key.
		final String out = printed(() -> rc[0] = new NegationConsole().main("hakuna", new String[] { "--nottempi", "li,xx" }));
		assertEquals(1, rc[0]);
		assertEquals("hakuna: unknown tempus 'xx'\n", out);
	}
}
