/*
 * Holds one special scoring control entry, keyed by its own id and tied to a rule by ruleid: a
 * period type, an execution-time string and the points to add. It is a plain data holder with no
 * service lookups; its fields change only through setters, and equality and hashing use id alone.
 */
package com.calrenor.score.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.hibernate.validator.constraints.Length;

/**
 * 积分特殊处理规则 Model
 * 
 */

public class ScorceSpecialcontrol implements Serializable{

    /**
     * 序列化UID
     */
    private static final long serialVersionUID = 5454155825314635342L;

    /** 别名 */
    public static final String TABLE_ALIAS = "ScorceSpecialcontrol";
    /** 主键 */
    public static final String ALIAS_ID = "主键";
    /** 规则ID */
    public static final String ALIAS_RULEID = "规则ID";
    /** 规则类型 0:周 1:月 2:年*/
    public static final String ALIAS_TYPE = "规则类型 0:周 1:月 2:年";
    /** 规则执行时间 */
    public static final String ALIAS_DATE = "规则执行时间";
    /** 增加分数 */
    public static final String ALIAS_SCORCE = "增加分数";


    /**
     * Pattern text for the date field, which is kept as a String of at most 20 characters; nothing
     * in this class parses it or checks it against this pattern.
     */
    public static final String FORMAT_DATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * 主键
     */
    @Length(max=36)
    private String id;
    /**
     * 规则ID
     */
    @Length(max=36)
    private String ruleid;
    /**
     * 规则类型 0:周 1:月 2:年
     */
    private Integer type;
    /**
     * 规则执行时间
     */
    @Length(max=20)
    private String date;
    /**
     * 增加分数
     */
    private Integer scorce;
    

    /**
     * 无参构造函数
     * 
     */
    public ScorceSpecialcontrol(){
    }

    /**
     * 设置 主键
     * 
     * @param value
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * 获取 主键
     */
    public String getId() {
        return this.id;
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
     * 设置 规则类型 0:周 1:月 2:年
     * 
     * @param value
     */
    public void setType(Integer value) {
        // Stores the period code as given; the field note maps 0 to week, 1 to month and 2 to
        // year, and no range check happens here.
        this.type = value;
    }

    /**
     * 获取 规则类型 0:周 1:月 2:年
     */
    public Integer getType() {
        return this.type;
    }

    /**
     * 设置 规则执行时间
     * 
     * @param value
     */
    public void setDate(String value) {
        this.date = value;
    }

    /**
     * 获取 规则执行时间
     */
    public String getDate() {
        return this.date;
    }

    /**
     * 设置 增加分数
     * 
     * @param value
     */
    public void setScorce(Integer value) {
        this.scorce = value;
    }

    /**
     * 获取 增加分数
     */
    public Integer getScorce() {
        return this.scorce;
    }

    @Override
    public String toString() {
        // Prints all five fields, with date as its raw string.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Id", getId())
                .append("Ruleid", getRuleid()).append("Type", getType()).append("Date", getDate())
                .append("Scorce", getScorce()).toString();
    }

    @Override
    public int hashCode() {
        // Hash from id alone, consistent with equals; records lacking an id share one hash.
        return new HashCodeBuilder().append(getId()).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Rejects null and other types before the cast.
        if (!(obj instanceof ScorceSpecialcontrol)) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        ScorceSpecialcontrol other = (ScorceSpecialcontrol) obj;

        // Equal exactly when the ids match, including both being null, regardless of ruleid, type,
        // date or points.
        return new EqualsBuilder().append(getId(), other.getId()).isEquals();
    }


}
