/*
 * Holds the business side of one audit log: operation, process and entity identifiers as plain
 * strings, plus two lists of Attribute entries for target users and extra data. The extra list
 * starts null and is created on the first single add. The map-based addExtra overloads filter
 * entries by name and pass each kept entry through addExtra(String, String) into
 * addExtra(Attribute). Oplog holds one instance in its biz field, and Oplogger refuses to send an
 * Oplog whose biz is null.
 */
package com.calvovex.uniplatform.unilog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 日志业务相关数据
 * 记录日志业务相关数据
 * 
 */
public class LogBiz {
	private String opCode;
	private String opName;
	private String originalRecordId;
	private String processInstId;
	private String processTaskId;
	private String bizType;
	private String bizSubType;
	private String entityId;
	private String entityName;
	@Deprecated
	private String data;
	@Deprecated
	private String condition;
	
	/**
	 * Null until set; the Map overload replaces the whole list with the result of
	 * Attribute.fromMap.
	 */
	private List<Attribute> targetUsers;
	private List<Attribute> extra;

	public String getOpCode() {
		return opCode;
	}
	public void setOpCode(String opCode) {
		this.opCode = opCode;
	}
	public String getOpName() {
		return opName;
	}
	public void setOpName(String opName) {
		this.opName = opName;
	}
	public String getOriginalRecordId() {
		return originalRecordId;
	}
	public void setOriginalRecordId(String originalRecordId) {
		this.originalRecordId = originalRecordId;
	}
	public String getProcessInstId() {
		return processInstId;
	}
	public void setProcessInstId(String processInstId) {
		this.processInstId = processInstId;
	}
	public String getProcessTaskId() {
		return processTaskId;
	}
	public void setProcessTaskId(String processTaskId) {
		this.processTaskId = processTaskId;
	}
	public String getBizType() {
		return bizType;
	}
	public void setBizType(String bizType) {
		this.bizType = bizType;
	}
	public String getBizSubType() {
		return bizSubType;
	}
	public void setBizSubType(String bizSubType) {
		this.bizSubType = bizSubType;
	}
	public String getEntityId() {
		return entityId;
	}
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
	public String getEntityName() {
		return entityName;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	@Deprecated
	public String getData() {
		return data;
	}
	@Deprecated
	public void setData(String data) {
		this.data = data;
	}
	@Deprecated
	public String getCondition() {
		return condition;
	}
	@Deprecated
	public void setCondition(String condition) {
		this.condition = condition;
	}
	public List<Attribute> getTargetUsers() {
		return targetUsers;
	}
	public void setTargetUsers(List<Attribute> targetUsers) {
		this.targetUsers = targetUsers;
	}
	
	public void setTargetUsers(Map<String, String> targetUsers) {
		this.targetUsers = Attribute.fromMap(targetUsers);
	}
	
	public List<Attribute> getExtra() {
		return extra;
	}
	/**
	 * Stores the caller's list reference as is, so later addExtra calls append to that same list.
	 */
	public void setExtra(List<Attribute> extra) {
		this.extra = extra;
	}
	
	/**
	 * With no names the varargs array is empty, so no key counts as listed and every entry is
	 * added.
	 */
	public void addExtra(Map<String, String> extra){
		addExtra(extra, false);
	}
	
	/**
	 * Keeps an entry when excluded equals whether its key is listed. With map {a=1, b=2} and names
	 * "a", excluded=false adds only b and excluded=true adds only a. Entries go in the map's
	 * iteration order, and keys already present are appended again, not replaced.
	 */
	public void addExtra(Map<String, String> extra, boolean excluded, String... attributeNames){
		for (Map.Entry<String, String> entry : extra.entrySet()) {
			boolean exist = exists(entry.getKey(), attributeNames);
			if(excluded && exist || !excluded && !exist) {
				addExtra(entry.getKey(), entry.getValue());
			}
		}
	}
	
	/**
	 * A null names array counts as no match; comparison is exact and case-sensitive.
	 */
	private boolean exists(String attributeName, String... attributeNames){
		if(attributeNames == null) {
			return false;
		}
		for (String attributeName2 : attributeNames) {
			if(attributeName2.equals(attributeName)) {
				return true;
			}
		}
		return false;
	}
	
	public void addExtra(Attribute extra) {
		if(this.extra == null) {
			this.extra = new ArrayList<Attribute>();
		}
		this.extra.add(extra);
	}
	
	public void addExtra(String name, String value) {
		addExtra(new Attribute(name, value));
	}
	
	/**
	 * Leaves out the deprecated data and condition fields.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("LogBiz [opCode=");
		builder.append(opCode);
		builder.append(", opName=");
		builder.append(opName);
		builder.append(", originalRecordId=");
		builder.append(originalRecordId);
		builder.append(", processInstId=");
		builder.append(processInstId);
		builder.append(", processTaskId=");
		builder.append(processTaskId);
		builder.append(", bizType=");
		builder.append(bizType);
		builder.append(", bizSubType=");
		builder.append(bizSubType);
		builder.append(", entityId=");
		builder.append(entityId);
		builder.append(", entityName=");
		builder.append(entityName);
		builder.append(", targetUsers=");
		builder.append(targetUsers);
		builder.append(", extra=");
		builder.append(extra);
		builder.append("]");
		return builder.toString();
	}
}
