package com.RenveRex.SpringyGrid;

// Stand-in for the Monkey-X runtime's Sound: the data/ path of a sound file that was found.
class c_Sound{
	String m_path;
	c_Sound(String t_path){
		m_path=t_path;
	}
}
