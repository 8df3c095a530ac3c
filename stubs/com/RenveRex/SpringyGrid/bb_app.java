package com.RenveRex.SpringyGrid;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

// Stand-in for the Monkey-X runtime's app module: the drawing area's size, the update rate, the
// clock, and the saved state, kept in the file the host names in g_StatePath.
class bb_app{
	static int g_width=960;
	static int g_height=540;
	static int g_UpdateRate=60;
	static String g_StatePath="springygrid.state";
	static final long g_start=System.currentTimeMillis();
	/**
	 * Reports the fixed g_width (and g_DeviceHeight the fixed g_height) whatever the window's
	 * size, where Mojo's DeviceWidth and DeviceHeight report the real device or window.
	 */
	public static int g_DeviceWidth(){
		return g_width;
	}
	public static int g_DeviceHeight(){
		return g_height;
	}
	public static int g_SetUpdateRate(int t_hertz){
		g_UpdateRate=t_hertz;
		return 0;
	}
	public static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_start);
	}
	public static int g_SaveState(String t_state){
		try{
			Files.write(Paths.get(g_StatePath),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			bb_std_lang.print("SaveState failed: "+t_e.getMessage());
		}
		return 0;
	}
	// "" when no state has been saved.
	public static String g_LoadState(){
		Path t_path=Paths.get(g_StatePath);
		try{
			return Files.exists(t_path) ? new String(Files.readAllBytes(t_path),StandardCharsets.UTF_8) : "";
		}catch(IOException t_e){
			bb_std_lang.print("LoadState failed: "+t_e.getMessage());
			return "";
		}
	}
}
