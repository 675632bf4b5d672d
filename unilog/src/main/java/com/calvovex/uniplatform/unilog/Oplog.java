/*
 * Aggregates one log record: a type string, an audit flag, a sensitivity number and a timestamp,
 * plus the operator, result, source and business parts. Oplogger.verify accepts a record only when
 * time, operator, result, source and biz are all non-null; type, audit and sensitivity may stay
 * null.
 */
package com.calvovex.uniplatform.unilog;

import java.util.Date;

/**
 * 安全审计日志统一格式类
 * 所有审计日志都按此格式作为基础格式
 * 
 */
public class Oplog {
	/**
	 * Oplogger.buildMessage sets this as the message biz type for every Oplog it sends; it has the
	 * same text as OPLOG but is a separate constant.
	 */
	public static final String BIZ_TYPE = "OPLOG";
	
	/**
	 * 默认日志类型
	 * 一般性操作日志
	 */
	public static final String OPLOG = "OPLOG";
	/**
	 * 安全日志类型
	 */
	public static final String AUDIT = "AUDIT";

	/**
	 * Plain string with no check against OPLOG or AUDIT; any value, including null, passes
	 * Oplogger.verify.
	 */
	private String type;
	private Boolean audit;
	private Integer sensitivity;
	
	private Date time;
	private LogOperator operator;
	private LogResult result;
	private LogSource source;
	private LogBiz biz;
	
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public Boolean getAudit() {
		return audit;
	}
	public void setAudit(Boolean audit) {
		this.audit = audit;
	}
	
	public Date getTime() {
		return time;
	}
	public void setTime(Date time) {
		this.time = time;
	}
	
	public LogOperator getOperator() {
		return operator;
	}
	public void setOperator(LogOperator operator) {
		this.operator = operator;
	}
	public LogResult getResult() {
		return result;
	}
	public void setResult(LogResult result) {
		this.result = result;
	}
	public LogSource getSource() {
		return source;
	}
	public void setSource(LogSource source) {
		this.source = source;
	}
	public LogBiz getBiz() {
		return biz;
	}
	public void setBiz(LogBiz biz) {
		this.biz = biz;
	}
	
	
	public Integer getSensitivity() {
		return sensitivity;
	}
	public void setSensitivity(Integer sensitivity) {
		this.sensitivity = sensitivity;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Oplog [type=");
		builder.append(type);
		builder.append(", audit=");
		builder.append(audit);
		builder.append(", sensitivity=");
		builder.append(sensitivity);
		builder.append(", time=");
		builder.append(time);
		builder.append(", operator=");
		builder.append(operator);
		builder.append(", result=");
		builder.append(result);
		builder.append(", source=");
		builder.append(source);
		builder.append(", biz=");
		builder.append(biz);
		builder.append("]");
		return builder.toString();
	}

	
}
