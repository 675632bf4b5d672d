package com.calvovex.uniplatform.unimsg.sender.mongo;

import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.sender.SenderException;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;
import com.mongodb.MongoException;

import java.net.UnknownHostException;
import java.util.Properties;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 由UnimsgManager以无参构造创建，再以该发送器的配置项（host、port、database、collection、username、password）配置
 */
public abstract class ConfigurableMongoDbSender extends MongoDbSender {

	public void configure(Properties settings) {
		String host = settings.getProperty("host", "localhost");
		int port = Integer.parseInt(settings.getProperty("port", "27017"));
		try {
			open(new MongoClient(host, port), settings.getProperty("database"), settings.getProperty("collection"),
					settings.getProperty("username"), settings.getProperty("password"));
		} catch (UnknownHostException e) {
			throw new IllegalArgumentException("unknown MongoDB host [" + host + "]", e);
		}
	}

	/**
	 * 插入buildMessage的结果，驱动的错误转为{@link SenderException}
	 */
	public void send(Message msg) {
		try {
			collection.insert(buildMessage(msg));
		} catch (MongoException e) {
			throw new SenderException("cannot insert into " + collection.getFullName(), e);
		}
	}

	public abstract boolean accept(Message msg);

	protected abstract DBObject buildMessage(Message msg);
}
