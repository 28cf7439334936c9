package com.cyroren.xiaorong.www.findHouse.bean;

/**
 * 房源
 */
public class HoursesData {
}
