/*
 * Info response carrying a status flag, a list of typed messages, a count, a task number and two
 * engage flags. getAllMessages joins the messages into one display string.
 */
package ru.tordalia.autoexpert.model;

import java.util.ArrayList;
import java.util.List;

import ru.tordalia.autoexpert.model.search.SubinfoModel;

public class InfoModel extends BaseEntity {

	private boolean status;
	private List<SubinfoModel> info;
	private int count;
	private int task;
	private boolean engage_analytics;
	private boolean engage_eaisto_check;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	/**
	 * Returns the info list; the setter takes an ArrayList only.
	 */
	public List<SubinfoModel> getSubinfo() {
		return info;
	}

	public void setSubinfo(ArrayList<SubinfoModel> subinfo) {
		this.info = subinfo;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getTask() {
		return task;
	}

	public void setTask(int task) {
		this.task = task;
	}

	public boolean isEngage_analytics() {
		return engage_analytics;
	}

	public void setEngage_analytics(boolean engage_analytics) {
		this.engage_analytics = engage_analytics;
	}

	public boolean isEngageEaistoCheck() {
		return engage_eaisto_check;
	}

	public void setEngageEaistoCheck(boolean engage_eaisto_check) {
		this.engage_eaisto_check = engage_eaisto_check;
	}

	/**
	 * Each entry adds its upper-cased type and a newline, then its text, with a blank line only
	 * between entries. Entries ("a","x") and ("b","y") give "A\nx\n\nB\ny"; a null list gives "".
	 */
	public String getAllMessages() {
		String allMessages = "";
		if (info != null) {
			for (int i = 0; i < info.size(); i++) {
				SubinfoModel subinfoModel = info.get(i);
				allMessages += subinfoModel.getType().toUpperCase() + "\n";
				allMessages += subinfoModel.getText();
				if (i != info.size() - 1) {
					allMessages += "\n\n";
				}
			}
		}
		return allMessages;
	}
}
