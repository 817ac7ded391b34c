/*
 * MyBatis mapper for ScorceTotalinfor rows keyed by a Long keycode, with two extra updates:
 * updatetotal, which takes a whole entity, and updatescorces, which takes separate named values.
 * Int results are affected row counts.
 */
package com.calrenor.score.dao;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.model.ScorceTotalinfor;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ScorceTotalinforDao{

	public int create(ScorceTotalinfor scorceTotalinfor);

	public int update(ScorceTotalinfor scorceTotalinfor);

	public int delete(Long keycode);

	public int batchDelete(Long[] keycodes);

	public ScorceTotalinfor find(Long keycode);

	public List<ScorceTotalinfor> list(ScorceTotalinfor params);

	public List<ScorceTotalinfor> list(ScorceTotalinfor params,PageBounds pageBounds);

	public int updatetotal(ScorceTotalinfor params);
	
	public int updatescorces(@Param("usercode")String usercode,@Param("scorces") Integer scorces,@Param("lasttime") Long lasttime,@Param("ruleid") String ruleid);
}
