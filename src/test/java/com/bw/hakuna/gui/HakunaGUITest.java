/*
 * Drives each of the six tabs through its button cycle. The first click shows a task and, if info
 * is not empty, that info in parentheses; the second shows the solution; the third clears it for
 * the next task. Meanwhile the button text goes Start, Show, Next, Show. Components are read by
 * position: translation label, task label, solution label, then the button.
 */
package com.bw.hakuna.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

public class HakunaGUITest {

	/** each tab, as createAndShowGUI adds it: Start, Show, Next */
	@Test
	public void buttonRunsStartShowNextInEveryTab() {
		final HakunaGUI[] tabs = { new NegationGUI(), new NumbersGUI(), new TimeGUI(),
				new PossessiveGUI(), new QuestionsGUI(), new VocabularyGUI() };
		for (final HakunaGUI tab : tabs) {
			final JLabel translation = (JLabel) tab.getComponent(0);
			final JLabel task = (JLabel) tab.getComponent(1);
			final JLabel solution = (JLabel) tab.getComponent(2);
			final JButton button = (JButton) tab.getComponent(3);
			assertEquals("Start", button.getText());

			button.doClick();
			assertEquals(tab.getTask(), task.getText());
			assertFalse(task.getText().isEmpty());
			// Empty info leaves the translation label blank instead of showing empty parentheses.
			assertEquals(tab.getInfo().isEmpty() ? "" : "( " + tab.getInfo() + " )", translation.getText());
			assertEquals("", solution.getText());
			assertEquals("Show", button.getText());

			button.doClick();
			assertEquals(tab.getSolution(), solution.getText());
			assertFalse(solution.getText().isEmpty());
			assertEquals("Next", button.getText());

			button.doClick();
			assertEquals("", solution.getText());
			assertEquals("Show", button.getText());
		}
		// The negation task contains | separators, the time task has the form H:MM, and
		// getLabel("de") returns the German tab title.
		assertTrue(tabs[0].getTask().contains("|"));
		assertTrue(tabs[2].getTask().matches("\\d{1,2}:\\d\\d"));
		assertEquals("Uhrzeit", tabs[2].getLabel("de"));
	}
}
