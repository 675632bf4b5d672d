/*
 * A java.util.logging Handler base class that forwards records as unilog messages. The constructor
 * runs configure, which reads LogManager properties keyed by the concrete class name and then
 * passes the subclass's own keys to subConfigure. This runs inside the super constructor, before
 * the subclass's field initializers. publish filters with isLoggable, builds a RuntimeLog with
 * convert, wraps it through RuntimeLogMessageBuilder and sends it through getSender. flush and
 * close do nothing.
 */
package com.calvovex.uniplatform.unilog.adapter.jul;

import com.calvovex.uniplatform.unilog.CallerLocationInfo;
import com.calvovex.uniplatform.unilog.RuntimeLog;
import com.calvovex.uniplatform.unilog.adapter.RuntimeLogMessageBuilder;
import com.calvovex.uniplatform.unilog.adapter.ThrowableRender;
import com.calvovex.uniplatform.unilog.adapter.UniLevel;
import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.sender.Sender;
import com.calvovex.uniplatform.unimsg.util.ResourceLoader;

import java.util.Collection;
import java.util.Date;
import java.util.Properties;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

public abstract class AbstractUnilogJulHandler extends Handler {
	
	/**
	 * convert attaches caller class and method to records at or above this level.
	 */
	private Level detailThreshold = Level.WARNING;
	
	/**
	 * getFormatter returns this whenever no formatter has been set.
	 */
	private Formatter simpleFormatter = new SimpleFormatter();
	
	protected abstract Sender getSender();
	protected abstract Collection<String> getPropertyNames();
	protected abstract void subConfigure(Properties props);
	
	protected AbstractUnilogJulHandler() {
		configure();
	}
	
	/**
	 * 加载类并实例化
	 * @param className 类名
	 */
	protected Object loadClassAndNewInstance(String className) {
		// A class that cannot be loaded, or cannot be built with a no-argument constructor, gives
		// null after a note on System.err.
		Class<?> clazz = ResourceLoader.loadClass(className);
		if (clazz != null) {
			try {
				return clazz.newInstance();
			} catch (Exception e) {
				System.err.println("cannot instantiate [" + clazz.getName() + "], ignored.");
				return null;
			}
		} else {
			System.err.println("cannot load class [" + className + "], ignored.");
			return null;
		}
	}
	
	private final void configure() {
		LogManager manager = LogManager.getLogManager();
		String cname = getClass().getName(); 
		
		// Keys take the form "<concrete class name>.<suffix>", for example
		// "...jul.UnilogHandler.level". A missing level means INFO. An unknown level name makes
		// Level.parse throw IllegalArgumentException out of the constructor.
		String levelProperty = manager.getProperty(cname + ".level");
		Level level = levelProperty == null ? Level.INFO : Level.parse(levelProperty);
		this.setLevel(level);
		
		String filterClassName = manager.getProperty(cname + ".filter");
		if (filterClassName != null) {
			// An unloadable class gives a null filter, which means no filtering. A class that is
			// not a Filter throws ClassCastException.
			Filter filter = (Filter) loadClassAndNewInstance(filterClassName);
			this.setFilter(filter);
		}
		
		String detailThresholdStr = manager.getProperty(cname + ".detailThreshold");
		Level detailThreshold = detailThresholdStr == null ? Level.WARNING : Level.parse(detailThresholdStr);
		this.setDetailThreshold(detailThreshold);
		
		String formatterClassName = manager.getProperty(cname + ".formatter");
		Formatter formatter = (Formatter) loadClassAndNewInstance(formatterClassName);
		// If no formatter instance was obtained, a new SimpleFormatter is used, so the handler
		// always has a formatter.
		this.setFormatter(formatter == null ? new SimpleFormatter() : formatter);
		
		// An unknown charset makes setEncoding throw. The retry with null falls back to the
		// default encoding, and a second failure is ignored.
		try {
			this.setEncoding(manager.getProperty(cname + ".encoding"));
		} catch (Exception ex) {
			try {
				this.setEncoding(null);
			} catch (Exception ex2) { }
		}
		
		// A null list skips subConfigure entirely. Properties that are missing are left out, so
		// the subclass sees only the keys that are set.
		Collection<String> names = this.getPropertyNames();
		if (names != null) {
			Properties props = new Properties();
			for (String key : this.getPropertyNames()) {
				String value = manager.getProperty(cname + "." + key);
				if (value != null) {
					props.setProperty(key, value);
				}
			}
			// Fields the subclass assigns in subConfigure survive only if the subclass declares
			// them without initializers, because those initializers run after this constructor
			// returns.
			subConfigure(props);
		}
	}
	
	@Override
	public Formatter getFormatter() {
		return super.getFormatter() == null ? simpleFormatter : super.getFormatter();
	}
	
	@Override
	public void publish(LogRecord record) {
		if (!isLoggable(record)) {
			return;
		}
		RuntimeLog data = convert(record);
		Message msg = RuntimeLogMessageBuilder.build(data);
		// getSender must not return null. Both subclasses substitute IgnoreSender when they have
		// no real sender.
		getSender().send(msg);
	}
	
	@Override
	public void flush() { }
	
	@Override
	public void close() throws SecurityException { }
	
	public RuntimeLog convert(LogRecord rcd) {
		RuntimeLog data = new RuntimeLog();
		Level level = rcd.getLevel();
		// For example, WARNING (900) becomes WARN 30000.
		UniLevel ulevel = UniLevelJulAdapter.adapt(level);
		data.setLevelName(ulevel.getName());
		data.setLevelValue(ulevel.getValue());
		data.setLogComponent(RuntimeLog.Component.JUL.name());
		data.setLoggerName(rcd.getLoggerName());
		// formatMessage only localises the message and substitutes its parameters. It does not
		// produce the full formatted line.
		data.setOriginalMessage(this.getFormatter().formatMessage(rcd));
		// A JUL record carries only a numeric thread id, so the name is built from it, for example
		// "Thread-ID-12".
		data.setThreadName("Thread-ID-" + rcd.getThreadID());
		data.setTimestamp(new Date(rcd.getMillis()));
		
		// With the default WARNING threshold, WARNING (900) and SEVERE (1000) records get caller
		// info and INFO (800) records do not.
		if (rcd.getLevel().intValue() >= detailThreshold.intValue()) {
			data.setCallerLocationInfo(new CallerLocationInfo(
					"", rcd.getSourceClassName(), rcd.getSourceMethodName(), ""));
		}

		this.getFormatter().format(rcd);
		Throwable th = rcd.getThrown();
		if (th != null) {
			data.setThrowableExist(true);
			data.setThrowable(th);
			data.setThrowableStrRep(ThrowableRender.render(th));
		} else {
			data.setThrowableExist(false);
		}
		return data;
	}

	public Level getDetailThreshold() {
		return detailThreshold;
	}

	public void setDetailThreshold(Level detailThreshold) {
		this.detailThreshold = detailThreshold;
	}
}
