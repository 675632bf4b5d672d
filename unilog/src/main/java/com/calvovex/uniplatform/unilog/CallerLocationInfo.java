/*
 * Immutable record of where a log call was made, set once through the constructor. The simple
 * class name is not stored but derived from the class name on each call.
 */
package com.calvovex.uniplatform.unilog;

/**
 * 调用者定位信息
 * 记录日志调用处的文件名、类名、方法名及行号
 * 
 */
public class CallerLocationInfo {
	private String fileName;
	private String className;
	private String methodName;
	/**
	 * Held as a String, so the line number arrives as text, and any value, including null, is kept
	 * as given.
	 */
	private String lineNumber;
	
	public CallerLocationInfo(String fileName, String className, String methodName, String lineNumber) {
		this.fileName = fileName;
		this.className = className;
		this.methodName = methodName;
		this.lineNumber = lineNumber;
	}
	
	public String getFileName() {
		return fileName;
	}
	public String getClassName() {
		return className;
	}
	/**
	 * 类名去掉包名的部分，类名为null时返回null
	 */
	public String getClassSimpleName() {
		// lastIndexOf gives -1 when there is no dot, so the +1 starts at 0 and the whole name is
		// kept. For example, "com.a.Foo" gives "Foo", "Foo" stays "Foo", and "com.a.Outer$Inner"
		// gives "Outer$Inner".
		return className == null ? null : className.substring(className.lastIndexOf('.') + 1);
	}
	public String getMethodName() {
		return methodName;
	}
	public String getLineNumber() {
		return lineNumber;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CallerLocationInfo [fileName=");
		builder.append(fileName);
		builder.append(", className=");
		builder.append(className);
		builder.append(", methodName=");
		builder.append(methodName);
		builder.append(", lineNumber=");
		builder.append(lineNumber);
		builder.append("]");
		return builder.toString();
	}
}
