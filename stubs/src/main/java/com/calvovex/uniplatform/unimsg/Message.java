package com.calvovex.uniplatform.unimsg;

import java.util.Date;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 一条消息：业务类型、数据、消息来源及时间
 */
public class Message {

	private String bizType;

	private Object data;

	private MessageSource messageSource;

	private Date time;

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public MessageSource getMessageSource() {
		return messageSource;
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Message [bizType=");
		builder.append(bizType);
		builder.append(", messageSource=");
		builder.append(messageSource);
		builder.append(", time=");
		builder.append(time);
		builder.append(", data=");
		builder.append(data);
		builder.append("]");
		return builder.toString();
	}
}
