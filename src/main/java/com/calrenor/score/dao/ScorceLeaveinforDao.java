/*
 * MyBatis mapper for ScorceLeaveinfor rows addressed by gradecode; int results are affected row
 * counts, and the PageBounds overload of list returns one page.
 */
package com.calrenor.score.dao;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.model.ScorceLeaveinfor;

import java.util.List;

public interface ScorceLeaveinforDao{

	public int create(ScorceLeaveinfor scorceLeaveinfor);

	public int update(ScorceLeaveinfor scorceLeaveinfor);

	public int delete(String gradecode);

	/**
	 * batchDelete and find take Long codes, while delete takes a String gradecode.
	 */
	public int batchDelete(Long[] codes);

	public ScorceLeaveinfor find(Long gradecode);

	public List<ScorceLeaveinfor> list(ScorceLeaveinfor params);

	public List<ScorceLeaveinfor> list(ScorceLeaveinfor params, PageBounds pageBounds);
}
