package com.calvovex.uniplatform.unimsg.sender.mongo;

import com.calvovex.uniplatform.unimsg.Message;
import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 将消息转换为MongoDB文档：{bizType, time, messageSource, data}，data由子类转换
 */
public abstract class Message2DBObject {

	public DBObject buildMessage(Message message) {
		BasicDBObject dbo = new BasicDBObject();
		dbo.append("bizType", message.getBizType());
		dbo.append("time", message.getTime());
		dbo.append("messageSource", message.getMessageSource() == null ? null : message.getMessageSource().getName());
		dbo.append("data", buildData(message.getData()));
		return dbo;
	}

	protected abstract DBObject buildData(Object data);
}
