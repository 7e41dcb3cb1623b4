/*
 * Holds an id, a description and a distance that the constructor leaves at 0.0.
 */
package com.m104.util;

public class E104Menu {
	public double distance;
	public String id;
	public String desc;

	public E104Menu(String id,String desc){
		this.id=id;
		this.desc=desc;
	}
}
