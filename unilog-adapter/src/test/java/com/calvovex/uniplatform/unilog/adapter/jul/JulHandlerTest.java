/*
 * Drives java.util.logging through UnilogHandler and SimpleLog4MongoDbHandler into the shared
 * in-memory MongoDB server, then reads the stored documents back by their original message. Each
 * test that logs first resets the LogManager configuration, either from logging.properties or from
 * lines built here. It also checks the names and values UniLevelJulAdapter gives to standard and
 * custom JUL levels.
 */
package com.calvovex.uniplatform.unilog.adapter.jul;

import static com.calvovex.uniplatform.unilog.adapter.MongoTestServer.assertDetail;
import static com.calvovex.uniplatform.unilog.adapter.MongoTestServer.assertPlain;
import static com.calvovex.uniplatform.unilog.adapter.MongoTestServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calvovex.uniplatform.unilog.adapter.MongoTestServer;
import com.calvovex.uniplatform.unilog.adapter.UniLevel;

import java.io.ByteArrayInputStream;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The java.util.logging handlers as src/test/resources/logging.properties, read by LogManager,
 * configures them. LogManager.readConfiguration takes the handlers from the loggers that exist,
 * so each test reads it and then takes a logger that no other test takes.
 */
public class JulHandlerTest {

	private static final String UNILOG_HANDLER = UnilogHandler.class.getName();

	/**
	 * Binds the shared server before any test logs, so stored records have somewhere to go.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		MongoTestServer.db();
	}

	@Test
	public void unilogHandlerStoresRecordWithParametersFilledIn() throws Exception {
		Logger logger = configuredLogger("jul.test");
		// The {0} and {1} placeholders are MessageFormat style; the stored original message must
		// be the formatted "jul 1 of 2", not the pattern.
		logger.log(Level.INFO, "jul {0} of {1}", new Object[] { 1, 2 });
		// 20000 is the value INFO maps to, as levelsMapToUniLevels also checks.
		assertPlain(find("runtimelog", "jul 1 of 2"), "JUL", "INFO", 20000);
	}

	@Test
	public void simpleHandlerStoresRecordInItsCollection() throws Exception {
		Logger logger = configuredLogger("jul.simple");
		logger.info("jul simple");
		// This handler writes to the simplelog collection, not to runtimelog.
		assertPlain(find("simplelog", "jul simple"), "JUL", "INFO", 20000);
	}

	@Test
	public void detailOnlyAtConfiguredThresholdAndRecordsBelowLevelDropped() throws Exception {
		Logger logger = configuredLogger("jul.detail");
		logger.warning("jul warning");
		// WARNING is stored under the name WARN with value 30000, and without caller, thread or
		// throwable fields.
		assertPlain(find("runtimelog", "jul warning"), "JUL", "WARN", 30000);

		logger.log(Level.SEVERE, "jul severe", new IllegalStateException("boom"));
		// The expected thread name is "Thread-ID-" followed by the logging thread's numeric id,
		// for example Thread-ID-1 on thread 1.
		assertDetail(find("runtimelog", "jul severe"), getClass(), "Thread-ID-" + Thread.currentThread().getId());

		logger.fine("jul fine");
		// No FINE document may appear; find gives null only after its retries run out.
		assertNull(find("runtimelog", "jul fine"));
	}

	@Test
	public void unknownSenderIdDropsRecords() throws Exception {
		// Attaches UnilogHandler to jul.ignored with a sender id that nothing configures. The
		// record must be dropped without an exception reaching this caller.
		readConfiguration("jul.ignored.handlers=" + UNILOG_HANDLER, UNILOG_HANDLER + ".senderId=NoSuchSender");
		Logger logger = Logger.getLogger("jul.ignored");
		logger.warning("jul dropped");
		assertNull(find("runtimelog", "jul dropped"));
	}

	/**
	 * With only the host set, constructing the handler must fail with NumberFormatException,
	 * because the port property is absent.
	 */
	@Test(expected = NumberFormatException.class)
	public void simpleHandlerWithoutPortFailsToConstruct() throws Exception {
		readConfiguration(SimpleLog4MongoDbHandler.class.getName() + ".host=localhost");
		new SimpleLog4MongoDbHandler();
	}

	/**
	 * The expected values map SEVERE, WARNING, INFO, CONFIG and FINE to ERROR 40000, WARN 30000,
	 * INFO 20000, DEBUG 10000 and TRACE 5000, while FINER keeps its own name and its raw 400.
	 */
	@Test
	public void levelsMapToUniLevels() {
		assertLevel(Level.SEVERE, "ERROR", 40000);
		assertLevel(Level.WARNING, "WARN", 30000);
		assertLevel(Level.INFO, "INFO", 20000);
		assertLevel(Level.CONFIG, "DEBUG", 10000);
		assertLevel(Level.FINE, "TRACE", 5000);
		assertLevel(Level.FINER, "FINER", 400);
		// Anonymous subclasses are needed because Level's constructor is protected. NOTICE at 850
		// expects 20050, which is INFO's 20000 plus its 50 above INFO's 800. CRITICAL at 1100
		// expects SEVERE's 40000 plus 100.
		assertLevel(new Level("NOTICE", 850) { }, "NOTICE", 20050);
		assertLevel(new Level("CRITICAL", 1100) { }, "CRITICAL", 40100);
	}

	private static void assertLevel(Level level, String name, int value) {
		UniLevel uniLevel = UniLevelJulAdapter.adapt(level);
		assertEquals(name, uniLevel.getName());
		assertEquals(value, uniLevel.getValue());
	}

	/**
	 * readConfiguration resets every logger and handler, so each test starts again from
	 * logging.properties.
	 */
	private static Logger configuredLogger(String name) throws Exception {
		LogManager.getLogManager().readConfiguration(JulHandlerTest.class.getResourceAsStream("/logging.properties"));
		return Logger.getLogger(name);
	}

	/**
	 * Joins the lines into one properties text read as UTF-8. After the reset, any key not given
	 * here stays unset.
	 */
	private static void readConfiguration(String... lines) throws Exception {
		LogManager.getLogManager().readConfiguration(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
	}
}
