/*
 * Converts between a source type T and Oplog, creating or filling instances.
 */
package com.calvovex.uniplatform.unilog;

/**
 *
 * @param <T> 泛型
 */
public interface OplogAdapter<T> {
	Oplog toOplog(T t);
	
	T fromOplog(Oplog oplog);
	
	void applyFromOplog(Oplog oplog, T t);
	
	void applyToOplog(T t, Oplog oplog);
}
