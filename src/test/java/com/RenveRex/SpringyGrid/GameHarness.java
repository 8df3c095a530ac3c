/*
 * Every test builds its game here. The constructor clears the static input and audio state an
 * earlier game left behind, points saving at a fresh temp path and starts the app. frames() then
 * steps MonkeyGame.g_Frame, and the reader methods scan this frame's draw queue in m_sprt, 15
 * floats per record, below m_sprtup.
 */
package com.RenveRex.SpringyGrid;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

// Starts the game as the host does, on a headless 960x540 device with its own state file, and
// drives it through the stand-in's key feed and frames.
class GameHarness{
	// A port that nothing listens on, so the call home fails at once unless a test serves it.
	static final int CLOSED_PORT=freePort();
	static{
		System.setProperty("http.proxyHost","127.0.0.1");
		System.setProperty("http.proxyPort",String.valueOf(CLOSED_PORT));
	}
	c_MyApp app;

	static int freePort(){
		// Port 0 asks the OS for any free loopback port; the socket closes on return and only the
		// number is kept.
		try(ServerSocket socket=new ServerSocket(0,1,InetAddress.getLoopbackAddress())){
			return socket.getLocalPort();
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}

	GameHarness(){
		this(960,540);
	}

	GameHarness(int width,int height){
		try{
			// The temp file only reserves a unique name. Deleting it at once means each new
			// harness starts with no saved state, as SuspendTest expects an empty load, and
			// deleteOnExit removes what the game writes there.
			File state=File.createTempFile("springygrid",".state");
			state.delete();
			state.deleteOnExit();
			bb_app.g_StatePath=state.getPath();
		}catch(IOException e){
			throw new RuntimeException(e);
		}
		bb_app.g_width=width;
		bb_app.g_height=height;
		// These globals are static and outlive a game, so a held key, a pending hit or a playing
		// channel from one test would otherwise reach the next.
		Arrays.fill(bb_input.g_down,false);
		Arrays.fill(bb_input.g_hitsPending,0);
		bb_input.g_chars.clear();
		bb_audio.g_musicState=0;
		Arrays.fill(bb_audio.g_chanSound,null);
		start();
	}

	// Starts (or restarts) the game on the same state file.
	void start(){
		// g_StatePath is kept, so a restarted app loads what p_Save wrote; ProgressTest,
		// RingLockTest and RingTest rely on this.
		MonkeyGame.g_Start();
		app=(c_MyApp)MonkeyGame.g_app;
	}

	void frames(int count){
		for(int i=0;i<count;i++){
			MonkeyGame.g_Frame();
		}
	}

	// Runs frames until the call home has been answered, for at most ten seconds.
	void awaitCallHome() throws InterruptedException{
		// m_GotURL turns 1 whether the call is answered or fails; the 10 ms sleeps give it
		// wall-clock time, about ten seconds over 1000 tries.
		for(int i=0;i<1000 && app.m_GotURL==0;i++){
			frames(1);
			Thread.sleep(10);
		}
	}

	// Runs the loader until the level ring shows.
	GameHarness toRing(){
		// StartTest shows loading done after 14 frames and the ring on the 15th; 16 leaves one
		// frame spare.
		frames(16);
		return this;
	}

	// Holds a key for the given frames, then lets it go for two.
	void press(int key,int heldFrames){
		bb_input.g_PressKey(key);
		frames(heldFrames);
		bb_input.g_ReleaseKey(key);
		// The two frames after the release let the game see the key up, so that the next press
		// starts from a released key.
		frames(2);
	}

	void press(int key){
		press(key,1);
	}

	// Presses keys together for one frame, then waits out the hop.
	void hop(int... keys){
		for(int key:keys){
			bb_input.g_PressKey(key);
		}
		frames(1);
		for(int key:keys){
			bb_input.g_ReleaseKey(key);
		}
		// Ten frames let the hop finish before positions are read or the next hop is pressed.
		frames(10);
	}

	// Starts the selected level from the ring with Enter.
	GameHarness startLevel(){
		press(13);
		// press takes three frames, and LevelTest shows Enter going through mode 11 into 10; any
		// other mode means the level did not start.
		if(app.m_GameMode!=10){
			throw new IllegalStateException("level did not start: GameMode "+app.m_GameMode);
		}
		return this;
	}

	// Runs frames until the ring is back and the ending has faded, for at most 300 frames.
	void awaitRing(){
		// Stops once GameMode is 1 and m_Ending has reached 0, or after 300 frames, then draws one
		// more frame so the ring's text is in the queue.
		for(int i=0;i<300 && (app.m_GameMode!=1 || app.m_Ending>0);i++){
			frames(1);
		}
		frames(1);
	}

	// Draw records of this frame's queue whose first field is kind.
	int countDrawn(float kind){
		int n=0;
		// i<=m_sprtup-15 visits only whole records.
		for(int i=0;i<=app.m_sprtup-15;i+=15){
			if(app.m_sprt[i]==kind){
				n++;
			}
		}
		return n;
	}

	// The index of this frame's first draw record of kind at x,y, or -1.
	int drawnAt(float kind,float x,float y){
		for(int i=0;i<=app.m_sprtup-15;i+=15){
			if(app.m_sprt[i]==kind && app.m_sprt[i+1]==x && app.m_sprt[i+2]==y){
				return i;
			}
		}
		return -1;
	}

	// The glyphs drawn with the font this frame, as text; spaces draw nothing.
	String text(){
		StringBuilder out=new StringBuilder();
		for(int i=0;i<=app.m_sprtup-15;i+=15){
			if(app.m_sprt[i]==90.0f){
				// Field 6 of a font record holds the character code minus 32, so 'A' (65) is
				// stored as 33.
				out.append((char)(app.m_sprt[i+6]+32));
			}
		}
		return out.toString();
	}

	boolean shows(String words){
		// Spaces are taken out of the words to match text(), so 'Sound : SFX' matches the drawn
		// 'Sound:SFX', even across separate strings drawn one after another.
		return text().contains(words.replace(" ",""));
	}
}
