/*
 * Drives Oplog records through the shared factory logger, through freshly configured Oplogger
 * instances and through the thread-bound OploggerHelper, then reads the "oplog" collection back or
 * inspects the recorded error callbacks. One in-memory MongoDB server on port 27181 serves every
 * test in the class. Before each test the collection is emptied and this test's Recorder is
 * installed on the factory logger. Stored documents are checked by walking dotted OplogFields
 * paths.
 */
package com.calvovex.uniplatform.unilog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.config.UnimsgManager;
import com.calvovex.uniplatform.unimsg.sender.Sender;
import com.calvovex.uniplatform.unimsg.sender.SenderException;
import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Audit logging through the factory's Oplogger into the in-memory MongoDB server on the port
 * that src/test/resources/unimsg.properties names.
 */
public class OploggerTest {

	private static MongoServer server;
	private static DB db;
	/**
	 * JUnit 4 builds a new test instance per test method, so each test gets empty error lists.
	 */
	private final Recorder errors = new Recorder();

	@BeforeClass
	public static void startServer() throws Exception {
		server = new MongoServer(new MemoryBackend());
		// The factory-logger tests only see their documents here if that logger's configuration
		// points at this same port.
		server.bind("localhost", 27181);
		db = new MongoClient("localhost", 27181).getDB("unilog");
	}

	@AfterClass
	public static void stopServer() {
		server.shutdownNow();
	}

	@Before
	public void clear() {
		// An empty query matches every document, so each test counts from zero.
		db.getCollection("oplog").remove(new BasicDBObject());
		// The factory logger outlives single tests, so its handler has to be reset to this
		// instance's Recorder every time.
		OploggerFactory.getLogger().setErrorHandler(errors);
	}

	@Test
	public void storesOplogLoggedThroughFactory() {
		Oplog oplog = oplog();
		oplog.setType(Oplog.AUDIT);
		oplog.setAudit(true);
		oplog.getOperator().setOperatorName("张三");
		oplog.getOperator().setOperatorDeptName(new String[] { "dept", "team" });
		oplog.getResult().setSuccess(true);
		oplog.getSource().setAppId("app-1");
		oplog.getBiz().setOpCode("login");
		oplog.getBiz().setTargetUsers(Arrays.asList(new Attribute("old", "x")));
		// This replaces the list set just above; the assertion on TARGET_USERS_FP expects only
		// u1=Li.
		oplog.getBiz().setTargetUsers(map("u1", "Li"));
		Map<String, String> extra = map("a", "1", "b", "2");
		// The same map and key are added twice with opposite flags; the stored extra list is
		// expected to hold a and b exactly once each, in map order.
		oplog.getBiz().addExtra(extra, true, "a");
		oplog.getBiz().addExtra(extra, false, "a");
		OploggerFactory.getLogger().log(oplog);

		List<DBObject> docs = db.getCollection("oplog").find().toArray();
		assertEquals(1, docs.size());
		DBObject doc = docs.get(0);
		// bizType and messageSource sit at the top level of the document; the oplog's own fields
		// are reached through dotted paths.
		assertEquals("OPLOG", doc.get("bizType"));
		assertEquals("unilog-test", doc.get("messageSource"));
		assertEquals(oplog.getTime(), get(doc, OplogFields.TIME_FP));
		assertEquals("AUDIT", get(doc, OplogFields.TYPE_FP));
		assertEquals(true, get(doc, OplogFields.AUDIT_FP));
		assertEquals("张三", get(doc, OplogFields.OPERATOR_NAME_FP));
		// The String[] department names come back from MongoDB as a List.
		assertEquals(Arrays.asList("dept", "team"), get(doc, OplogFields.OPERATOR_DEPT_NAME_FP));
		assertEquals("login", get(doc, OplogFields.OP_CODE_FP));
		assertEquals(true, get(doc, OplogFields.SUCCESS_FP));
		assertEquals("app-1", get(doc, OplogFields.APP_ID_FP));
		assertEquals("[u1=Li]", attributes(get(doc, OplogFields.TARGET_USERS_FP)));
		assertEquals("[a=1, b=2]", attributes(get(doc, OplogFields.EXTRA_FP)));
	}

	@Test
	public void displayNameFallsThroughEmptyAndNullFields() {
		LogOperator operator = new LogOperator();
		// Each later field set below takes over the display name, and the empty operator name
		// falls through to uniuname.
		assertNull(operator.getDisplayName());
		operator.setOperatorId("id");
		assertEquals("id", operator.getDisplayName());
		operator.setOperatorDn("dn");
		assertEquals("dn", operator.getDisplayName());
		operator.setOperatorAccount("account");
		assertEquals("account", operator.getDisplayName());
		operator.setUniuname("zs");
		operator.setOperatorName("");
		assertEquals("zs", operator.getDisplayName());
		operator.setOperatorName("张三");
		assertEquals("张三", operator.getDisplayName());
	}

	@Test
	public void incompleteOplogGoesToVerifyErrorAndIsNotStored() {
		// Each pass nulls exactly one of the five required parts. Every rejected oplog appends one
		// entry, so verifyErrors index equals missing.
		for (int missing = 0; missing < 5; missing++) {
			Oplog oplog = oplog();
			if (missing == 0) oplog.setTime(null);
			if (missing == 1) oplog.setOperator(null);
			if (missing == 2) oplog.setResult(null);
			if (missing == 3) oplog.setSource(null);
			if (missing == 4) oplog.setBiz(null);
			OploggerFactory.getLogger().log(oplog);
			assertSame(oplog, errors.verifyErrors.get(missing));
		}
		assertEquals(0, db.getCollection("oplog").count());
	}

	@Test
	public void failedSendGoesToSenderError() {
		// Nothing listens on 27189 (the server binds only 27181), so the send fails. The Recorder
		// stores message, sender and exception in that order.
		Oplogger logger = logger("OplogSender", 27189);
		Oplog oplog = oplog();
		logger.log(oplog);
		assertEquals(1, errors.senderErrors.size());
		Object[] error = errors.senderErrors.get(0);
		assertSame(oplog, ((Message) error[0]).getData());
		assertSame(logger.getUnimsgManager().getSender("OplogSender"), error[1]);
		assertTrue(error[2] instanceof SenderException);
	}

	@Test
	public void withoutOplogSenderSelectsSenderAcceptingOplog() {
		// The sender id is not "OplogSender" but the class is the same; the test expects the
		// logger to still pick it and store one document.
		Oplogger logger = logger("AuditStore", 27181);
		logger.log(oplog());
		assertEquals(1, db.getCollection("oplog").count());
		assertTrue(errors.senderErrors.isEmpty());
	}

	@Test
	public void helperSendsThreadOplogFilledInTwoSteps() {
		// fillRest fetches the oplog again on the same thread. Both steps must reach one instance,
		// or verification would reject the incomplete record.
		Oplog first = OploggerHelper.getOplog();
		first.setTime(new Date());
		first.setOperator(new LogOperator());
		fillRest();
		OploggerHelper.log();
		OploggerHelper.remove();

		assertEquals(1, db.getCollection("oplog").count());
		// After remove, the helper hands out a new, empty oplog.
		assertNotSame(first, OploggerHelper.getOplog());
		assertNull(OploggerHelper.getOplog().getTime());
	}

	private static void fillRest() {
		Oplog oplog = OploggerHelper.getOplog();
		oplog.setResult(new LogResult());
		oplog.setSource(new LogSource());
		oplog.setBiz(new LogBiz());
	}

	/**
	 * All sender settings sit under "sender.<id>.", and each call builds a separate UnimsgManager.
	 */
	private Oplogger logger(String id, int port) {
		Properties config = new Properties();
		config.setProperty("senders", id);
		config.setProperty("sender." + id + ".class", "com.calvovex.uniplatform.unilog.sender.mongo.OplogSender");
		config.setProperty("sender." + id + ".port", String.valueOf(port));
		config.setProperty("sender." + id + ".database", "unilog");
		config.setProperty("sender." + id + ".collection", "oplog");
		Oplogger logger = new Oplogger();
		logger.setUnimsgManager(new UnimsgManager(config));
		logger.setErrorHandler(errors);
		return logger;
	}

	private static Oplog oplog() {
		Oplog oplog = new Oplog();
		oplog.setTime(new Date());
		oplog.setOperator(new LogOperator());
		oplog.setResult(new LogResult());
		oplog.setSource(new LogSource());
		oplog.setBiz(new LogBiz());
		return oplog;
	}

	/**
	 * Consecutive arguments form key/value pairs. LinkedHashMap keeps insertion order, which the
	 * string assertions depend on. An odd argument count throws ArrayIndexOutOfBoundsException.
	 */
	private static Map<String, String> map(String... keyValues) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	/**
	 * For example, "a.b" yields doc.get("a").get("b"). A missing intermediate key makes the next
	 * cast or get fail.
	 */
	private static Object get(DBObject doc, String path) {
		Object value = doc;
		for (String key : path.split("\\.")) {
			value = ((DBObject) value).get(key);
		}
		return value;
	}

	/**
	 * Turns a stored attribute list into List.toString form, e.g. one element named u1 with value
	 * Li gives "[u1=Li]".
	 */
	private static String attributes(Object list) {
		List<String> pairs = new ArrayList<String>();
		for (Object element : (List<?>) list) {
			BasicDBObject attribute = (BasicDBObject) element;
			pairs.add(attribute.get(OplogFields.ATTRIBUTE_NAME) + "=" + attribute.get(OplogFields.ATTRIBUTE_VALUE));
		}
		return pairs.toString();
	}

	/**
	 * Collects sender and verification failures so tests can assert on their count, order and
	 * identity.
	 */
	private static class Recorder implements ErrorHandler<Oplog> {
		final List<Object[]> senderErrors = new ArrayList<Object[]>();
		final List<Oplog> verifyErrors = new ArrayList<Oplog>();

		public void handleSenderError(Message msg, Sender sender, SenderException sex) {
			senderErrors.add(new Object[] { msg, sender, sex });
		}

		public void handleError(Oplog msg, Throwable throwable) {
		}

		public void handleVerifyError(Oplog msg) {
			verifyErrors.add(msg);
		}
	}
}
