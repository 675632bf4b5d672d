/*
 * Named numeric log levels where a higher value means more severe. The six constants run from
 * TRACE at 5000 up to FATAL at 50000. The public constructor lets UniLevelJulAdapter create levels
 * that fall between them.
 */
package com.calvovex.uniplatform.unilog.adapter;

public class UniLevel {
	@SuppressWarnings("PMD")
	public static final UniLevel FATAL = new UniLevel("FATAL", 50000);
	@SuppressWarnings("PMD")
	public static final UniLevel ERROR = new UniLevel("ERROR", 40000);
	@SuppressWarnings("PMD")
	public static final UniLevel WARN = new UniLevel("WARN", 30000);
	@SuppressWarnings("PMD")
	public static final UniLevel INFO = new UniLevel("INFO", 20000);
	@SuppressWarnings("PMD")
	public static final UniLevel DEBUG = new UniLevel("DEBUG", 10000);
	@SuppressWarnings("PMD")
	public static final UniLevel TRACE = new UniLevel("TRACE", 5000);
	
	private String name;
	private int value;
	
	/**
	 * There is no range check, and equals is not overridden, so two levels with the same name and
	 * value are still different objects.
	 */
	public UniLevel(String name, int value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}
}
