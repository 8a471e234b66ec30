/*
 * Checks the Swahili generators directly, without any front end. assertSolution reshuffles a drill
 * until a given task appears, then compares its solution. This covers negation, number words,
 * clock times, possessives and question words, the messages shown when every key is disabled,
 * RndUtil.drawNfromMinto, and the row and column sums of the statistics table. Because the tasks
 * are drawn at random, a case fails when its task has not appeared within a million shuffles.
 */
package com.bw.swahili;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SwahiliTest {

	/** shuffles until the task is shown, then checks its solution */
	private static void assertSolution(final SimpleTask st, final String task, final String solution) {
		// The current task is checked before each shuffle, so a task that is already showing
		// counts without a new draw. A task that can never appear fails at the assertEquals below
		// after 1,000,000 tries instead of looping forever.
		for (int i = 0; i < 1000000 && !task.equals(st.getTask()); i++) {
			st.shuffle();
		}
		assertEquals(task, st.getTask());
		// The task is the assertion message, so a failure names the case that broke.
		assertEquals(task, solution, st.getSolution());
	}

	@Test
	public void negationRules() {
		final Negation negation = new Negation();
		negation.disableSubject("mmi_sn"); // their u takes ha-, as below
		negation.disableSubject("U_sn");
		assertSolution(negation, "ni|li|kula", "si|ku|la");
		assertSolution(negation, "u|me|sema", "hu|ja|sema");
		assertSolution(negation, "a|na|toka", "ha||toki");
		assertSolution(negation, "tu|ta|kula", "hatu|ta|kula");
		assertSolution(negation, "m||seme", "m|si|seme");
		assertSolution(negation, "ki|ki|la", "ki|sipo|kula");
		assertSolution(negation, "wa|ngali|kuwa na", "wa|singali|kuwa na");
		// Tasks with empty subject and tense slots still keep their separators, and only the verb
		// changes from ni to si.
		assertSolution(negation, "||ni", "||si");
		assertSolution(negation, "a||na", "ha||na");
		assertSolution(negation, "ni|me|kuwa na", "si|ja|wa na");

		// A separate drill with only mmi_sn enabled checks the u subject that takes hau-.
		final Negation classU = new Negation();
		for (final String key : Negation.subject_keys) {
			classU.disableSubject(key);
		}
		classU.enableSubject("mmi_sn");
		assertSolution(classU, "u|li|kula", "hau|ku|la");
	}

	@Test
	public void numberWords() {
		final Numbers numbers = new Numbers();
		assertSolution(numbers, "2", "mbili");
		assertSolution(numbers, "15", "kumi na tano");
		assertSolution(numbers, "342", "mia tatu arobaini na mbili");
		assertSolution(numbers, "2305", "elfu mbili mia tatu na tano");
		assertSolution(numbers, "1002", "elfu moja na mbili");
		assertSolution(numbers, "mtoto 1", "mtoto mmoja");
		assertSolution(numbers, "watoto 3", "watoto watatu");
		assertSolution(numbers, "vitabu 2", "vitabu vibili");
		assertSolution(numbers, "watoto 8", "watoto wanane");
		assertSolution(numbers, "vitabu 7", "vitabu saba");
	}

	@Test
	public void timeWords() {
		final Time time = new Time();
		// Traced through swahiliHour: 7:00 gives (7 + 6) % 12 = 1, moja; 6:00 gives 0, which
		// becomes 12; 23:45 uses hour 24, which gives 6, sita; 16:59 uses hour 17, which gives 11,
		// with 60 - 59 = 1 minute to go.
		assertSolution(time, "7:00", "saa moja kamili asubuhi");
		assertSolution(time, "14:30", "saa nane na nusu mchana");
		assertSolution(time, "19:45", "saa mbili kasorobo usiku");
		assertSolution(time, "0:10", "saa sita na dakika kumi usiku");
		assertSolution(time, "18:50", "saa moja kasoro dakika kumi jioni");
		assertSolution(time, "23:45", "saa sita kasorobo usiku");
		assertSolution(time, "9:25", "saa tatu na dakika ishirini na tano asubuhi");
		assertSolution(time, "12:15", "saa sita na robo mchana");
		assertSolution(time, "6:00", "saa kumi na mbili kamili asubuhi");
		assertSolution(time, "16:59", "saa kumi na moja kasoro dakika moja jioni");
	}

	@Test
	public void possessivePrefixesAndPronouns() {
		final Possessive possessive = new Possessive();
		// The possessor is shown as a pronoun or as names, and the expected form agrees with the
		// noun's class, for example gari with zao and mahali with pao.
		assertSolution(possessive, "Gari ndogo na gari nkubwa ni gari [-a] wao.", "Gari ndogo na gari nkubwa ni gari zao.");
		assertSolution(possessive, "Mahali pa karibu ni mahali [-a] Aminah na Shabiri.", "Mahali pa karibu ni mahali pao.");
		assertSolution(possessive, "Mkate mdogo ni mkate [-a] yeye.", "Mkate mdogo ni mkate wake.");
		assertSolution(possessive, "Shati ndogo ni shati [-a] Aminah.", "Shati ndogo ni shati lake.");
		assertSolution(possessive, "Kitabu kidogo ni kitabu [-a] mimi.", "Kitabu kidogo ni kitabu changu.");
		assertSolution(possessive, "Kitabu kidogo ni kitabu [-a] sisi.", "Kitabu kidogo ni kitabu chetu.");
	}

	@Test
	public void questionForTheMarkedPart() {
		final Questions questions = new Questions();
		assertSolution(questions, "Mama _anaongea_ na dereva.", "Mama anafanya nini na dereva?");
		assertSolution(questions, "Lisa anasalimia watu _watatu_.", "Lisa anasalimia watu wangapi?");
		assertSolution(questions, "_Amelala_ vizuri.", "Amelalaje?");
		assertSolution(questions, "_Lisa na rafiki yake Asali_ wanakutana mjini.", "Nani wanakutana mjini?");
		assertSolution(questions, "Rafiki _yake_ yumo nyumbani.", "Rafiki ya nani yumo nyumbani?");
		assertSolution(questions, "Lisa na Asali wanapenda sambusa_, kwa hiyo_ wanakula sambusa nne.", "Kwa nini wanakula sambusa nne?");
		assertSolution(questions, "Lisa ananunua _peni mbili_.", "Lisa ananunua nini?");
		// getInfo is checked right after the matching shuffle because it belongs to the current
		// task.
		assertEquals("Lisa buys two pens.", questions.getInfo());
		assertSolution(questions, "Ndizi _tano_ ni shilingi elfu sita.", "Ndizi ngapi ni shilingi elfu sita?");
		assertEquals("Five bananas cost 6000 shillings.", questions.getInfo());
	}

	@Test
	public void disabledKeysAndNoTask() {
		final Time time = new Time();
		// A comma list is not a single key, so enabling it returns false, while disabling each
		// real key returns true.
		assertFalse(time.enableTimeCategory("robo,kamili"));
		for (final String key : Time.time_category_keys) {
			assertTrue(time.disableTimeCategory(key));
		}
		time.shuffle();
		assertEquals(" - no time category enabled, no task - ", time.getTask());
		assertEquals("", time.getSolution());

		final Negation negation = new Negation();
		for (final String key : Negation.tempus_keys) {
			negation.disableTempus(key);
		}
		negation.shuffle();
		assertEquals(" - no tempus enabled, no task - ", negation.getTask());
		for (final String key : Negation.subject_keys) {
			negation.disableSubject(key);
		}
		negation.shuffle();
		// The message changes once the subjects are disabled too, so it reflects which of the two
		// lists is empty.
		assertEquals(" - no subject and no tempus enabled, no task - ", negation.getTask());

		final Numbers numbers = new Numbers();
		for (final String key : Numbers.number_category_keys) {
			numbers.disableNumberCategory(key);
		}
		numbers.shuffle();
		assertEquals(" - no number category enabled, no task - ", numbers.getTask());

		final Possessive possessive = new Possessive();
		for (final String key : Possessive.pronoun_keys) {
			possessive.disablePronoun(key);
		}
		possessive.shuffle();
		assertEquals(" - no pronoun enabled, no task - ", possessive.getTask());
		// Enabling one pronoun again makes shuffle produce tasks, and every solution ends in that
		// pronoun's form.
		possessive.enablePronoun("ao");
		possessive.shuffle();
		assertTrue(possessive.getSolution(), possessive.getSolution().matches(".* [a-z]+ao\\."));

		final Questions questions = new Questions();
		for (final String key : Questions.question_keys) {
			questions.disableQuestion(key);
		}
		questions.shuffle();
		assertEquals(" - no question enabled, no task - ", questions.getTask());
		questions.enableQuestion("je");
		questions.shuffle();
		assertEquals("_Amelala_ vizuri.", questions.getTask());
	}

	@Test
	public void drawNfromMintoGivesDifferentValuesBelowM() {
		// Drawing 6 from 6 must give exactly 0..5 in some order.
		final int[] all = RndUtil.drawNfromMinto(6, 6, new int[6]);
		Arrays.sort(all);
		assertEquals("[0, 1, 2, 3, 4, 5]", Arrays.toString(all));
		for (int i = 0; i < 200; i++) {
			// Drawing 4 from 7 into an array of 5 fills only the first four slots with distinct
			// values in 0..6 and leaves slot 4 at 0.
			final int[] drawn = RndUtil.drawNfromMinto(4, 7, new int[5]);
			assertEquals(0, drawn[4]);
			final int[] firstFour = Arrays.copyOf(drawn, 4);
			Arrays.sort(firstFour);
			for (int j = 0; j < 4; j++) {
				assertTrue(firstFour[j] >= 0 && firstFour[j] < 7);
				assertTrue(j == 0 || firstFour[j] > firstFour[j - 1]);
			}
		}
	}

	@Test
	public void statisticsSumWrongAnswersPerRowAndColumn() {
		final Possessive possessive = new Possessive();
		assertSolution(possessive, "Mahali pa karibu ni mahali [-a] wao.", "Mahali pa karibu ni mahali pao.");
		// Two wrong answers for mahali with wao, one for mahali with yeye and one for kitabu with
		// Aminah na Shabiri. Both mahali cases land in row 15 and both "ao" possessors in column
		// 5, so the column sums are 1 at index 2 and 3 at index 5, and the row sums are 1 at index
		// 4 and 3 at index 15.
		possessive.wrong();
		possessive.wrong();
		assertSolution(possessive, "Mahali pa karibu ni mahali [-a] yeye.", "Mahali pa karibu ni mahali pake.");
		possessive.wrong();
		assertSolution(possessive, "Kitabu kidogo ni kitabu [-a] Aminah na Shabiri.", "Kitabu kidogo ni kitabu chao.");
		possessive.wrong();
		possessive.right();
		assertEquals(4, possessive.getN());
		assertEquals(5, possessive.getK());
		assertEquals(2, possessive.getWrongtable()[15][5]);
		assertEquals("[0, 0, 1, 0, 0, 3]", Arrays.toString(possessive.getWrongtableX()));
		assertEquals("[0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3]", Arrays.toString(possessive.getWrongtableY()));
	}
}
