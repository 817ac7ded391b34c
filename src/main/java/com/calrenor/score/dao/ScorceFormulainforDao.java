/*
 * MyBatis mapper for ScorceFormulainfor rows addressed by ruleid; int results are affected row
 * counts, and list takes an optional PageBounds for paging.
 */
package com.calrenor.score.dao;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.model.ScorceFormulainfor;

import java.util.List;

public interface ScorceFormulainforDao{

	public int create(ScorceFormulainfor scorceFormulainfor);

	public int update(ScorceFormulainfor scorceFormulainfor);

	public int delete(String ruleid);
	
	public int deleteByRuleId(String ruleid);
	
	public int batchDelete(String[] ruleids);

	/**
	 * Takes ruleid as a Long, while delete, deleteByRuleId and batchDelete take Strings.
	 */
	public ScorceFormulainfor find(Long ruleid);

	public List<ScorceFormulainfor> list(ScorceFormulainfor params);

	public List<ScorceFormulainfor> list(ScorceFormulainfor params, PageBounds pageBounds);
}
