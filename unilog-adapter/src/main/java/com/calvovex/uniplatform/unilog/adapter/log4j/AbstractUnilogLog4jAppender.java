/*
 * Turns each log4j event into a RuntimeLog record, builds a Message from it with
 * RuntimeLogMessageBuilder and hands it to the Sender that a subclass supplies through getSender.
 * append calls convert, which first fills level and timestamp through setData, then copies logger,
 * thread, message text and throwable details, and adds caller location only for events at or above
 * detailThreshold. Level and timestamp are read reflectively through the Method or Field handles
 * that the initializer block resolves once for each instance.
 */
package com.calvovex.uniplatform.unilog.adapter.log4j;

import com.calvovex.uniplatform.unilog.CallerLocationInfo;
import com.calvovex.uniplatform.unilog.RuntimeLog;
import com.calvovex.uniplatform.unilog.adapter.RuntimeLogMessageBuilder;
import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.sender.Sender;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Priority;
import org.apache.log4j.spi.LocationInfo;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

public abstract class AbstractUnilogLog4jAppender extends AppenderSkeleton {

	// level and timestamp are read via accessor method if present, otherwise via public field
	{
		// Each lookup keeps a Field only when the accessor method is missing; if both lookups
		// fail, the handle stays null and setData skips that value, leaving the RuntimeLog level
		// or timestamp unset.
		Class<LoggingEvent> clazz = LoggingEvent.class;
		try {
			getLevelMethod = clazz.getMethod("getLevel");
		} catch (Throwable e) {
			try {
				getLevelField = clazz.getField("level");
			} catch (Throwable e2) {
			}
		}
		try {
			getTimestampMethod = clazz.getMethod("getTimeStamp");
		} catch (Throwable e) {
			try {
				getTimestampField = clazz.getField("timeStamp");
			} catch (Throwable e2) {
			}
		}
	}
	
	private static final String EMPTY_STRING = "";
	
	protected abstract Sender  getSender();
	
	/**
	 * Events below this level carry no caller location; with the default WARN, an INFO event gets
	 * none while an ERROR event does.
	 */
	private Level detailThreshold = Level.WARN;
	
	/**
	 * These four fields have no initializers, so the assignments made by the initializer block
	 * above survive; initializers run in textual order, so an explicit "= null" here would run
	 * after the block and clear the handles.
	 */
	private Method 	getLevelMethod;
	private Field 	getLevelField;
	private Method 	getTimestampMethod;
	private Field	getTimestampField;
	
	@Override
	public void close() {
		
	}

	@Override
	public boolean requiresLayout() {
		return true;
	}

	@Override
	protected void append(LoggingEvent event) {
		RuntimeLog data = convert(event);

		// getSender is called for every event, so the subclass decides on each call which Sender
		// receives the message.
		Message msg = RuntimeLogMessageBuilder.build(data);
		getSender().send(msg);
	}

	
	/**
	 * convert log4j logging-event to {@link RuntimeLog}
	 */
	protected RuntimeLog convert(LoggingEvent event) {
		RuntimeLog rtdata = new RuntimeLog();
		setData(event, rtdata);
		rtdata.setLogComponent(RuntimeLog.Component.LOG4J.name());
		rtdata.setLoggerName(event.getLoggerName());
		rtdata.setThreadName(event.getThreadName());
		// Compares by level rank, so a custom level ranked between WARN and ERROR also gets caller
		// location under the default threshold.
		if (event.getLevel().isGreaterOrEqual(detailThreshold)) {
			LocationInfo lcinfo = event.getLocationInformation();
			CallerLocationInfo locationInfo = new CallerLocationInfo(lcinfo.getFileName(),
					lcinfo.getClassName(), lcinfo.getMethodName(), lcinfo.getLineNumber());
			rtdata.setCallerLocationInfo(locationInfo);
		}
		// A null message becomes the empty string; any other object is stored as its toString(),
		// so this is the raw message, not layout output.
		String originalMessage = EMPTY_STRING;
		if (event.getMessage() != null) {
			originalMessage = event.getMessage().toString();
		}
		rtdata.setOriginalMessage(originalMessage);
		ThrowableInformation tinfo = event.getThrowableInformation();
		// Both the Throwable object and log4j's string lines for its stack trace are stored.
		if (tinfo != null) {
			rtdata.setThrowableExist(true);
			rtdata.setThrowable(tinfo.getThrowable());
			rtdata.setThrowableStrRep(tinfo.getThrowableStrRep());
			
		}
		return rtdata;
	}
	
	
	private void setData(LoggingEvent e, RuntimeLog rtdata) {
		if (getLevelMethod != null) {
			try {
				// The accessor path casts to Level, and the field path reads the same value
				// through its Priority supertype; any reflection or cast failure is swallowed, so
				// the event is still sent without a level.
				Level level = (Level) getLevelMethod.invoke(e);
				rtdata.setLevelName(level.toString());
				rtdata.setLevelValue(level.toInt());
			} catch (Exception ex) {
			}
		} else if (getLevelField != null) {
			try {
				Priority level =  (Priority) getLevelField.get(e);
				rtdata.setLevelName(level.toString());
				rtdata.setLevelValue(level.toInt());
			} catch (Exception ex) {
			}
		}
		if (getTimestampMethod != null) {
			try {
				// Reflection boxes the primitive long into a Long; a null falls back to the
				// current time, and a failed read leaves the timestamp unset.
				Long t = (Long) getTimestampMethod.invoke(e);
				rtdata.setTimestamp(new Date(t == null ? System.currentTimeMillis() : t.longValue()));
			} catch (Exception ex) {
			}
		} else if (getTimestampField != null) {
			try {
				Long t = (Long) getTimestampField.get(e);
				rtdata.setTimestamp(new Date(t == null ? System.currentTimeMillis() : t.longValue()));
			} catch (Exception ex) {
			}
		}
	}

	public Level getDetailThreshold() {
		return detailThreshold;
	}

	public void setDetailThreshold(String detailThreshold) {
		// Unrecognized or null names fall back to WARN; for example, "ERORR" gives WARN while
		// "error" gives ERROR.
		this.detailThreshold = Level.toLevel(detailThreshold, Level.WARN);
	}
	
	public void setDetailThreshold(Level detailThreshold) {
		this.detailThreshold = detailThreshold;
	}

}
