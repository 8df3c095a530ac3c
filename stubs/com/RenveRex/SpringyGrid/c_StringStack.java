package com.RenveRex.SpringyGrid;

import java.util.ArrayList;

// Stand-in for the Monkey-X runtime's StringStack: strings pushed in order and joined.
class c_StringStack{
	ArrayList<String> m_items=new ArrayList<String>();
	public final c_StringStack m_StringStack_new2(){
		return this;
	}
	public final void p_Push7(String t_value){
		m_items.add(t_value);
	}
	public final String p_Join(String t_sep){
		return String.join(t_sep,m_items);
	}
}
