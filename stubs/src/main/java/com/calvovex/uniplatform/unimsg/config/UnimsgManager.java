package com.calvovex.uniplatform.unimsg.config;

import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.MessageSource;
import com.calvovex.uniplatform.unimsg.sender.Sender;
import com.calvovex.uniplatform.unimsg.sender.SenderException;
import com.calvovex.uniplatform.unimsg.sender.mongo.ConfigurableMongoDbSender;
import com.calvovex.uniplatform.unimsg.util.ResourceLoader;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 按配置创建的发送器及消息来源。配置项：<br>
 * <code>messageSource</code>：应用名称；<code>senders</code>：逗号分隔的发送器ID；<br>
 * <code>sender.&lt;id&gt;.class</code>：发送器类名；<code>sender.&lt;id&gt;.&lt;key&gt;</code>：该发送器的其它配置项
 */
public class UnimsgManager {

	private final MessageSource messageSource;

	private final Map<String, Sender> senders = new LinkedHashMap<String, Sender>();

	public UnimsgManager(Properties config) {
		messageSource = new MessageSource(config.getProperty("messageSource"));
		for (String id : config.getProperty("senders", "").split(",")) {
			id = id.trim();
			if (id.length() == 0) {
				continue;
			}
			String prefix = "sender." + id + ".";
			Properties settings = new Properties();
			for (String key : config.stringPropertyNames()) {
				if (key.startsWith(prefix)) {
					settings.setProperty(key.substring(prefix.length()), config.getProperty(key));
				}
			}
			Class<?> clazz = ResourceLoader.loadClass(settings.getProperty("class"));
			Sender sender;
			try {
				sender = (Sender) clazz.newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException("cannot create sender [" + id + "] of class [" + settings.getProperty("class") + "]", e);
			}
			if (sender instanceof ConfigurableMongoDbSender) {
				((ConfigurableMongoDbSender) sender).configure(settings);
			}
			senders.put(id, sender);
		}
	}

	/**
	 * @return 该ID的发送器，未配置时为null
	 */
	public Sender getSender(String id) {
		return senders.get(id);
	}

	/**
	 * @return 按配置顺序第一个接受该消息的发送器
	 * @throws SenderException 没有发送器接受该消息时
	 */
	public Sender selectSender(Message msg) {
		for (Sender sender : senders.values()) {
			if (sender.accept(msg)) {
				return sender;
			}
		}
		throw new SenderException("no configured sender accepts " + msg);
	}

	public MessageSource getMessageSource() {
		return messageSource;
	}
}
