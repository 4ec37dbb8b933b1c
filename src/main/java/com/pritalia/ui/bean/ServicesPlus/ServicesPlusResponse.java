package com.pritalia.ui.bean.ServicesPlus;

/**
 * Services Plus page of a space. No present screen reads its fields; the Services Plus screen
 * adds the modules and tiles it shows.
 */
public class ServicesPlusResponse {
}
