package com.RenveRex.SpringyGrid;

// Stand-in for the Monkey-X runtime's App: the game's base class, which hands itself to the host
// (MonkeyGame). Each event does nothing until the game overrides it.
class c_App{
	public final c_App m_App_new(){
		MonkeyGame.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
