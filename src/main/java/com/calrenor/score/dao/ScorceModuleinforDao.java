/*
 * MyBatis mapper for ScorceModuleinfor rows keyed by a String moduleid, with one extra delete
 * keyed by an app id; int results are affected row counts.
 */
package com.calrenor.score.dao;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.model.ScorceModuleinfor;

import java.util.List;

public interface ScorceModuleinforDao{

	public int create(ScorceModuleinfor scorceModuleinfor);

	public int update(ScorceModuleinfor scorceModuleinfor);

	public int delete(String moduleid);
	
	public int deleteByAppId(String appid);

	/**
	 * Takes Long ids, while delete and find take a String moduleid.
	 */
	public int batchDelete(Long[] moduleids);
	
	public ScorceModuleinfor find(String moduleid);

	public List<ScorceModuleinfor> list(ScorceModuleinfor params);

	public List<ScorceModuleinfor> list(ScorceModuleinfor params, PageBounds pageBounds);
}
