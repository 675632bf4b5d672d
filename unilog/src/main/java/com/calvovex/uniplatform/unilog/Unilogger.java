package com.calvovex.uniplatform.unilog;

/**
 * log interface
 */
public interface Unilogger<T> {

	/**
	 * log
	 * 
	 * @param obj
	 *            object to log
	 */
	void log(T obj);

	/**
	 * verify
	 * 
	 * @param obj
	 *            object to verify
	 * @return whether the object is valid
	 */
	boolean verify(T obj);

}
