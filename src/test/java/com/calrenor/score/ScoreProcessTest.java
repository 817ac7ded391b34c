/*
 * Tests ProcessScorces end to end. An event finds its rule by app and rule id or by key. It checks
 * the interval against the user's per-rule total, credits or debits the account, writes a log,
 * then applies formulas and special dates. Return codes seen here are 0 for paid, -1 for an
 * unknown rule, -2 for refused by the interval, and -99 for a failed step, after which no account,
 * total or log remains.
 */
package com.calrenor.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.junit.Test;

import com.calrenor.score.code.ScoreCode.ScoreRulesEnum;
import com.calrenor.score.model.ScorceAppinfor;
import com.calrenor.score.model.ScorceDetail;
import com.calrenor.score.model.ScorceFormulainfor;
import com.calrenor.score.model.ScorceLog;
import com.calrenor.score.model.ScorceModuleinfor;
import com.calrenor.score.model.ScorceReturnValue;
import com.calrenor.score.model.ScorceRule;
import com.calrenor.score.model.ScorceSpecialcontrol;
import com.calrenor.score.model.ScorceTotalinfor;
import com.calrenor.score.service.ScoreTransactionService;
import com.calrenor.score.service.impl.ScoreManageInterface;

public class ScoreProcessTest extends ScoreTestBase {

	/** An interval type outside 0-3: every event passes the interval check. */
	private static final int NO_INTERVAL = 9;

	@Resource(name = "service-score-ScoreTransactionService")
	private ScoreTransactionService transaction;

	@Resource(name = "service-score-ScoreManageInterface")
	private ScoreManageInterface facade;

	/**
	 * JUnit 4 creates a new instance for each test method, so each test gets a new user with no
	 * accounts.
	 */
	private final String user = code();

	/**
	 * Each rule gets an app and module of its own, so the top account for that app always belongs
	 * to this test's user.
	 */
	private ScorceRule rule(int type, int scores, int intervaltype) {
		return rule(module(app()), type, scores, intervaltype);
	}

	private ScorceReturnValue process(ScorceRule rule) {
		return transaction.ProcessScorces(rule.getAppid(), rule.getRuleid(), user);
	}

	private void processTimes(ScorceRule rule, int times) {
		for (int i = 0; i < times; i++) {
			assertEquals(Integer.valueOf(0), process(rule).code);
		}
	}

	private ScorceDetail account(String appid) {
		// With one user in the app, the top account by balance is this user's account.
		return facade.getTopList(appid, 1, 0).get(0);
	}

	private ScorceTotalinfor total(ScorceRule rule) {
		return service.getRuleScorceTotalinfor(user, rule.getRuleid());
	}

	private List<ScorceLog> logs(ScorceRule rule) {
		ScorceLog search = new ScorceLog();
		search.setRuleid(rule.getRuleid());
		return service.getScorceLogList(search);
	}

	/** A special date that can't be read: the event fails once the base award is made. */
	private void unreadableSpecialDate(ScorceRule rule) {
		// Type 0 with a score of 10 that is never paid, because the date text fails to parse while
		// the event is processed.
		service.createSpecialcontrol(rule.getRuleid(), 0, 10, "not a date");
	}

	/** A failed event leaves no account, total or log behind. */
	private void assertUndone(ScorceRule rule) {
		assertEquals(0, facade.getTopList(rule.getAppid(), 1, 0).size());
		assertNull(total(rule));
		assertEquals(0, logs(rule).size());
	}

	/**
	 * From the tests below: triggerexpression 0 triggers on a score threshold (sources) and 1 on a
	 * count threshold (couts). triggertype 1 credits the bonus and 0 debits it. iscontinuation 1
	 * pays only while the count is within couts. isaccumulate is always 1.
	 */
	private void formula(ScorceRule rule, int triggerexpression, int sources, int couts, int triggertype,
			int iscontinuation, String expression) {
		ScorceFormulainfor formula = new ScorceFormulainfor();
		formula.setFormulaid(UUID.randomUUID().toString());
		formula.setRuleid(rule.getRuleid());
		formula.setTriggerexpression(triggerexpression);
		formula.setSources(sources);
		formula.setCouts(couts);
		formula.setTriggertype(triggertype);
		formula.setIscontinuation(iscontinuation);
		formula.setIsaccumulate(1);
		formula.setExpression(expression);
		service.createformulainfor(formula);
	}

	@Test
	public void aRuleIsPaidOncePerIntervalAndLogged() {
		// Type 1 earns 10 points, and interval type 1 allows one payment per interval.
		ScorceRule rule = rule(1, 10, 1);
		ScorceReturnValue paid = process(rule);
		assertEquals(Integer.valueOf(0), paid.code);
		assertTrue(paid.sucess);
		assertEquals(Integer.valueOf(10), account(rule.getAppid()).getScorces());
		assertEquals(Integer.valueOf(1), total(rule).getCounts());
		assertEquals(1, logs(rule).size());
		assertEquals(Integer.valueOf(10), logs(rule).get(0).getScorces());

		// A second event in the same interval returns -2 and changes no balance, count or log.
		ScorceReturnValue refused = process(rule);
		assertEquals(Integer.valueOf(-2), refused.code);
		assertEquals(false, refused.sucess);
		assertEquals(Integer.valueOf(10), account(rule.getAppid()).getScorces());
		assertEquals(Integer.valueOf(1), total(rule).getCounts());
		assertEquals(1, logs(rule).size());

		ScorceTotalinfor earlier = new ScorceTotalinfor();
		earlier.setUsercode(user);
		earlier.setRuleid(rule.getRuleid());
		// Moving the stored last time back two days opens a new interval. The next event pays,
		// bringing the balance to 20 and the count to 2.
		earlier.setLastTimes(System.currentTimeMillis() / 1000 - 2 * 86400);
		service.updatetotal(earlier);
		assertEquals(Integer.valueOf(0), process(rule).code);
		assertEquals(Integer.valueOf(20), account(rule.getAppid()).getScorces());
		assertEquals(Integer.valueOf(2), total(rule).getCounts());
	}

	@Test
	public void anUnknownRuleIsRefusedAndADeductingRuleDebits() {
		// A random app and rule id find no rule and return -1.
		assertEquals(Integer.valueOf(-1), transaction.ProcessScorces(code(), code(), user).code);

		// Type 0 debits 7 points per event: two events give a balance of -14 and consumed 14, and
		// the log type is 0.
		ScorceRule rule = rule(0, 7, NO_INTERVAL);
		processTimes(rule, 2);
		ScorceDetail detail = account(rule.getAppid());
		assertEquals(Integer.valueOf(-14), detail.getScorces());
		assertEquals(Integer.valueOf(14), detail.getConsumeSum());
		assertEquals(Integer.valueOf(0), logs(rule).get(0).getScorceType());
	}

	@Test
	public void aRuleIsFoundByItsScoreCodeKey() {
		String key = ScoreRulesEnum.MYLIBRARY_LOGIN_LOGIN.getRuleKey();
		ScorceRule byKey = new ScorceRule();
		byKey.setUniquelyIdentifies(key);
		// Removes rules left under the shared key so that the key lookup finds only this rule.
		for (ScorceRule earlier : service.getScorceRuleList(byKey)) {
			service.deleteScoreRule(earlier.getRuleid());
		}
		ScorceRule rule = rule(1, 4, 1);
		rule.setUniquelyIdentifies(key);
		service.updateScoreRule(rule);

		assertEquals(Integer.valueOf(0), transaction.ProcessScorces(key, user).code);
		assertEquals(Integer.valueOf(4), account(rule.getAppid()).getScorces());
		assertEquals(1, logs(rule).size());
		assertEquals(Integer.valueOf(-2), transaction.ProcessScorces(key, user).code);
		assertEquals(Integer.valueOf(-1), transaction.ProcessScorces(code(), user).code);

		ScorceRule failing = rule(1, 4, NO_INTERVAL);
		failing.setUniquelyIdentifies(code());
		service.updateScoreRule(failing);
		unreadableSpecialDate(failing);
		// A rule found by key fails with -99 on the unreadable date and is undone in the same way.
		assertEquals(Integer.valueOf(-99), transaction.ProcessScorces(failing.getUniquelyIdentifies(), user).code);
		assertUndone(failing);
	}

	@Test
	public void aScoreTriggerPaysTheRoundedUpBonusAndResetsTheCount() {
		ScorceRule rule = rule(1, 3, NO_INTERVAL);
		// Score trigger at 9: two events give 6, below the threshold. The third reaches 9 and pays
		// a bonus of 9 * 0.5 = 4.5, rounded up to 5, for a total of 14. The bonus is the fourth
		// log, and the count resets to 0.
		formula(rule, 0, 9, 0, 1, 0, "{分数}*0.5");
		processTimes(rule, 2);
		assertEquals(Integer.valueOf(6), account(rule.getAppid()).getScorces());
		assertEquals(Integer.valueOf(2), total(rule).getCounts());

		processTimes(rule, 1);
		assertEquals(Integer.valueOf(9 + 5), account(rule.getAppid()).getScorces());
		assertEquals(Integer.valueOf(5), logs(rule).get(3).getScorces());
		assertEquals(Integer.valueOf(0), total(rule).getCounts());
	}

	@Test
	public void aCountTriggerPaysOncePerCountOfEvents() {
		ScorceRule rule = rule(1, 5, NO_INTERVAL);
		// Count trigger every 2 events, with triggertype 0 debiting 2 * 5 = 10. After three
		// events: earned 15, balance 5, consumed 10, and a count of 1 from the event after the
		// reset.
		formula(rule, 1, 0, 2, 0, 0, "{次数}*5");
		processTimes(rule, 3);
		ScorceDetail detail = account(rule.getAppid());
		assertEquals(Integer.valueOf(15 - 10), detail.getScorces());
		assertEquals(Integer.valueOf(10), detail.getConsumeSum());
		assertEquals(Integer.valueOf(1), total(rule).getCounts());
	}

	@Test
	public void aContinuationPaysWithinItsUnitsAndOnlyResetsPastThem() {
		ScorceRule within = rule(1, 5, NO_INTERVAL);
		// With couts 1, one event leaves the count at 1, which is within the units. The bonus is 1
		// + 6 = 7, for a balance of 12, and the count resets.
		formula(within, 1, 0, 1, 1, 1, "{次数}+6");
		processTimes(within, 1);
		assertEquals(Integer.valueOf(5 + 7), account(within.getAppid()).getScorces());
		assertEquals(Integer.valueOf(0), total(within).getCounts());

		ScorceRule past = rule(1, 5, NO_INTERVAL);
		// With couts 0, a count of 1 is past the units. No bonus is paid and only the base log
		// exists, yet the count still resets to 0.
		formula(past, 1, 0, 0, 1, 1, "{次数}+6");
		processTimes(past, 1);
		assertEquals(Integer.valueOf(5), account(past.getAppid()).getScorces());
		assertEquals(1, logs(past).size());
		assertEquals(Integer.valueOf(0), total(past).getCounts());
	}

	@Test
	public void aFailingStepIsReportedAndUndoesTheEvent() {
		ScorceRule rule = rule(1, 5, NO_INTERVAL);
		// The expression ends in an operator, so evaluating it fails after the base award, and the
		// whole event is rolled back.
		formula(rule, 0, 0, 0, 1, 0, "{分数}*");
		assertEquals(Integer.valueOf(-99), process(rule).code);
		assertUndone(rule);

		ScorceRule special = rule(1, 5, NO_INTERVAL);
		unreadableSpecialDate(special);
		assertEquals(Integer.valueOf(-99), process(special).code);
		assertUndone(special);
	}

	@Test
	public void specialDatesPayOnTheirWeekdayDayOfMonthAndDayOfYear() {
		ScorceRule rule = rule(1, 1, NO_INTERVAL);
		DateTimeFormatter format = DateTimeFormatter.ofPattern(ScorceSpecialcontrol.FORMAT_DATE);
		String today = LocalDateTime.now().format(format);
		// 32 days is 4 weeks plus 4 days, so the weekday differs from today. The day of month and
		// the month-day pair differ too, so none of the three types match this date.
		String otherDay = LocalDateTime.now().plusDays(32).format(format);
		for (int type = 0; type <= 2; type++) {
			service.createSpecialcontrol(rule.getRuleid(), type, 10, today);
			service.createSpecialcontrol(rule.getRuleid(), type, 100, otherDay);
		}
		// Type 3 never matches, so its 1000 points must not be paid.
		service.createSpecialcontrol(rule.getRuleid(), 3, 1000, today);

		processTimes(rule, 1);
		// Base 1 plus 10 for each matching type 0, 1 and 2 gives 31. Each special payment adds its
		// own log and count, giving 4 of each.
		assertEquals(Integer.valueOf(1 + 30), account(rule.getAppid()).getScorces());
		assertEquals(4, logs(rule).size());
		assertEquals(Integer.valueOf(4), total(rule).getCounts());
	}

	@Test
	public void theFacadeFromTheContextRunsThroughTheService() {
		ScorceAppinfor app = new ScorceAppinfor();
		app.setAppname("facade");
		app = facade.createAppInfor(app);
		ScorceModuleinfor module = new ScorceModuleinfor();
		module.setAppid(app.getAppid());
		module = facade.createModuleInfor(module);
		ScorceRule rule = new ScorceRule();
		rule.setAppid(app.getAppid());
		rule.setModuleid(module.getModuleid());
		rule.setType(1);
		rule.setScores(3);
		rule.setIntervaltype(1);
		rule = facade.createScoreRule(rule);

		ScorceModuleinfor byApp = new ScorceModuleinfor();
		byApp.setAppid(app.getAppid());
		assertEquals(1, facade.getModuleinfor(byApp).size());
		ScorceRule byModule = new ScorceRule();
		byModule.setModuleid(module.getModuleid());
		assertEquals(rule.getRuleid(), facade.getScorceRuleList(byModule).get(0).getRuleid());

		process(rule);
		assertEquals(user, facade.getTopList(app.getAppid(), 5, 0).get(0).getUsercode());
		// Deleting the module through the facade also removes its rule.
		assertTrue(facade.deleteModule(module.getModuleid()));
		assertEquals(0, facade.getScorceRuleList(byModule).size());
	}
}
