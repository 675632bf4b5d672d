/*
 * Implements all three ErrorHandler callbacks with empty bodies, so verify failures, build errors
 * and send errors are dropped without output or rethrow.
 */
package com.calvovex.uniplatform.unilog;

import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.sender.Sender;
import com.calvovex.uniplatform.unimsg.sender.SenderException;

/**
 * 安全审计日志默认错误处理类（忽略所有错误）
 * 
 */
public class OploggerErrorHandler implements ErrorHandler<Oplog> {

	public void handleSenderError(Message msg, Sender sender, SenderException sex) {
		

	}

	public void handleError(Oplog msg, Throwable throwable) {
		

	}

	public void handleVerifyError(Oplog msg) {
	
	}

}
