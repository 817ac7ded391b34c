/*
 * Runs a small scenario from an XML Spring context. It first clears rules already stored under the
 * login rule key. It then creates an app, a module under that app and a rule bound to that key.
 * Finally it reports the same login event twice for a random user and prints the account that
 * results. The app and module ids come from the create calls, so the steps must run in this order.
 */
package com.calrenor.score.example;

import java.util.UUID;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.calrenor.score.code.ScoreCode.ScoreRulesEnum;
import com.calrenor.score.model.ScorceAppinfor;
import com.calrenor.score.model.ScorceDetail;
import com.calrenor.score.model.ScorceModuleinfor;
import com.calrenor.score.model.ScorceRule;
import com.calrenor.score.service.ScoreManageService;
import com.calrenor.score.service.ScoreTransactionService;

/**
 * 示例：调用方注册应用、模块和登录规则，再为一个用户两次上报登录事件。
 */
public class ScoreExample {

	public static void main(String[] args) {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("spring-score.xml");
		ScoreManageService manage = (ScoreManageService) context.getBean("service-score-ScoreManageService");
		ScoreTransactionService transaction = (ScoreTransactionService) context
				.getBean("service-score-ScoreTransactionService");
		ScoreRulesEnum login = ScoreRulesEnum.MYLIBRARY_LOGIN_LOGIN;

		// 规则键唯一：先移除以前注册的同键规则
		ScorceRule byKey = new ScorceRule();
		byKey.setUniquelyIdentifies(login.getRuleKey());
		// Searching by key alone returns every stored rule with that key, and each one is deleted
		// by its ruleid.
		for (ScorceRule earlier : manage.getScorceRuleList(byKey)) {
			manage.deleteScoreRule(earlier.getRuleid());
		}

		ScorceAppinfor app = new ScorceAppinfor();
		app.setAppname("个人中心");
		// The returned object carries the generated appid that the module and the rule both need,
		// so the result is assigned back.
		app = manage.createAppInfor(app);
		ScorceModuleinfor module = new ScorceModuleinfor();
		module.setAppid(app.getAppid());
		module.setModuleName("登录模块");
		module = manage.createModuleInfor(module);
		ScorceRule rule = new ScorceRule();
		rule.setAppid(app.getAppid());
		rule.setModuleid(module.getModuleid());
		rule.setRulename("登录规则");
		// As ScoreProcessTest shows, type 1 earns the points and type 0 deducts them. Interval
		// type 1 pays at most once per interval, so the second report in a single run is refused.
		rule.setType(1);
		rule.setScores(10);
		rule.setIntervaltype(1);
		rule.setUniquelyIdentifies(login.getRuleKey());
		manage.createScoreRule(rule);

		// An 8-character random code gives each run a user with no account yet.
		String user = UUID.randomUUID().toString().substring(0, 8);
		System.out.println("first login: " + transaction.ProcessScorces(login.getRuleKey(), user));
		System.out.println("second login: " + transaction.ProcessScorces(login.getRuleKey(), user));
		// Size 1 with order 0 returns the account with the highest balance. The app is new and has
		// only this user, so the first row is this user's account.
		ScorceDetail account = manage.getTopList(app.getAppid(), 1, 0).get(0);
		System.out.println("account of " + account.getUsercode() + ": scorces " + account.getScorces() + ", earned "
				+ account.getEarnSum() + ", consumed " + account.getConsumeSum());
		context.close();
	}
}
