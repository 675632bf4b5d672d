/*
 * Fills in one operation log and hands it to OploggerHelper, then writes one line through each of
 * three logging APIs, and last prints what the two MongoDB collections hold. log() and remove()
 * are given no record, so they rely on whatever state the helper keeps, and they run in that order
 * only after every field of the Oplog is set. The JUL configuration is loaded just before its
 * logger is taken.
 */
package com.calvovex.uniplatform.unilog.example;

import com.calvovex.uniplatform.unilog.LogBiz;
import com.calvovex.uniplatform.unilog.LogOperator;
import com.calvovex.uniplatform.unilog.LogResult;
import com.calvovex.uniplatform.unilog.LogSource;
import com.calvovex.uniplatform.unilog.Oplog;
import com.calvovex.uniplatform.unilog.OploggerHelper;
import com.mongodb.DB;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.LogManager;

import org.slf4j.LoggerFactory;

/**
 * 示例：记录一条Oplog，经log4j、logback及java.util.logging各记录一条运行日志，再读出并打印MongoDB中的文档。
 * 配置见src/main/resources，MongoDB在localhost:27017。
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Oplog oplog = OploggerHelper.getOplog();
		oplog.setTime(new Date());
		oplog.setType(Oplog.OPLOG);
		// Each nested object is set before its getter is used on the next line, so the setters
		// must come first.
		oplog.setOperator(new LogOperator());
		oplog.getOperator().setOperatorName("example-user");
		oplog.setResult(new LogResult());
		oplog.getResult().setSuccess(true);
		oplog.setSource(new LogSource());
		oplog.getSource().setAppId("example");
		oplog.setBiz(new LogBiz());
		oplog.getBiz().setOpCode("login");
		OploggerHelper.log();
		OploggerHelper.remove();

		org.apache.log4j.Logger.getLogger(Example.class).info("hello from log4j");
		LoggerFactory.getLogger(Example.class).info("hello from {}", "logback");
		// The configuration is read before the logger below is taken, so that logger gets the
		// handlers /logging.properties names.
		LogManager.getLogManager().readConfiguration(Example.class.getResourceAsStream("/logging.properties"));
		java.util.logging.Logger.getLogger(Example.class.getName()).log(Level.SEVERE, "hello from java.util.logging",
				new IllegalStateException("example exception"));

		MongoClient client = new MongoClient("localhost", 27017);
		DB db = client.getDB("unilog");
		// Prints each document of "oplog" and then "runtimelog" as "collection: document", through
		// the legacy DB API of the driver.
		for (String collection : new String[] { "oplog", "runtimelog" }) {
			for (DBObject doc : db.getCollection(collection).find()) {
				System.out.println(collection + ": " + doc);
			}
		}
		client.close();
	}
}
