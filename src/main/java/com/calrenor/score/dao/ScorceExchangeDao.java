/*
 * MyBatis mapper for ScorceExchange rows, addressed by a Long usercode for delete, batchDelete and
 * find; int results are affected row counts, and the list overload that takes PageBounds returns
 * one page.
 */
package com.calrenor.score.dao;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.model.ScorceExchange;

import java.util.List;

public interface ScorceExchangeDao{

	public int create(ScorceExchange scorceExchange);

	public int update(ScorceExchange scorceExchange);

	public int delete(Long usercode);

	public int batchDelete(Long[] usercodes);

	public ScorceExchange find(Long usercode);

	public List<ScorceExchange> list(ScorceExchange params);

	public List<ScorceExchange> list(ScorceExchange params, PageBounds pageBounds);
}
