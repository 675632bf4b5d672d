package com.calvovex.uniplatform.unimsg.util;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 按类名加载类
 */
public class ResourceLoader {

	/**
	 * @return 该类，类名为null或找不到时为null
	 */
	public static Class<?> loadClass(String name) {
		if (name == null) {
			return null;
		}
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			return Class.forName(name, true, loader == null ? ResourceLoader.class.getClassLoader() : loader);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
