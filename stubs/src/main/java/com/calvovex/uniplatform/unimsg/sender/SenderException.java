package com.calvovex.uniplatform.unimsg.sender;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 发送失败时抛出的异常（非受检，因日志框架的回调不能抛出受检异常）
 */
public class SenderException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SenderException(String message) {
		super(message);
	}

	public SenderException(String message, Throwable cause) {
		super(message, cause);
	}
}
