package com.pritalia.datas.bean;

import java.io.Serializable;

/**
 * Element of the centre's unusual (holiday) schedules; no field is read.
 */
public class UnusualSchedule implements Serializable {
}
