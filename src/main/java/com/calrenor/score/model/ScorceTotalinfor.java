/*
 * Holds a per-user running total for one rule, keyed by totalid and linked to a rule by ruleid and
 * to a user by usercode. It stores the accumulated points, how many times points were counted, and
 * the last accumulation time as a Long. It does no arithmetic itself: scorces, counts and
 * lastTimes change only through their setters. getLastTimesDate gives a Date view of lastTimes
 * through DateUtils, and equality and hashing use totalid alone.
 */
package com.calrenor.score.model;

import com.calrenor.base.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.hibernate.validator.constraints.Length;

/**
 * 积分累计表 Model
 * 
 */

public class ScorceTotalinfor implements Serializable{

    /**
     * 序列化UID
     */
    private static final long serialVersionUID = 5454155825314635342L;

    /** 别名 */
    public static final String TABLE_ALIAS = "积分累计表";
    /** ID */
    public static final String ALIAS_TOTALID = "ID";
    /** 规则ID */
    public static final String ALIAS_RULEID = "规则ID";
    /** 积分累计 */
    public static final String ALIAS_SCORCES = "积分累计";
    /** 累计次数 */
    public static final String ALIAS_COUNTS = "累计次数";
    /** 最后累计日期 */
    public static final String ALIAS_LAST_TIMES = "最后累计日期";
    /** 用户编号 */
    public static final String ALIAS_USERCODE = "用户编号";

    /**
     * ID
     */
    @Length(max=36)
    private String totalid;
    /**
     * 规则ID
     */
    @Length(max=36)
    private String ruleid;
    /**
     * 积分累计
     */
    private Integer scorces;
    /**
     * 累计次数
     */
    private Integer counts;
    /**
     * 最后累计日期
     */
    private Long lastTimes;
    /**
     * 用户编号
     */
    @Length(max=20)
    private String usercode;
    

    /**
     * 无参构造函数
     * 
     */
    public ScorceTotalinfor(){
    }

    /**
     * 设置 ID
     * 
     * @param value
     */
    public void setTotalid(String value) {
        this.totalid = value;
    }

    /**
     * 获取 ID
     */
    public String getTotalid() {
        return this.totalid;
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
     * 设置 积分累计
     * 
     * @param value
     */
    public void setScorces(Integer value) {
        // Replaces the stored total rather than adding to it; an increment means reading
        // getScorces, adding, and setting the sum.
        this.scorces = value;
    }

    /**
     * 获取 积分累计
     */
    public Integer getScorces() {
        return this.scorces;
    }

    /**
     * 设置 累计次数
     * 
     * @param value
     */
    public void setCounts(Integer value) {
        // Same replace-not-increment behaviour as setScorces, applied to the count.
        this.counts = value;
    }

    /**
     * 获取 累计次数
     */
    public Integer getCounts() {
        return this.counts;
    }

    /**
     * Converts lastTimes through DateUtils.longToDate with no null branch of its own, unlike the
     * date getters in ScorceModuleinfor, so an unset lastTimes gets whatever longToDate does with
     * null.
     */
    public Date getLastTimesDate() {
        return DateUtils.longToDate(this.lastTimes);
    }

    /**
     * 设置 最后累计日期
     *
     * @param value
     */
    public void setLastTimes(Long value) {
        this.lastTimes = value;
    }
    /**
     * 获取 最后累计日期
     */
    public Long getLastTimes() {
        return this.lastTimes;
    }

    /**
     * 设置 用户编号
     * 
     * @param value
     */
    public void setUsercode(String value) {
        this.usercode = value;
    }

    /**
     * 获取 用户编号
     */
    public String getUsercode() {
        return this.usercode;
    }

    @Override
    public String toString() {
        // Reports lastTimes as the raw Long, not the Date view.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Totalid", getTotalid())
                .append("Ruleid", getRuleid()).append("Scorces", getScorces()).append("Counts", getCounts())
                .append("LastTimes", getLastTimes()).append("Usercode", getUsercode()).toString();
    }

    @Override
    public int hashCode() {
        // Hash from totalid alone, matching equals.
        return new HashCodeBuilder().append(getTotalid()).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null or any other type before the cast.
        if (!(obj instanceof ScorceTotalinfor)) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        ScorceTotalinfor other = (ScorceTotalinfor) obj;

        // Two totals are equal exactly when totalid matches; the same rule and user under
        // different totalids stay distinct.
        return new EqualsBuilder().append(getTotalid(), other.getTotalid()).isEquals();
    }


}
