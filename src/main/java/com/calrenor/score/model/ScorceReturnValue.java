/*
 * Carries a score operation's outcome in three public, mutable fields: a numeric code, a success
 * flag and a message.
 */
package com.calrenor.score.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 积分返回值 Model
 *
 */

public class ScorceReturnValue implements Serializable {

    /**
     * Leaves all three fields null; the three-argument constructor below sets them in one step.
     */
    public ScorceReturnValue() {
    }

    /**
     * 构造函数
     */
    public ScorceReturnValue(Integer code, Boolean sucess, String codeMsg) {
        this.code = code;
        this.sucess = sucess;
        this.codeMsg = codeMsg;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("code", code).append("sucess", sucess)
                .append("codeMsg", codeMsg).toString();
    }

    public Boolean sucess;

    public Integer code;

    public String codeMsg;
}
