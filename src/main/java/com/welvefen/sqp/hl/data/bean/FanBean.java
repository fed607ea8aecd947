/*
 * Mutable item of eleven String properties, each stored by its setter without checks or
 * conversion, so a property never set stays null.
 */
package com.welvefen.sqp.hl.data.bean;

/** Plain item built in code with new and setters. */
public class FanBean {

    /**
     * createTime is text, not a time type, so ordering by it depends on the format the setter was
     * given.
     */
    private String createTime;
    /**
     * fanNumber and orderNumber are counts held as Strings; arithmetic on them needs parsing,
     * which fails on null or non-numeric text.
     */
    private String fanNumber;
    /**
     * grade and identity are free text; the class enforces no set of allowed values.
     */
    private String grade;
    private String identity;
    private String imageUrl;
    /**
     * monthMoney, previousMonthMoney and todayMoney are amounts kept as Strings, so they keep
     * whatever decimal places the caller passed and add no rounding.
     */
    private String monthMoney;
    private String name;
    private String orderNumber;
    private String previousMonthMoney;
    private String todayMoney;
    private String id;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFanNumber() {
        return fanNumber;
    }

    public void setFanNumber(String fanNumber) {
        this.fanNumber = fanNumber;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMonthMoney() {
        return monthMoney;
    }

    public void setMonthMoney(String monthMoney) {
        this.monthMoney = monthMoney;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPreviousMonthMoney() {
        return previousMonthMoney;
    }

    public void setPreviousMonthMoney(String previousMonthMoney) {
        this.previousMonthMoney = previousMonthMoney;
    }

    public String getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(String todayMoney) {
        this.todayMoney = todayMoney;
    }

    public void setId(String id) {
        this.id = id;
    }
}
