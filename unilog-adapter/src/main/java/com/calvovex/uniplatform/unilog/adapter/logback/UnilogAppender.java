/*
 * Logback appender that resolves its Sender by senderId lazily on first use. It uses
 * double-checked locking on a volatile field, so concurrent appends look the sender up only once,
 * and keeps IgnoreSender.INSTANCE when the manager returns none.
 */
package com.calvovex.uniplatform.unilog.adapter.logback;

import com.calvovex.uniplatform.unimsg.config.ConfigLogger;
import com.calvovex.uniplatform.unimsg.config.UnimsgManagerHolder;
import com.calvovex.uniplatform.unimsg.sender.IgnoreSender;
import com.calvovex.uniplatform.unimsg.sender.Sender;

public class UnilogAppender extends AbstractUnilogLogbackAppender{

	private final ConfigLogger logger = ConfigLogger.getInstance();
	private volatile Sender sender;
	
	private String senderId = "RuntimeLogSender";
	
	@Override
	protected Sender getSender() {
		if (sender == null) {
			logger.debug("init UnilogAppender.getSender for logback, using senderId: " + getSenderId());
			synchronized(this){
				if (sender == null) {
					sender = UnimsgManagerHolder.getUnimsgManager().getSender(getSenderId());
					if (sender == null) {
						logger.debug("no sender found, using IgnoreSender by default");
						sender = IgnoreSender.INSTANCE;
					}
				}
			}
		}
		return sender;
	}
	
	public String getSenderId() {
		return senderId;
	}

	/**
	 * Changing the id after the first getSender call has no effect, because the resolved sender is
	 * cached and never reset.
	 */
	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}
}
