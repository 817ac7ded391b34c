/*
 * Adds or deducts a user's points under a scoring rule. Either ProcessScorces finds the rule and
 * checks it with checkCanAddScores against the user's last scoring time. If the check passes, it
 * adds or deducts the rule's points, passes them to updatescorces with the current epoch seconds
 * and writes a log. It then runs processExpression, which may pay a formula bonus and reset the
 * user's counter, and ProcessSpecialcontrol, which adds points for controls whose date matches.
 * All storage goes through ScoreManageService, and results come back as a ScorceReturnValue with
 * code 0, -1, -2 or -99.
 */
package com.calrenor.score.service;

import com.calrenor.score.model.ScorceFormulainfor;
import com.calrenor.score.model.ScorceReturnValue;
import com.calrenor.score.model.ScorceRule;
import com.calrenor.score.model.ScorceSpecialcontrol;
import com.calrenor.score.model.ScorceTotalinfor;
import com.calrenor.score.utils.Calculator;
import com.calrenor.score.utils.DateUtils;

import java.util.List;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Each public method is transactional and reports failure through the returned value, except
 * ProcessSpecialcontrol, which rethrows to its caller.
 */
@Service("service-score-ScoreTransactionService")
public class ScoreTransactionService {
	static Logger logger = Logger.getLogger(ScoreTransactionService.class);

	/**
	 * Every read and write of rules, totals, formulas, controls, scores and logs in this class
	 * goes through this bean.
	 */
	@Resource(name = "service-score-ScoreManageService")
	private ScoreManageService scoreManageService;

	/**
	 * Looks up the rule by app and rule id, checks the time interval, adds or
	 * deducts the rule's scores, updates the totals, writes a log, then
	 * applies the rule's expression and special controls.
	 */
	@Transactional
	public ScorceReturnValue ProcessScorces(String AppID, String RuleID,
			String UserCode) {

		// Returned on every path; it is either filled with an error code here or replaced
		// wholesale by the result of processExpression.
		ScorceReturnValue scorceReturnValue = new ScorceReturnValue();
		try {

			ScorceRule search = new ScorceRule();
			search.setAppid(AppID);
			search.setRuleid(RuleID);
			List<ScorceRule> ruleList = scoreManageService
					.getScorceRuleList(search);

			// When the search matches several rules only the first is used; a null or empty list
			// yields code -1 with nothing written.
			if (null != ruleList && ruleList.size() != 0) {
				Integer intervalType = ruleList.get(0).getIntervaltype();
				Integer intType = ruleList.get(0).getType();
				Integer intScorces = ruleList.get(0).getScores();
				// 得到当前规则的汇总记录信息。
				ScorceTotalinfor totalinfor = scoreManageService
						.getRuleScorceTotalinfor(UserCode, RuleID);
				// A user with no total for this rule starts with last time 0, so the interval
				// check measures from timestamp 0 rather than from an earlier scoring.
				if (null == totalinfor) {
					totalinfor = new ScorceTotalinfor();
					totalinfor.setCounts(1);
					totalinfor.setScorces(intScorces);
					totalinfor.setRuleid(RuleID);
					totalinfor.setLastTimes(0L);
				} else {
					totalinfor.setCounts(totalinfor.getCounts() + 1);
					totalinfor.setScorces(totalinfor.getScorces() + intScorces);
				}
				// Only this last time feeds the interval check; processExpression re-reads the
				// total itself instead of using this local object.
				Long lastTime = totalinfor.getLastTimes();
				// 时间间隔验证。
				boolean executeBase = checkCanAddScores(intervalType, lastTime);

				// intType is unboxed for the comparison below: type 1 adds points and any other
				// value deducts, while a null type throws and ends as code -99.
				if (executeBase) {
					// 实际加分计算表达式的结果。

					if (intType == 1) {
						scoreManageService.addScorceS(AppID,
								intScorces, UserCode);
					} else {
						scoreManageService.downScorceS(AppID,
								intScorces, UserCode);
					}

					// The time is passed in epoch seconds, the same unit as the last time read
					// from the total record.
					scoreManageService.updatescorces(
							UserCode, intScorces,
							(System.currentTimeMillis() / 1000), RuleID);

					// 加一个日志。
					scoreManageService.AddLog(AppID, UserCode, intScorces,
							RuleID, intType);

					// 接着活动赠送积分表达式。。
					scorceReturnValue = processExpression(AppID, RuleID,
							UserCode);

					// Its exception is caught below, turning the whole result into -99 with
					// rollback even when processExpression had returned success.
					ProcessSpecialcontrol(AppID, RuleID, UserCode);

				} else {
					// 如果不能在加分了。
					scorceReturnValue.code = -2;
					scorceReturnValue.sucess = false;
					scorceReturnValue.codeMsg = "积分间隔时间未到";

				}

			} else {
				scorceReturnValue.code = -1;
				scorceReturnValue.sucess = false;
				scorceReturnValue.codeMsg = "积分规则不存在";
			}

		} catch (Exception error) {
			// Only the message is logged, not the stack trace, and the same message becomes
			// codeMsg.
			logger.error(error.getMessage());
			scorceReturnValue.code = -99;
			scorceReturnValue.sucess = false;
			scorceReturnValue.codeMsg = error.getMessage();
			// The writes already made are undone at commit instead of by rethrowing, so the caller
			// still receives the -99 result; this call needs an active transaction to exist.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}

		return scorceReturnValue;

	}

	/**
	 * Same as the three-argument variant, but looks up the rule by its
	 * unique identifier and takes the app id from the rule.
	 */
	@Transactional
	public ScorceReturnValue ProcessScorces(String RuleUniquelyIdentifies,
			String UserCode) {

		// Differs from the three-argument variant only in the search key: the app id and rule id
		// for every later call come from the found rule, not from the caller.
		ScorceReturnValue scorceReturnValue = new ScorceReturnValue();
		try {

			ScorceRule search = new ScorceRule();
			search.setUniquelyIdentifies(RuleUniquelyIdentifies);
			List<ScorceRule> ruleList = scoreManageService
					.getScorceRuleList(search);

			if (null != ruleList && ruleList.size() != 0) {
				ScorceRule scorceRule = ruleList.get(0);
				Integer intervalType = scorceRule.getIntervaltype();
				Integer intType = scorceRule.getType();
				Integer intScorces = scorceRule.getScores();
				ScorceTotalinfor totalinfor = scoreManageService
						.getRuleScorceTotalinfor(UserCode,
								scorceRule.getRuleid());
				if (null == totalinfor) {
					totalinfor = new ScorceTotalinfor();
					totalinfor.setCounts(1);
					totalinfor.setScorces(intScorces);
					totalinfor.setRuleid(scorceRule.getRuleid());
					totalinfor.setLastTimes(0L);
				} else {
					totalinfor.setCounts(totalinfor.getCounts() + 1);
					totalinfor.setScorces(totalinfor.getScorces() + intScorces);
				}
				Long lastTime = totalinfor.getLastTimes();
				// 时间间隔验证。
				boolean executeBase = checkCanAddScores(intervalType, lastTime);

				if (executeBase) {
					// 实际加分计算表达式的结果。

					if (intType == 1) {
						scoreManageService.addScorceS(
								scorceRule.getAppid(), intScorces, UserCode);
					} else {
						scoreManageService.downScorceS(
								scorceRule.getAppid(), intScorces, UserCode);
					}

					scoreManageService.updatescorces(
							UserCode, intScorces,
							(System.currentTimeMillis() / 1000),
							scorceRule.getRuleid());

					// 加一个日志。
					scoreManageService.AddLog(scorceRule.getAppid(), UserCode,
							intScorces, scorceRule.getRuleid(), intType);

					// 接着活动赠送积分表达式。。
					scorceReturnValue = processExpression(
							scorceRule.getAppid(), scorceRule.getRuleid(),
							UserCode);

					ProcessSpecialcontrol(scorceRule.getAppid(),
							scorceRule.getRuleid(), UserCode);

				} else {
					// 如果不能在加分了。
					scorceReturnValue.code = -2;
					scorceReturnValue.sucess = false;
					scorceReturnValue.codeMsg = "积分间隔时间未到";

				}

			} else {
				scorceReturnValue.code = -1;
				scorceReturnValue.sucess = false;
				scorceReturnValue.codeMsg = "积分规则不存在";
			}

		} catch (Exception error) {
			logger.error(error.getMessage());
			scorceReturnValue.code = -99;
			scorceReturnValue.sucess = false;
			scorceReturnValue.codeMsg = error.getMessage();
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}

		return scorceReturnValue;

	}

	/**
	 * Applies the rule's first formula: it fills the placeholders, evaluates the expression and,
	 * when the trigger holds, adds or deducts the rounded-up result, logs it and resets the user's
	 * counter to 0 with last time now. A missing total gives -1; no formula or an unmet trigger
	 * still returns code 0 with nothing changed.
	 */
	@Transactional
	public ScorceReturnValue processExpression(String AppID, String RuleID,
			String UserCode) {

		ScorceReturnValue scorceReturnValue = new ScorceReturnValue();
		try {

			ScorceTotalinfor totalinfor = scoreManageService
					.getRuleScorceTotalinfor(UserCode, RuleID);
			// Returns -1 without marking rollback, so from ProcessScorces this becomes the overall
			// result while the base points stay written.
			if (null == totalinfor) {
				scorceReturnValue.code = -1;
				scorceReturnValue.sucess = false;
				scorceReturnValue.codeMsg = "累积信息不存在";
				logger.info("累积信息不存在...");
				return scorceReturnValue;
			}

			ScorceFormulainfor forsearch = new ScorceFormulainfor();
			forsearch.setRuleid(RuleID);
			List<ScorceFormulainfor> scorceFormulainforList = scoreManageService
					.getscorceFormulainforList(forsearch);

			if (null != scorceFormulainforList
					&& scorceFormulainforList.size() != 0) {

				String expression = scorceFormulainforList.get(0)
						.getExpression();
				Integer basesources = scorceFormulainforList.get(0)
						.getSources();
				Integer baseCounts = scorceFormulainforList.get(0).getCouts();
				Integer triggertype = scorceFormulainforList.get(0)
						.getTriggertype();
				Integer triggerexpression = scorceFormulainforList.get(0)
						.getTriggerexpression();
				Integer iscontinuation = scorceFormulainforList.get(0)
						.getIscontinuation();
				Integer isaccumulate = scorceFormulainforList.get(0)
						.getIsaccumulate();

				// {次数} takes the formula's configured count and {分数} the user's accumulated total
				// for the rule, not the rule's base points.
				expression = expression
						.replace("{次数}", baseCounts.toString()).replace(
								"{分数}", totalinfor.getScorces().toString());
				// Rounds up: a value of 2.5 gives 3, and -2.5 gives -2.
				Integer ruleScorces = (int) Math.ceil(Calculator
						.conversion(expression));

				// 得出积分后。在判断触发条件是否符合。
				if ((triggerexpression == 0 && totalinfor.getScorces() >= basesources)
						|| (triggerexpression == 1 && totalinfor.getCounts() >= baseCounts)) {
					// Reached when triggerexpression is 0 and total scores reach sources, or when
					// it is 1 and counts reach couts; for example, couts 5 with a count of 5
					// triggers. Any other triggerexpression goes to code 0.
					if (iscontinuation == 1) {
						// 对于一些连续性触发，还需要进行时间区间范围的校验，如果不符合，这件重置积分
						Long beginTime = totalinfor.getLastTimes();
						// Both times are epoch seconds formatted with one pattern, so minutes are
						// the finest unit the strings keep.
						Long nowTime = System.currentTimeMillis() / 1000;

						String strBeginDateTime = DateUtils.TimeStamp2Date(
								beginTime.toString(), "yyyy-MM-dd HH:mm");
						String strEndDateTime = DateUtils.TimeStamp2Date(
								nowTime.toString(), "yyyy-MM-dd HH:mm");

						long betweenCounts = 0;
						// isaccumulate picks the getBetween unit as intervalType does in
						// checkCanAddScores (0→3, 1→2, 2→1, 3→0), but an unknown value falls back
						// to unit 2 here rather than passing automatically.
						switch (isaccumulate) {
						case 0:
							betweenCounts = DateUtils.getBetween(
									strBeginDateTime, strEndDateTime,
									"yyyy-MM-dd HH:mm", 3);
							break;
						case 1:
							betweenCounts = DateUtils.getBetween(
									strBeginDateTime, strEndDateTime,
									"yyyy-MM-dd HH:mm", 2);
							break;
						case 2:
							betweenCounts = DateUtils.getBetween(
									strBeginDateTime, strEndDateTime,
									"yyyy-MM-dd HH:mm", 1);
							break;
						case 3:
							betweenCounts = DateUtils.getBetween(
									strBeginDateTime, strEndDateTime,
									"yyyy-MM-dd HH:mm", 0);
							break;
						default:
							betweenCounts = DateUtils.getBetween(
									strBeginDateTime, strEndDateTime,
									"yyyy-MM-dd HH:mm", 2);
							break;
						}

						// baseCounts serves again as the gap limit: with couts 3, a gap of 3 or
						// more units resets the counter without points, while a gap of 2 pays the
						// bonus.
						if (betweenCounts >= baseCounts) {
							// 满足积分条件，但不是在周期范围内，只更新信息，不做任何积分
							// reset total counter
							ScorceTotalinfor scorceTotalinfor = new ScorceTotalinfor();
							scorceTotalinfor.setCounts(0);
							scorceTotalinfor.setRuleid(RuleID);
							scorceTotalinfor.setUsercode(UserCode);
							scorceTotalinfor
									.setLastTimes(System.currentTimeMillis() / 1000);

							scoreManageService.updatetotal(scorceTotalinfor);
							// Success is reported even though no points were given.
							scorceReturnValue.code = 0;
							scorceReturnValue.sucess = true;
							scorceReturnValue.codeMsg = "sucess";
						} else {
							// 在周期范围内，加减分满足要求
							// add/down to code；
							if (triggertype == 1) {
								// triggertype 1 adds and any other value deducts; the same
								// triggertype is written to the log as the entry's type.
								scoreManageService.addScorceS(
										AppID, ruleScorces, UserCode);
							} else {
								scoreManageService
										.downScorceS(AppID, ruleScorces,
												UserCode);
							}

							scoreManageService.AddLog(AppID, UserCode,
									ruleScorces, RuleID, triggertype);

							// rest total count.
							ScorceTotalinfor scorceTotalinfor = new ScorceTotalinfor();
							scorceTotalinfor.setCounts(0);
							scorceTotalinfor.setRuleid(RuleID);
							scorceTotalinfor.setUsercode(UserCode);
							scorceTotalinfor
									.setLastTimes(System.currentTimeMillis() / 1000);

							scoreManageService.updatetotal(scorceTotalinfor);
							scorceReturnValue.code = 0;
							scorceReturnValue.sucess = true;
							scorceReturnValue.codeMsg = "sucess";
						}

					} else {
						// 直接加减分
						if (triggertype == 1) {
							scoreManageService.addScorceS(
									AppID, ruleScorces, UserCode);
						} else {
							scoreManageService.downScorceS(
									AppID, ruleScorces, UserCode);
						}

						scoreManageService.AddLog(AppID, UserCode,
								ruleScorces, RuleID, triggertype);

						// rest total count.
						ScorceTotalinfor scorceTotalinfor = new ScorceTotalinfor();
						scorceTotalinfor.setCounts(0);
						scorceTotalinfor.setRuleid(RuleID);
						scorceTotalinfor.setUsercode(UserCode);
						scorceTotalinfor
								.setLastTimes(System.currentTimeMillis() / 1000);

						// Without continuation the bonus is paid whenever the trigger holds, and
						// the counter restarts at 0 so counting toward couts begins again.
						scoreManageService.updatetotal(scorceTotalinfor);

						scorceReturnValue.code = 0;
						scorceReturnValue.sucess = true;
						scorceReturnValue.codeMsg = "sucess";
					}

				} else {
					scorceReturnValue.code = 0;
					scorceReturnValue.sucess = true;
					scorceReturnValue.codeMsg = "sucess";
				}

			} else {
				scorceReturnValue.code = 0;
				scorceReturnValue.sucess = true;
				scorceReturnValue.codeMsg = "sucess";
			}

		} catch (Exception error) {
			logger.error("process" + error.getMessage());
			scorceReturnValue.code = -99;
			scorceReturnValue.sucess = false;
			scorceReturnValue.codeMsg = error.getMessage();
			// From ProcessScorces this -99 becomes that method's return value, and the rollback
			// mark covers the base points written there.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}

		return scorceReturnValue;
	}

	/**
	 * For the rule's special controls, each one whose type and date DateUtils.getDayInfor accepts
	 * gets its points added, updatescorces called with the current epoch seconds and a log written
	 * with type 1. An empty or null list only logs a warning.
	 */
	@Transactional
	public void ProcessSpecialcontrol(String strAppID, String RuleID,
			String UserCode) {
		try {

			List<ScorceSpecialcontrol> controlList = scoreManageService
					.getSpecialcontrolList(RuleID);
			if (null != controlList && controlList.size() > 0) {

				// Every control whose date matches adds its points, and it always adds, whatever
				// the rule's type. One exception ends the loop and is passed on, so the caller's
				// transaction is rolled back.
				for (int i = 0; i < controlList.size(); i++) {
					if (DateUtils.getDayInfor(controlList.get(i).getType(),
							controlList.get(i).getDate())) {

						int intScores = controlList.get(i).getScorce();
						// 加分后，重新更新一下分数。
						scoreManageService.addScorceS(
								strAppID, intScores, UserCode);

						scoreManageService.updatescorces(
								UserCode, intScores,
								(System.currentTimeMillis() / 1000), RuleID);

						// 加一个日志。
						scoreManageService.AddLog(strAppID, UserCode, intScores,
								RuleID, 1);

					}
				}
			} else {
				logger.warn("无特殊规则...");
			}

		} catch (Exception error) {
			logger.error("ProcessSpecialcontrol" + error.getMessage());
			throw error;
		}
	}

	/**
	 * @param <b>checkCanAddScores</b>:<br>
	 *            1.get a config interval type.<br>
	 *            2.checked the time interval now and last access times.<br>
	 * 
	 */
	private boolean checkCanAddScores(Integer intervalType, Long beginTime) {
		// Allows scoring when getBetween reports at least one unit between the last time and now.
		// Types 0 to 3 pick units 3 to 0, any other type sets 1 so the check always passes, and a
		// null type throws on the switch.
		Long checkCounts = 0L;
		Long nowTime = System.currentTimeMillis() / 1000;

		String strBeginDateTime = DateUtils.TimeStamp2Date(
				beginTime.toString(), "yyyy-MM-dd HH:mm");
		String strEndDateTime = DateUtils.TimeStamp2Date(nowTime.toString(),
				"yyyy-MM-dd HH:mm");

		switch (intervalType) {
		case 0:

			checkCounts = DateUtils.getBetween(strBeginDateTime,
					strEndDateTime, "yyyy-MM-dd HH:mm", 3);
			break;

		case 1:

			checkCounts = DateUtils.getBetween(strBeginDateTime,
					strEndDateTime, "yyyy-MM-dd HH:mm", 2);
			break;

		case 2:
			checkCounts = DateUtils.getBetween(strBeginDateTime,
					strEndDateTime, "yyyy-MM-dd HH:mm", 1);
			break;

		case 3:
			checkCounts = DateUtils.getBetween(strBeginDateTime,
					strEndDateTime, "yyyy-MM-dd HH:mm", 0);
			break;

		default:
			checkCounts = 1L;
			break;

		}
		// Zero or negative counts block scoring, as when the last time falls in the same unit as
		// now; the caller then returns code -2.
		if (checkCounts > 0) {
			return true;
		}
		return false;
	}

}
