/*
 * Mutable bean for the outcome of a logged operation. Its five fields all start as null and are
 * set one by one, as Example does with setSuccess. toString prints every field, showing unset ones
 * as "null".
 */
package com.calvovex.uniplatform.unilog;

/**
 * 日志操作结果相关数据
 * 记录操作是否成功及其结果
 * 
 */
public class LogResult {
	/**
	 * A boxed Boolean, so the outcome can stay unknown as null instead of defaulting to false.
	 */
	private Boolean success;//是否成功
	private String resultValue;//结果值
	private String resultType;//结果类型
	private String decision;//决定
	private String comments;//备注

	public Boolean getSuccess() {
		return success;
	}
	public void setSuccess(Boolean success) {
		this.success = success;
	}
	public String getResultValue() {
		return resultValue;
	}
	public void setResultValue(String resultValue) {
		this.resultValue = resultValue;
	}
	public String getResultType() {
		return resultType;
	}
	public void setResultType(String resultType) {
		this.resultType = resultType;
	}
	public String getDecision() {
		return decision;
	}
	public void setDecision(String decision) {
		this.decision = decision;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("LogResult [success=");
		builder.append(success);
		builder.append(", resultValue=");
		builder.append(resultValue);
		builder.append(", resultType=");
		builder.append(resultType);
		builder.append(", decision=");
		builder.append(decision);
		builder.append(", comments=");
		builder.append(comments);
		builder.append("]");
		return builder.toString();
	}
}
