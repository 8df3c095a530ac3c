package com.RenveRex.SpringyGrid;

import java.util.regex.Pattern;

// Stand-in for the Monkey-X runtime's language support: printing, strings, arrays and errors.
class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	// What error() throws; the host ends the program on it.
	static class c_Error extends RuntimeException{
		c_Error(String t_err){
			super(t_err);
		}
	}
	public static int print(String t_str){
		System.out.println(t_str);
		return 0;
	}
	// Splits on the literal separator and keeps empty fields.
	public static String[] split(String t_str,String t_sep){
		return t_str.split(Pattern.quote(t_sep),-1);
	}
	public static int length(Object[] t_arr){
		return t_arr.length;
	}
	public static int error(String t_err){
		throw new c_Error(t_err);
	}
	// From t_from to the end; a negative t_from counts from the end.
	public static String slice(String t_str,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_str.length()+t_from);
		}
		return t_str.substring(Math.min(t_from,t_str.length()));
	}
}
