/*
 * Integration tests for the data side of the score service: levels, formulas, special dates,
 * exchange rates, user accounts, the top list, logs and per-rule totals. Each test limits its rows
 * by fresh codes or random UUIDs, so rows from other tests or earlier runs do not enter the
 * counts. One stored value is read back with plain SQL through the bean named
 * service-score-dataSource.
 */
package com.calrenor.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.calrenor.score.model.ScorceAppinfor;
import com.calrenor.score.model.ScorceDetail;
import com.calrenor.score.model.ScorceExchange;
import com.calrenor.score.model.ScorceFormulainfor;
import com.calrenor.score.model.ScorceLeaveinfor;
import com.calrenor.score.model.ScorceLog;
import com.calrenor.score.model.ScorceModuleinfor;
import com.calrenor.score.model.ScorceRule;
import com.calrenor.score.model.ScorceSpecialcontrol;
import com.calrenor.score.model.ScorceTotalinfor;
import com.github.miemiedev.mybatis.paginator.domain.PageBounds;

public class ScoreDataTest extends ScoreTestBase {

	@Resource(name = "service-score-dataSource")
	private DataSource dataSource;

	/**
	 * Scans the app's top list of up to 100 rows for the user and returns null if the user has no
	 * account. Callers that dereference the result then fail with NullPointerException.
	 */
	private ScorceDetail account(String appid, String usercode) {
		for (ScorceDetail detail : service.getTopList(appid, 100, 0)) {
			if (detail.getUsercode().equals(usercode)) {
				return detail;
			}
		}
		return null;
	}

	/**
	 * Checks the current balance, the total earned and the total consumed, in that order.
	 */
	private void assertAccount(ScorceDetail detail, int scorces, int earnSum, int consumeSum) {
		assertEquals(Integer.valueOf(scorces), detail.getScorces());
		assertEquals(Integer.valueOf(earnSum), detail.getEarnSum());
		assertEquals(Integer.valueOf(consumeSum), detail.getConsumeSum());
	}

	/**
	 * Stores a formula with a fresh id under the given ruleid. The expression only has to be
	 * present; it is never evaluated here.
	 */
	private ScorceFormulainfor formula(String ruleid) {
		ScorceFormulainfor formula = new ScorceFormulainfor();
		formula.setFormulaid(UUID.randomUUID().toString());
		formula.setRuleid(ruleid);
		formula.setExpression("{分数}*2");
		service.createformulainfor(formula);
		return formula;
	}

	private int formulaCount(String ruleid) {
		ScorceFormulainfor search = new ScorceFormulainfor();
		search.setRuleid(ruleid);
		return service.getscorceFormulainforList(search).size();
	}

	@Test
	public void levelsAreCreatedListedPagedAndDeleted() {
		String appid = code();
		// Creates two levels, with base 100 and base 200, under one fresh appid.
		for (int base = 100; base <= 200; base += 100) {
			ScorceLeaveinfor level = new ScorceLeaveinfor(code());
			level.setAppid(appid);
			level.setLeaveName("level" + base);
			level.setBaseSources(base);
			// createLeaveInfor returns an object equal to the level passed in.
			assertEquals(level, service.createLeaveInfor(level));
		}
		ScorceLeaveinfor byApp = new ScorceLeaveinfor();
		byApp.setAppid(appid);
		List<ScorceLeaveinfor> levels = service.getScorceLeaveList(byApp);
		assertEquals(2, levels.size());
		// Page 2 at one row per page returns just one of the two levels.
		assertEquals(1, service.getScorceLeaveList(byApp, new PageBounds(2, 1)).size());

		assertTrue(service.deleteLeaveInfor(levels.get(0).getLeaveId()));
		// A second delete of the same id finds no row and returns false.
		assertFalse(service.deleteLeaveInfor(levels.get(0).getLeaveId()));
		assertEquals(1, service.getScorceLeaveList(byApp).size());
	}

	@Test
	public void formulasAreCreatedEditedListedPagedAndBatchDeleted() {
		// The ruleid is random, and no rule is stored for it; formulas are stored and found by
		// ruleid alone.
		String ruleid = UUID.randomUUID().toString();
		ScorceFormulainfor first = formula(ruleid);
		ScorceFormulainfor second = formula(ruleid);
		ScorceFormulainfor kept = formula(ruleid);
		ScorceFormulainfor search = new ScorceFormulainfor();
		search.setRuleid(ruleid);
		assertEquals(3, service.getscorceFormulainforList(search).size());
		// Page 1 with a limit of 2 returns two of the three formulas.
		assertEquals(2, service.getscorceFormulainforList(search, new PageBounds(1, 2)).size());

		ScorceFormulainfor change = new ScorceFormulainfor();
		change.setFormulaid(kept.getFormulaid());
		// The edit sets only the id and couts.
		change.setCouts(4);
		assertTrue(service.editformulainfor(change));
		// The search now matches both ruleid and couts 4, and only the edited formula has both.
		search.setCouts(4);
		ScorceFormulainfor edited = service.getscorceFormulainforList(search).get(0);
		assertEquals(kept.getFormulaid(), edited.getFormulaid());
		assertEquals(2, distinct(kept, edited, first));
		// The expression survives because the edit left it unset.
		assertEquals("{分数}*2", edited.getExpression());

		// The batch delete returns the number of formulas removed: 2 of the 3.
		assertEquals(2, service.batchDeleteFormulainfor(new String[] { first.getFormulaid(), second.getFormulaid() }));
		assertEquals(1, formulaCount(ruleid));
	}

	@Test
	public void deletingARuleAModuleOrAnAppRemovesTheFormulasOfItsRules() {
		ScorceAppinfor app = app();
		ScorceModuleinfor module = module(app);
		ScorceRule byRule = rule(module, 1, 1, 1);
		ScorceRule byModule = rule(module(app), 1, 1, 1);
		ScorceRule byApp = rule(module(app), 1, 1, 1);
		for (ScorceRule rule : new ScorceRule[] { byRule, byModule, byApp }) {
			formula(rule.getRuleid());
		}

		service.deleteScoreRule(byRule.getRuleid());
		assertEquals(0, formulaCount(byRule.getRuleid()));
		service.deleteModule(byModule.getModuleid());
		assertEquals(0, formulaCount(byModule.getRuleid()));
		// Deleting one module leaves the formulas of a rule in a sibling module of the same app.
		assertEquals(1, formulaCount(byApp.getRuleid()));
		service.deleteAppInfor(app.getAppid());
		assertEquals(0, formulaCount(byApp.getRuleid()));
	}

	@Test
	public void specialDatesAreCreatedEditedListedAndDeleted() {
		String ruleid = UUID.randomUUID().toString();
		// The arguments are ruleid, type, scorce and the date text in the special-control format;
		// the call returns the row count. The generated id has 36 characters, the length of UUID
		// text.
		assertEquals(1, service.createSpecialcontrol(ruleid, 0, 5, "2026-01-05 00:00:00"));
		ScorceSpecialcontrol control = service.getSpecialcontrolList(ruleid).get(0);
		assertEquals(36, control.getId().length());
		assertEquals(Integer.valueOf(5), control.getScorce());

		// The edit replaces type, scorce and date for that id.
		assertEquals(1, service.editSpecialcontrol(control.getId(), ruleid, 2, 9, "2026-02-01 00:00:00"));
		control = service.getSpecialcontrolList(ruleid).get(0);
		assertEquals(Integer.valueOf(2), control.getType());
		assertEquals(Integer.valueOf(9), control.getScorce());
		assertEquals("2026-02-01 00:00:00", control.getDate());
		String otherRuleid = UUID.randomUUID().toString();
		service.createSpecialcontrol(otherRuleid, 0, 5, "2026-01-05 00:00:00");
		assertEquals(2, distinct(control, service.getSpecialcontrolList(ruleid).get(0),
				service.getSpecialcontrolList(otherRuleid).get(0)));

		assertEquals(1, service.deleteSpecialcontrol(control.getId()));
		assertEquals(0, service.getSpecialcontrolList(ruleid).size());
	}

	@Test
	public void exchangeRatesAreAddedAndUpdated() {
		// The exchange row is created with an id chosen by the caller.
		ScorceExchange exchange = new ScorceExchange(UUID.randomUUID().toString());
		exchange.setAppid(code());
		exchange.setScores(100);
		assertTrue(service.addExchange(exchange));
		exchange.setScores(50);
		assertTrue(service.updateExchange(exchange));
		// Reads the stored scores straight from the table to confirm the update wrote 50.
		assertEquals(Integer.valueOf(50), new JdbcTemplate(dataSource).queryForObject(
				"SELECT scores FROM scorce_exchange WHERE exchangeid = ?", Integer.class, exchange.getExchangeid()));
	}

	@Test
	public void accountsAreCreditedAndDebited() {
		String appid = code();
		String user = code();
		// addScorceS(appid, amount, user) creates the account on first use. It raises both balance
		// and earned: 10, then 15.
		assertEquals(1, service.addScorceS(appid, 10, user));
		assertAccount(account(appid, user), 10, 10, 0);
		assertEquals(1, service.addScorceS(appid, 5, user));
		assertAccount(account(appid, user), 15, 15, 0);
		// downScorceS lowers the balance and raises consumed: 15 - 3 = 12, while earned stays 15.
		assertEquals(1, service.downScorceS(appid, 3, user));
		ScorceDetail detail = account(appid, user);
		assertAccount(detail, 12, 15, 3);
		assertTrue(detail.getLastchangeTime() > 0);

		String debtor = code();
		// A debit on a user with no account creates one with balance -4, consumed 4 and earned 0.
		assertEquals(1, service.downScorceS(appid, 4, debtor));
		assertAccount(account(appid, debtor), -4, 0, 4);
		assertEquals(2, distinct(detail, account(appid, user), account(appid, debtor)));

		String created = code();
		ScorceDetail row = new ScorceDetail();
		row.setAppid(appid);
		row.setUsercode(created);
		// createScorceDeatil stores an account with all sums at zero.
		assertTrue(service.createScorceDeatil(row));
		assertAccount(account(appid, created), 0, 0, 0);
		row.setScorces(7);
		row.setLastchangeTime(1L);
		// The overload that takes a row adds that row's scorces of 7 to both balance and earned.
		assertTrue(service.addScorceS(row));
		assertAccount(account(appid, created), 7, 7, 0);
	}

	@Test
	public void topListOrdersByScoreEarnedOrConsumedAndIsCut() {
		String appid = code();
		String rich = code();
		String earner = code();
		String spender = code();
		// Resulting balances: rich 50, earner 80 - 60 = 20, spender 30 - 90 = -60. Earned: 50, 80,
		// 30. Consumed: 0, 60, 90.
		service.addScorceS(appid, 50, rich);
		service.addScorceS(appid, 80, earner);
		service.downScorceS(appid, 60, earner);
		service.addScorceS(appid, 30, spender);
		service.downScorceS(appid, 90, spender);

		// Order 0 sorts by balance from high to low, so rich is first and spender, at -60, is
		// last.
		assertEquals(rich, service.getTopList(appid, 3, 0).get(0).getUsercode());
		assertEquals(spender, service.getTopList(appid, 3, 0).get(2).getUsercode());
		// Order 1 sorts by earned, so earner, with 80, comes first.
		assertEquals(earner, service.getTopList(appid, 3, 1).get(0).getUsercode());
		// Order 2 sorts by consumed, so spender, with 90, is first and rich, with 0, is last.
		assertEquals(spender, service.getTopList(appid, 3, 2).get(0).getUsercode());
		assertEquals(rich, service.getTopList(appid, 3, 2).get(2).getUsercode());
		// The size argument caps the number of rows returned.
		assertEquals(2, service.getTopList(appid, 2, 0).size());
	}

	@Test
	public void logsAreWrittenListedPagedAndFoundByDate() {
		String ruleid = UUID.randomUUID().toString();
		String user = code();
		// Four logs whose createtime and scorces both run from 1000 to 1003.
		for (long time = 1000; time <= 1003; time++) {
			ScorceLog log = new ScorceLog();
			log.setRuleid(ruleid);
			log.setUsercode(user);
			log.setScorces((int) time);
			log.setCreatetime(time);
			assertTrue(service.createLog(log));
		}
		// AddLog(app, user, scorces, ruleid, type) stamps the current time in seconds. That is
		// later than the four logs above, so this row lists last.
		assertEquals(1, service.AddLog("app", user, 3, ruleid, 1));

		ScorceLog byUser = new ScorceLog();
		byUser.setUsercode(user);
		List<ScorceLog> logs = service.getScorceLogList(byUser);
		assertEquals(5, logs.size());
		ScorceLog added = logs.get(4);
		assertEquals(Integer.valueOf(3), added.getScorces());
		assertEquals(Integer.valueOf(1), added.getScorceType());
		// The stamp must lie within a minute of now.
		assertTrue(Math.abs(System.currentTimeMillis() / 1000 - added.getCreatetime()) < 60);
		assertEquals(2, service.getScorceLogList(byUser, new PageBounds(1, 2)).size());

		// Both bounds are inclusive: 1001 to 1002 returns two logs in time order, and 1001 to 1001
		// returns one.
		List<ScorceLog> range = service.getRuleLogBydate(1001L, 1002L, ruleid);
		assertEquals(2, range.size());
		assertEquals(Long.valueOf(1001), range.get(0).getCreatetime());
		assertEquals(Long.valueOf(1002), range.get(1).getCreatetime());
		assertEquals(2, distinct(range.get(0), service.getRuleLogBydate(1001L, 1001L, ruleid).get(0), range.get(1)));
	}

	@Test
	public void ruleTotalsAreCreatedAccumulatedAndReset() {
		String ruleid = UUID.randomUUID().toString();
		String user = code();
		// There is no total before any update.
		assertNull(service.getRuleScorceTotalinfor(user, ruleid));
		// The first updatescorces(user, scorces, time, ruleid) call creates the total, and the
		// next one adds to it: counts 2, scorces 4 + 6 = 10, last time 200.
		assertEquals(1, service.updatescorces(user, 4, 100L, ruleid));
		assertEquals(1, service.updatescorces(user, 6, 200L, ruleid));
		ScorceTotalinfor total = service.getRuleScorceTotalinfor(user, ruleid);
		assertEquals(Integer.valueOf(2), total.getCounts());
		assertEquals(Integer.valueOf(10), total.getScorces());
		assertEquals(Long.valueOf(200), total.getLastTimes());

		ScorceTotalinfor reset = new ScorceTotalinfor();
		reset.setUsercode(user);
		reset.setRuleid(ruleid);
		reset.setCounts(0);
		// With only counts set, updatetotal resets the count to 0 and keeps scorces at 10.
		assertEquals(1, service.updatetotal(reset));
		total = service.getRuleScorceTotalinfor(user, ruleid);
		assertEquals(Integer.valueOf(0), total.getCounts());
		assertEquals(Integer.valueOf(10), total.getScorces());

		String other = code();
		ScorceTotalinfor added = new ScorceTotalinfor();
		added.setTotalid(UUID.randomUUID().toString());
		added.setUsercode(other);
		added.setRuleid(ruleid);
		added.setCounts(3);
		// addScorceTotalinfor inserts a total under the caller's own totalid for a second user.
		assertTrue(service.addScorceTotalinfor(added));
		total = service.getRuleScorceTotalinfor(other, ruleid);
		assertEquals(added.getTotalid(), total.getTotalid());
		assertEquals(Integer.valueOf(3), total.getCounts());
		assertEquals(2, distinct(added, total, service.getRuleScorceTotalinfor(user, ruleid)));
	}
}
