/*
 * A JUL handler that sends runtime logs through a Sender looked up by id in the global unimsg
 * manager. The base constructor first calls subConfigure, which takes the id from the "senderId"
 * property or defaults to "RuntimeLogSender". It then fetches the sender, using IgnoreSender when
 * none is found. This class's constructor body runs only after that.
 */
package com.calvovex.uniplatform.unilog.adapter.jul;

import com.calvovex.uniplatform.unimsg.config.UnimsgManagerHolder;
import com.calvovex.uniplatform.unimsg.sender.IgnoreSender;
import com.calvovex.uniplatform.unimsg.sender.Sender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

/**
 * JUL使用此Handler来发送Unilog的日志<br>
 * 使用方法：<br>
 * 假设被使用的SenderId是<code>RuntimeLogSender</code><br>
 * 则需要在LogManger的设定里设置如下属性：<br>
 * <pre>
  <code>com.calvovex.uniplatform.unilog.adapter.jul.UnilogHandler.level</code>=ALL<br>
  <code>com.calvovex.uniplatform.unilog.adapter.jul.UnilogHandler.detailThreshold</code>=INFO<br>
  <code>com.calvovex.uniplatform.unilog.adapter.jul.UnilogHandler.formatter</code>=java.util.logging.SimpleFormatter<br>
  <code>com.calvovex.uniplatform.unilog.adapter.jul.UnilogHandler.encoding</code>=utf-8<br>
  <code>com.calvovex.uniplatform.unilog.adapter.jul.UnilogHandler.senderId</code>=RuntimeLogSender
 * </pre>
 * 其中<code>formatter</code>、<code>encoding</code>这两项不是必须设置的
 */
public class UnilogHandler extends AbstractUnilogJulHandler {
	
	/**
	 * This is also assigned in subConfigure during the super constructor. Like senderId, it has no
	 * initializer, so it is not reset afterwards.
	 */
	private Sender sender;
	// set by subConfigure during the super constructor, so it must have no initializer
	private String senderId;

	public UnilogHandler() {
		if (senderId == null) {
			senderId = "RuntimeLogSender";
		}
	}
	
	@Override
	protected Sender getSender() {
		return sender;
	}

	@Override
	protected Collection<String> getPropertyNames() {
		// configure calls this twice, and each call returns a new one-element list.
		ArrayList<String> names = new ArrayList<String>(1);
		names.add("senderId");
		return names;
	}

	@Override
	protected void subConfigure(Properties props) {
		// The default is set first, so a missing or empty property leaves "RuntimeLogSender".
		if (this.senderId == null) {
			this.senderId = "RuntimeLogSender";
		}
		String senderId = props.getProperty("senderId");
		if (senderId != null && senderId.length() > 0) {
			this.senderId = senderId;
		}
		
		// UnimsgManagerHolder must already hold a manager when LogManager creates this handler.
		sender = UnimsgManagerHolder.getUnimsgManager().getSender(this.senderId);
		if (sender == null) {
			sender = IgnoreSender.INSTANCE;
		}
	}

	/**
	 * 用于UnimsgManager所能识别的SenderId
	 */
	public String getSenderId() {
		return senderId;
	}

	/**
	 * 用于设置UnimsgManager所能识别的SenderId
	 */
	public void setSenderId(String senderId) {
		// This changes only the stored id. The sender was resolved in subConfigure, so calling
		// this later does not change where logs go.
		this.senderId = senderId;
	}
}
