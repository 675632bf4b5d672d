/*
 * Holds one runtime log event in plain fields: logging component, level, original and rendered
 * message, logger name, time, thread, caller location, and the throwable with its derived class
 * names. setThrowable is the only setter with side effects; every other field is stored exactly as
 * given. toString prints a subset of the fields for diagnostics.
 */
package com.calvovex.uniplatform.unilog;

import java.util.Date;

/**
 * 业务系统记录日志文件数据实体
 * 
 */
public class RuntimeLog {
	/**
	 * Public label "RuntimeLog", a separate value from Oplog.BIZ_TYPE "OPLOG".
	 */
	public static final String BIZ_TYPE = "RuntimeLog";
	
	//组件名称（Component.LOG4J 或Component.JUL等）
	private String logComponent;
	
	//日志等级名称
	private String levelName;
	/**
	 * A primitive int, so it reads 0 until set; nothing checks that it agrees with levelName.
	 */
	private int levelValue;
	
	//原始日志消息
	private String originalMessage;
	//被渲染（格式化后）日志消息
	private String renderedMessage;
	
	//日志记录者或日志名称
	private String loggerName;
	
	//日志发生时间
	private Date timestamp;
	
	//日志异常，已解构为String[]数组的异常实体
	private String[] throwableStrRep;
	
	//原始异常实体
	private Throwable throwable;
	/**
	 * Filled by setThrowable from a non-null throwable, or set directly through its own setter.
	 */
	private String throwableClassName;
	private String throwableSimpleName;
	//是否存在异常
	private boolean throwableExist;
	
	//调用者定位信息（类名、方法名、行号）
	private CallerLocationInfo callerLocationInfo;
	
	//日志记录线程名称
	private String threadName;

	public String getLogComponent() {
		return logComponent;
	}

	public void setLogComponent(String logComponent) {
		this.logComponent = logComponent;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public int getLevelValue() {
		return levelValue;
	}

	public void setLevelValue(int levelValue) {
		this.levelValue = levelValue;
	}

	public String getOriginalMessage() {
		return originalMessage;
	}

	public void setOriginalMessage(String originalMessage) {
		this.originalMessage = originalMessage;
	}

	public String getRenderedMessage() {
		return renderedMessage;
	}

	public void setRenderedMessage(String renderedMessage) {
		this.renderedMessage = renderedMessage;
	}

	public String getLoggerName() {
		return loggerName;
	}

	public void setLoggerName(String loggerName) {
		this.loggerName = loggerName;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * The array reference is returned and stored without copying.
	 */
	public String[] getThrowableStrRep() {
		return throwableStrRep;
	}

	public void setThrowableStrRep(String[] throwableStrRep) {
		this.throwableStrRep = throwableStrRep;
	}

	public Throwable getThrowable() {
		return throwable;
	}

	public String getThrowableClassName() {
		return throwableClassName;
	}

	public void setThrowableClassName(String throwableClassName) {
		this.throwableClassName = throwableClassName;
	}

	/**
	 * Example: setThrowable(new IllegalStateException()) stores "java.lang.IllegalStateException"
	 * and "IllegalStateException" in the two name fields. Passing null clears throwable but keeps
	 * any names set before. throwableExist is never changed here, so callers set it themselves.
	 */
	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
		if(this.throwable != null) {
			throwableClassName = throwable.getClass().getName();
			throwableSimpleName = throwable.getClass().getSimpleName();
		}
	}

	public CallerLocationInfo getCallerLocationInfo() {
		return callerLocationInfo;
	}

	public void setCallerLocationInfo(CallerLocationInfo callerLocationInfo) {
		this.callerLocationInfo = callerLocationInfo;
	}

	public String getThreadName() {
		return threadName;
	}

	public void setThreadName(String threadName) {
		this.threadName = threadName;
	}
	
	public boolean isThrowableExist() {
		return throwableExist;
	}

	public void setThrowableExist(boolean throwableExist) {
		this.throwableExist = throwableExist;
	}
	
	/**
	 * Labels the output RuntimeLogData and omits the level value, rendered message, timestamp,
	 * throwable text and simple name.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RuntimeLogData [logComponent=");
		builder.append(logComponent);
		builder.append(", levelName=");
		builder.append(levelName);
		builder.append(", originalMessage=");
		builder.append(originalMessage);
		builder.append(", loggerName=");
		builder.append(loggerName);
		builder.append(", throwableClassName=");
		builder.append(throwableClassName);
		builder.append(", callerLocationInfo=");
		builder.append(callerLocationInfo);
		builder.append(", threadName=");
		builder.append(threadName);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * logComponent is a plain String, so nothing ties it to these constants; name() gives "LOG4J",
	 * "JUL" or "LOGBACK".
	 */
	public static enum Component {
		LOG4J, JUL, LOGBACK;
	}

	public String getThrowableSimpleName() {
		return throwableSimpleName;
	}

	public void setThrowableSimpleName(String throwableSimpleName) {
		this.throwableSimpleName = throwableSimpleName;
	}
	
}
