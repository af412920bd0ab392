/*
 * reshape walks the string once, one char at a time. A char that is not in LETTERS is copied as it
 * is. For each letter, neighbour looks past vowel marks to decide whether it joins the letters
 * before and after it, and the letter is written as its isolated form plus an offset from 0 to 3.
 * A lam followed by one of the alefs in LAM_ALEF becomes a single ligature char, and the alef is
 * skipped. find scans a table linearly, and forms gives 0 for anything that is not a letter, so
 * spaces, the zero-width non-joiner and Latin text break a join.
 */
package com.jalneria.entotravel;

import android.content.Context;

/**
 * Turns Persian and Arabic letters into their contextual presentation forms (isolated, final,
 * initial, medial) and lam-alef into its ligature, for text drawn where nothing shapes it.
 */
public class PersianReshape {
	/**
	 * Each letter, its isolated form, and how many forms follow it from there: 1 joins neither
	 * side, 2 (isolated, final) joins only the letter before it, 4 (isolated, final, initial,
	 * medial) joins both sides.
	 */
	private static final int[][] LETTERS = { { 0x0621, 0xFE80, 1 }, { 0x0622, 0xFE81, 2 },
			{ 0x0623, 0xFE83, 2 }, { 0x0624, 0xFE85, 2 }, { 0x0625, 0xFE87, 2 }, { 0x0626, 0xFE89, 4 },
			{ 0x0627, 0xFE8D, 2 }, { 0x0628, 0xFE8F, 4 }, { 0x0629, 0xFE93, 2 }, { 0x062A, 0xFE95, 4 },
			{ 0x062B, 0xFE99, 4 }, { 0x062C, 0xFE9D, 4 }, { 0x062D, 0xFEA1, 4 }, { 0x062E, 0xFEA5, 4 },
			{ 0x062F, 0xFEA9, 2 }, { 0x0630, 0xFEAB, 2 }, { 0x0631, 0xFEAD, 2 }, { 0x0632, 0xFEAF, 2 },
			{ 0x0633, 0xFEB1, 4 }, { 0x0634, 0xFEB5, 4 }, { 0x0635, 0xFEB9, 4 }, { 0x0636, 0xFEBD, 4 },
			{ 0x0637, 0xFEC1, 4 }, { 0x0638, 0xFEC5, 4 }, { 0x0639, 0xFEC9, 4 }, { 0x063A, 0xFECD, 4 },
			{ 0x0641, 0xFED1, 4 }, { 0x0642, 0xFED5, 4 }, { 0x0643, 0xFED9, 4 }, { 0x0644, 0xFEDD, 4 },
			{ 0x0645, 0xFEE1, 4 }, { 0x0646, 0xFEE5, 4 }, { 0x0647, 0xFEE9, 4 }, { 0x0648, 0xFEED, 2 },
			{ 0x0649, 0xFEEF, 2 }, { 0x064A, 0xFEF1, 4 }, { 0x067E, 0xFB56, 4 }, { 0x0686, 0xFB7A, 4 },
			{ 0x0698, 0xFB8A, 2 }, { 0x06A9, 0xFB8E, 4 }, { 0x06AF, 0xFB92, 4 }, { 0x06CC, 0xFBFC, 4 } };
	/** The alefs that make a ligature after lam, and that ligature's isolated form. */
	private static final int[][] LAM_ALEF = { { 0x0622, 0xFEF5 }, { 0x0623, 0xFEF7 },
			{ 0x0625, 0xFEF9 }, { 0x0627, 0xFEFB } };

	/**
	 * text must not be null, since its length is read first; an empty string gives an empty
	 * string.
	 */
	public static String reshape(String text) {
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int[] letter = find(LETTERS, c);
			if (letter == null) {
				out.append(c);
				continue;
			}
			int before = neighbour(text, i, -1), after = neighbour(text, i, 1);
			// A letter joins the one before only if it has a final form (more than 1 form) and the
			// previous letter joins on both sides (4 forms). In "سلام", meem follows alef, which
			// has 2 forms, so meem does not join back.
			boolean joinsBefore = letter[2] > 1 && before >= 0 && forms(text.charAt(before)) == 4;
			int[] ligature = c == 0x0644 && after >= 0 ? find(LAM_ALEF, text.charAt(after)) : null;
			if (ligature != null) {
				// the marks between lam and alef are dropped with the alef
				out.append((char) (ligature[1] + (joinsBefore ? 1 : 0)));
				// i moves to the alef, so the loop's i++ resumes after it and the alef is not
				// written a second time.
				i = after;
				continue;
			}
			boolean joinsAfter = letter[2] == 4 && after >= 0 && forms(text.charAt(after)) > 1;
			// The offsets are 0 isolated, 1 final, 2 initial and 3 medial. Seen at the start of
			// "سلام" has no letter before it and lam (4 forms) after it, so it gets 2: 0xFEB1 + 2
			// = 0xFEB3.
			int form = joinsBefore ? (joinsAfter ? 3 : 1) : (joinsAfter ? 2 : 0);
			out.append((char) (letter[1] + form));
		}
		return out.toString();
	}

	/**
	 * context is never read, so null is accepted, and the result is always the same as reshape.
	 */
	public static String fa(String text, Context context) {
		return reshape(text);
	}

	private static int[] find(int[][] table, char c) {
		for (int[] row : table)
			if (row[0] == c)
				return row;
		return null;
	}

	private static int forms(char c) {
		int[] letter = find(LETTERS, c);
		return letter == null ? 0 : letter[2];
	}

	/** The index of the next letter in that direction past any vowel marks, or -1. */
	private static int neighbour(String text, int i, int step) {
		// Only marks from U+064B to U+065F and U+0670 are skipped. Any other char, even a space,
		// stops the search and is returned; forms then gives 0 for it, which breaks the join.
		for (i += step; i >= 0 && i < text.length(); i += step) {
			char c = text.charAt(i);
			if (!(c >= 0x064B && c <= 0x065F || c == 0x0670))
				return i;
		}
		return -1;
	}
}
