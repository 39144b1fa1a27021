/*
 * Holds one bill row as parsed by MyAccountList.fromJson, with direction, bill type and code,
 * amount, money type, remark and receiver nickname all kept as strings.
 */
package com.dravenex.zyyg.entity;

public class MyAccountItem extends Entity {

	/**
	 * Raw Direction string; no code here interprets its values.
	 */
	private String direction;
	private String auditTime;
	private String billType;
	private String billCode;
	/**
	 * OperMoney is copied verbatim, and nothing here combines it with direction or moneyType.
	 */
	private String operMoney;
	private String moneyType;
	private String remark;
	private String receiveNickName;

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(String auditTime) {
		this.auditTime = auditTime;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public void setOperMoney(String operMoney) {
		this.operMoney = operMoney;
	}

	public String getReceiveNickName() {
		return receiveNickName;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public void setReceiveNickName(String receiveNickName) {
		this.receiveNickName = receiveNickName;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
