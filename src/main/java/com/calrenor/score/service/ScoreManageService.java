package com.calrenor.score.service;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.dao.ScorceAppinforDao;
import com.calrenor.score.dao.ScorceDetailDao;
import com.calrenor.score.dao.ScorceExchangeDao;
import com.calrenor.score.dao.ScorceFormulainforDao;
import com.calrenor.score.dao.ScorceLeaveinforDao;
import com.calrenor.score.dao.ScorceLogDao;
import com.calrenor.score.dao.ScorceModuleinforDao;
import com.calrenor.score.dao.ScorceRuleDao;
import com.calrenor.score.dao.ScorceSpecialcontrolDao;
import com.calrenor.score.dao.ScorceTotalinforDao;
import com.calrenor.score.model.ScorceAppinfor;
import com.calrenor.score.model.ScorceDetail;
import com.calrenor.score.model.ScorceExchange;
import com.calrenor.score.model.ScorceFormulainfor;
import com.calrenor.score.model.ScorceLeaveinfor;
import com.calrenor.score.model.ScorceLog;
import com.calrenor.score.model.ScorceModuleinfor;
import com.calrenor.score.model.ScorceRule;
import com.calrenor.score.model.ScorceSpecialcontrol;
import com.calrenor.score.model.ScorceTotalinfor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 积分管理对外提供方法类
 * @param ScorceAppinforDao
 * 应用接口
 * @param ScorceModuleinforDao
 * 应用模块接口
 * @param ScorceRuleDao
 * 应用规则接口
 * @param ScorceLeaveinforDao
 * 排行榜接口
 * @param ScorceLogDao
 * 积分日志接口
 * @param ScorceDetailDao
 * 积分明细表
 * @param ScorceTotalinforDao
 * 积分统计表
 * @param ScorceExchangeDao
 * 积分汇兑表
 */
@Service("service-score-ScoreManageService")
public class ScoreManageService {

	/**
	 * Each DAO is injected by its bean name, so renaming a bean without changing the name here
	 * stops injection at startup.
	 */
	@Resource(name = "service-score-ScorceAppinforDao")
	private ScorceAppinforDao scorceAppinforDao;

	@Resource(name = "service-score-ScorceModuleinforDao")
	private ScorceModuleinforDao scorceModuleinforDao;

	@Resource(name = "service-score-ScorceRuleDao")
	private ScorceRuleDao scorceRuleDao;

	@Resource(name = "service-score-ScorceLeaveinforDao")
	private ScorceLeaveinforDao scorceLeaveinforDao;

	@Resource(name = "service-score-ScorceLogDao")
	private ScorceLogDao scorceLogDao;

	@Resource(name = "service-score-ScorceDetailDao")
	private ScorceDetailDao scorceDetailDao;

	@Resource(name = "service-score-ScorceTotalinforDao")
	private ScorceTotalinforDao scorceTotalinforDao;

	@Resource(name = "service-score-ScorceExchangeDao")
	private ScorceExchangeDao scorceExchangeDao;

	@Resource(name = "service-score-ScorceFormulainforDao")
	private ScorceFormulainforDao scorceFormulainforDao;

	@Resource(name = "service-score-ScorceSpecialcontrolDao")
	private ScorceSpecialcontrolDao scorceSpecialcontrolDao;

	/** 创建应用
	 * @param scorceAppinfor
	 * 应用参数
	 * */
	public ScorceAppinfor createAppInfor(ScorceAppinfor scorceAppinfor) {
		// 调用UUID方法进行随机UUID生成
		String strAPPid = UUID.randomUUID().toString().toUpperCase();
		// 记录返回的UUID
		scorceAppinfor.setAppid(strAPPid);
		// The app id is a random UUID in upper case: 36 characters in 8-4-4-4-12 hex groups. Null
		// is returned when the insert reports no row.
		if (scorceAppinforDao.create(scorceAppinfor) > 0) {
			return scorceAppinfor;
		}
		return null;
	}

	/** 更新应用
	 * @param scorceAppinfor
	 * 应用参数
	 * 
	 */
	public int updateAppInfor(ScorceAppinfor scorceAppinfor) {
		return scorceAppinforDao.update(scorceAppinfor);
	}

	/**删除应用
	 * @param id
	 * 应用ID
	 * @return
	 * 返回删除状态，1为删除成功
	 */
	public int deleteAppInfor(String id) {
		// Rule ids are collected from the loaded app before anything is deleted. Once the rules
		// are removed by app id, their formulas can no longer be found through them.
		ScorceAppinfor scorceAppinfor = scorceAppinforDao.find(id);
		List<ScorceModuleinfor> moduleinfors = null == scorceAppinfor ? new ArrayList<ScorceModuleinfor>()
				: scorceAppinfor.getModuleInfo();
		List<ScorceRule> scorceRuleList = new ArrayList<ScorceRule>();
		for (ScorceModuleinfor scorceModuleinfor : moduleinfors) {
			scorceRuleList.addAll(scorceModuleinfor.getRules());
		}
		for (ScorceRule scorceRule : scorceRuleList) {
			// Formulas are removed first, then rules, then modules, then the app itself. This way
			// each child row is deleted while its parent id can still be used to find it.
			scorceFormulainforDao.deleteByRuleId(scorceRule.getRuleid());
		}
		scorceRuleDao.deleteByAppId(id);
		scorceModuleinforDao.deleteByAppId(id);
		// Only the app row's delete count is returned. The counts from the child deletes are not
		// checked.
		return scorceAppinforDao.delete(id);
	}

	/**查看应用列表
	 * @param scorceAppinfor
	 * 	应用参数
	 * @return
	 * 返回应用列表
	 */
	public List<ScorceAppinfor> appinforList(ScorceAppinfor scorceAppinfor) {
		return scorceAppinforDao.list(scorceAppinfor);
	}

	/**查看应用列表
	 * @param scorceAppinfor
	 * 	应用参数
	 * @param pageBounds
	 * @return
	 * 返回应用列表  返回类型list
	 */
	public List<ScorceAppinfor> appinforList(ScorceAppinfor scorceAppinfor, PageBounds pageBounds) {
		return scorceAppinforDao.list(scorceAppinfor, pageBounds);
	}

	/**
	 * 根据应用编号获取应用
	 * 
	 * @param scorceAppinfor
	 * @return
	 */
	public ScorceAppinfor serachAppInfor(ScorceAppinfor scorceAppinfor) {

		// An empty result makes get(0) throw IndexOutOfBoundsException. With several matches only
		// the first is returned.
		return scorceAppinforDao.list(scorceAppinfor).get(0);

	}

	/**创建应用模块
	 * @param scorceModuleinfor
	 * 应用模块
	 * @return
	 * 返回应用模块
	 */
	public ScorceModuleinfor createModuleInfor(ScorceModuleinfor scorceModuleinfor) {

		// 调用UUID方法进行随机UUID生成
		String strModuleID = UUID.randomUUID().toString().toUpperCase();
		// 记录返回的UUID
		scorceModuleinfor.setModuleid(strModuleID);

		// Here a count of 0 still returns the module. Only a negative count gives null.
		if (scorceModuleinforDao.create(scorceModuleinfor) >= 0) {
			return scorceModuleinfor;
		}
		return null;
	}

	/**
	 * 删除应用模块
	 * 
	 * @param moduleId
	 * 应用模块ID
	 * @return
	 * 返回删除状态
	 */
	public boolean deleteModule(String moduleId) {
		ScorceModuleinfor scorceModuleinfor = scorceModuleinforDao.find(moduleId);
		// As in deleteAppInfor, formulas are removed rule by rule before the module's rules and
		// the module itself are deleted.
		List<ScorceRule> scorceRuleList = null == scorceModuleinfor ? new ArrayList<ScorceRule>()
				: scorceModuleinfor.getRules();
		for(ScorceRule scorceRule : scorceRuleList){
			scorceFormulainforDao.deleteByRuleId(scorceRule.getRuleid());
			
		}
		scorceRuleDao.deleteByModuleId(moduleId);
		if (scorceModuleinforDao.delete(moduleId) >= 0) {
			return true;
		}
		return false;
	}

	/**修改应用模块
	 * @param scorceModuleinfor
	 * 修改应用模块
	 * @return
	 * 返回状态
	 */
	public int updateMobule(ScorceModuleinfor scorceModuleinfor) {
		return scorceModuleinforDao.update(scorceModuleinfor);
	}

	/**获取应用模块列表
	 * @param scorceModuleinfor
	 * 应用模块
	 * @return
	 * 返回应用模块列表
	 */
	public List<ScorceModuleinfor> getModuleinfor(ScorceModuleinfor scorceModuleinfor) {
		return scorceModuleinforDao.list(scorceModuleinfor);
	}

	/**获取应用模块列表
	 * @param scorceModuleinfor
	 * 应用模块
	 * @param page
	 * 分页参数
	 * @return
	 * 返回应用模块列表
	 */
	public List<ScorceModuleinfor> getModuleinfor(ScorceModuleinfor scorceModuleinfor, PageBounds page) {
		return scorceModuleinforDao.list(scorceModuleinfor, page);
	}

	/**创建积分规则
	 * @param scorceRule
	 * 积分规则
	 * @return
	 * 返回积分规则
	 */
	public ScorceRule createScoreRule(ScorceRule scorceRule) {
		scorceRule.setRuleid(UUID.randomUUID().toString().toUpperCase());
		if (scorceRuleDao.create(scorceRule) >= 0) {
			return scorceRule;
		}
		return null;
	}

	/**
	 * 删除积分规则
	 * 
	 * @param ruleId
	 * @return
	 */
	public boolean deleteScoreRule(String ruleId) {
		// The rule's formulas are removed before the rule row itself.
		scorceFormulainforDao.deleteByRuleId(ruleId);
		if (scorceRuleDao.delete(ruleId) >= 0) {
			return true;
		}
		return false;
	}

	/**修改积分规则
	 * @param scorceRule
	 * 积分规则
	 * @return
	 * 返回状态
	 */
	public int updateScoreRule(ScorceRule scorceRule) {
		return scorceRuleDao.update(scorceRule);
	}

	/**获取积分规则列表
	 * @param scorceRule
	 * 积分规则
	 * @return
	 * 返回积分规则信息
	 */
	public List<ScorceRule> getScorceRuleList(ScorceRule scorceRule) {
		return scorceRuleDao.list(scorceRule);
	}

	/**获取积分规则列表
	 * @param scorceRule
	 * 积分规则
	 * @param page
	 * 分页参数
	 * @return
	 * 返回积分规则信息
	 */
	public List<ScorceRule> getScorceRuleList(ScorceRule scorceRule, PageBounds page) {
		return scorceRuleDao.list(scorceRule, page);
	}

	/**
	 * 创建排行榜
	 * 
	 * @param scorceLeaveinfor
	 * @return
	 */
	public ScorceLeaveinfor createLeaveInfor(ScorceLeaveinfor scorceLeaveinfor) {

		if (scorceLeaveinforDao.create(scorceLeaveinfor) >= 0) {
			return scorceLeaveinfor;
		}
		return null;
	}

	/**
	 * 删除排行榜
	 * 
	 * @param LeaveID
	 * @return
	 */
	public Boolean deleteLeaveInfor(String LeaveID) {
		// This delete returns true only when at least one row was deleted.
		if (scorceLeaveinforDao.delete(LeaveID) > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 获取排行榜列表
	 * 
	 * @param scorceLeaveinfor
	 * @return
	 */
	public List<ScorceLeaveinfor> getScorceLeaveList(ScorceLeaveinfor scorceLeaveinfor) {
		return scorceLeaveinforDao.list(scorceLeaveinfor);
	}

	/**获取排行榜列表
	 * @param scorceLeaveinfor
	 * 排行榜
	 * @param page
	 * 分页参数
	 * @return
	 * 排行榜列表
	 */
	public List<ScorceLeaveinfor> getScorceLeaveList(ScorceLeaveinfor scorceLeaveinfor, PageBounds page) {
		return scorceLeaveinforDao.list(scorceLeaveinfor, page);
	}

	/**
	 * 创建积分值日志
	 * 
	 * @param scorceLog
	 * @return
	 */
	public boolean createLog(ScorceLog scorceLog) {
		if (scorceLogDao.create(scorceLog) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 查询积分日志列表
	 * 
	 * @param scorceLog
	 * @return
	 */
	public List<ScorceLog> getScorceLogList(ScorceLog scorceLog) {
		return scorceLogDao.list(scorceLog);
	}

	/**获取积分日志列表
	 * @param scorceLog
	 * 积分日志
	 * @param page
	 * 分页参数
	 * @return
	 * 积分日志列表
	 */
	public List<ScorceLog> getScorceLogList(ScorceLog scorceLog, PageBounds page) {
		return scorceLogDao.list(scorceLog, page);
	}

	/**
	 * 创建积分详细纪录
	 * 
	 * @param scorceDetail
	 * @return
	 */
	public Boolean createScorceDeatil(ScorceDetail scorceDetail) {
		if (scorceDetailDao.create(scorceDetail) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 增加详细积分表积分
	 * 
	 * @param scorceDetail
	 * @return
	 */
	public Boolean addScorceS(ScorceDetail scorceDetail) {
		if (scorceDetailDao.addscores(scorceDetail) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 新增积分增加积分
	 * 
	 * @param strAppid
	 * @param Scorces
	 * @param UserCode
	 * @return
	 */
	public int addScorceS(String strAppid, Integer Scorces, String UserCode) {
		ScorceDetail scorceDetail = new ScorceDetail();
		scorceDetail.setAppid(strAppid);
		scorceDetail.setUsercode(UserCode);
		// The app id and user code pair selects the user's detail row. A null or empty result
		// means the user has no row yet for this app.
		List<ScorceDetail> userList = scorceDetailDao.list(scorceDetail);

		if (null == userList || userList.size() == 0) {
			// Time is stored in whole seconds, so 1700000000123 ms becomes 1700000000.
			scorceDetail.setLastchangeTime(System.currentTimeMillis() / 1000);
			scorceDetail.setScorces(Scorces);
			scorceDetail.setConsumeSum(0);
			// A first credit starts the row with consumed 0 and earned equal to the credited
			// amount.
			scorceDetail.setEarnSum(Scorces);
			return scorceDetailDao.create(scorceDetail);
		} else {
			scorceDetail.setLastchangeTime(System.currentTimeMillis() / 1000);
			scorceDetail.setScorces(Scorces);
			// An existing row is changed by addscores with Scorces as the amount. The return value
			// is that call's row count.
			return scorceDetailDao.addscores(scorceDetail);
		}

	}

	/**
	 * 扣减积分
	 * 
	 * @param strAppid
	 * @param Scorces
	 * @param UserCode
	 * @return
	 */
	public int downScorceS(String strAppid, Integer Scorces, String UserCode) {
		ScorceDetail scorceDetail = new ScorceDetail();
		scorceDetail.setAppid(strAppid);
		scorceDetail.setUsercode(UserCode);
		List<ScorceDetail> userList = scorceDetailDao.list(scorceDetail);

		// A user without a row gets one with the debited amount as consumeSum, its negative as
		// the score and earnSum 0.
		if (null == userList || userList.size() == 0) {
			scorceDetail.setLastchangeTime(System.currentTimeMillis() / 1000);
			scorceDetail.setScorces(-Scorces);
			scorceDetail.setConsumeSum(Scorces);
			scorceDetail.setEarnSum(0);
			return scorceDetailDao.create(scorceDetail);
		} else {
			scorceDetail.setLastchangeTime(System.currentTimeMillis() / 1000);
			scorceDetail.setScorces(Scorces);
			// An existing row is changed by downscores with Scorces as the amount.
			return scorceDetailDao.downscores(scorceDetail);
		}

	}

	/**
	 * 加积分统计表信息
	 * 
	 * @param scorceTotalinfor
	 * @return
	 */
	public Boolean addScorceTotalinfor(ScorceTotalinfor scorceTotalinfor) {
		if (scorceTotalinforDao.create(scorceTotalinfor) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 新增积分积分汇兑表信息
	 * 
	 * @param scorceExchange
	 * @return
	 */
	public boolean addExchange(ScorceExchange scorceExchange) {
		if (scorceExchangeDao.create(scorceExchange) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 更新积分积分汇兑表信息
	 * 
	 * @param scorceExchange
	 * @return
	 */
	public boolean updateExchange(ScorceExchange scorceExchange) {
		if (scorceExchangeDao.update(scorceExchange) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 创建积分规则信息
	 * 
	 * @param scorceFormulainfor
	 * @return
	 */
	public Boolean createformulainfor(ScorceFormulainfor scorceFormulainfor) {
		if (scorceFormulainforDao.create(scorceFormulainfor) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 修改积分规则信息
	 * 
	 * @param scorceFormulainfor
	 * @return
	 */
	public Boolean editformulainfor(ScorceFormulainfor scorceFormulainfor) {
		if (scorceFormulainforDao.update(scorceFormulainfor) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 批量删除规则公式表
	 * 
	 * @param ids
	 * @return
	 */
	public int batchDeleteFormulainfor(String[] ids) {
		return scorceFormulainforDao.batchDelete(ids);
	}

	/**列出积分规则信息列表
	 * @param scorceFormulainfor
	 * 应用计算公式表
	 * @return
	 * 返回积分规则信息列表
	 */
	public List<ScorceFormulainfor> getscorceFormulainforList(ScorceFormulainfor scorceFormulainfor) {
		return scorceFormulainforDao.list(scorceFormulainfor);
	}

	/**列出规则信息列表
	 * @param scorceFormulainfor
	 * 应用计算公式表
	 * @param pageBounds
	 * 分页参数
	 * @return
	 * 规则信息列表
	 */
	public List<ScorceFormulainfor> getscorceFormulainforList(ScorceFormulainfor scorceFormulainfor, PageBounds pageBounds) {
		return scorceFormulainforDao.list(scorceFormulainfor, pageBounds);
	}

	/**
	 * 通过APPID 获取积分前N名排行
	 * 
	 * @param appid
	 * @param counts
	 * @param type
	 * @return
	 */
	public List<ScorceDetail> getTopList(String appid, Integer counts, Integer type) {
		return scorceDetailDao.getsocrcetop(appid, counts, type);
	}

	/**
	 * 添加积分日志
	 * 
	 * @param strAPPID
	 * @param userCode
	 * @param intScores
	 * @param RuleID
	 * @param type
	 * @return
	 */
	public int AddLog(String strAPPID, String userCode, Integer intScores, String RuleID, Integer type) {

		ScorceLog scorceLog = new ScorceLog();
		scorceLog.setAppid(strAPPID);// 传入APPID
		scorceLog.setRuleid(RuleID);// 传入规则ID
		scorceLog.setScorces(intScores);// 传入积分值
		// createtime is in Unix seconds, the same unit as lastchangeTime in the detail methods.
		scorceLog.setCreatetime(System.currentTimeMillis() / 1000);// 获取当前时间UNIX
		scorceLog.setScorceType(type);// 传入积分类型
		scorceLog.setUsercode(userCode);// 传入用户编号

		// 调用日志接口写入日志表
		return scorceLogDao.create(scorceLog);

	}

	/**
	 * 更新用户积分统计表
	 * 
	 * @param usercode
	 * @param scorces
	 * @param lasttime
	 * @param ruleid
	 * @return
	 */
	public int updatescorces(String usercode, Integer scorces, Long lasttime, String ruleid) {
		ScorceTotalinfor scorceTotalinfor = new ScorceTotalinfor();
		scorceTotalinfor.setUsercode(usercode);
		scorceTotalinfor.setRuleid(ruleid);
		List<ScorceTotalinfor> totalinfors = scorceTotalinforDao.list(scorceTotalinfor);
		// There is one total row per user code and rule id. The first call creates it with a new
		// upper-case UUID and counts 1.
		if (null == totalinfors || totalinfors.size() <= 0) {
			// 如果数据库中没有
			scorceTotalinfor.setTotalid(UUID.randomUUID().toString().toUpperCase());
			scorceTotalinfor.setCounts(1);
			scorceTotalinfor.setScorces(scorces);
			scorceTotalinfor.setLastTimes(lasttime);
			scorceTotalinfor.setRuleid(ruleid);
			return scorceTotalinforDao.create(scorceTotalinfor);
		}
		// Later calls pass the user, amount, time and rule to updatescorces instead of creating a
		// row.
		return scorceTotalinforDao.updatescorces(usercode, scorces, lasttime, ruleid);

	}

	public ScorceTotalinfor getRuleScorceTotalinfor(String userCode, String RuleID) {
		ScorceTotalinfor scorceTotalinfor;
		// 获取单次积分限制时限制次数
		ScorceTotalinfor search = new ScorceTotalinfor();
		search.setRuleid(RuleID);
		search.setUsercode(userCode);

		List<ScorceTotalinfor> totalinfors = scorceTotalinforDao.list(search);
		// Only the first matching row is returned. Null is returned when the user has no row for
		// this rule.
		if (null != totalinfors && totalinfors.size() > 0) {
			// 获取当前累计
			scorceTotalinfor = totalinfors.get(0);

		} else {
			// 当前积分不存在记录
			scorceTotalinfor = null;
		}
		return scorceTotalinfor;
	}

	/**
	 * 更新用户积分统计表
	 * 
	 * @param scorceTotalinfor
	 * @return
	 */
	public int updatetotal(ScorceTotalinfor scorceTotalinfor) {
		return scorceTotalinforDao.updatetotal(scorceTotalinfor);
	}

	/**
	 * 创建特殊日期调度
	 * 
	 * @param RuleID
	 * @param type
	 * @param scorce
	 * @param strData
	 * @return
	 */
	public int createSpecialcontrol(String RuleID, Integer type, Integer scorce, String strData) {
		ScorceSpecialcontrol scorceSpecialcontrol = new ScorceSpecialcontrol();
		scorceSpecialcontrol.setRuleid(RuleID);
		// Each special control gets a new upper-case UUID as its id. editSpecialcontrol takes the
		// id from the caller instead.
		scorceSpecialcontrol.setId(UUID.randomUUID().toString().toUpperCase());
		scorceSpecialcontrol.setDate(strData);
		scorceSpecialcontrol.setScorce(scorce);
		scorceSpecialcontrol.setType(type);
		return scorceSpecialcontrolDao.create(scorceSpecialcontrol);
	}

	/**
	 * 删除特殊日期调度
	 * 
	 * @param strID
	 * @return
	 */
	public int deleteSpecialcontrol(String strID) {
		return scorceSpecialcontrolDao.delete(strID);
	}

	/**
	 * 修改特殊日期调度
	 * 
	 * @param strID
	 * @param RuleID
	 * @param type
	 * @param scorce
	 * @param strData
	 * @return
	 */
	public int editSpecialcontrol(String strID, String RuleID, Integer type, Integer scorce, String strData) {
		ScorceSpecialcontrol scorceSpecialcontrol = new ScorceSpecialcontrol();
		// 设置参数
		scorceSpecialcontrol.setRuleid(RuleID);
		scorceSpecialcontrol.setId(strID);
		scorceSpecialcontrol.setDate(strData);
		scorceSpecialcontrol.setScorce(scorce);
		scorceSpecialcontrol.setType(type);
		return scorceSpecialcontrolDao.update(scorceSpecialcontrol);
	}

	/**
	 * 通过规则ID获取特殊调度
	 * 
	 * @param strRuleID
	 * @return
	 */
	public List<ScorceSpecialcontrol> getSpecialcontrolList(String strRuleID) {
		ScorceSpecialcontrol scorceSpecialcontrol = new ScorceSpecialcontrol();
		scorceSpecialcontrol.setRuleid(strRuleID);
		return scorceSpecialcontrolDao.list(scorceSpecialcontrol);
	}
	
	/**
	 * 通过规则ID按时间段获取日志
	 * 
	 * @param beginTime
	 *            开始时间
	 * @param endTime 结束时间
	 * @param RuleID  规则ID
	 * @return
	 */
	public List<ScorceLog> getRuleLogBydate(Long beginTime, Long endTime, String RuleID) {
		return scorceLogDao.getlistbydate(beginTime, endTime, RuleID);
	}
}
