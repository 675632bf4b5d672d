/*
 * Gives each thread its own Oplog, created on the first getOplog, and log sends that Oplog through
 * the factory's shared Oplogger. log keeps the instance, and only remove makes the next getOplog
 * start with a fresh one.
 */
package com.calvovex.uniplatform.unilog;

/**
 * Oplog助手类
 * 用于生产环境记录安全问题类日志
 * 使用时需要先调用getOplog()方法获取 Oplog实例，之后可以任何地方、多次调用getOplog()方法获取同一个Oplog对象实例，当所有工作处理完毕，最终调用使用log()方法进行日志发送工作
 * 
 */
public class OploggerHelper {
	
	private static Oplogger oplogger = OploggerFactory.getLogger();
	
	private static ThreadLocal<Oplog> oplog = new ThreadLocal<Oplog>(){
		@Override
		protected Oplog initialValue() {
			return new Oplog();
		}
	};
	public static Oplog getOplog(){
		return oplog.get();
	}
	public static void log(){
		Oplog oplog = getOplog();
		oplogger.log(oplog);
	}
	public static void remove(){
		oplog.remove();
	}
}
