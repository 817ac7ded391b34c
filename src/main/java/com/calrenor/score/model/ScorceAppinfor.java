/*
 * Describes one registered application with its contact details, validated field by field through
 * length and e-mail constraints. Identity rests on appid alone, so hashCode and equals agree, and
 * two records with the same appid count as one in sets and maps whatever their other fields hold.
 * getModuleInfo reaches from the model into the application context: it fetches the score service
 * bean by name and asks it for the modules whose appid matches this record.
 */
package com.calrenor.score.model;

import com.calrenor.base.web.ApplicationContextHolder;
import com.calrenor.score.service.ScoreManageService;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.hibernate.validator.constraints.Email;
import org.hibernate.validator.constraints.Length;

public class ScorceAppinfor implements Serializable {

	private static final long serialVersionUID = 5454155825314635342L;

	public static final String TABLE_ALIAS = "APP信息表";
	public static final String ALIAS_APPID = "应用ID";
	public static final String ALIAS_APPNAME = "应用名称";
	public static final String ALIAS_PROPOSER = "创建人";
	public static final String ALIAS_EMAIL = "电子邮件";
	public static final String ALIAS_PHONE_NO = "电话号码";
	public static final String ALIAS_QQ_NO = "QQ号码";
	public static final String ALIAS_WEICHAT_NO = "微信号";
	public static final String ALIAS_ADDRESS = "联系地址";

	
	/**
	 * The Length and Email constraints are enforced only when a Bean Validation validator checks
	 * the object; the setters accept any value.
	 */
	@Length(max = 200)
	private String appid;// 应用ID

	@Length(max = 100)
	private String appname;// 应用名称

	@Length(max = 20)
	private String proposer;// 创建人

	@Email
	@Length(max = 100)
	private String email;// email地址

	@Length(max = 20)
	private String phoneNo;// 电话号码

	@Length(max = 20)
	private String qqNo;// QQ号码

	@Length(max = 100)
	private String weichatNo;// WeiChat号码

	@Length(max = 200)
	private String address;// 通讯地址
	
	@Length(max = 100)
	private String uniquelyIdentifies;// 唯一标志

	public ScorceAppinfor() {
		super();
	}

	/**
	 * Builds a key-only instance, which is enough for equals, hashCode and getModuleInfo, since
	 * they read nothing but appid.
	 */
	public ScorceAppinfor(String appid) {
		super();
		this.appid = appid;
	}
 


	public void setAppid(String value) {
		this.appid = value;
	}

	public String getAppid() {
		return this.appid;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String value) {
		this.appname = value;
	}

	public String getProposer() {
		return proposer;
	}

	public void setProposer(String value) {
		this.proposer = value;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String value) {
		this.email = value;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String value) {
		this.phoneNo = value;
	}

	public String getQqNo() {
		return qqNo;
	}

	public void setQqNo(String value) {
		this.qqNo = value;
	}

	public String getWeichatNo() {
		return weichatNo;
	}

	public void setWeichatNo(String value) {
		this.weichatNo = value;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String value) {
		this.address = value;
	}

	public String getUniquelyIdentifies() {
		return uniquelyIdentifies;
	}

	public void setUniquelyIdentifies(String uniquelyIdentifies) {
		this.uniquelyIdentifies = uniquelyIdentifies;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Appid", getAppid())
				.append("Appname", getAppname()).append("Proposer", getProposer()).append("Email", getEmail())
				.append("PhoneNo", getPhoneNo()).append("QqNo", getQqNo()).append("WeichatNo", getWeichatNo())
				.append("Address", getAddress()).append("UniquelyIdentifies", getUniquelyIdentifies())
				.toString();
	}

	@Override
	public int hashCode() {
		// Hashes appid only, matching equals; a null appid still yields a fixed hash, so all
		// records without an id share one bucket.
		return new HashCodeBuilder().append(getAppid()).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ScorceAppinfor))
			return false;
		if (this == obj)
			return true;
		ScorceAppinfor other = (ScorceAppinfor) obj;
		// Compares appid only; two records with null appid are equal, because EqualsBuilder treats
		// two nulls as equal.
		return new EqualsBuilder().append(getAppid(), other.getAppid()).isEquals();
	}
	
	public List<ScorceModuleinfor> getModuleInfo(){
		// The service is looked up by bean name on each call rather than held in a field, so no
		// service reference is stored in this serializable object; the name must match the
		// registered bean.
		ScoreManageService scoreManageService = (ScoreManageService)ApplicationContextHolder.getBean("service-score-ScoreManageService");
		// The probe object carries only appid, so the service filters modules by this application;
		// a null appid is passed through as is.
		ScorceModuleinfor scorceModuleinfor = new ScorceModuleinfor();
		scorceModuleinfor.setAppid(this.appid);
		return scoreManageService.getModuleinfor(scorceModuleinfor);
	}
}
