/*
 * Pins the key texts built from the code enums. App keys carry the "APP." prefix. Module and rule
 * keys join the app, module and rule names with commas. Show names join the display names with
 * "--".
 */
package com.calrenor.score;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.calrenor.score.code.ScoreCode.ScoreAppsEnum;
import com.calrenor.score.code.ScoreCode.ScoreModulesEnum;
import com.calrenor.score.code.ScoreCode.ScoreRulesEnum;

public class ScoreCodeTest {

	@Test
	public void keysAndShowNamesJoinAppModuleAndRule() {
		assertEquals("APP.MYLIBRARY", ScoreAppsEnum.MYLIBRARY.toString());
		assertEquals("MYLIBRARY", ScoreAppsEnum.MYLIBRARY.getName());
		assertEquals("APP.WEB,LOGIN", ScoreModulesEnum.WEB_LOGIN.getModuleKey());
		assertEquals("门户--登录模块", ScoreModulesEnum.WEB_LOGIN.getShowName());

		ScoreRulesEnum rule = ScoreRulesEnum.MYLIBRARY_LOGIN_REGIST;
		assertEquals("APP.MYLIBRARY,LOGIN,REGIST", rule.getRuleKey());
		// A rule's toString is its full rule key, and getMobuleKey is that key without the last
		// part.
		assertEquals(rule.getRuleKey(), rule.toString());
		assertEquals("APP.MYLIBRARY,LOGIN", rule.getMobuleKey());
		assertEquals("个人中心--登录模块--注册规则", rule.getShowName());
	}
}
