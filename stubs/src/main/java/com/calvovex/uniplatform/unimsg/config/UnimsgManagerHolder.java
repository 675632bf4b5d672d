package com.calvovex.uniplatform.unimsg.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 唯一的UnimsgManager，首次使用时由类路径上的<code>unimsg.properties</code>（UTF-8）创建
 */
public class UnimsgManagerHolder {

	public static final String CONFIG_RESOURCE = "unimsg.properties";

	public static UnimsgManager getUnimsgManager() {
		return Holder.MANAGER;
	}

	private static class Holder {
		static final UnimsgManager MANAGER = new UnimsgManager(load());
	}

	private static Properties load() {
		InputStream in = UnimsgManagerHolder.class.getClassLoader().getResourceAsStream(CONFIG_RESOURCE);
		if (in == null) {
			throw new IllegalStateException(CONFIG_RESOURCE + " not found on the classpath");
		}
		Properties config = new Properties();
		try {
			try {
				config.load(new InputStreamReader(in, "UTF-8"));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + CONFIG_RESOURCE, e);
		}
		return config;
	}
}
