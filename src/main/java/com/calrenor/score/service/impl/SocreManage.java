/*
 * Implements ScoreManageInterface by handing each call, arguments unchanged, to the injected
 * ScoreManageService and returning its result as is. The only state is that injected reference.
 * Nothing here validates, converts, pages or catches anything, so null arguments, empty lists and
 * failures all come straight from the service. Each paged overload passes its PageBounds through
 * untouched.
 */
package com.calrenor.score.service.impl;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.calrenor.score.model.ScorceAppinfor;
import com.calrenor.score.model.ScorceDetail;
import com.calrenor.score.model.ScorceLeaveinfor;
import com.calrenor.score.model.ScorceModuleinfor;
import com.calrenor.score.model.ScorceRule;
import com.calrenor.score.service.ScoreManageService;

import java.util.List;

import javax.annotation.Resource;

public class SocreManage implements ScoreManageInterface {
	
	@Resource(name="service-score-ScoreManageService")
	private ScoreManageService scoreManageService;
	
	@Override
	public ScorceAppinfor createAppInfor(ScorceAppinfor scorceAppinfor){
		return scoreManageService.createAppInfor(scorceAppinfor);
	}
	
	@Override
	public ScorceModuleinfor createModuleInfor(ScorceModuleinfor scorceModuleinfor){
		return scoreManageService.createModuleInfor(scorceModuleinfor);
	}
	
	@Override
    public List<ScorceModuleinfor> getModuleinfor(ScorceModuleinfor scorceModuleinfor){
		return scoreManageService.getModuleinfor(scorceModuleinfor);
	}
	
	@Override
    public List<ScorceModuleinfor> getModuleinfor(ScorceModuleinfor scorceModuleinfor, PageBounds page){
		return scoreManageService.getModuleinfor(scorceModuleinfor, page);
	}
	
	@Override
    public boolean deleteModule(String moduleId){
		return scoreManageService.deleteModule(moduleId);
	}
    
	@Override
    public ScorceRule createScoreRule(ScorceRule scorceRule){
		return scoreManageService.createScoreRule(scorceRule);
	}
	
	@Override
    public boolean deleteScoreRule(String strID){
		return scoreManageService.deleteScoreRule(strID
				);
	}
    
	@Override
    public List<ScorceRule> getScorceRuleList(ScorceRule scorceRule){
		return scoreManageService.getScorceRuleList(scorceRule);
	}
	
	@Override
    public List<ScorceRule> getScorceRuleList(ScorceRule scorceRule, PageBounds page){
		return scoreManageService.getScorceRuleList(scorceRule, page);
	}
	
	@Override
    public List<ScorceDetail> getTopList(String appid, Integer counts, Integer type){
		return scoreManageService.getTopList(appid, counts, type);
	}
	
	@Override
    public ScorceLeaveinfor createLeaveInfor(ScorceLeaveinfor scorceLeaveinfor){
		return scoreManageService.createLeaveInfor(scorceLeaveinfor);
	}
	
	@Override
    public Boolean deleteLeaveInfor(String LeaveID){
		return scoreManageService.deleteLeaveInfor(LeaveID);
	}
    
	@Override
    public List<ScorceLeaveinfor> getScorceLeaveList(ScorceLeaveinfor scorceLeaveinfor){
		return scoreManageService.getScorceLeaveList(scorceLeaveinfor);
	}
	
	@Override
    public List<ScorceLeaveinfor> getScorceLeaveList(ScorceLeaveinfor scorceLeaveinfor, PageBounds page){
		return scoreManageService.getScorceLeaveList(scorceLeaveinfor, page);
	}
}
