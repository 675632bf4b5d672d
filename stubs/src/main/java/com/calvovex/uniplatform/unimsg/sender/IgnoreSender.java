package com.calvovex.uniplatform.unimsg.sender;

import com.calvovex.uniplatform.unimsg.Message;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 丢弃所有消息的发送器
 */
public class IgnoreSender implements Sender {

	public static final IgnoreSender INSTANCE = new IgnoreSender();

	private IgnoreSender() {
	}

	public boolean accept(Message msg) {
		return false;
	}

	public void send(Message msg) {
	}
}
