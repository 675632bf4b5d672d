/*
 * A JUL handler that writes runtime logs straight to a MongoDB collection. Host, port, database,
 * collection, username and password come from LogManager properties prefixed with this class's
 * name. subConfigure, called from the base constructor, opens the Mongo connection and builds a
 * SimpleLog4MongoDbSender. getSender returns IgnoreSender while no sender exists.
 */
package com.calvovex.uniplatform.unilog.adapter.jul;

import com.calvovex.uniplatform.unilog.adapter.SimpleLog4MongoDbSender;
import com.calvovex.uniplatform.unimsg.sender.IgnoreSender;
import com.calvovex.uniplatform.unimsg.sender.Sender;
import com.mongodb.Mongo;
import com.mongodb.MongoException;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class SimpleLog4MongoDbHandler extends AbstractUnilogJulHandler {

	/**
	 * This list is shared by every instance and cannot be modified.
	 */
	private static final List<String> PROPERTY_NAMES;
	
	static {
		List<String> names = new ArrayList<String>();
		names.add("host");
		names.add("port");
		names.add("database");
		names.add("collection");
		names.add("username");
		names.add("password");
		PROPERTY_NAMES = Collections.unmodifiableList(names);
	}
	
	// set by subConfigure during the super constructor, so it must have no initializer
	private Sender sender;
	
	@Override
	protected void subConfigure(Properties props) {
		String host = props.getProperty("host");
		// port is required. A missing value reaches parseInt as null, and the
		// NumberFormatException escapes the handler's constructor.
		int port = Integer.parseInt(props.getProperty("port"));
		String database = props.getProperty("database");
		String collection = props.getProperty("collection");
		// username and password are passed on as null when they are not set.
		String username = props.getProperty("username");
		String password = props.getProperty("password");
		
		try {
			Mongo mongo = new Mongo(host, port);
			sender = new SimpleLog4MongoDbSender(mongo, database, collection, username, password);
		} catch (UnknownHostException e) {
			// Connection errors are rethrown as unchecked exceptions, so building the handler
			// fails instead of leaving it without a sender.
			throw new RuntimeException("连接MongoDB时不能解析指定的主机地址:[" + host + ":" + port + "]", e);
		} catch (MongoException e) {
			throw new RuntimeException("连接MongoDB时出错", e);
		}
	}

	@Override
	protected Sender getSender() {
		// This fallback keeps publish from calling send on null.
		return sender == null ? IgnoreSender.INSTANCE : sender;
	}

	@Override
	protected Collection<String> getPropertyNames() {
		return PROPERTY_NAMES;
	}
}
