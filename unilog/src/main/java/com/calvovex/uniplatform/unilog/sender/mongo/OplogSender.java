/*
 * A Mongo sender that claims only messages whose data is an Oplog. It turns each one into a
 * DBObject through its own OplogMessage2DBObject converter.
 */
package com.calvovex.uniplatform.unilog.sender.mongo;

import com.calvovex.uniplatform.unilog.Oplog;
import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.sender.Sender;
import com.calvovex.uniplatform.unimsg.sender.mongo.ConfigurableMongoDbSender;
import com.calvovex.uniplatform.unimsg.sender.mongo.Message2DBObject;
import com.mongodb.DBObject;

/**
 * OplogSender
 */
public class OplogSender extends ConfigurableMongoDbSender implements Sender {

	public boolean accept(Message msg) {
		// instanceof is false for null data, so a message with no data is not accepted.
		return msg.getData() instanceof Oplog;
	}

	public DBObject buildMessage(Message message) {
		// This method does not check accept itself. It hands any message straight to the
		// converter.
		return message2dbobject.buildMessage(message);
	}

	/**
	 * Each sender gets its own converter.
	 */
	private final Message2DBObject message2dbobject = new OplogMessage2DBObject();
}
