/*
 * Formats date strings for display. It keeps the text inside the first parentheses and turns
 * slashes into dashes. It returns 昨天 (yesterday) when the result matches yesterday in yyyy-MM-dd.
 */
package com.m104.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Dater {
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	
	public static String substring(String strDate){
		
		String date=strDate;
		if(date!=null && date.length()>0){
			int start=date.indexOf("(");
			int end=date.indexOf(")");
			if(start!=-1&&end!=-1){
				date=date.substring(start+1,end);
			}
		}
		return date;
	}

	public static String parse(String strDate){
		
		String date=strDate;
		if(date!=null && date.length()>0){
			date=substring(date);
			start:
			try{

				date=date.replace("/", "-");
				
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.DATE,-1);
				String yestoday=sdf.format(cal.getTime());
				
				// Any other date is returned in the rewritten dash form; an exception leaves
				// whatever value was reached.
				if (date.equals(yestoday)){
					date="昨天";
					break start;
				}

				
			}catch(Exception e){}
			
		}
		return date;
	}
	
}
