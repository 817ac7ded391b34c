/*
 * Holds one scoring rule: the app and module it belongs to, whether it adds or deducts points, its
 * name and point value, and a trigger interval code. It also keeps the creator and editor with
 * Long timestamps, plus a unique identifier, with @Length caps on the strings. Equality and
 * hashing rest on ruleid alone. getAppName and getModuleName resolve readable names on demand:
 * each fetches the ScoreManageService bean from ApplicationContextHolder, builds a probe model
 * holding one id and queries the service, so these names are never stored with the rule.
 * ScorceModuleinfor.getRules builds instances of this class as search probes with only appid and
 * moduleid set.
 */
package com.calrenor.score.model;

import com.calrenor.base.web.ApplicationContextHolder;
import com.calrenor.score.service.ScoreManageService;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.hibernate.validator.constraints.Length;

/**
 * 积分规则表 Model
 * 
 */

public class ScorceRule implements Serializable {

    /**
     * 序列化UID
     */
    private static final long serialVersionUID = 5454155825314635342L;

    /** 别名 */
    public static final String TABLE_ALIAS = "积分规则表";
    /** 规则ID */
    public static final String ALIAS_RULEID = "规则ID";
    /** 应用ID */
    public static final String ALIAS_APPID = "应用ID";
    /** 模块ID */
    public static final String ALIAS_MODULEID = "模块ID";
    /** 规则类型 1:增加积分 0:减少积分 */
    public static final String ALIAS_TYPE = "规则类型 1:增加积分 0:减少积分";
    /** 规则名称 */
    public static final String ALIAS_RULENAME = "规则名称";
    /** 分值 */
    public static final String ALIAS_SCORES = "分值";
    /** 创建时间 */
    public static final String ALIAS_CERETETIME = "创建时间";
    /** 创建人 */
    public static final String ALIAS_CREATE_USER = "创建人";
    /** 编辑人 */
    public static final String ALIAS_EDITUSER = "编辑人";
    /** 编辑时间 */
    public static final String ALIAS_EDITTIME = "编辑时间";

    /** 触发间隔 */
    public static final String ALIAS_INTERVALTYPE = "触发间隔 0:时 1:日 2:月 3:年";

    /**
     * 规则ID
     */
    @Length(max = 36)
    private String ruleid;
    /**
     * 应用ID
     */
    @Length(max = 36)
    private String appid;
    /**
     * 模块ID
     */
    @Length(max = 36)
    private String moduleid;
    /**
     * 1:增加积分 0:减少积分
     */
    private Integer type;
    /**
     * 规则名称
     */
    @Length(max = 20)
    private String rulename;
    /**
     * 分值
     */
    private Integer scores;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private Long ceretetime;
    /**
     * 创建人
     */
    @Length(max = 20)
    private String createUser;
    /**
     * 编辑人
     */
    @Length(max = 20)
    private String edituser;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private Long edittime;

    /**
     * Trigger interval code; ALIAS_INTERVALTYPE lists 0 hour, 1 day, 2 month, 3 year, though
     * nothing in this class checks the value.
     */
    private Integer intervaltype;

    public Integer getIntervaltype() {
        return intervaltype;
    }

    public void setIntervaltype(Integer intervaltype) {
        this.intervaltype = intervaltype;
    }

    /** 唯一标识 */
    @Length(max = 100)
    private String uniquelyIdentifies;

    /**
     * 无参构造函数
     * 
     */
    public ScorceRule() {
    }

    /**
     * 设置 规则ID
     * 
     * @param value
     */
    public void setRuleid(String value) {
        this.ruleid = value;
    }

    /**
     * 获取 规则ID
     */
    public String getRuleid() {
        return this.ruleid;
    }

    /**
     * 获取 应用ID
     */
    public String getAppid() {
        return this.appid;
    }

    /**
     * 设置 应用ID
     * 
     * @param value
     */
    public void setAppid(String value) {
        // appid, together with moduleid, is what ScorceModuleinfor.getRules sets when it uses this
        // class as a search probe.
        this.appid = value;
    }

    /**
     * 获取 模块ID
     */
    public String getModuleid() {
        return this.moduleid;
    }

    /**
     * 设置 模块ID
     * 
     * @param value
     */
    public void setModuleid(String value) {
        this.moduleid = value;
    }

    /**
     * 获取 规则类型 1:增加积分 0:减少积分
     */
    public Integer getType() {
        return this.type;
    }

    /**
     * 设置 规则类型 1:增加积分 0:减少积分
     * 
     * @param value
     */
    public void setType(Integer value) {
        // Stores the code unchecked; per the field's note 1 adds points and 0 deducts them, and
        // any other value passes through as well.
        this.type = value;
    }

    /**
     * 获取 规则名称
     */
    public String getRulename() {
        return this.rulename;
    }

    /**
     * 设置 规则名称
     * 
     * @param value
     */
    public void setRulename(String value) {
        this.rulename = value;
    }

    /**
     * 获取 分值
     */
    public Integer getScores() {
        return this.scores;
    }

    /**
     * 设置 分值
     * 
     * @param value
     */
    public void setScores(Integer value) {
        this.scores = value;
    }

    /**
     * 获取 创建时间
     */
    public Long getCeretetime() {
        // Returns the raw Long only; unlike ScorceModuleinfor, this class offers no String or Date
        // view of its times.
        return this.ceretetime;
    }

    /**
     * 设置 创建时间
     * 
     * @param value
     */
    public void setCeretetime(Long value) {
        this.ceretetime = value;
    }

    /**
     * 获取 创建人
     */
    public String getCreateUser() {
        return this.createUser;
    }

    /**
     * 设置 创建人
     * 
     * @param value
     */
    public void setCreateUser(String value) {
        this.createUser = value;
    }

    /**
     * 获取 编辑人
     */
    public String getEdituser() {
        return this.edituser;
    }

    /**
     * 设置 编辑人
     * 
     * @param value
     */
    public void setEdituser(String value) {
        this.edituser = value;
    }

    /**
     * 获取 编辑时间
     */
    public Long getEdittime() {
        return this.edittime;
    }

    /**
     * 设置 编辑时间
     * 
     * @param value
     */
    public void setEdittime(Long value) {
        this.edittime = value;
    }

    public String getUniquelyIdentifies() {
        return uniquelyIdentifies;
    }

    public void setUniquelyIdentifies(String uniquelyIdentifies) {
        this.uniquelyIdentifies = uniquelyIdentifies;
    }

    @Override
    public String toString() {
        // Prints every stored field, intervaltype included under a lower-case label, but not the
        // service-derived app or module names, so it makes no lookups.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Ruleid", getRuleid())
                .append("Appid", getAppid()).append("Moduleid", getModuleid()).append("Type", getType())
                .append("Rulename", getRulename()).append("Scores", getScores()).append("Ceretetime", getCeretetime())
                .append("CreateUser", getCreateUser()).append("Edituser", getEdituser())
                .append("Edittime", getEdittime()).append("intervaltype", getIntervaltype())
                .append("UniquelyIdentifies", getUniquelyIdentifies()).toString();
    }

    @Override
    public int hashCode() {
        // Hash from ruleid alone, matching equals; rules without a ruleid, such as search probes,
        // all share one hash.
        return new HashCodeBuilder().append(getRuleid()).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Also false for null, since instanceof fails there before the identity check.
        if (!(obj instanceof ScorceRule)) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        ScorceRule other = (ScorceRule) obj;

        // Only ruleid decides equality, so two probes with a null ruleid are equal even when their
        // appid or moduleid differ.
        return new EqualsBuilder().append(getRuleid(), other.getRuleid()).isEquals();
    }

    /**
     * Same lookup as ScorceModuleinfor.getAppName: a ScorceAppinfor probe carrying only this
     * rule's appid goes to serachAppInfor, and the found record's appname is returned.
     */
    public String getAppName() {
        ScoreManageService scoreManageService = (ScoreManageService) ApplicationContextHolder
                .getBean("service-score-ScoreManageService");
        ScorceAppinfor search = new ScorceAppinfor();
        search.setAppid(appid);
        ScorceAppinfor scorceAppinfor = scoreManageService.serachAppInfor(search);
        return scorceAppinfor.getAppname();
    }

    /**
     * Sends a ScorceModuleinfor probe holding only this rule's moduleid to getModuleinfor, which
     * returns a list, and reads the name from its first element; any further matches are ignored.
     */
    public String getModuleName() {
        ScoreManageService scoreManageService = (ScoreManageService) ApplicationContextHolder
                .getBean("service-score-ScoreManageService");
        ScorceModuleinfor search = new ScorceModuleinfor();
        search.setModuleid(moduleid);
        ScorceModuleinfor scorceModuleinfor = scoreManageService.getModuleinfor(search).get(0);
        return scorceModuleinfor.getModuleName();
    }
}
