/*
 * Holds one filter condition string, set once by the constructor and only read back afterwards.
 */
package com.privomex.bean;

/**
 * 线路筛选条件 (天数、状态).
 */
public class ConditionEntity {

	private String condition;

	public ConditionEntity(String condition) {
		super();
		this.condition = condition;
	}

	public String getCondition() {
		return condition;
	}

}
