/*
 * Calls the audio methods directly. p_LoadGame picks a tune from m_GameType mod 3, and p_PlayTune
 * plays horseraddish for "-1". p_PlaySFX plays nothing in sound modes 0 and 3 but does in mode 2,
 * each time on the next of 24 channels.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SoundTest{
	@Test
	void levelTunesByTypeReplayAndEffectsOnlyInTheirModesOnChannelsInTurn(){
		GameHarness game=new GameHarness().toRing();
		c_MyApp app=game.app;
		String[] tunes={"horseraddish","artichoke","broccoli"};
		for(int type=1;type<=3;type++){
			app.m_GameType=type;
			app.p_LoadGame();
			// type%3 maps 1, 2 and 3 to artichoke, broccoli and horseraddish.
			assertEquals("sfx/"+tunes[type%3]+".ogg",bb_audio.g_musicPath);
			assertEquals(1,bb_audio.g_musicState);
		}
		app.p_StopTune();
		app.p_PlayTune("-1",1);
		assertEquals("sfx/horseraddish.ogg",bb_audio.g_musicPath);
		assertEquals(1,bb_audio.g_musicState);
		app.p_StopTune();
		app.m_Set[5]=2;
		// With SFX only the tune does not start, but its name is still kept in m_LastTune.
		app.p_PlayTune("broccoli",1);
		assertEquals(0,bb_audio.g_musicState);
		assertEquals("broccoli",app.m_LastTune);

		int channel=app.m_LChan;
		for(int mode:new int[]{0,3}){
			app.m_Set[5]=mode;
			app.p_PlaySFX(5,1.0f,1.0f,0.0f);
			assertEquals(channel,app.m_LChan);
		}
		app.m_Set[5]=2;
		app.p_PlaySFX(5,0.5f,0.8f,-1.0f);
		assertEquals((channel+1)%24,app.m_LChan);
		assertEquals("sfx/005.wav",bb_audio.g_chanSound[app.m_LChan].m_path);
		assertEquals(0.5f,bb_audio.g_chanRate[app.m_LChan]);
		assertEquals(0.8f,bb_audio.g_chanVolume[app.m_LChan]);
		assertEquals(-1.0f,bb_audio.g_chanPan[app.m_LChan]);
		// 24 more calls go round every channel and end on the same one, now holding 006.wav.
		for(int i=0;i<24;i++){
			app.p_PlaySFX(6,1.0f,1.0f,0.0f);
		}
		assertEquals((channel+1)%24,app.m_LChan);
		assertEquals("sfx/006.wav",bb_audio.g_chanSound[app.m_LChan].m_path);
	}
}
