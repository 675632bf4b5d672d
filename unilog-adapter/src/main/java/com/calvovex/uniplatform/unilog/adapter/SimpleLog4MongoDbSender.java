/*
 * Writes runtime logs to a MongoDB collection with no message filtering. send turns each message
 * into a document with a RuntimeLogMessage2DBObject and inserts it into the inherited collection.
 * Any runtime failure in either step is reported on standard error instead of being thrown.
 */
package com.calvovex.uniplatform.unilog.adapter;

import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.sender.mongo.MongoDbSender;
import com.mongodb.DBCollection;
import com.mongodb.DBObject;
import com.mongodb.Mongo;

public class SimpleLog4MongoDbSender extends MongoDbSender {
	
	public SimpleLog4MongoDbSender(Mongo mongo, String database, String collection) {
		super(mongo, database, collection);
	}
	
	public SimpleLog4MongoDbSender(Mongo mongo, String database, String collection, String userName, String password) {
		super(mongo, database, collection, userName, password);
	}
	
	public SimpleLog4MongoDbSender(DBCollection collection) {
		super(collection);
	}
	
	@Override
	public void send(Message message) {
		// A failed conversion or insert never propagates to the logging caller. The message's
		// string form goes to System.err and nothing is retried.
		try {
			collection.insert(buildMessage(message));
		} catch (RuntimeException e) {
			System.err.println("Error : " + message);
		}
	}
	
	private DBObject buildMessage(Message message) {
		return dbobuilder.buildMessage(message);
	}
	
	/**
	 * Each sender instance gets its own converter, created before the constructor body runs.
	 */
	private RuntimeLogMessage2DBObject dbobuilder = new RuntimeLogMessage2DBObject();
}
