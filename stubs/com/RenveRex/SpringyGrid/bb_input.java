package com.RenveRex.SpringyGrid;

import java.util.ArrayDeque;
import java.util.Arrays;

// Stand-in for the Monkey-X runtime's input module. Keys use the codes the game tests (Windows
// virtual-key numbers). The window's listeners and the tests feed it through g_PressKey,
// g_ReleaseKey, g_TypeChar and the mouse calls. No game pad or accelerometer is attached here.
class bb_input{
	static boolean[] g_down=new boolean[512];
	static int[] g_hitsPending=new int[512];
	static int[] g_hits=new int[512];
	static boolean g_keyboard=false;
	static ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();
	static float g_mouseX=0.0f;
	static float g_mouseY=0.0f;
	static boolean g_mouseDown=false;
	static int g_mouseHitsPending=0;
	static int g_mouseHits=0;
	static void g_PressKey(int t_key){
		if(t_key<0 || t_key>=512){
			return;
		}
		// A held key that repeats is still one hit.
		if(!g_down[t_key]){
			g_hitsPending[t_key]+=1;
		}
		g_down[t_key]=true;
	}
	static void g_ReleaseKey(int t_key){
		if(t_key>=0 && t_key<512){
			g_down[t_key]=false;
		}
	}
	static void g_TypeChar(int t_char){
		if(g_keyboard){
			g_chars.add(t_char);
		}
	}
	static void g_MoveMouse(float t_x,float t_y){
		g_mouseX=t_x;
		g_mouseY=t_y;
	}
	static void g_SetMouseDown(boolean t_down){
		if(t_down && !g_mouseDown){
			g_mouseHitsPending+=1;
		}
		g_mouseDown=t_down;
	}
	// The host calls this before each OnUpdate: hits become the presses since the previous update.
	static void g_Poll(){
		System.arraycopy(g_hitsPending,0,g_hits,0,512);
		Arrays.fill(g_hitsPending,0);
		g_mouseHits=g_mouseHitsPending;
		g_mouseHitsPending=0;
	}
	public static int g_KeyDown(int t_key){
		return g_down[t_key] ? 1 : 0;
	}
	public static int g_KeyHit(int t_key){
		return g_hits[t_key];
	}
	public static int g_EnableKeyboard(){
		g_keyboard=true;
		return 0;
	}
	public static int g_DisableKeyboard(){
		g_keyboard=false;
		g_chars.clear();
		return 0;
	}
	// The next character typed while the keyboard is on, 0 when none.
	public static int g_GetChar(){
		Integer t_char=g_chars.poll();
		return t_char==null ? 0 : t_char;
	}
	public static float g_MouseX(){
		return g_mouseX;
	}
	public static float g_MouseY(){
		return g_mouseY;
	}
	public static int g_MouseDown(int t_button){
		// Only button 0 is ever down or hit here, where Mojo's MouseDown and MouseHit also answer
		// for buttons 1 and 2, the right and middle buttons.
		return t_button==0 && g_mouseDown ? 1 : 0;
	}
	public static int g_MouseHit(int t_button){
		return t_button==0 ? g_mouseHits : 0;
	}
	public static int g_JoyDown(int t_button,int t_unit){
		return 0;
	}
	public static int g_JoyHit(int t_button,int t_unit){
		return 0;
	}
	public static float g_JoyX(int t_index,int t_unit){
		return 0.0f;
	}
	public static float g_JoyY(int t_index,int t_unit){
		return 0.0f;
	}
	public static float g_AccelX(){
		return 0.0f;
	}
	public static float g_AccelY(){
		return 0.0f;
	}
}
