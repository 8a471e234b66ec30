/*
 * Captures what Hakuna.help prints by swapping System.out for a buffer and restoring it in
 * finally, then checks that the text mentions --gui and lists each of the six practice areas on
 * its own indented line.
 */
package com.bw.hakuna;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class HakunaTest {

	@Test
	public void helpListsTheSixAreas() {
		final PrintStream out = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			Hakuna.help();
		} finally {
			System.setOut(out);
		}
		final String help = buffer.toString();
		assertTrue(help.contains("--gui"));
		for (final String area : new String[] { "negation", "numbers", "time", "possessive", "questions", "vocabulary" }) {
			assertTrue(area, help.contains("  " + area + "\n"));
		}
	}
}
