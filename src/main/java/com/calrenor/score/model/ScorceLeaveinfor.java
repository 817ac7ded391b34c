/*
 * Defines one points level of an application: a name, the score needed to reach it, and who
 * created and last edited it and when, with the times kept as Long. Identity is leaveId alone, so
 * appid does not enter equals or hashCode, and levels from different applications that share an id
 * collapse to one in a set. The leaveId constructor gives a key-only instance for lookups.
 */
package com.calrenor.score.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.hibernate.validator.constraints.Length;

public class ScorceLeaveinfor implements Serializable {

	private static final long serialVersionUID = 5454155825314635342L;

	public static final String TABLE_ALIAS = "积分等级表";
	public static final String ALIAS_APPID = "APPID";
	public static final String ALIAS_LEAVE_ID = "积分等级ID";
	public static final String ALIAS_LEAVE_NAME = "等级名称";
	public static final String ALIAS_BASE_SOURCES = "达到该等级需要的分数";
	public static final String ALIAS_CREATEUSER = "创建者";
	public static final String ALIAS_CREATETIME = "创建时间";
	public static final String ALIAS_EDITUSER = "标记者";
	public static final String ALIAS_EDITTIME = "编辑时间";

	
	@Length(max = 20)
	private String appid;// APPID

	@Length(max = 20)
	private String leaveId;// 积分等级ID

	@Length(max = 100)
	private String leaveName;// 等级名称

	/**
	 * The threshold is a boxed Integer; this class neither validates it nor orders levels by it.
	 */
	private Integer baseSources;// 达到该等级需要的分数
 
	@Length(max = 20)
	private String createuser;// 创建者

	/**
	 * Creation and edit times are raw Longs with no conversion helpers here, unlike the
	 * last-change time in ScorceDetail.
	 */
	private Long createtime;// 创建时间

	@Length(max = 20)
	private String edituser;// 标记者

	private Long edittime;// 编辑时间

	public ScorceLeaveinfor() {
		super();
	}

	/**
	 * Sets only leaveId; the result equals any full record with that id, because equals reads
	 * nothing else.
	 */
	public ScorceLeaveinfor(String leaveId) {
		super();
		this.leaveId = leaveId;
	}

	public void setLeaveId(String value) {
		this.leaveId = value;
	}

	public String getLeaveId() {
		return this.leaveId;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String value) {
		this.appid = value;
	}

	public String getLeaveName() {
		return leaveName;
	}

	public void setLeaveName(String value) {
		this.leaveName = value;
	}

	public Integer getBaseSources() {
		return baseSources;
	}

	public void setBaseSources(Integer value) {
		this.baseSources = value;
	}

	public String getCreateuser() {
		return createuser;
	}

	public void setCreateuser(String value) {
		this.createuser = value;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Long value) {
		this.createtime = value;
	}

	public String getEdituser() {
		return edituser;
	}

	public void setEdituser(String value) {
		this.edituser = value;
	}

	public Long getEdittime() {
		return edittime;
	}

	public void setEdittime(Long value) {
		this.edittime = value;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Appid", getAppid())
				.append("LeaveId", getLeaveId()).append("LeaveName", getLeaveName())
				.append("BaseSources", getBaseSources()).append("Createuser", getCreateuser())
				.append("Createtime", getCreatetime()).append("Edituser", getEdituser())
				.append("Edittime", getEdittime()).toString();
	}

	@Override
	public int hashCode() {
		// Hashes leaveId only, matching equals; a null leaveId hashes to a fixed value that every
		// level without an id shares.
		return new HashCodeBuilder().append(getLeaveId()).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ScorceLeaveinfor))
			return false;
		if (this == obj)
			return true;
		ScorceLeaveinfor other = (ScorceLeaveinfor) obj;
		// Two levels with a null leaveId compare equal, since EqualsBuilder treats two nulls as
		// equal.
		return new EqualsBuilder().append(getLeaveId(), other.getLeaveId()).isEquals();
	}

}
