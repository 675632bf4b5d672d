/*
 * Logs through log4j loggers whose appender log4j.properties sets up, and checks the runtimelog
 * documents stored in the in-memory server. It expects plain fields at INFO and WARN, and caller,
 * thread, file and throwable fields for an ERROR carrying an exception. For a logger whose
 * appender names an unknown sender id, nothing must be stored.
 */
package com.calvovex.uniplatform.unilog.adapter.log4j;

import static com.calvovex.uniplatform.unilog.adapter.MongoTestServer.assertDetail;
import static com.calvovex.uniplatform.unilog.adapter.MongoTestServer.assertPlain;
import static com.calvovex.uniplatform.unilog.adapter.MongoTestServer.find;
import static com.calvovex.uniplatform.unilog.adapter.MongoTestServer.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calvovex.uniplatform.unilog.RuntimeLogFields;
import com.calvovex.uniplatform.unilog.adapter.MongoTestServer;
import com.mongodb.DBObject;

import org.apache.log4j.Logger;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The log4j appender as src/test/resources/log4j.properties configures it.
 */
public class Log4jAppenderTest {

	/**
	 * The server must be up before the first event is logged, or the event has nowhere to be
	 * stored.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		MongoTestServer.db();
	}

	@Test
	public void storesEventAsRuntimeLog() throws Exception {
		// find looks the document up by its original message, so each test logs a text that no
		// other test uses.
		Logger.getLogger("log4j.test").info("log4j info");
		DBObject doc = find("runtimelog", "log4j info");
		assertPlain(doc, "LOG4J", "INFO", 20000);
	}

	@Test
	public void detailOnlyAtConfiguredThresholdAndThrowableOnlyWithException() throws Exception {
		Logger.getLogger("log4j.test").warn("log4j warn");
		assertPlain(find("runtimelog", "log4j warn"), "LOG4J", "WARN", 30000);

		Logger.getLogger("log4j.test").error("log4j error", new IllegalStateException("boom"));
		DBObject doc = find("runtimelog", "log4j error");
		// Here the stored thread name is the real one from log4j, unlike the JUL test, which
		// expects Thread-ID-<id>.
		assertDetail(doc, getClass(), Thread.currentThread().getName());
		// The file name comes from the caller location of the event, which is this test's source
		// file.
		assertEquals("Log4jAppenderTest.java", get(doc, RuntimeLogFields.FILE_NAME_FP));
	}

	@Test
	public void unknownSenderIdDropsEvents() throws Exception {
		// Even an ERROR event from this logger must leave no document.
		Logger.getLogger("log4j.ignored").error("log4j dropped");
		assertNull(find("runtimelog", "log4j dropped"));
	}
}
