package com.calvovex.uniplatform.unilog.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvovex.uniplatform.unilog.RuntimeLogFields;
import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.util.List;

/**
 * The in-memory MongoDB server on the port that src/test/resources/unimsg.properties names,
 * started once for all tests of this JVM, and reads of what the adapters stored there.
 */
public class MongoTestServer {

	private static DB db;

	public static synchronized DB db() throws Exception {
		if (db == null) {
			new MongoServer(new MemoryBackend()).bind("localhost", 27182);
			db = new MongoClient("localhost", 27182).getDB("unilog");
		}
		return db;
	}

	/**
	 * The stored runtime log with this original message, waiting a little for unacknowledged
	 * writes; null when none comes.
	 */
	public static DBObject find(String collection, String message) throws Exception {
		for (int i = 0; i < 20; i++) {
			DBObject doc = db().getCollection(collection).findOne(new BasicDBObject(RuntimeLogFields.ORIGINAL_MESSAGE_FP, message));
			if (doc != null) {
				return doc;
			}
			Thread.sleep(50);
		}
		return null;
	}

	public static Object get(DBObject doc, String path) {
		Object value = doc;
		for (String key : path.split("\\.")) {
			value = ((DBObject) value).get(key);
		}
		return value;
	}

	/**
	 * Checks the fields that every runtime log carries, and that it has no detail and no
	 * throwable fields.
	 */
	public static void assertPlain(DBObject doc, String component, String levelName, int levelValue) {
		assertEquals("RuntimeLog", doc.get("bizType"));
		assertEquals("adapter-test", doc.get("messageSource"));
		assertEquals(component, get(doc, RuntimeLogFields.LOG_COMPONENT_FP));
		assertEquals(levelName, get(doc, RuntimeLogFields.LEVEL_NAME_FP));
		assertEquals(levelValue, get(doc, RuntimeLogFields.LEVEL_VALUE_FP));
		assertNotNull(get(doc, RuntimeLogFields.TIMESTAMP_FP));
		assertNull(get(doc, RuntimeLogFields.CALLER_LOCATION_INFO_FP));
		assertNull(get(doc, RuntimeLogFields.THREAD_NAME_FP));
		assertNull(get(doc, RuntimeLogFields.THROWABLE_CLASS_NAME_FP));
	}

	/**
	 * Checks the caller location of a test method of the given class, and the throwable fields of
	 * new IllegalStateException("boom").
	 */
	public static void assertDetail(DBObject doc, Class<?> caller, String threadName) {
		assertEquals(caller.getName(), get(doc, RuntimeLogFields.CLASS_NAME_FP));
		assertEquals(caller.getSimpleName(), get(doc, RuntimeLogFields.CLASS_SIMPLE_NAME_FP));
		assertTrue(((String) get(doc, RuntimeLogFields.METHOD_NAME_FP)).startsWith("detail"));
		assertEquals(threadName, get(doc, RuntimeLogFields.THREAD_NAME_FP));
		assertEquals("java.lang.IllegalStateException", get(doc, RuntimeLogFields.THROWABLE_CLASS_NAME_FP));
		assertEquals("IllegalStateException", get(doc, RuntimeLogFields.THROWABLE_SIMPLE_NAME_FP));
		List<?> lines = (List<?>) get(doc, RuntimeLogFields.THROWABLE_STR_REP_FP);
		assertEquals("java.lang.IllegalStateException: boom", lines.get(0).toString().trim());
		assertTrue(lines.get(1).toString().contains(caller.getName()));
	}
}
