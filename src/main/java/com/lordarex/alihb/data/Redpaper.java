/*
 * Maps one row of the redpapers table onto fields through the BaseDao annotations: an amount, a
 * receive time in epoch milliseconds and three spare columns.
 */
package com.lordarex.alihb.data;

import com.db.orm.BaseDao;

import java.util.Date;

@BaseDao.Table(name = "redpapers")
public class Redpaper {
	@BaseDao.Id
	@BaseDao.Column
	private Integer _id;

	@BaseDao.Column(name = "money")
	public Long money;

	@BaseDao.Column(name = "receiveTime")
	public Long receiveTime;

	@BaseDao.Column(name = "reservedColumn1")
	public String reservedColumn1;

	@BaseDao.Column(name = "reservedColumn2")
	public String reservedColumn2;

	@BaseDao.Column(name = "reservedColumnLong")
	public Long reservedColumnLong;

	/**
	 * Stores the date as milliseconds from getTime, so a null date throws NullPointerException;
	 * _id is left null here.
	 */
	public Redpaper(long money, Date date) {
		this.money = money;
		this.receiveTime = date.getTime();
	}

}
