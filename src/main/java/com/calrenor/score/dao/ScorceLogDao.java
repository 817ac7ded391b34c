/*
 * MyBatis mapper for ScorceLog rows keyed by a Long logid, with one extra query, getlistbydate,
 * that filters by a time range and a rule id.
 */
package com.calrenor.score.dao;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.model.ScorceLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ScorceLogDao{

	public int create(ScorceLog scorceLog);

	public int update(ScorceLog scorceLog);

	public int delete(Long logid);

	public int batchDelete(Long[] logids);

	public ScorceLog find(Long logid);

	public List<ScorceLog> list(ScorceLog params);

	public List<ScorceLog> list(ScorceLog params, PageBounds pageBounds);
	
	/**
	 * The SQL receives the bounds as begintime and endtime, not start and end, along with ruleid.
	 */
	public List<ScorceLog> getlistbydate(@Param("begintime")Long start,@Param("endtime")Long end,@Param("ruleid") String ruleid);
}
