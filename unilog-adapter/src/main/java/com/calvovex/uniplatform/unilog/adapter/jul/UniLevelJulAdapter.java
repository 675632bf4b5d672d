/*
 * Maps JUL levels onto UniLevel. An exact SEVERE, WARNING, INFO, CONFIG or FINE returns the shared
 * ERROR, WARN, INFO, DEBUG or TRACE constant. A value above one of those JUL levels but below the
 * next is shifted by its distance from the lower one. A value at or below FINE's 500, other than
 * 500 itself, keeps its raw JUL value.
 */
package com.calvovex.uniplatform.unilog.adapter.jul;

import com.calvovex.uniplatform.unilog.adapter.UniLevel;

import java.util.logging.Level;

public class UniLevelJulAdapter {

	public static UniLevel adapt(Level level) {
		return adapt(level.getName(), level.intValue());
	}
	
	public static UniLevel adapt(String name, int value) {
		// For example, a custom level at 950 lies above WARNING (900) and maps to 950 - 900 +
		// 30000 = 30050 under its own name. OFF (Integer.MAX_VALUE) lands in this branch, and the
		// sum wraps around to a negative int.
		if (value > Level.SEVERE.intValue()) {
			return new UniLevel(name, value - Level.SEVERE.intValue() + UniLevel.ERROR.getValue());
		} else if (value == Level.SEVERE.intValue()) {
			return UniLevel.ERROR;
		} else if (value > Level.WARNING.intValue()) {
			return new UniLevel(name, value - Level.WARNING.intValue() + UniLevel.WARN.getValue());
		} else if (value == Level.WARNING.intValue()) {
			return UniLevel.WARN;
		} else if (value > Level.INFO.intValue()) {
			return new UniLevel(name, value - Level.INFO.intValue() + UniLevel.INFO.getValue());
		} else if (value == Level.INFO.intValue()) {
			return UniLevel.INFO;
		} else if (value > Level.CONFIG.intValue()) {
			return new UniLevel(name, value - Level.CONFIG.intValue() + UniLevel.DEBUG.getValue());
		} else if (value == Level.CONFIG.intValue()) {
			return UniLevel.DEBUG;
		} else if (value > Level.FINE.intValue()) {
			return new UniLevel(name, value - Level.FINE.intValue() + UniLevel.TRACE.getValue());
		} else if (value == Level.FINE.intValue()) {
			return UniLevel.TRACE;
		}
		// FINER (400), FINEST (300) and ALL keep their JUL name and raw value, so FINER stays 400,
		// below TRACE's 5000.
		return new UniLevel(name, value);
	}
}
