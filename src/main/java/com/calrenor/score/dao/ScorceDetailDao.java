/*
 * MyBatis mapper for ScorceDetail rows with the usual create, update, delete, find and list calls,
 * plus addscores and downscores, which take a whole entity. Int results are affected row counts.
 */
package com.calrenor.score.dao;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.model.ScorceDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ScorceDetailDao{

	public int create(ScorceDetail scorceDetail);

	public int update(ScorceDetail scorceDetail);

	public int delete(Long id);

	public int batchDelete(Long[] ids);

	public ScorceDetail find(Long id);

	public List<ScorceDetail> list(ScorceDetail params);

	public List<ScorceDetail> list(ScorceDetail params,PageBounds pageBounds);

	public int addscores(ScorceDetail scorceDetail);

	public int downscores(ScorceDetail scorceDetail);

	public List<ScorceDetail> getsocrcetop(@Param("appid")String appid,@Param("counts") Integer counts,@Param("type") Integer type);
	
}
