/*
 * Holds one user's points position within one application: the current balance, running earn and
 * consume totals, and the time of the last change as a Long. Equality and hashing use the pair
 * appid and usercode, so one object stands for one user in one app. The two extra time getters
 * hand the stored Long to DateUtils to get a string or a Date.
 */
package com.calrenor.score.model;

import com.calrenor.base.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ScorceDetail implements Serializable {

	private static final long serialVersionUID = 5454155825314635342L;

	public static final String TABLE_ALIAS = "积分信息表";
	public static final String ALIAS_USERCODE = "用户代码";
	public static final String ALIAS_APPID = "APPID";
	public static final String ALIAS_SCORCES = "当前积分";
	public static final String ALIAS_EARN_SUM = "获取合计";
	public static final String ALIAS_CONSUME_SUM = "消费合计";
	public static final String ALIAS_LASTCHANGE_TIME = "最后修改日期";
	public static final String FORMAT_LASTCHANGE_TIME = "yyyy-MM-dd HH:mm:ss";

	private String usercode;// 用户代码

	private String appid;// APPID

	private Integer scorces;// 当前积分

	private Integer earnSum;// 获取合计

	private Integer consumeSum;// 消费合计

	/**
	 * Stored as a raw Long; getLastchangeTimeString and getLastchangeTimeDate convert it on each
	 * call without caching the result.
	 */
	private Long lastchangeTime;// 最后修改日期

	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public Integer getScorces() {
		return scorces;
	}

	public void setScorces(Integer value) {
		this.scorces = value;
	}

	public Integer getEarnSum() {
		return earnSum;
	}

	public void setEarnSum(Integer value) {
		this.earnSum = value;
	}

	public Integer getConsumeSum() {
		return consumeSum;
	}

	public void setConsumeSum(Integer value) {
		this.consumeSum = value;
	}

	
	/**
	 * Formatting is delegated to DateUtils.format; FORMAT_LASTCHANGE_TIME is not passed here, so
	 * the pattern is the one that method applies.
	 */
	public String getLastchangeTimeString() {
		return DateUtils.format(lastchangeTime);
	}

	public Date getLastchangeTimeDate() {
		return DateUtils.longToDate(lastchangeTime);
	}

	public Long getLastchangeTime() {
		return lastchangeTime;
	}
	
	
	public void setLastchangeTime(Long value) {
		this.lastchangeTime = value;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Usercode", getUsercode())
				.append("Appid", getAppid()).append("Scorces", getScorces()).append("EarnSum", getEarnSum())
				.append("ConsumeSum", getConsumeSum()).append("LastchangeTime", getLastchangeTime()).toString();
	}

	@Override
	public int hashCode() {
		// Appends appid before usercode; equals compares the same two fields, which keeps both
		// methods consistent.
		return new HashCodeBuilder().append(getAppid()).append(getUsercode()).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ScorceDetail))
			return false;
		if (this == obj)
			return true;
		ScorceDetail other = (ScorceDetail) obj;
		// Both keys must match; for example, a record for app A and user U equals another A/U
		// record even when their balances differ.
		return new EqualsBuilder().append(getAppid(), other.getAppid()).append(getUsercode(), other.getUsercode())
				.isEquals();
	}
}
