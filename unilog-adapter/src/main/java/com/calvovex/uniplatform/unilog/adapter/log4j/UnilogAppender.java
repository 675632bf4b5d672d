/*
 * Log4j appender whose Sender is looked up by senderId from the UnimsgManager when activateOptions
 * runs. It falls back to IgnoreSender.INSTANCE before activation or when no sender was found.
 */
package com.calvovex.uniplatform.unilog.adapter.log4j;

import com.calvovex.uniplatform.unimsg.config.UnimsgManagerHolder;
import com.calvovex.uniplatform.unimsg.sender.IgnoreSender;
import com.calvovex.uniplatform.unimsg.sender.Sender;

public class UnilogAppender extends AbstractUnilogLog4jAppender{

	private Sender sender;
	
	private String senderId = "RuntimeLogSender";
	
	@Override
	protected Sender getSender() {
		return sender != null ? sender : IgnoreSender.INSTANCE;
	}
	
	@Override
	public void activateOptions(){
		super.activateOptions();
		
		sender = UnimsgManagerHolder.getUnimsgManager().getSender(senderId);
		
	}

	public String getSenderId() {
		return senderId;
	}

	/**
	 * Takes effect only if set before activateOptions, the one place where senderId is read.
	 */
	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}
	
}
