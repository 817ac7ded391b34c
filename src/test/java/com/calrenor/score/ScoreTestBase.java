package com.calrenor.score;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import javax.annotation.Resource;

import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.calrenor.score.model.ScorceAppinfor;
import com.calrenor.score.model.ScorceModuleinfor;
import com.calrenor.score.model.ScorceRule;
import com.calrenor.score.service.ScoreManageService;

/**
 * Loads the project's own context against the running MariaDB. Every test works on rows it makes
 * under fresh ids, so the suite can run again on the same database.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring-score.xml")
public abstract class ScoreTestBase {

	@Resource(name = "service-score-ScoreManageService")
	protected ScoreManageService service;

	/** A fresh code that fits the 20-character user columns. */
	protected static String code() {
		return UUID.randomUUID().toString().replace("-", "").substring(0, 20);
	}

	/** How many different rows a set keeps of these models. */
	protected static int distinct(Object... models) {
		return new HashSet<Object>(Arrays.asList(models)).size();
	}

	protected ScorceAppinfor app() {
		ScorceAppinfor app = new ScorceAppinfor();
		app.setAppname("app-" + code());
		return service.createAppInfor(app);
	}

	protected ScorceModuleinfor module(ScorceAppinfor app) {
		ScorceModuleinfor module = new ScorceModuleinfor();
		module.setAppid(app.getAppid());
		module.setModuleName("module-" + code());
		return service.createModuleInfor(module);
	}

	protected ScorceRule rule(ScorceModuleinfor module, int type, int scores, Integer intervaltype) {
		ScorceRule rule = new ScorceRule();
		rule.setAppid(module.getAppid());
		rule.setModuleid(module.getModuleid());
		rule.setRulename("rule");
		rule.setType(type);
		rule.setScores(scores);
		rule.setIntervaltype(intervaltype);
		return service.createScoreRule(rule);
	}
}
