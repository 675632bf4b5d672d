/*
 * Logs through SLF4J loggers backed by logback, whose appender logback-test.xml configures, and
 * checks what the in-memory server stores. It expects filled-in arguments, plain fields at INFO
 * and WARN, and caller, thread, file and throwable fields for an ERROR with an exception. For a
 * logger whose appender names an unknown sender id, nothing must be stored.
 */
package com.calvovex.uniplatform.unilog.adapter.logback;

import static com.calvovex.uniplatform.unilog.adapter.MongoTestServer.assertDetail;
import static com.calvovex.uniplatform.unilog.adapter.MongoTestServer.assertPlain;
import static com.calvovex.uniplatform.unilog.adapter.MongoTestServer.find;
import static com.calvovex.uniplatform.unilog.adapter.MongoTestServer.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calvovex.uniplatform.unilog.RuntimeLogFields;
import com.calvovex.uniplatform.unilog.adapter.MongoTestServer;
import com.mongodb.DBObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.slf4j.LoggerFactory;

/**
 * The logback appender as src/test/resources/logback-test.xml configures it.
 */
public class LogbackAppenderTest {

	/**
	 * The server is bound once per JVM, and later calls reuse it, so running these tests after the
	 * other classes does no harm.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		MongoTestServer.db();
	}

	@Test
	public void storesEventWithArgumentsFilledIn() throws Exception {
		// SLF4J's {} placeholders are filled in before storing, so the original message is
		// "logback 1 of 2".
		LoggerFactory.getLogger("logback.test").info("logback {} of {}", 1, 2);
		assertPlain(find("runtimelog", "logback 1 of 2"), "LOGBACK", "INFO", 20000);
	}

	@Test
	public void detailOnlyAtConfiguredThresholdAndThrowableOnlyWithException() throws Exception {
		LoggerFactory.getLogger("logback.test").warn("logback warn");
		// No caller, thread or throwable fields may be stored for WARN.
		assertPlain(find("runtimelog", "logback warn"), "LOGBACK", "WARN", 30000);

		LoggerFactory.getLogger("logback.test").error("logback error", new IllegalStateException("boom"));
		DBObject doc = find("runtimelog", "logback error");
		// assertDetail also checks the first two stack trace lines: the exception header and a
		// frame inside this class.
		assertDetail(doc, getClass(), Thread.currentThread().getName());
		assertEquals("LogbackAppenderTest.java", get(doc, RuntimeLogFields.FILE_NAME_FP));
	}

	@Test
	public void unknownSenderIdDropsEvents() throws Exception {
		// find waits up to 20 tries of 50 ms before it gives null, so this test takes about a
		// second.
		LoggerFactory.getLogger("logback.ignored").error("logback dropped");
		assertNull(find("runtimelog", "logback dropped"));
	}
}
