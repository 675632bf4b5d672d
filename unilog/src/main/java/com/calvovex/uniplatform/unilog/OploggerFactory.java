/*
 * Hands out one shared Oplogger and its manager. The holder class is initialised once, on first
 * access, under the JVM's class-initialisation rules.
 */
package com.calvovex.uniplatform.unilog;

import com.calvovex.uniplatform.unimsg.config.UnimsgManager;
import com.calvovex.uniplatform.unimsg.config.UnimsgManagerHolder;

/**
 * Oplogger工厂类
 * 用于创建Oplogger默认的单例实例
 * 
 */
public class OploggerFactory {
	public static Oplogger getLogger() {
		return OploggerSingletonWrapper._defaultOplogger;
	}
	public static UnimsgManager getUnimsgManager() {
		return OploggerSingletonWrapper._unimsgManager;
	}
	private static class OploggerSingletonWrapper {
		static final Oplogger _defaultOplogger = new Oplogger();
		final static UnimsgManager _unimsgManager = UnimsgManagerHolder.getUnimsgManager();
		static {
			// Runs after both fields are set, because static initialisers run in source order. No
			// sender is set, so log falls back to the manager lookup.
			_defaultOplogger.setUnimsgManager(_unimsgManager);
			_defaultOplogger.setMessageSource(_unimsgManager.getMessageSource());
			_defaultOplogger.setErrorHandler(new OploggerErrorHandler());
		}
		
	}
}
