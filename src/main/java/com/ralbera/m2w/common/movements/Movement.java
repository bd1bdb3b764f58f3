/*
 * Root of every movement bean; each subclass inherits these four fields and adds its own.
 * movementUID is a primitive long, so an unset id reads 0, and status is a plain string with no
 * check on its value.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * One booked movement of an account. The PDF forms read the status, the creation date, the
 * unique id and the comment from every kind; a status of "N" means normal.
 */
public abstract class Movement {

	private String status;
	private Date createDate;
	private long movementUID;
	private String comment;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public long getMovementUID() {
		return movementUID;
	}

	public void setMovementUID(long movementUID) {
		this.movementUID = movementUID;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
