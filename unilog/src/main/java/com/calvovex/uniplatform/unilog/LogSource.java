/*
 * Holds where a log entry came from: server, database, module, function and application, each as a
 * name and/or an ID. Every field is an independent nullable string set through plain setters, with
 * no validation or defaults, and toString renders all eight in declaration order for diagnostics.
 */
package com.calvovex.uniplatform.unilog;

/**
 * 日志来源相关数据
 * 记录日志来自的服务器、数据库、模块、功能及应用
 * 
 */
public class LogSource {
	private String sourceServer;//来源服务器
	private String sourceDatabase;//来源数据库
	private String moduleName;//模块名称
	private String moduleId;//模块ID
	private String functionName;//功能名称
	private String functionId;//功能ID
	private String appName;//应用名称
	private String appId;//应用ID

	public String getSourceServer() {
		return sourceServer;
	}
	public void setSourceServer(String sourceServer) {
		this.sourceServer = sourceServer;
	}
	public String getSourceDatabase() {
		return sourceDatabase;
	}
	public void setSourceDatabase(String sourceDatabase) {
		this.sourceDatabase = sourceDatabase;
	}
	public String getModuleName() {
		return moduleName;
	}
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
	public String getModuleId() {
		return moduleId;
	}
	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
	public String getFunctionName() {
		return functionName;
	}
	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}
	public String getFunctionId() {
		return functionId;
	}
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	
	/**
	 * Fields that were never set print as the literal text null, because StringBuilder.append
	 * writes "null" for a null String. For example, with only appId set to "app-1" the result is
	 * "LogSource [sourceServer=null, sourceDatabase=null, moduleName=null, moduleId=null,
	 * functionName=null, functionId=null, appName=null, appId=app-1]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("LogSource [sourceServer=");
		builder.append(sourceServer);
		builder.append(", sourceDatabase=");
		builder.append(sourceDatabase);
		builder.append(", moduleName=");
		builder.append(moduleName);
		builder.append(", moduleId=");
		builder.append(moduleId);
		builder.append(", functionName=");
		builder.append(functionName);
		builder.append(", functionId=");
		builder.append(functionId);
		builder.append(", appName=");
		builder.append(appName);
		builder.append(", appId=");
		builder.append(appId);
		builder.append("]");
		return builder.toString();
	}
}
