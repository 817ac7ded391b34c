/*
 * Holds an operation outcome as a code, a success flag and a message in public fields, set
 * directly or via the three-argument constructor; toString prints each on its own line.
 */
package com.calrenor.score.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ReturnValue implements Serializable {
	
	public ReturnValue() {
	}
	
	public ReturnValue(Integer code, Boolean sucess, String codeMsg) {
		this.code = code;
		this.sucess = sucess;
		this.codeMsg = codeMsg;
	}



	public Integer code;
	
	public Boolean sucess;
	
	public String codeMsg;

	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("code", code).append("sucess", sucess)
				.append("codeMsg", codeMsg).toString();
	}
	
	
	
}
