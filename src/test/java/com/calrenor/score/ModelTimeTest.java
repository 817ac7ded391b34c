/*
 * Checks that model time getters turn stored Unix seconds into text in the create-time format and
 * into a Date, and that they return null while the time is unset.
 */
package com.calrenor.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;

import org.junit.Test;

import com.calrenor.score.model.ScorceDetail;
import com.calrenor.score.model.ScorceModuleinfor;
import com.calrenor.score.model.ScorceTotalinfor;

public class ModelTimeTest {

	private static final long SECONDS = 1700000000L;

	/**
	 * Parses the text back to seconds with the same pattern and default zone that produced it, so
	 * the check holds in any time zone. The format keeps whole seconds, so no precision is lost.
	 */
	private static long parse(String text) throws Exception {
		return new SimpleDateFormat(ScorceModuleinfor.FORMAT_CREATE_TIME).parse(text).getTime() / 1000;
	}

	@Test
	public void unixSecondsBecomeTextAndDates() throws Exception {
		ScorceModuleinfor module = new ScorceModuleinfor();
		assertNull(module.getCreateTimeString());
		assertNull(module.getEditTimeDate());
		module.setCreateTime(SECONDS);
		// 61 seconds later, so the edit time differs from the create time in both minute and
		// second.
		module.setEditTime(SECONDS + 61);
		assertEquals(SECONDS, parse(module.getCreateTimeString()));
		assertEquals(SECONDS * 1000, module.getCreateTimeDate().getTime());
		assertEquals(SECONDS + 61, parse(module.getEditTimeString()));
		assertEquals((SECONDS + 61) * 1000, module.getEditTimeDate().getTime());

		ScorceDetail detail = new ScorceDetail();
		assertNull(detail.getLastchangeTimeString());
		assertNull(detail.getLastchangeTimeDate());
		detail.setLastchangeTime(SECONDS);
		assertEquals(SECONDS, parse(detail.getLastchangeTimeString()));
		assertEquals(SECONDS * 1000, detail.getLastchangeTimeDate().getTime());

		// The total is checked only in its Date form.
		ScorceTotalinfor total = new ScorceTotalinfor();
		assertNull(total.getLastTimesDate());
		total.setLastTimes(SECONDS);
		assertEquals(SECONDS * 1000, total.getLastTimesDate().getTime());
	}
}
