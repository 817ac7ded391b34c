/*
 * Holds one score module record: its module id, owning app id, name, creator, editor, a unique
 * identifier, and creation and edit times kept as Long values, with Hibernate Validator @Length
 * caps on the strings. Each time value has three getters: the raw Long, plus String and Date views
 * built through DateUtils. The two derived views return null while the Long is unset. Equality and
 * hashing use moduleid alone, so a record made with only an id matches a fully loaded one.
 * getRules and getAppName are not stored fields: each call fetches the ScoreManageService bean
 * from ApplicationContextHolder and queries it again, keyed by this record's appid and moduleid.
 */
package com.calrenor.score.model;

import com.calrenor.base.utils.DateUtils;
import com.calrenor.base.web.ApplicationContextHolder;
import com.calrenor.score.service.ScoreManageService;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.hibernate.validator.constraints.Length;

/**
 * 模块信息表 Model
 * 
 */

public class ScorceModuleinfor implements Serializable {

    /**
     * 序列化UID
     */
    private static final long serialVersionUID = 5454155825314635342L;

    /** 别名 */
    public static final String TABLE_ALIAS = "积分模块信息";
    /** 模块ID */
    public static final String ALIAS_MODULEID = "模块ID";
    /** APPID */
    public static final String ALIAS_APPID = "APPID";
    /** 模块名称 */
    public static final String ALIAS_MODULE_NAME = "模块名称";
    /** 创建人 */
    public static final String ALIAS_PROPOSER = "创建人";
    /** 创建时间 */
    public static final String ALIAS_CREATE_TIME = "创建时间";

    /**
     * Pattern text for createTime display; getCreateTimeString calls DateUtils.format without this
     * constant, so changing it alone does not change that output.
     */
    public static final String FORMAT_CREATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** 编辑人 */
    public static final String ALIAS_EDIT_USER = "编辑人";
    /** 编辑时间 */
    public static final String ALIAS_EDIT_TIME = "编辑时间";

    public static final String FORMAT_EDIT_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 模块ID
     */
    @Length(max = 36)
    private String moduleid;
    /**
     * 应用ID
     */
    @Length(max = 36)
    private String appid;
    /**
     * 模块名称
     */
    @Length(max = 200)
    private String moduleName;
    /**
     * 创建人
     */
    @Length(max = 20)
    private String proposer;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private Long createTime;
    /**
     * 编辑人
     */
    @Length(max = 20)
    private String editUser;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private Long editTime;

    /** 唯一标识 */
    @Length(max = 100)
    private String uniquelyIdentifies;

    /**
     * 无参构造函数
     */
    public ScorceModuleinfor() {
    }

    /**
     * 构造函数
     * 
     * @param moduleid
     */
    public ScorceModuleinfor(String moduleid) {
        // Sets only the key and leaves every other field null; since equals and hashCode read
        // moduleid alone, such an instance works as a lookup key against loaded records.
        this.moduleid = moduleid;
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
     * 获取 模块ID
     */
    public String getModuleid() {
        return this.moduleid;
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
        this.appid = value;
    }

    /**
     * 获取 模块名称
     */
    public String getModuleName() {
        return this.moduleName;
    }

    /**
     * 设置 模块名称
     * 
     * @param value
     */
    public void setModuleName(String value) {
        this.moduleName = value;
    }

    /**
     * 获取 创建人
     */
    public String getProposer() {
        return this.proposer;
    }

    /**
     * 设置 创建人
     * 
     * @param value
     */
    public void setProposer(String value) {
        this.proposer = value;
    }

    /**
     * 获取 创建时间
     */
    public String getCreateTimeString() {
        // An unset creation time gives null instead of reaching DateUtils.format.
        if (createTime != null) {
            return DateUtils.format(createTime);
        }
        return null;
    }

    /**
     * 获取创建时间
     * 
     * @return
     */
    public Date getCreateTimeDate() {
        if (createTime != null) {
            return DateUtils.longToDate(createTime);
        }
        return null;
    }

    /**
     * 获取 创建时间
     */
    public Long getCreateTime() {
        return this.createTime;
    }

    /**
     * 设置 创建时间
     * 
     * @param value
     */
    public void setCreateTime(Long value) {
        this.createTime = value;
    }

    /**
     * 获取 编辑人
     */
    public String getEditUser() {
        return this.editUser;
    }

    /**
     * 设置 编辑人
     * 
     * @param value
     */
    public void setEditUser(String value) {
        this.editUser = value;
    }

    /**
     * 获取 编辑时间
     */
    public String getEditTimeString() {
        // Same null guard as getCreateTimeString, applied to editTime.
        if (editTime != null) {
            return DateUtils.format(editTime);
        }
        return null;
    }

    /**
     * 获取编辑时间
     * 
     * @return
     */
    public Date getEditTimeDate() {
        if (editTime != null) {
            return DateUtils.longToDate(editTime);
        }
        return null;
    }

    /**
     * 获取 编辑时间
     */
    public Long getEditTime() {
        return this.editTime;
    }

    /**
     * 设置 编辑时间
     * 
     * @param value
     */
    public void setEditTime(Long value) {
        this.editTime = value;
    }

    public String getUniquelyIdentifies() {
        return uniquelyIdentifies;
    }

    public void setUniquelyIdentifies(String uniquelyIdentifies) {
        this.uniquelyIdentifies = uniquelyIdentifies;
    }

    @Override
    public String toString() {
        // Lists all eight stored fields with the raw Long times; the service-backed rules and app
        // name are left out, so logging an instance triggers no lookup.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Moduleid", getModuleid())
                .append("Appid", getAppid()).append("ModuleName", getModuleName()).append("Proposer", getProposer())
                .append("CreateTime", getCreateTime()).append("EditUser", getEditUser())
                .append("EditTime", getEditTime()).append("UniquelyIdentifies", getUniquelyIdentifies()).toString();
    }

    @Override
    public int hashCode() {
        // Built from moduleid only, to stay consistent with equals; instances with a null moduleid
        // all share one hash.
        return new HashCodeBuilder().append(getModuleid()).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also returns false for a null argument, so the cast below never sees
        // null or a foreign type.
        if (!(obj instanceof ScorceModuleinfor)) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        ScorceModuleinfor other = (ScorceModuleinfor) obj;

        // Compares moduleid alone; two instances whose moduleid is null count as equal, whatever
        // their other fields hold.
        return new EqualsBuilder().append(getModuleid(), other.getModuleid()).isEquals();
    }

    /**
     * Builds a ScorceRule probe carrying this record's appid and moduleid and hands it to
     * getScorceRuleList, returning the service's list as is; each call repeats the bean lookup and
     * the query.
     */
    public List<ScorceRule> getRules() {
        ScoreManageService scoreManageService = (ScoreManageService) ApplicationContextHolder
                .getBean("service-score-ScoreManageService");
        ScorceRule search = new ScorceRule();
        search.setAppid(appid);
        search.setModuleid(moduleid);
        return scoreManageService.getScorceRuleList(search);
    }

    /**
     * Builds a ScorceAppinfor probe holding only appid, asks serachAppInfor for the matching app
     * record and returns that record's appname; nothing is cached between calls.
     */
    public String getAppName() {
        ScoreManageService scoreManageService = (ScoreManageService) ApplicationContextHolder
                .getBean("service-score-ScoreManageService");
        ScorceAppinfor search = new ScorceAppinfor();
        search.setAppid(appid);
        ScorceAppinfor scorceAppinfor = scoreManageService.serachAppInfor(search);
        return scorceAppinfor.getAppname();
    }
}
