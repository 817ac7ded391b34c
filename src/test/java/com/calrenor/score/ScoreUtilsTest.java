/*
 * Checks two static helpers without loading a Spring context: the expression evaluator on
 * precedence, parentheses, decimals, signs and malformed input, and the date helper on whole-unit
 * gaps and formatting from epoch seconds.
 */
package com.calrenor.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Timestamp;

import org.junit.Test;

import com.calrenor.score.utils.Calculator;
import com.calrenor.score.utils.DateUtils;

public class ScoreUtilsTest {

	private static final String PATTERN = "yyyy-MM-dd HH:mm";

	@Test
	public void calculatorKeepsPrecedenceParenthesesDecimalsAndSigns() {
		assertEquals(14, Calculator.conversion("2+3*4"), 0);
		assertEquals(20, Calculator.conversion("(2 + 3) * 4"), 0);
		assertEquals(-5, Calculator.conversion("2-3-4"), 0);
		assertEquals(1.5, Calculator.conversion("10/4-1"), 0);
		assertEquals(3, Calculator.conversion("-1.5*-2"), 0);
		// The AssertionError from fail is not a RuntimeException, so an input that wrongly
		// evaluates still fails the test, naming that input.
		for (String malformed : new String[] { "2*", "(1+2", "1+2)", "", "2x" }) {
			try {
				Calculator.conversion(malformed);
				fail(malformed);
			} catch (RuntimeException expected) {
			}
		}
	}

	@Test
	public void betweenCountsWholeYearsMonthsDaysAndHours() {
		String begin = "2024-01-15 23:00";
		String end = "2025-03-01 22:59";
		assertEquals(1, DateUtils.getBetween(begin, end, PATTERN, 0));
		assertEquals(13, DateUtils.getBetween(begin, end, PATTERN, 1));
		// The calendar span is 411 days, but ending one minute before 23:00 leaves only 410 whole
		// days plus 23 hours.
		assertEquals(410, DateUtils.getBetween(begin, end, PATTERN, 2));
		assertEquals(410 * 24 + 23, DateUtils.getBetween(begin, end, PATTERN, 3));
		// The timestamp is passed as whole seconds, and the minute pattern drops the 30 seconds.
		assertEquals("2025-03-01 22:59", DateUtils.TimeStamp2Date(Long.toString(
				Timestamp.valueOf("2025-03-01 22:59:30").getTime() / 1000), PATTERN));
	}
}
