/*
 * Carries who performed an audited operation: address, account, directory name, id, name,
 * departments, role and two uni-prefixed identifiers, all stored as the setters receive them.
 * getDisplayName derives one label from these fields by fallback and treats null and empty strings
 * alike. toString prints most of the fields for diagnostics.
 */
package com.calvovex.uniplatform.unilog;

/**
 * 日志操作用户相关数据
 * 记录日志操作用户相关数据
 * 
 */
public class LogOperator {

	//操作用户
	private String operatorIp;//发生时IP地址
	private String operatorAccount;//用户账号
	private String operatorDn;//用户LDAP DN
	private String operatorId;//用户ID
	private String operatorName;//用户名称
	/**
	 * Holds the very array passed to the varargs setter; calling that setter with no arguments
	 * stores an empty array.
	 */
	private String[] operatorDeptName;//用户所属组织
	private String operatorDeptDn;//用户部门LDAP DN

	private String operatorRole;//用户角色
	
	/**
	 * Not consulted by getDisplayName, unlike uniuname.
	 */
	private String uniuid; //用户的不可变ID
	private String uniuname; //用户名
	/**
	 * 用户显示名称：若operatorName有值，则取operatorName；
	 * 若operatorName无值且uniuname有值，则取uniuname值；
	 * 若都无值且operatorAccount有值，则取operatorAccount；且返回，否则继续；
	 * 若operatorDn有值，则取operatorDn，否则继续；
	 * 若operatorId有值，则取operatorId，否则返回null；
	 * @return
	 */
	public String getDisplayName() {
		// Example: operatorName "" and uniuname null fall through, so an operatorAccount of "u01"
		// is returned even when operatorDn and operatorId are also set. Whitespace-only strings
		// have length above zero and are returned as they are.
		if(this.operatorName != null && this.operatorName.length() > 0) {
			return this.operatorName;
		}else if(this.uniuname != null && this.uniuname.length() > 0) {
			return this.uniuname;
		}else if(this.operatorAccount != null && this.operatorAccount.length() > 0) {
			return this.operatorAccount;
		}else if(this.operatorDn != null && this.operatorDn.length() > 0) {
			return this.operatorDn;
		}else if(this.operatorId != null && this.operatorId.length() > 0) {
			return this.operatorId;
		}else {
			// Reached only when all five checked fields are null or empty.
			return null;
		}
	}
	
	public String getOperatorIp() {
		return operatorIp;
	}
	public void setOperatorIp(String operatorIp) {
		this.operatorIp = operatorIp;
	}
	public String getOperatorAccount() {
		return operatorAccount;
	}
	public void setOperatorAccount(String operatorAccount) {
		this.operatorAccount = operatorAccount;
	}
	public String getOperatorDn() {
		return operatorDn;
	}
	public void setOperatorDn(String operatorDn) {
		this.operatorDn = operatorDn;
	}
	public String getOperatorId() {
		return operatorId;
	}
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
	public String getOperatorName() {
		return operatorName;
	}
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	public String[] getOperatorDeptName() {
		return operatorDeptName;
	}
	public void setOperatorDeptName(String... operatorDeptName) {
		this.operatorDeptName = operatorDeptName;
	}
	
	public String getOperatorDeptDn() {
		return operatorDeptDn;
	}
	public void setOperatorDeptDn(String operatorDeptDn) {
		this.operatorDeptDn = operatorDeptDn;
	}
	public String getOperatorRole() {
		return operatorRole;
	}
	public void setOperatorRole(String operatorRole) {
		this.operatorRole = operatorRole;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("LogOperator [operatorIp=");
		builder.append(operatorIp);
		builder.append(", operatorAccount=");
		builder.append(operatorAccount);
		builder.append(", operatorDn=");
		builder.append(operatorDn);
		builder.append(", operatorId=");
		builder.append(operatorId);
		builder.append(", operatorName=");
		builder.append(operatorName);
		builder.append(", operatorDeptName=");
		builder.append(operatorDeptName);
		builder.append(", operatorDeptDn=");
		builder.append(operatorDeptDn);
		builder.append(", operatorRole=");
		builder.append(operatorRole);
		builder.append("]");
		return builder.toString();
	}
	public String getUniuid() {
		return uniuid;
	}
	public void setUniuid(String uniuid) {
		this.uniuid = uniuid;
	}
	public String getUniuname() {
		return uniuname;
	}
	public void setUniuname(String uniuname) {
		this.uniuname = uniuname;
	}
	
}
