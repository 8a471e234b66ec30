/*
 * Generates clock-time drills: shuffle picks one of the enabled categories, an hour from 0 to 23
 * and a minute, then builds the task "H:MM" and its Swahili reading. Swahili hours are counted
 * from 7:00, and minutes past the half hour are named against the next hour. hour, minute and
 * daytimeN are kept after shuffle so that wrong() can count a mistake in a day-part column and in
 * a minute column of statistics row 0. The constructor passes the nine column keys and one empty
 * row key to the superclass.
 */
package com.bw.swahili;

public class Time extends SimpleTask {

	/** statistics columns: the parts of the day (daytimeN), then the minutes */
	private static final String[] wrongkeys = new String[] { "usiku", "asubuhi", "mchana", "jioni", ":00", ":15", ":30", ":45", "other" };

	// -------------------------------------------------------------------------

	private static final int TIME_CATEGORY_KAMILI = 0; // full hours
	private static final int TIME_CATEGORY_ROBO   = 1; // quarters

	public static final String[] time_category_keys = { "kamili", "robo", "dakika" };

	private boolean[] time_categories_enabled = { true, true, true };

	public boolean enableTimeCategory  (String key) { return enableDisable (time_categories_enabled,time_category_keys,key, true ); }
	public boolean disableTimeCategory (String key) { return enableDisable (time_categories_enabled,time_category_keys,key, false); }

	public int getEnabledTimeCategories() { return getEnabled(time_categories_enabled); }

	// -------------------------------------------------------------------------

	private int hour;
	private int minute;
	private int daytimeN;

	/** number words for 1..59, hours 11 and 12 included */
	private static String words (int n) {
		if (n < 10)
			return Numbers.nrs1[n];
		// Numbers from 10 up are built as a tens word plus " na " and a unit word, and the unit is
		// dropped when it is 0; for example 25 becomes nrs10[1] + " na " + nrs1[5], which is
		// "ishirini na tano" in the tests.
		return Numbers.nrs10[n/10-1] + (n%10 > 0 ? " na " + Numbers.nrs1[n%10] : "");
	}

	/** Swahili hours count from 7:00 */
	private static String swahiliHour (int h) {
		// Adding 6 and taking the remainder maps 7 to 1, 19 to 1 and 0 to 6. A remainder of 0
		// (hours 6 and 18) becomes 12. Callers can pass hour + 1 = 24, which gives 30 % 12 = 6.
		int s = (h + 6) % 12;
		return words(s == 0 ? 12 : s);
	}

	public void shuffle () {

		if (getEnabledTimeCategories() == 0) {
			task = " - no time category enabled, no task - ";
			solution = "";
			info     = "";
			return;
		}

		int category = nextInt(getEnabledTimeCategories(), time_categories_enabled);
		hour = nextInt(24);
		// The three categories never produce the same minute: kamili uses 0, robo uses a multiple
		// of 15, and dakika redraws while the minute is a multiple of 15.
		if (category == TIME_CATEGORY_KAMILI)
			minute = 0;
		else if (category == TIME_CATEGORY_ROBO)
			minute = 15 * (1 + nextInt(3));
		else // dakika: any other minute
			do { minute = 1 + nextInt(59); } while (minute % 15 == 0);

		// daytimeN is the index into wrongkeys for both the spoken suffix and the statistics
		// column. Hours 6–11 map to 1, 12–15 to 2, 16–18 to 3, and every other hour to 0.
		if      (hour >= 6  && hour < 12) daytimeN = 1;
		else if (hour >= 12 && hour < 16) daytimeN = 2;
		else if (hour >= 16 && hour < 19) daytimeN = 3;
		else                              daytimeN = 0;

		task = String.format("%d:%02d", hour, minute);

		// Past the half hour the next hour is used. For 18:50 this gives swahiliHour(19) = moja
		// with 60 - 50 = 10 minutes to go, which reads "moja kasoro dakika kumi".
		if (minute == 0)
			solution = swahiliHour(hour) + " kamili";
		else if (minute == 15)
			solution = swahiliHour(hour) + " na robo";
		else if (minute == 30)
			solution = swahiliHour(hour) + " na nusu";
		else if (minute == 45)
			solution = swahiliHour(hour + 1) + " kasorobo";
		else if (minute < 30)
			solution = swahiliHour(hour) + " na dakika " + words(minute);
		else
			solution = swahiliHour(hour + 1) + " kasoro dakika " + words(60 - minute);
		// The day part comes from the original hour, so 18:50 still ends in "jioni" even though
		// its hour word belongs to 19:00.
		solution = "saa " + solution + " " + wrongkeys[daytimeN];
		info = "";
	}

	public void wrong () {
		super.wrong();
		wrongtable[0][daytimeN]++;
		// A multiple of 15 maps to column 4 + minute/15, so :00 gives 4 and :45 gives 7; any other
		// minute goes to column 8. For example, 0:30 counts in columns 0 and 6.
		wrongtable[0][minute % 15 == 0 ? 4 + minute / 15 : 8]++;
	}

	protected void localize(String language) {
	}

	public Time () {
		super (wrongkeys, new String[] {""});
		assert keysUniqueAndSizeOfEnabled(time_category_keys, time_categories_enabled);
	}
}
