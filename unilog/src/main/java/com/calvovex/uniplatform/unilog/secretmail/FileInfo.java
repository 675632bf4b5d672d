/*
 * A mutable bean for one file: its file system name, its original name, and whether it is
 * encrypted, with an encryption id and level. Every field can be read and set freely, and nothing
 * is checked.
 */
package com.calvovex.uniplatform.unilog.secretmail;

/**
 * <p>
 * 文件信息
 * </p>
 */
public class FileInfo {

	/** 文件系统文件名 */
	private String fileName;

	/** 是否加密 */
	private boolean isCrypt;

	/** 加密id */
	private String cryptId;

	/** 加密等级 */
	private String cryptLevel;

	/** 文件原始名 */
	private String fileOriginalName;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Because the getter is named getIsCrypt, bean-style tools see a property called isCrypt.
	 */
	public boolean getIsCrypt() {
		return isCrypt;
	}

	/**
	 * If this setter is never called, the flag stays false.
	 */
	public void setIsCrypt(boolean isCrypt) {
		this.isCrypt = isCrypt;
	}

	public String getCryptId() {
		return cryptId;
	}

	public void setCryptId(String cryptId) {
		this.cryptId = cryptId;
	}

	public String getCryptLevel() {
		return cryptLevel;
	}

	public void setCryptLevel(String cryptLevel) {
		this.cryptLevel = cryptLevel;
	}

	public String getFileOriginalName() {
		return fileOriginalName;
	}

	public void setFileOriginalName(String fileOriginalName) {
		this.fileOriginalName = fileOriginalName;
	}

	/**
	 * A file named a.txt with nothing else set prints as "FileInfo [fileName=a.txt, isCrypt=false,
	 * cryptId=null, cryptLevel=null, fileOriginalName=null]".
	 */
	@Override
	public String toString() {
		// Null fields print as "null".
		return new StringBuilder().append("FileInfo [fileName=").append(this.fileName).append(", isCrypt=")
				.append(this.isCrypt).append(", cryptId=").append(this.cryptId).append(", cryptLevel=")
				.append(this.cryptLevel).append(", fileOriginalName=").append(this.fileOriginalName).append("]").toString();
	}

}
