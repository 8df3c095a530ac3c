package com.RenveRex.SpringyGrid;

// Stand-in for the Monkey-X runtime's random module: a deterministic generator on g_Seed, so the
// same seed always gives the same numbers.
class bb_random{
	static int g_Seed=1234;
	// A number in [t_lo,t_hi).
	public static float g_Rnd2(float t_lo,float t_hi){
		g_Seed=g_Seed*1103515245+12345;
		float t_unit=((g_Seed>>>8)&0xffffff)/16777216.0f;
		float t_out=t_lo+(t_hi-t_lo)*t_unit;
		return t_out<t_hi ? t_out : t_lo;
	}
}
