/*
 * MyBatis mapper for ScorceRule rows; besides single and batch deletes by String ruleid, it
 * deletes by module id or app id, matching deleteByAppId in ScorceModuleinforDao.
 */
package com.calrenor.score.dao;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.model.ScorceRule;

import java.util.List;

public interface ScorceRuleDao{

	public int create(ScorceRule scorceRule);

	public int update(ScorceRule scorceRule);

	public int delete(String ruleid);
	
	public int deleteByModuleId(String moduleid);
	
	public int deleteByAppId(String appid);

	public int batchDelete(String[] ruleids);

	/**
	 * Takes ruleid as a Long, while every delete call here takes Strings.
	 */
	public ScorceRule find(Long ruleid);

	public List<ScorceRule> list(ScorceRule params);

	public List<ScorceRule> list(ScorceRule params,PageBounds pageBounds);
}
