package com.calvovex.uniplatform.unimsg.sender.mongo;

import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.sender.Sender;
import com.mongodb.DB;
import com.mongodb.DBCollection;
import com.mongodb.Mongo;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 写入一个MongoDB集合的发送器，子类实现send
 */
public abstract class MongoDbSender implements Sender {

	protected DBCollection collection;

	protected MongoDbSender() {
	}

	public MongoDbSender(Mongo mongo, String database, String collection) {
		this(mongo, database, collection, null, null);
	}

	/**
	 * 给出用户名时在该数据库上认证
	 */
	public MongoDbSender(Mongo mongo, String database, String collection, String userName, String password) {
		open(mongo, database, collection, userName, password);
	}

	public MongoDbSender(DBCollection collection) {
		this.collection = collection;
	}

	protected void open(Mongo mongo, String database, String collection, String userName, String password) {
		DB db = mongo.getDB(database);
		if (userName != null && userName.length() > 0) {
			db.authenticate(userName, password == null ? new char[0] : password.toCharArray());
		}
		this.collection = db.getCollection(collection);
	}

	public boolean accept(Message msg) {
		return true;
	}
}
