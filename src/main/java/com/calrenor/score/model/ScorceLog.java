/*
 * Records one points event: the application and rule that produced it, a type code, the user, the
 * score value, when it was created, and a note. Unlike the other models it has no single key
 * field, so equals and hashCode compare all seven fields, and two log entries are equal only when
 * every field matches, nulls included.
 */
package com.calrenor.score.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.hibernate.validator.constraints.Length;

public class ScorceLog implements Serializable {

	private static final long serialVersionUID = 5454155825314635342L;

	public static final String TABLE_ALIAS = "日志信息";
	public static final String ALIAS_APPID = "APPID";
	public static final String ALIAS_RULEID = "规则ID";
	public static final String ALIAS_SCORCE_TYPE = "获取类型";
	public static final String ALIAS_USERCODE = "用户代码";
	public static final String ALIAS_SCORCES = "分值";
	public static final String ALIAS_CREATETIME = "生成时间";
	public static final String ALIAS_NOTE = "备注信息";

	
	@Length(max = 36)
	private String appid;// APPID

	@Length(max = 36)
	private String ruleid;// 规则ID

	/**
	 * A type code whose values are not interpreted in this class; equals compares it like every
	 * other field.
	 */
	private Integer scorceType;// 获取类型

	@Length(max = 20)
	private String usercode;// 用户代码

	/**
	 * Boxed score value; its sign and range are not checked here.
	 */
	private Integer scorces;// 分值

	/**
	 * Creation time as a raw Long; identical times are what let two otherwise matching entries
	 * compare equal.
	 */
	private Long createtime;// 生成时间

	@Length(max = 200)
	private String note;// 备注信息

	public String getAppid() {
		return appid;
	}

	public void setAppid(String value) {
		this.appid = value;
	}

	public String getRuleid() {
		return ruleid;
	}

	public void setRuleid(String value) {
		this.ruleid = value;
	}

	public Integer getScorceType() {
		return scorceType;
	}

	public void setScorceType(Integer value) {
		this.scorceType = value;
	}

	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String value) {
		this.usercode = value;
	}

	public Integer getScorces() {
		return scorces;
	}

	public void setScorces(Integer value) {
		this.scorces = value;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Long value) {
		this.createtime = value;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String value) {
		this.note = value;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Appid", getAppid())
				.append("Ruleid", getRuleid()).append("ScorceType", getScorceType()).append("Usercode", getUsercode())
				.append("Scorces", getScorces()).append("Createtime", getCreatetime()).append("Note", getNote())
				.toString();
	}

	@Override
	public int hashCode() {
		// Appends the fields in the same order that equals compares them, so equal logs always
		// hash alike.
		return new HashCodeBuilder().append(getAppid()).append(getRuleid()).append(getScorceType())
				.append(getUsercode()).append(getScorces()).append(getCreatetime()).append(getNote()).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ScorceLog))
			return false;
		if (this == obj)
			return true;
		ScorceLog other = (ScorceLog) obj;
		// For example, two entries for the same user, rule and score, created at the same time
		// with the same note, are equal, and a Set keeps only one of them.
		return new EqualsBuilder().append(getAppid(), other.getAppid()).append(getRuleid(), other.getRuleid())
				.append(getScorceType(), other.getScorceType()).append(getUsercode(), other.getUsercode())
				.append(getScorces(), other.getScorces()).append(getCreatetime(), other.getCreatetime())
				.append(getNote(), other.getNote()).isEquals();
	}

}
