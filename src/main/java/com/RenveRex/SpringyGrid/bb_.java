/*
 * Holds the program-wide settings as static floats and ints, the int flags taking 0 or 1.
 * MonkeyGame.g_Start runs bbInit first, may then set g_isOuya, and only then calls bbMain, which
 * builds c_MyApp. The app and the tests read and change these fields directly, and each start puts
 * bbInit's values back.
 */
package com.RenveRex.SpringyGrid;

// The game's globals, set by bbInit, and its start, bbMain.
class bb_{
	static float g_rawscrw;
	static float g_rawscrh;
	static float g_jscrw;
	static float g_jscrh;
	static float g_overscan;
	static int g_isOuya;
	static int g_UseHDImages;
	static int g_DebugMode;
	static int g_iCadeControls;
	static int g_HasMusicStream;
	static int g_OnScreenControls;
	static int g_AccelerometerControls;
	static int g_J_On_Allow;
	static int g_J_On_Able;
	static int g_GameNum;
	static String[] g_MenuSet;
	static String[] g_CreditText;
	public static int bbInit(){
		// The virtual screen; p_OnRender recomputes g_jscrw and g_jscrh from the device size.
		g_rawscrw=640.0f;
		g_rawscrh=360.0f;
		g_jscrw=g_rawscrw;
		g_jscrh=g_rawscrh;
		// Overscan comes off each side of the device before scaling: with 64 on a 960x540 device,
		// DrawTest expects a scale of (960-2*64)/640 = 1.3.
		g_overscan=0.0f;
		g_isOuya=0;
		g_UseHDImages=1;
		g_DebugMode=0;
		g_iCadeControls=0;
		g_HasMusicStream=1;
		// This build is driven by keys: p_OnUpdate switches touch off.
		g_OnScreenControls=0;
		g_AccelerometerControls=0;
		g_J_On_Allow=1;
		// Starts at 0; CallHomeTest expects it to turn 1 only after the start-up call home is
		// answered.
		g_J_On_Able=0;
		// Sent with the call home; CallHomeTest finds gameID=1 in the echoed reply.
		g_GameNum=1;
		// One name/detail pair for the level ring.
		g_MenuSet=new String[]{"Levels","Hop both players down to row 50"};
		g_CreditText=new String[]{"SpringyGrid","by RenveRex","Coded in Monkey-X"};
		return 0;
	}
	public static int bbMain(){
		(new c_MyApp()).m_MyApp_new();
		return 0;
	}
}
