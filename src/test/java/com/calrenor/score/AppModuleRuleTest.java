/*
 * Integration tests for apps, modules and rules through the service from ScoreTestBase. They cover
 * creation, listing with and without PageBounds paging, lookup, partial updates and cascading
 * deletes. Each test filters by a proposer, app or module it has just created, so the counts
 * include only its own rows.
 */
package com.calrenor.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.calrenor.score.model.ScorceAppinfor;
import com.calrenor.score.model.ScorceModuleinfor;
import com.calrenor.score.model.ScorceRule;
import com.github.miemiedev.mybatis.paginator.domain.PageBounds;

public class AppModuleRuleTest extends ScoreTestBase {

	/**
	 * Returns a search template whose only set field is ruleid.
	 */
	private ScorceRule byId(String ruleid) {
		ScorceRule search = new ScorceRule();
		search.setRuleid(ruleid);
		return search;
	}

	/**
	 * Returns a search template whose only set field is appid.
	 */
	private ScorceModuleinfor byAppid(String appid) {
		ScorceModuleinfor search = new ScorceModuleinfor();
		search.setAppid(appid);
		return search;
	}

	@Test
	public void appsAreCreatedListedPagedSearchedUpdatedAndDeleted() {
		String proposer = code();
		ScorceAppinfor first = new ScorceAppinfor();
		first.setAppname("first");
		first.setProposer(proposer);
		first = service.createAppInfor(first);
		ScorceAppinfor second = new ScorceAppinfor();
		second.setAppname("second");
		second.setProposer(proposer);
		service.createAppInfor(second);

		// The generated appid is a UUID in upper-case hex.
		assertTrue(first.getAppid().matches("[0-9A-F]{8}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{12}"));
		ScorceAppinfor byProposer = new ScorceAppinfor();
		byProposer.setProposer(proposer);
		assertEquals(2, service.appinforList(byProposer).size());
		// PageBounds takes a page number counted from 1 and a limit. With two apps at one per
		// page, pages 1 and 2 each hold one row and page 3 holds none.
		assertEquals(1, service.appinforList(byProposer, new PageBounds(1, 1)).size());
		assertEquals(1, service.appinforList(byProposer, new PageBounds(2, 1)).size());
		assertEquals(0, service.appinforList(byProposer, new PageBounds(3, 1)).size());

		// The update carries only appid and a new name. The proposer stays as stored, which shows
		// that unset fields are left untouched.
		ScorceAppinfor change = new ScorceAppinfor(first.getAppid());
		change.setAppname("renamed");
		assertEquals(1, service.updateAppInfor(change));
		ScorceAppinfor found = service.serachAppInfor(new ScorceAppinfor(first.getAppid()));
		assertEquals("renamed", found.getAppname());
		assertEquals(proposer, found.getProposer());

		// deleteAppInfor returns the number of rows deleted, while deleteScoreRule and
		// deleteModule return a boolean.
		assertEquals(1, service.deleteAppInfor(first.getAppid()));
		assertEquals(1, service.appinforList(byProposer).size());
	}

	@Test
	public void modulesAreListedPagedUpdatedAndKnowTheirAppAndRules() {
		ScorceAppinfor app = app();
		ScorceModuleinfor first = module(app);
		module(app);
		ScorceRule rule = rule(first, 1, 5, 1);

		assertEquals(2, service.getModuleinfor(byAppid(app.getAppid())).size());
		assertEquals(1, service.getModuleinfor(byAppid(app.getAppid()), new PageBounds(1, 1)).size());
		// The app object exposes its modules, and a module exposes the name of its app and the
		// rules under it.
		assertEquals(2, app.getModuleInfo().size());
		assertEquals(app.getAppname(), first.getAppName());
		assertEquals(1, first.getRules().size());
		assertEquals(rule.getRuleid(), first.getRules().get(0).getRuleid());

		// Only moduleName is changed. The stored appid must be kept, as the check after the update
		// confirms.
		ScorceModuleinfor change = new ScorceModuleinfor(first.getModuleid());
		change.setModuleName("renamed");
		assertEquals(1, service.updateMobule(change));
		assertEquals("renamed", service.getModuleinfor(change).get(0).getModuleName());
		assertEquals(app.getAppid(), service.getModuleinfor(change).get(0).getAppid());
	}

	@Test
	public void rulesAreListedPagedUpdatedAndKnowTheirAppAndModule() {
		ScorceAppinfor app = app();
		ScorceModuleinfor module = module(app);
		ScorceRule rule = rule(module, 1, 5, 1);
		// A second rule of type 0 in the same module, so that listing by module finds two rules.
		ScorceRule other = rule(module, 0, 3, 1);

		ScorceRule byModule = new ScorceRule();
		byModule.setModuleid(module.getModuleid());
		assertEquals(2, service.getScorceRuleList(byModule).size());
		assertEquals(1, service.getScorceRuleList(byModule, new PageBounds(1, 1)).size());
		assertEquals(app.getAppname(), rule.getAppName());
		assertEquals(module.getModuleName(), rule.getModuleName());

		ScorceRule change = byId(rule.getRuleid());
		// Only scores is set, so the stored type must stay 1.
		change.setScores(8);
		assertEquals(1, service.updateScoreRule(change));
		ScorceRule stored = service.getScorceRuleList(byId(rule.getRuleid())).get(0);
		assertEquals(Integer.valueOf(8), stored.getScores());
		assertEquals(Integer.valueOf(1), stored.getType());
		assertEquals(2, distinct(rule, stored, other));

		// Deleting a rule is reflected both in the lookup by id and in the count for the module.
		assertTrue(service.deleteScoreRule(rule.getRuleid()));
		assertEquals(0, service.getScorceRuleList(byId(rule.getRuleid())).size());
		assertEquals(1, service.getScorceRuleList(byModule).size());
	}

	@Test
	public void deletingAModuleRemovesItsRulesOnly() {
		ScorceAppinfor app = app();
		// Two modules under one app, so the test can show that deleting one leaves the other
		// module and its rule untouched.
		ScorceModuleinfor gone = module(app);
		ScorceModuleinfor kept = module(app);
		ScorceRule goneRule = rule(gone, 1, 5, 1);
		ScorceRule keptRule = rule(kept, 1, 5, 1);

		assertTrue(service.deleteModule(gone.getModuleid()));
		assertEquals(1, service.getModuleinfor(byAppid(app.getAppid())).size());
		assertEquals(0, service.getScorceRuleList(byId(goneRule.getRuleid())).size());
		assertEquals(1, service.getScorceRuleList(byId(keptRule.getRuleid())).size());
	}

	@Test
	public void deletingAnAppRemovesItsModulesAndRules() {
		ScorceAppinfor app = app();
		ScorceModuleinfor module = module(app);
		rule(module, 1, 5, 1);
		// The app gets a second module with a rule of its own. The rule under the other app must
		// survive the delete.
		rule(module(app), 1, 5, 1);
		ScorceAppinfor other = app();
		rule(module(other), 1, 5, 1);

		assertEquals(1, service.deleteAppInfor(app.getAppid()));
		ScorceRule byApp = new ScorceRule();
		byApp.setAppid(app.getAppid());
		assertEquals(0, service.getScorceRuleList(byApp).size());
		assertEquals(0, service.getModuleinfor(byAppid(app.getAppid())).size());
		byApp.setAppid(other.getAppid());
		assertEquals(1, service.getScorceRuleList(byApp).size());
	}
}
