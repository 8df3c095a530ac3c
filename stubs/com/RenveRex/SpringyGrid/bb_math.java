package com.RenveRex.SpringyGrid;

// Stand-in for the Monkey-X runtime's math module: the absolute values the game calls.
class bb_math{
	public static int g_Abs(int t_x){
		return Math.abs(t_x);
	}
	public static float g_Abs2(float t_x){
		return Math.abs(t_x);
	}
}
