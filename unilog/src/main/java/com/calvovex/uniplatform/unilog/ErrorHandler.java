package com.calvovex.uniplatform.unilog;

import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.sender.Sender;
import com.calvovex.uniplatform.unimsg.sender.SenderException;

/**
 * 日志构造时异常或发送时异常处理接口
 * 
 *
 * @param <T> 泛型
 */
public interface ErrorHandler<T> {
	/**
	 * 消息发送时发生异常时处理方法
	 * 
	 * @param msg 消息实例
	 * @param sender 发送器实例
	 * @param sex 发送时异常实例
	 */
	void handleSenderError(Message msg, Sender sender, SenderException sex);
	/**
	 * 消息构造时发生异常时处理方法
	 * 
	 * @param msg 原始消息实例
	 * @param throwable 异常
	 */
	void handleError(T msg, Throwable throwable);
	/**
	 * 日志验证失败时处理方法
	 * 
	 * @param msg 原始日志实例
	 */
	void handleVerifyError(T msg);
}
