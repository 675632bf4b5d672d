package com.calvovex.uniplatform.unimsg;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 消息来源：发送消息的应用名称，取自配置文件
 */
public class MessageSource {

	private final String name;

	public MessageSource(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MessageSource [name=");
		builder.append(name);
		builder.append("]");
		return builder.toString();
	}
}
