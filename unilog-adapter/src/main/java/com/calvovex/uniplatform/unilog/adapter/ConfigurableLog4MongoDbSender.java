/*
 * Delivers only messages whose data is a RuntimeLog to MongoDB, handing document building to a
 * RuntimeLogMessage2DBObject that the constructor creates once per sender.
 */
package com.calvovex.uniplatform.unilog.adapter;

import com.calvovex.uniplatform.unilog.RuntimeLog;
import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.sender.mongo.ConfigurableMongoDbSender;
import com.mongodb.DBObject;

public class ConfigurableLog4MongoDbSender extends ConfigurableMongoDbSender {
	
	private RuntimeLogMessage2DBObject dbobuilder;
	
	public ConfigurableLog4MongoDbSender() {
		dbobuilder = new RuntimeLogMessage2DBObject();
	}
	
	/**
	 * 只接受运行期日志类型的Message
	 */
	@Override
	public boolean accept(Message msg) {
		// A null message, null data and data of any other type all give false, because
		// RuntimeLogMessage2DBObject.buildData casts its data straight to RuntimeLog.
		if (msg == null || msg.getData() == null || !(msg.getData() instanceof RuntimeLog)) {
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	protected DBObject buildMessage(Message msg) {
		return dbobuilder.buildMessage(msg);
	}
}
