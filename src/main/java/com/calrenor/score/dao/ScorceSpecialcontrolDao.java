/*
 * MyBatis mapper for ScorceSpecialcontrol rows addressed by specialcode; int results are affected
 * row counts, and the PageBounds overload of list returns one page.
 */
package com.calrenor.score.dao;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.model.ScorceSpecialcontrol;

import java.util.List;

public interface ScorceSpecialcontrolDao{

	public int create(ScorceSpecialcontrol scorceSpecialcontrol);

	public int update(ScorceSpecialcontrol scorceSpecialcontrol);

	public int delete(String specialcode);

	/**
	 * batchDelete and find take Long codes, while delete takes a String specialcode.
	 */
	public int batchDelete(Long[] specialcodes);

	public ScorceSpecialcontrol find(Long specialcode);

	public List<ScorceSpecialcontrol> list(ScorceSpecialcontrol params);

	public List<ScorceSpecialcontrol> list(ScorceSpecialcontrol params, PageBounds pageBounds);
}
