/*
 * Holds one message row as parsed by MailList.fromJson: audit time, letter code, title, sender
 * name and content, all as unconverted strings.
 */
package com.dravenex.zyyg.entity;

public class MailItem extends Entity {

	/**
	 * The audit time stays an unparsed string, unlike the Date fields some other entities use, so
	 * sorting or formatting it is up to the caller.
	 */
	private String auditTime;
	private String letterCode;
	private String title;
	private String sendName;
	private String letterContent;

	public String getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(String auditTime) {
		this.auditTime = auditTime;
	}

	public String getLetterCode() {
		return letterCode;
	}

	public void setLetterCode(String letterCode) {
		this.letterCode = letterCode;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSendName() {
		return sendName;
	}

	public void setSendName(String sendName) {
		this.sendName = sendName;
	}

	public String getLetterContent() {
		return letterContent;
	}

	public void setLetterContent(String letterContent) {
		this.letterContent = letterContent;
	}

}
