/*
 * Defines the key names used in a runtime log record and, in the FP block, the dotted paths that
 * reach them. Top-level keys sit under "data.". The caller-location subfields sit one level
 * deeper, under "data.callerLocationInfo.". Each path is built by joining the short key onto its
 * prefix, so renaming a key also changes its path.
 */
package com.calvovex.uniplatform.unilog;

/**
 * 运行日志字段
 */
public class RuntimeLogFields {

	/**
	 * The four throwable keys describe an exception attached to the entry. Their paths live
	 * directly under "data.", for example "data.throwableStrRep" and "data.throwableExist".
	 */
	public static final String THROWABLE_STR_REP = "throwableStrRep";

	public static final String THROWABLE_CLASS_NAME = "throwableClassName";

	public static final String THROWABLE_SIMPLE_NAME = "throwableSimpleName";

	public static final String THROWABLE_EXIST = "throwableExist";

	/**
	 * This key is the parent object for the line, method, class, simple class and file name keys
	 * below. That is why their FP paths nest under it: LINE_NUMBER_FP becomes
	 * "data.callerLocationInfo.lineNumber", not "data.lineNumber".
	 */
	public static final String CALLER_LOCATION_INFO = "callerLocationInfo";

	public static final String TIMESTAMP = "timestamp";

	public static final String THREAD_NAME = "threadName";

	/**
	 * The rendered and original message are separate keys, so a record can carry both forms of the
	 * text side by side.
	 */
	public static final String RENDERED_MESSAGE = "renderedMessage";

	public static final String ORIGINAL_MESSAGE = "originalMessage";

	public static final String LOGGER_NAME = "loggerName";

	public static final String LOG_COMPONENT = "logComponent";

	/**
	 * The level has two keys, a value and a name. Lookups by path must pick the one they mean:
	 * "data.levelValue" or "data.levelName".
	 */
	public static final String LEVEL_VALUE = "levelValue";

	public static final String LEVEL_NAME = "levelName";

	/**
	 * The keys from here to the end of the list are only meaningful inside callerLocationInfo;
	 * their paths include that segment.
	 */
	public static final String LINE_NUMBER = "lineNumber";

	public static final String METHOD_NAME = "methodName";

	public static final String CLASS_NAME = "className";

	public static final String CLASS_SIMPLE_NAME = "classSimpleName";

	/**
	 * Every constant is a compile-time constant, so Java inlines it into the classes that use it.
	 * Changing a value therefore needs those classes recompiled.
	 */
	public static final String FILE_NAME = "fileName";

	/********************************** FP **************************************************/

	/** throwableStrRep field path */
	public static final String THROWABLE_STR_REP_FP = "data." + THROWABLE_STR_REP;

	/** throwableClassName field path */
	public static final String THROWABLE_CLASS_NAME_FP = "data." + THROWABLE_CLASS_NAME;

	/** throwableSimpleName field path */
	public static final String THROWABLE_SIMPLE_NAME_FP = "data." + THROWABLE_SIMPLE_NAME;

	/** throwableExist field path */
	public static final String THROWABLE_EXIST_FP = "data." + THROWABLE_EXIST;

	/** callerLocationInfo field path */
	public static final String CALLER_LOCATION_INFO_FP = "data." + CALLER_LOCATION_INFO;

	/** timestamp field path */
	public static final String TIMESTAMP_FP = "data." + TIMESTAMP;

	/** threadName field path */
	public static final String THREAD_NAME_FP = "data." + THREAD_NAME;

	/** renderedMessage field path */
	public static final String RENDERED_MESSAGE_FP = "data." + RENDERED_MESSAGE;

	/** originalMessage field path */
	public static final String ORIGINAL_MESSAGE_FP = "data." + ORIGINAL_MESSAGE;

	/** loggerName field path */
	public static final String LOGGER_NAME_FP = "data." + LOGGER_NAME;

	/** logComponent field path */
	public static final String LOG_COMPONENT_FP = "data." + LOG_COMPONENT;

	/** levelValue field path */
	public static final String LEVEL_VALUE_FP = "data." + LEVEL_VALUE;

	/** levelName field path */
	public static final String LEVEL_NAME_FP = "data." + LEVEL_NAME;

	/** lineNumber field path */
	public static final String LINE_NUMBER_FP = "data." + CALLER_LOCATION_INFO + "." + LINE_NUMBER;

	/** methodName field path */
	public static final String METHOD_NAME_FP = "data." + CALLER_LOCATION_INFO + "." + METHOD_NAME;

	/** className field path */
	public static final String CLASS_NAME_FP = "data." + CALLER_LOCATION_INFO + "." + CLASS_NAME;

	/** classSimpleName field path */
	public static final String CLASS_SIMPLE_NAME_FP = "data." + CALLER_LOCATION_INFO + "." + CLASS_SIMPLE_NAME;

	/** fileName field path */
	public static final String FILE_NAME_FP = "data." + CALLER_LOCATION_INFO + "." + FILE_NAME;

	/********************************** FP **************************************************/

}
