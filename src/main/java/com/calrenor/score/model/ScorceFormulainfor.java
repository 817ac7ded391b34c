/*
 * Holds one scoring formula that belongs to a rule: a base score, a base count, integer-coded
 * trigger and mode settings, and a free-text expression. Identity is formulaid alone; ruleid links
 * the formula to its rule but takes no part in equals or hashCode, so formulas with the same id
 * under different rules are equal. Only the implicit default constructor exists, so callers fill
 * every field through setters.
 */
package com.calrenor.score.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.hibernate.validator.constraints.Length;

public class ScorceFormulainfor implements Serializable {

	private static final long serialVersionUID = 5454155825314635342L;

	public static final String TABLE_ALIAS = "公式表";
	
	public static final String ALIAS_FORMULAID = "公式ID";
	public static final String ALIAS_RULEID = "规则ID";
	public static final String ALIAS_SOURCES = "基础分数";
	public static final String ALIAS_COUTS = "基础次数";
	public static final String ALIAS_TRIGGERTYPE = "处罚类型";
	public static final String ALIAS_TRIGGEREXPRESSION = "触发类型";
	public static final String ALIAS_ISCONTINUATION = "是否连续操作";
	public static final String ALIAS_ISACCUMULATE = "是否累计";
	public static final String ALIAS_EXPRESSION = "处罚表达式";

	
	/**
	 * Both ids are limited to 36 characters, and the limit is checked only when a Bean Validation
	 * validator runs.
	 */
	@Length(max = 36)
	private String formulaid;// 公式ID

	@Length(max = 36)
	private String ruleid;// 规则ID

	private Integer sources;// 基础分数

	private Integer couts;// 基础次数

	/**
	 * The four coded settings are boxed Integers, so null stands for unset; their allowed values
	 * are not checked in this class.
	 */
	private Integer triggertype;// 处罚类型

	private Integer triggerexpression;// 触发类型

	private Integer iscontinuation;// 是否连续操作

	private Integer isaccumulate;// 是否累计

	/**
	 * Kept as text only; this class neither parses nor evaluates it.
	 */
	@Length(max = 200)
	private String expression;// 处罚表达式

	

	public String getFormulaid() {
		return formulaid;
	}

	public void setFormulaid(String value) {
		this.formulaid = value;
	}

	public String getRuleid() {
		return ruleid;
	}

	public void setRuleid(String value) {
		this.ruleid = value;
	}

	public Integer getSources() {
		return sources;
	}

	public void setSources(Integer value) {
		this.sources = value;
	}

	public Integer getCouts() {
		return couts;
	}

	public void setCouts(Integer value) {
		this.couts = value;
	}

	public Integer getTriggertype() {
		return triggertype;
	}

	public void setTriggertype(Integer value) {
		this.triggertype = value;
	}

	public Integer getTriggerexpression() {
		return triggerexpression;
	}

	public void setTriggerexpression(Integer value) {
		this.triggerexpression = value;
	}

	public Integer getIscontinuation() {
		return iscontinuation;
	}

	public void setIscontinuation(Integer value) {
		this.iscontinuation = value;
	}

	public Integer getIsaccumulate() {
		return isaccumulate;
	}

	public void setIsaccumulate(Integer value) {
		this.isaccumulate = value;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String value) {
		this.expression = value;
	}

	@Override
	public String toString() {
		// Prints every field on its own line through the multi-line style, nulls included.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Formulaid", getFormulaid())
				.append("Ruleid", getRuleid()).append("Sources", getSources()).append("Couts", getCouts())
				.append("Triggertype", getTriggertype()).append("Triggerexpression", getTriggerexpression())
				.append("Iscontinuation", getIscontinuation()).append("Isaccumulate", getIsaccumulate())
				.append("Expression", getExpression()).toString();
	}

	@Override
	public int hashCode() {
		// Uses formulaid only, the same field equals compares, so the hash contract holds.
		return new HashCodeBuilder().append(getFormulaid()).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ScorceFormulainfor))
			return false;
		if (this == obj)
			return true;
		ScorceFormulainfor other = (ScorceFormulainfor) obj;
		// For example, formula F under rule R1 equals formula F under rule R2.
		return new EqualsBuilder().append(getFormulaid(), other.getFormulaid()).isEquals();
	}

}
