/*
 * MyBatis mapper for ScorceAppinfor rows; the int results are affected row counts, and the
 * overload of list that takes PageBounds is paged by the paginator plugin.
 */
package com.calrenor.score.dao;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.model.ScorceAppinfor;

import java.util.List;

public interface ScorceAppinforDao {

	public int create(ScorceAppinfor scorceAppinfor);

	public int update(ScorceAppinfor scorceAppinfor);

	public int delete(String appid);

	/**
	 * Takes Long ids, while delete and find take String ids.
	 */
	public int batchDelete(Long[] ids);

	public ScorceAppinfor find(String id);

	public List<ScorceAppinfor> list(ScorceAppinfor params);

	public List<ScorceAppinfor> list(ScorceAppinfor params,
			PageBounds pageBounds);
}
