package com.calvovex.uniplatform.unimsg.config;

import java.util.logging.Logger;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 配置过程的调试日志，写入java.util.logging的FINE级别
 */
public class ConfigLogger {

	private static final ConfigLogger INSTANCE = new ConfigLogger();

	private final Logger logger = Logger.getLogger(ConfigLogger.class.getName());

	public static ConfigLogger getInstance() {
		return INSTANCE;
	}

	public void debug(String message) {
		logger.fine(message);
	}
}
