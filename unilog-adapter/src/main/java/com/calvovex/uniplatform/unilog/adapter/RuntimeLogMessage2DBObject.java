/*
 * Converts the RuntimeLog carried as a message's data into a BasicDBObject. buildData always
 * copies level name and value, component, original message and timestamp. It adds a nested
 * caller-location document and the thread name only when caller location is present. It adds the
 * three throwable fields only when the log's throwable flag is set. The private CallerLocationInfo
 * overload of buildMessage builds the nested document.
 */
package com.calvovex.uniplatform.unilog.adapter;

import com.calvovex.uniplatform.unilog.CallerLocationInfo;
import com.calvovex.uniplatform.unilog.RuntimeLog;
import com.calvovex.uniplatform.unimsg.sender.mongo.Message2DBObject;
import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

public class RuntimeLogMessage2DBObject extends Message2DBObject {
	
	/**
	 * data转换规则：<br>
	 * levelName：{@link RuntimeLog#getLevelName}<br>
	 * levelValue：{@link RuntimeLog#getLevelValue}<br>
	 * logComponent：{@link RuntimeLog#getLogComponent}<br>
	 * originalMessage：{@link RuntimeLog#getOriginalMessage}<br>
	 * timestamp：{@link RuntimeLog#getTimestamp}<br>
	 * callerLocationInfo：{@link RuntimeLog#getCallerLocationInfo}<br>
	 * throwableClassName：{@link RuntimeLog#getThrowableClassName}<br>
	 * throwableStrRep：{@link RuntimeLog#getThrowableStrRep}<br>
	 * throwableSimpleName：{@link RuntimeLog#getThrowableSimpleName}<br>
	 */
	@Override
	protected DBObject buildData(Object _data) {
		// Data that is not a RuntimeLog fails here with ClassCastException. Null data passes the
		// cast and then fails with NullPointerException at the first getter.
		RuntimeLog rtlog = (RuntimeLog) _data;
		BasicDBObject outterMessage = new BasicDBObject();
		outterMessage.append("levelName", rtlog.getLevelName());
		outterMessage.append("levelValue", rtlog.getLevelValue());
		outterMessage.append("logComponent", rtlog.getLogComponent());
		outterMessage.append("originalMessage", rtlog.getOriginalMessage());
		outterMessage.append("timestamp", rtlog.getTimestamp());
		
		// threadName is written only together with caller location. A JUL record below the
		// handler's detailThreshold therefore gets neither field.
		if (rtlog.getCallerLocationInfo() != null) {
			outterMessage.append("callerLocationInfo", buildMessage(rtlog.getCallerLocationInfo()));
			outterMessage.append("threadName", rtlog.getThreadName());
		}
		
		// This tests the flag, not the throwable itself. AbstractUnilogJulHandler.convert sets the
		// flag to true only when the record carries a Throwable.
		if (rtlog.isThrowableExist()) {
			outterMessage.append("throwableClassName", rtlog.getThrowableClassName());
			outterMessage.append("throwableStrRep", rtlog.getThrowableStrRep());
			outterMessage.append("throwableSimpleName", rtlog.getThrowableSimpleName());
		}
		return outterMessage;
	}
	
	/**
	 * {@link CallerLocationInfo}的{@link DBObject}转换器
	 */
	private BasicDBObject buildMessage(CallerLocationInfo data) {
		// buildData calls this only after its null check, so data is never null here.
		BasicDBObject outterMessage = new BasicDBObject();
		outterMessage.append("fileName", data.getFileName());
		outterMessage.append("className", data.getClassName());
		outterMessage.append("classSimpleName", data.getClassSimpleName());
		outterMessage.append("methodName", data.getMethodName());
		outterMessage.append("lineNumber", data.getLineNumber());
		return outterMessage;
	}
}
