/*
 * Agent chart values for all, month and today, each kept as a string; IndexData holds this as
 * agent_chart.
 */
package com.solrano.dlz.bean;

public class AgentChartDataBean {
    public String all;
    public String month;
    public String today;
}
