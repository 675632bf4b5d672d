package com.calvovex.uniplatform.unimsg.sender;

import com.calvovex.uniplatform.unimsg.Message;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 消息发送器
 */
public interface Sender {

	/**
	 * @param msg 消息
	 * @return 此发送器是否接受该消息
	 */
	boolean accept(Message msg);

	/**
	 * 发送消息
	 * 
	 * @param msg 消息
	 * @throws SenderException 发送失败时
	 */
	void send(Message msg);
}
