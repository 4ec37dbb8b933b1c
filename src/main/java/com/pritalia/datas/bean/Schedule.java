package com.pritalia.datas.bean;

import java.io.Serializable;

/**
 * Element of the centre's titled schedules; no field is read.
 */
public class Schedule implements Serializable {
}
