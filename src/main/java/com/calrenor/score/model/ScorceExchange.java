/*
 * Records a points-to-currency exchange rule for an application, keyed by exchangeid. Equality and
 * hashing look only at exchangeid, so two rules with the same id but a different appid or scores
 * are treated as the same object.
 */
package com.calrenor.score.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.hibernate.validator.constraints.Length;

public class ScorceExchange implements Serializable {

	private static final long serialVersionUID = 5454155825314635342L;

	public static final String TABLE_ALIAS = "汇率表";
	public static final String ALIAS_APPID = "appid";
	public static final String ALIAS_EXCHANGEID = "exchangeid";
	public static final String ALIAS_SCORES = "多少积分兑换一人民币";

	@Length(max = 20)
	private String appid;// APPID

	@Length(max = 20)
	private String exchangeid;// 兑换规则ID

	/**
	 * No range is enforced here; zero, negative or null values pass through unchecked.
	 */
	private Integer scores;// 多少积分兑换一人民币

	public ScorceExchange() {
		super();
	}

	/**
	 * Key-only constructor; the result is equal to any stored rule with the same exchangeid.
	 */
	public ScorceExchange(String exchangeid) {
		super();
		this.exchangeid = exchangeid;
	}

	public void setExchangeid(String value) {
		this.exchangeid = value;
	}

	public String getExchangeid() {
		return this.exchangeid;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String value) {
		this.appid = value;
	}

	public Integer getScores() {
		return scores;
	}

	public void setScores(Integer value) {
		this.scores = value;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Appid", getAppid())
				.append("Exchangeid", getExchangeid()).append("Scores", getScores())
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(getExchangeid()).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ScorceExchange))
			return false;
		if (this == obj)
			return true;
		ScorceExchange other = (ScorceExchange) obj;
		// Two instances with a null exchangeid compare equal, because EqualsBuilder treats a pair
		// of nulls as equal.
		return new EqualsBuilder().append(getExchangeid(), other.getExchangeid()).isEquals();
	}
}
