package com.calrenor.score.service.impl;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.model.ScorceAppinfor;
import com.calrenor.score.model.ScorceDetail;
import com.calrenor.score.model.ScorceLeaveinfor;
import com.calrenor.score.model.ScorceModuleinfor;
import com.calrenor.score.model.ScorceRule;

import java.util.List;

/**
 * Operations on score apps, modules, rules, leave records and rankings. deleteLeaveInfor returns a
 * boxed Boolean, unlike the other deletes, so callers that unbox it must allow for null.
 */
public interface ScoreManageInterface {
	/**
	 * 创建应用
	 * 一个应用对应同一个userid的一条记录
	 * @param scorceAppinfor
	 * @return
	 */
    public ScorceAppinfor createAppInfor(ScorceAppinfor scorceAppinfor);
    /**
     * 创建模块
     * 一个模块对应一个应用一条记录
     * @param scorceModuleinfor
     */
    public ScorceModuleinfor createModuleInfor(ScorceModuleinfor scorceModuleinfor);
    
    /**
     * 获取APP的模块信息列表
     * @param scorceModuleinfor
     * @return
     */
    List<ScorceModuleinfor> getModuleinfor(ScorceModuleinfor scorceModuleinfor);
    
    /**
     * Paged form: same filter as above, with offset and limit taken from the PageBounds.
     */
    List<ScorceModuleinfor> getModuleinfor(ScorceModuleinfor scorceModuleinfor, PageBounds page);
    
    /**
     * 根据模块ID删除模块
     * @param moduleId
     * @return
     */
    public boolean deleteModule(String moduleId);
    
    /**
     * 创建积分规则和等级
     * @param scorceRule
     * @return
     */
    public ScorceRule createScoreRule(ScorceRule scorceRule);
    /**
     * 根据积分规则ID删除该规则和等级
     * @param strID
     * @return
     */
    public boolean deleteScoreRule(String strID);
    /**
     * 根据appID查询该App的积分规则列表
     * @param scorceRule
     * @return
     */
    public List<ScorceRule> getScorceRuleList(ScorceRule scorceRule);
    /**
     * Paged form of the rule list; the unpaged form above applies no bounds.
     */
    public List<ScorceRule> getScorceRuleList(ScorceRule scorceRule, PageBounds page);
    
    /**
     * 根据应用ID获取积分排行榜
     * @param appid
     * @param counts
     * @param type
     * @return
     */
    public List<ScorceDetail> getTopList(String appid, Integer counts, Integer type);
    
    /**
     * 设置请假请假信息
     * @param scorceLeaveinfor
     * @return
     */
    public ScorceLeaveinfor createLeaveInfor(ScorceLeaveinfor scorceLeaveinfor);
    
    /**
     * 删除请假信息
     * @param LeaveID
     * @return
     */
    public Boolean deleteLeaveInfor(String LeaveID);
    /**
     * 获取请假信息列表
     * @param scorceLeaveinfor
     * @return
     */
    public List<ScorceLeaveinfor> getScorceLeaveList(ScorceLeaveinfor scorceLeaveinfor);
    
    /**
     * Paged form of the leave list, limited by the PageBounds.
     */
    public List<ScorceLeaveinfor> getScorceLeaveList(ScorceLeaveinfor scorceLeaveinfor, PageBounds page);
}
