/*
 * Encodes any object to JSON and writes it to standard output with no newline.
 */
package com.neusoft.simobile.ggfw.comm;

import ivy.json.Json;

public class PrintJson {

	static public void print(Object obj){
		
	    String js = "";
		// If encoding throws, js keeps its empty initial value and nothing visible is printed.
		try {
			js = Json.encode(obj);
		} catch (Exception e) {
			
		}
		System.out.print(js);
		
	}
	

}
