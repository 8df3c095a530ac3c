package com.RenveRex.SpringyGrid;

// Stand-in for the Monkey-X runtime's audio module. There is no sound device here: channels and
// music keep what they were told and play nothing.
class bb_audio{
	static c_Sound[] g_chanSound=new c_Sound[33];
	static float[] g_chanRate=new float[33];
	static float[] g_chanVolume=new float[33];
	static float[] g_chanPan=new float[33];
	static String g_musicPath="";
	// 0 stopped, 1 playing, 2 paused.
	static int g_musicState=0;
	// A sound where data/ holds the file, else null.
	public static c_Sound g_LoadSound(String t_path){
		if(bb_audio.class.getResource("/data/"+t_path)==null){
			return null;
		}
		return new c_Sound(t_path);
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		// Mojo plays the sound here; this stub only stores it, so g_chanSound shows what each
		// channel was last given.
		g_chanSound[t_channel]=t_sound;
		g_chanRate[t_channel]=1.0f;
		g_chanVolume[t_channel]=1.0f;
		g_chanPan[t_channel]=0.0f;
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		g_chanSound[t_channel]=null;
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_chanRate[t_channel]=t_rate;
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_chanVolume[t_channel]=t_volume;
		return 0;
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g_chanPan[t_channel]=t_pan;
		return 0;
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		g_musicPath=t_path;
		g_musicState=1;
		return 0;
	}
	public static int g_StopMusic(){
		g_musicState=0;
		return 0;
	}
	public static int g_PauseMusic(){
		if(g_musicState==1){
			g_musicState=2;
		}
		return 0;
	}
	public static int g_ResumeMusic(){
		if(g_musicState==2){
			g_musicState=1;
		}
		return 0;
	}
}
