/*
 * Sends an Oplog as a message. log first runs verify, then wraps the record with buildMessage,
 * picks a sender and calls send. A failed check goes to handleVerifyError and nothing is sent; a
 * SenderException goes to handleSenderError along with the built message. The manager, sender,
 * message source and handler are settable fields, and the factory fills all of them except the
 * sender.
 */
package com.calvovex.uniplatform.unilog;

import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.MessageSource;
import com.calvovex.uniplatform.unimsg.config.UnimsgManager;
import com.calvovex.uniplatform.unimsg.sender.Sender;
import com.calvovex.uniplatform.unimsg.sender.SenderException;

/**
 * 安全审计日志发送工具
 * 工具内部自动创建统一格式的日志实例Oplog，接收者可以根据Oplog中的类型信息，区分一般性操作日志及安全审计日志。
 * 
 */
public class Oplogger implements Unilogger<Oplog> {
	private MessageSource messageSource;
	
	private UnimsgManager unimsgManager;
	
	private Sender sender;
	
	private ErrorHandler<Oplog> errorHandler;
	
	public boolean verify(Oplog oplog) {
		if(oplog.getTime() != null &&
				oplog.getBiz() != null && oplog.getOperator() != null &&
				oplog.getResult() != null && oplog.getSource() != null){
			return true;
		}
		return false;
	}

	public final void log(Oplog oplog) {
		if(!verify(oplog)){
			errorHandler.handleVerifyError(oplog);
			return;
		}
		Sender sender = null;
		Message message = null;
		try {
			message = buildMessage(oplog);
			sender = getSender();
			// Sender choice falls back in order: the configured field, then the manager's sender
			// named "OplogSender", then one the manager selects for this message.
			if(sender == null){
				sender = unimsgManager.getSender("OplogSender");
				if(sender == null) {
					sender = unimsgManager.selectSender(message);
				}
			}
			sender.send(message);
		} catch (SenderException ex) {
			errorHandler.handleSenderError(message, sender, ex);
		}
	}
	
	/**
	 * The message time is the Oplog time, which verify has already required to be non-null.
	 */
	protected Message buildMessage(Oplog oplog){
		Message message = new Message();
		message.setBizType(Oplog.BIZ_TYPE);
		message.setData(oplog);
		message.setMessageSource(getMessageSource());
		message.setTime(oplog.getTime());
		return message;
	}

	public MessageSource getMessageSource() {
		// Fetched from the manager on first use and kept, so unimsgManager must be set whenever no
		// source was given.
		if(messageSource == null){
			setMessageSource(unimsgManager.getMessageSource());
		}
		return messageSource;
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	public UnimsgManager getUnimsgManager() {
		return unimsgManager;
	}

	public void setUnimsgManager(UnimsgManager unimsgManager) {
		this.unimsgManager = unimsgManager;
	}

	public Sender getSender() {
		return sender;
	}

	public void setSender(Sender sender) {
		this.sender = sender;
	}

	public ErrorHandler<Oplog> getErrorHandler() {
		return errorHandler;
	}

	public void setErrorHandler(ErrorHandler<Oplog> errorHandler) {
		this.errorHandler = errorHandler;
	}

}
